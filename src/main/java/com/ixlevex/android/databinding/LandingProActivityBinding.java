/*
 * Wraps the landing_pro_activity layout, whose root is a FrameLayout; no child views are
 * referenced. inflate creates the view and passes it to bind, which wraps an existing root.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

/**
 * Represents {@code res/layout/landing_pro_activity.xml}.
 */
public final class LandingProActivityBinding implements ViewBinding {

    private final FrameLayout rootView;

    private LandingProActivityBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LandingProActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LandingProActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters. Attaching is
        // done by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.landing_pro_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LandingProActivityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails if the root is not a FrameLayout.
        return new LandingProActivityBinding((FrameLayout) rootView);
    }
}
