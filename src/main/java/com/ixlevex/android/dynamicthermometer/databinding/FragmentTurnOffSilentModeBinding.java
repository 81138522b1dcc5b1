/*
 * Base binding for the turn-off-silent-mode layout. It holds non-null references to that layout's
 * image, title, body and two button text views. Static factories either inflate the layout or
 * attach to a view that has already been inflated, and both paths return an instance of this type.
 * It declares no bindable variables.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class FragmentTurnOffSilentModeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView turnOffSilentMode;
    @NonNull
    public final TextView turnOffSilentModeBody;
    @NonNull
    public final TextView turnOffSilentModeNoBtn;
    @NonNull
    public final TextView turnOffSilentModeOkayBtn;
    @NonNull
    public final TextView turnOffSilentModeTitle;
    /**
     * _localFieldCount is passed on to the base class unchanged; the five view references are
     * stored as given and, being final, are never reassigned.
     */
    protected FragmentTurnOffSilentModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView turnOffSilentMode
        , TextView turnOffSilentModeBody
        , TextView turnOffSilentModeNoBtn
        , TextView turnOffSilentModeOkayBtn
        , TextView turnOffSilentModeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.turnOffSilentMode = turnOffSilentMode;
        this.turnOffSilentModeBody = turnOffSilentModeBody;
        this.turnOffSilentModeNoBtn = turnOffSilentModeNoBtn;
        this.turnOffSilentModeOkayBtn = turnOffSilentModeOkayBtn;
        this.turnOffSilentModeTitle = turnOffSilentModeTitle;
    }
    @NonNull
    public static FragmentTurnOffSilentModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTurnOffSilentModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_turn_off_silent_mode into root, attaching the
        // view only when attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<FragmentTurnOffSilentModeBinding>inflateInternal(inflater, R.layout.fragment_turn_off_silent_mode, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTurnOffSilentModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component-taking overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTurnOffSilentModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and without layout
        // params from a parent.
        return ViewDataBinding.<FragmentTurnOffSilentModeBinding>inflateInternal(inflater, R.layout.fragment_turn_off_silent_mode, null, false, component);
    }
    @NonNull
    public static FragmentTurnOffSilentModeBinding bind(@NonNull View view) {
        // Delegates to the component-taking overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTurnOffSilentModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the given view, and the
        // result is cast to this type.
        return (FragmentTurnOffSilentModeBinding)bind(component, view, R.layout.fragment_turn_off_silent_mode);
    }
}
