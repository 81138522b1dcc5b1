/*
 * Declares the binding type for the settings_menu_fragment layout, exposing its appInfo
 * LinearLayout and menuItems RecyclerView as final fields and holding a SettingsMenuViewModel.
 * Static inflate and bind factories pass that layout id to ViewDataBinding, and they fall back to
 * DataBindingUtil's default component when none is given. An implementing class supplies
 * setViewModel and the lookup of the views.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.SettingsMenuViewModel;

public abstract class SettingsMenuFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout appInfo;
    @NonNull
    public final RecyclerView menuItems;

    @Bindable
    protected SettingsMenuViewModel mViewModel;

    /**
     * The views arrive already resolved by the implementing class and are stored once;
     * _localFieldCount is the number of observables that class watches.
     */
    protected SettingsMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout appInfo
        , RecyclerView menuItems
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appInfo = appInfo;
        this.menuItems = menuItems;
    }
    public abstract void setViewModel(@Nullable SettingsMenuViewModel viewModel);
    @Nullable
    public SettingsMenuViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return ViewDataBinding.<SettingsMenuFragmentBinding>inflateInternal(inflater, R.layout.settings_menu_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated view is returned unattached.
        return ViewDataBinding.<SettingsMenuFragmentBinding>inflateInternal(inflater, R.layout.settings_menu_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static SettingsMenuFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsMenuFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of a settings_menu_fragment layout, since the
        // layout id chooses which binding class is built.
        return (SettingsMenuFragmentBinding)bind(bindingComponent, view, R.layout.settings_menu_fragment);
    }
}
