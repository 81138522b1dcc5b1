/*
 * Declares the binding type for the settings_faq_items layout, which holds a SettingsFAQViewModel
 * and offers static factories that inflate that layout or bind an existing view of it. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. That twin hands the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.SettingsFAQViewModel;

public abstract class SettingsFaqItemsBinding extends ViewDataBinding {
    @Bindable
    protected SettingsFAQViewModel mViewmodel;

    protected SettingsFaqItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewmodel(@Nullable SettingsFAQViewModel viewmodel);
    @Nullable
    public SettingsFAQViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static SettingsFaqItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsFaqItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return ViewDataBinding.<SettingsFaqItemsBinding>inflateInternal(inflater, R.layout.settings_faq_items, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsFaqItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsFaqItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated view is returned unattached.
        return ViewDataBinding.<SettingsFaqItemsBinding>inflateInternal(inflater, R.layout.settings_faq_items, null, false, bindingComponent);
    }
    @NonNull
    public static SettingsFaqItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsFaqItemsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of a settings_faq_items layout, since the layout
        // id chooses which binding class is built.
        return (SettingsFaqItemsBinding)bind(bindingComponent, view, R.layout.settings_faq_items);
    }
}
