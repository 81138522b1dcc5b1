/*
 * Turns the app bar's offset fraction into a visibility flag for the toolbar title. A value of 0.9
 * or more sets isVisible true and anything lower sets it false, so 0.95 shows the title and 0.89
 * hides it.
 */
package com.ixlevex.android.feature.profile.model;

import androidx.databinding.ObservableBoolean;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.view.binding.AppBarLayoutBinding;

public class AppBarViewModel implements AppBarLayoutBinding.OnOffsetChangedListener {

    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;

    private final YLog yLog = YLog.getLogger(this);

    public final ObservableBoolean isVisible = new ObservableBoolean();

    @Override
    public void onOffsetChanged(float percentage) {
        yLog.v(" percentage: " + percentage);
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            // The flag is written only on an actual change, so the log lines mark real
            // transitions.
            if (!isVisible.get()) {
                yLog.v("isVisible.set(true)");
                isVisible.set(true);
            }
        } else {
            if (isVisible.get()) {
                yLog.v("isVisible.set(false)");
                isVisible.set(false);
            }
        }
    }
}
