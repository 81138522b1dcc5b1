/*
 * Data binding adapter for the onProgressChanged layout attribute. It wraps the given listener in
 * a SeekBar change listener that forwards each progress change with its fromUser flag and calls
 * onProgressStoped when a touch drag ends; the start of a touch is ignored.
 */
package com.ixlevex.android.view.binding;

import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;

public class SeekBarBinding {

  public interface OnProgressChangedListener {
    void onProgressChanged(int progress, boolean fromUser);

    void onProgressStoped();
  }

  @BindingAdapter({"onProgressChanged"})
  public static void setTextWithFallback(SeekBar seekBar, final OnProgressChangedListener listener) {
    // Replaces any earlier listener; a null listener leaves the bar without one.
    if (listener == null) {
      seekBar.setOnSeekBarChangeListener(null);
      return;
    }
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Also fires for changes made in code, with fromUser false.
        listener.onProgressChanged(progress, fromUser);
      }

      @Override
      public void onStartTrackingTouch(SeekBar bar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar bar) {
        listener.onProgressStoped();
      }
    });
  }
}
