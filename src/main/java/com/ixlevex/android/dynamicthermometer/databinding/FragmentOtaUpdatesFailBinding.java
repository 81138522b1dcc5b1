/*
 * Gives typed access to the views of the fragment_ota_updates_fail layout and holds the
 * OTAUpdateViewModel those views are bound to. Static factories either inflate that layout or wrap
 * a view already inflated from it. Every overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one, so all paths
 * reach ViewDataBinding with the same layout id. setViewModel is abstract, so storing the model
 * and scheduling a rebind are left to the subclass.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel;

/**
 * Abstract so that a concrete subclass supplies the located views, the dirty-flag bookkeeping and
 * setViewModel; callers get instances through inflate or bind.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentOtaUpdatesFailBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor from references the subclass
     * has already located.
     */
    @NonNull
    public final TextView otaUpdatesBtn;

    @NonNull
    public final AppCompatImageView otaUpdatesClose;

    @NonNull
    public final TextView otaUpdatesDescription;

    @NonNull
    public final ImageView otaUpdatesDock;

    @NonNull
    public final TextView otaUpdatesHeader;

    @NonNull
    public final ImageView otaUpdatesProbe;

    @NonNull
    public final TextView otaUpdatesTitle;

    @NonNull
    public final TextView otaUpdatesTroubleshooting;

    /**
     * Null until setViewModel stores a model; getViewModel returns this field as it is.
     */
    @Bindable
    protected OTAUpdateViewModel mViewModel;

    protected FragmentOtaUpdatesFailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView otaUpdatesBtn, AppCompatImageView otaUpdatesClose,
            TextView otaUpdatesDescription, ImageView otaUpdatesDock, TextView otaUpdatesHeader,
            ImageView otaUpdatesProbe, TextView otaUpdatesTitle, TextView otaUpdatesTroubleshooting) {
        // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots
        // the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.otaUpdatesBtn = otaUpdatesBtn;
        this.otaUpdatesClose = otaUpdatesClose;
        this.otaUpdatesDescription = otaUpdatesDescription;
        this.otaUpdatesDock = otaUpdatesDock;
        this.otaUpdatesHeader = otaUpdatesHeader;
        this.otaUpdatesProbe = otaUpdatesProbe;
        this.otaUpdatesTitle = otaUpdatesTitle;
        this.otaUpdatesTroubleshooting = otaUpdatesTroubleshooting;
    }

    public abstract void setViewModel(@Nullable OTAUpdateViewModel viewModel);

    @Nullable
    public OTAUpdateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOtaUpdatesFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the result stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtaUpdatesFailBinding>inflateInternal(inflater, R.layout.fragment_ota_updates_fail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOtaUpdatesFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view has no parent and
        // no parent-derived layout parameters.
        return ViewDataBinding.<FragmentOtaUpdatesFailBinding>inflateInternal(inflater, R.layout.fragment_ota_updates_fail, null, false, component);
    }

    @NonNull
    public static FragmentOtaUpdatesFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesFailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_ota_updates_fail layout, because
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (FragmentOtaUpdatesFailBinding)bind(component, view, R.layout.fragment_ota_updates_fail);
    }
}
