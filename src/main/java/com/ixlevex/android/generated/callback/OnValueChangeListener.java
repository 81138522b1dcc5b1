/*
 * Forwards each NumberPicker value change to a shared Listener, passing the picker and its old and
 * new values plus a fixed integer source id. The id lets a single listener tell many pickers
 * apart.
 */
package com.ixlevex.android.generated.callback;

import android.widget.NumberPicker;

public final class OnValueChangeListener implements NumberPicker.OnValueChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnValueChangeListener(Listener listener, int sourceId) {
        mSourceId = sourceId;
        mListener = listener;
    }
    @Override
    public void onValueChange(NumberPicker pickerView, int oldValue, int newValue) {
        mListener._internalCallbackOnValueChange(mSourceId, pickerView, oldValue, newValue);
    }
    public interface Listener {
        void _internalCallbackOnValueChange(int sourceId, NumberPicker pickerView, int oldValue, int newValue);
    }
}
