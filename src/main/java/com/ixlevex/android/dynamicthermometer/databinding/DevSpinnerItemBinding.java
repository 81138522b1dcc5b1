package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * The type Dev spinner item binding.
 */
public final class DevSpinnerItemBinding implements ViewBinding {
    /**
     * The whole spinner item is one TextView, so the root is the only view and there are no child
     * fields.
     */
    @NonNull
    private final TextView rootView;

    private DevSpinnerItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate dev spinner item binding.
     *
     * @param layoutInflater the layout inflater
     * @return the dev spinner item binding
     */
    @NonNull
    public static DevSpinnerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate dev spinner item binding.
     *
     * @param layoutInflater the layout inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the dev spinner item binding
     */
    @NonNull
    public static DevSpinnerItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is set. A null parent with
        // attachToParent true throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.dev_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dev spinner item binding.
     *
     * @param rootView the root view
     * @return the dev spinner item binding
     */
    @NonNull
    public static DevSpinnerItemBinding bind(@NonNull View rootView) {
        // Checked at run time because @NonNull is not enforced. A root that is not a TextView
        // fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DevSpinnerItemBinding((TextView) rootView);
    }
}
