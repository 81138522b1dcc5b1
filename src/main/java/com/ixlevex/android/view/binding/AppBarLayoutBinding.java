/*
 * Gives data-binding layouts an "onOffsetChanged" callback that reports how far an AppBarLayout
 * has collapsed as a fraction of its scroll range. Each layout gets one wrapping offset listener
 * at a time. A weak map remembers the current wrapper, so a later binding run can remove it before
 * adding its own.
 */
package com.ixlevex.android.view.binding;

import androidx.databinding.BindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class AppBarLayoutBinding {

    /**
     * Keyed weakly by layout, with weak references to the wrappers, so the map keeps neither
     * alive. If a wrapper has been collected, its reference returns null and nothing is removed.
     */
    private static final Map<AppBarLayout, WeakReference<AppBarLayout.OnOffsetChangedListener>> LISTENERS = new WeakHashMap<>();

    @BindingAdapter("onOffsetChanged")
    public static void setOnOffsetChanged(AppBarLayout appBarLayout, final OnOffsetChangedListener listener) {
        // A new listener is added every time this binding runs, and the one added before is removed.
        AppBarLayout.OnOffsetChangedListener offsetListener = (appBarLayout1, verticalOffset) -> {
            int totalScrollRange = appBarLayout1.getTotalScrollRange();
            // A zero range means the bar cannot scroll, and the division would not give a
            // fraction, so no callback is made.
            if (totalScrollRange != 0) {
                // Offsets are zero or negative while collapsing. For example, an offset of -150
                // with a range of 300 reports 0.5.
                listener.onOffsetChanged((float) Math.abs(verticalOffset) / (float) totalScrollRange);
            }
        };
        WeakReference<AppBarLayout.OnOffsetChangedListener> previous = LISTENERS.put(appBarLayout, new WeakReference<>(offsetListener));
        AppBarLayout.OnOffsetChangedListener previousListener = previous != null ? previous.get() : null;
        if (previousListener != null) {
            appBarLayout.removeOnOffsetChangedListener(previousListener);
        }
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    public interface OnOffsetChangedListener {
        /**
         * @param offsetPercentage absolute offset as a fraction of the total scroll range
         */
        void onOffsetChanged(float offsetPercentage);
    }
}
