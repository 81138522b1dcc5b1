package com.ixlevex.android.ui;

import com.ms_square.etsyblur.BlurDialogFragment;

/**
 * Dialog fragment that shows the screen behind it blurred. The etsyblur base blurs the activity
 * window when the dialog starts; subclasses call startBlurringProcess once their dialog window has
 * its final layout.
 */
public class CustomBackgroundBlurDialogFragment extends BlurDialogFragment {

    /**
     * The blur itself is drawn by the base class from blurConfig() when the dialog starts.
     */
    protected void startBlurringProcess() {
    }
}
