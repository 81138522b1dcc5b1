package com.ixlevex.android.view.binding;

import androidx.databinding.BindingAdapter;

import com.ixlevex.android.ui.SlidingPanelFrameLayout;

public class SlidingPanelBinding {

    /**
     * Opens or closes the panel. Posting defers the change until work already queued on the
     * view, such as layout, has run.
     */
    @BindingAdapter(value = {"openSlidingPanel"}, requireAll = true)
    public static void setOpenSlidingPanel(SlidingPanelFrameLayout view, boolean openSlidingPanel) {
        if(openSlidingPanel) {
            view.post(view::expandSlidingPanel);
        } else {
            view.post(view::collapseSlidingPanel);
        }
    }
}
