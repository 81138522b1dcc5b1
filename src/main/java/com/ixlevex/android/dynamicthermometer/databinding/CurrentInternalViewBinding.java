package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * The type Current internal view binding.
 */
public final class CurrentInternalViewBinding implements ViewBinding {
    /**
     * The layout's root is itself the ImageView, so rootView and chartSelectionBackground are the
     * same object.
     */
    @NonNull
    private final ImageView rootView;

    /**
     * The Chart selection background.
     */
    @NonNull
    public final ImageView chartSelectionBackground;

    private CurrentInternalViewBinding(@NonNull ImageView rootView,
            @NonNull ImageView chartSelectionBackground) {
        this.rootView = rootView;
        this.chartSelectionBackground = chartSelectionBackground;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    /**
     * Inflate current internal view binding.
     *
     * @param layoutInflater the layout inflater
     * @return the current internal view binding
     */
    @NonNull
    public static CurrentInternalViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate current internal view binding.
     *
     * @param layoutInflater the layout inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the current internal view binding
     */
    @NonNull
    public static CurrentInternalViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. The view is added
        // by hand only when asked. attachToParent true with a null parent throws
        // NullPointerException.
        View root = layoutInflater.inflate(R.layout.current_internal_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind current internal view binding.
     *
     * @param rootView the root view
     * @return the current internal view binding
     */
    @NonNull
    public static CurrentInternalViewBinding bind(@NonNull View rootView) {
        // Checked even with @NonNull, because the annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView chartSelectionBackground = (ImageView) rootView;

        return new CurrentInternalViewBinding((ImageView) rootView, chartSelectionBackground);
    }
}
