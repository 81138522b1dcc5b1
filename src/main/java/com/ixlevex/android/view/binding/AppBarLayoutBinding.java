package com.ixlevex.android.view.binding;

import androidx.databinding.BindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBinding {

    @BindingAdapter("onOffsetChanged")
    public static void setOnOffsetChanged(AppBarLayout appBarLayout, final OnOffsetChangedListener listener) {
        // A new listener is added every time this binding runs, and earlier ones are not removed.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // With no scroll range the division would give NaN or infinity, so nothing is sent. An
            // offset of -60 over a range of 240 sends 0.25.
            if (totalScrollRange != 0) {
                listener.onOffsetChanged((float) Math.abs(verticalOffset) / (float) totalScrollRange);
            }
        });
    }

    public interface OnOffsetChangedListener {
        /**
         * @param offsetPercentage absolute offset as a fraction of the total scroll range
         */
        void onOffsetChanged(float offsetPercentage);
    }
}
