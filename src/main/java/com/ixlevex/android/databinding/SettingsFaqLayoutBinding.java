/*
 * Declares the binding type for the settings_faq_layout layout. It exposes the empty-state text,
 * the root RelativeLayout, a holder LinearLayout, a progress bar and a StickyScrollView as final
 * fields, and holds a SettingsFAQViewModel. Static inflate and bind factories pass the layout id
 * to ViewDataBinding, using DataBindingUtil's default component when none is given. An
 * implementing class resolves the views and supplies setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.SettingsFAQViewModel;
import com.ixlevex.android.ui.StickyScrollView;

public abstract class SettingsFaqLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RelativeLayout faqLayout;
    @NonNull
    public final LinearLayout holder;
    @NonNull
    public final ProgressBar potAnimation;
    @NonNull
    public final StickyScrollView scroll;

    @Bindable
    protected SettingsFAQViewModel mViewModel;

    /**
     * The views arrive already resolved by the implementing class and are stored once;
     * _localFieldCount is the number of observables that class watches.
     */
    protected SettingsFaqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , RelativeLayout faqLayout
        , LinearLayout holder
        , ProgressBar potAnimation
        , StickyScrollView scroll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.faqLayout = faqLayout;
        this.holder = holder;
        this.potAnimation = potAnimation;
        this.scroll = scroll;
    }
    public abstract void setViewModel(@Nullable SettingsFAQViewModel viewModel);
    @Nullable
    public SettingsFAQViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SettingsFaqLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsFaqLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return ViewDataBinding.<SettingsFaqLayoutBinding>inflateInternal(inflater, R.layout.settings_faq_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsFaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsFaqLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated view is returned unattached.
        return ViewDataBinding.<SettingsFaqLayoutBinding>inflateInternal(inflater, R.layout.settings_faq_layout, null, false, bindingComponent);
    }
    @NonNull
    public static SettingsFaqLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsFaqLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of a settings_faq_layout layout, since the layout
        // id chooses which binding class is built.
        return (SettingsFaqLayoutBinding)bind(bindingComponent, view, R.layout.settings_faq_layout);
    }
}
