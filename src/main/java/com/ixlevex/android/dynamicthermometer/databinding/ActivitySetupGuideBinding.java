/*
 * Declares the typed view of the setup guide screen: six mapped views, among them a pager, a page
 * indicator, a tool bar and a connect button, plus a bindable view-model slot whose setter a
 * subclass provides. Instances come from inflate or bind. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which give the
 * activity_setup_guide layout id to ViewDataBinding.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class ActivitySetupGuideBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bottomGradient;
    @NonNull
    public final android.widget.TextView connectButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.rd.PageIndicatorView pageIndicatorView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager setupGuidePager;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Read by getViewModel; the subclass setter writes it and flags the binding dirty, and click
     * handling reads it at click time.
     */
    @androidx.databinding.Bindable
    protected com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel mViewModel;

    /**
     * The base class gets the local field count; each view is stored once, since the fields are
     * final.
     */
    protected ActivitySetupGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bottomGradient, android.widget.TextView connectButton, androidx.constraintlayout.widget.ConstraintLayout container, com.rd.PageIndicatorView pageIndicatorView, androidx.viewpager.widget.ViewPager setupGuidePager, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGradient = bottomGradient;
        this.connectButton = connectButton;
        this.container = container;
        this.pageIndicatorView = pageIndicatorView;
        this.setupGuidePager = setupGuidePager;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel viewModel);

    @Nullable
    public com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySetupGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root as well
        // as bound.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetupGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySetupGuideBinding>inflateInternal(inflater, R.layout.activity_setup_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetupGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetupGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the layout is inflated detached and no parent layout
        // params are applied.
        return androidx.databinding.ViewDataBinding.<ActivitySetupGuideBinding>inflateInternal(inflater, R.layout.activity_setup_guide, null, false, component);
    }
    @NonNull
    public static ActivitySetupGuideBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetupGuideBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_setup_guide layout.
        return (ActivitySetupGuideBinding)bind(component, view, R.layout.activity_setup_guide);
    }
}
