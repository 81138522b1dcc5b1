/*
 * Gives typed access to the views of the fragment_ota_updates_progress layout, including a
 * ProgressBar, and holds the bound OTAUpdateViewModel. The inflate and bind factories mirror each
 * other: the overloads without a component fetch DataBindingUtil's default component and forward
 * to the component-taking overloads. Those overloads call ViewDataBinding with the progress layout
 * id. setViewModel is abstract, so a subclass stores the model and refreshes the progress bar and
 * title from it.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Abstract so that a concrete subclass supplies the located views, change tracking and
 * setViewModel; instances come from inflate or bind.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentOtaUpdatesProgressBinding extends ViewDataBinding {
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

    /**
     * The bar that the subclass animates toward the view model's progress value on each rebind
     * that touches it.
     */
    @NonNull
    public final ProgressBar otaUpdatesProgress;

    @NonNull
    public final TextView otaUpdatesTitle;

    /**
     * Null until setViewModel runs; getViewModel returns the stored reference unchanged.
     */
    @Bindable
    protected OTAUpdateViewModel mViewModel;

    protected FragmentOtaUpdatesProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView otaUpdatesBtn, AppCompatImageView otaUpdatesClose,
            TextView otaUpdatesDescription, ImageView otaUpdatesDock, TextView otaUpdatesHeader,
            ImageView otaUpdatesProbe, ProgressBar otaUpdatesProgress, TextView otaUpdatesTitle) {
        // _localFieldCount reaches ViewDataBinding as given; the progress subclass passes 2, one
        // per observed LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.otaUpdatesBtn = otaUpdatesBtn;
        this.otaUpdatesClose = otaUpdatesClose;
        this.otaUpdatesDescription = otaUpdatesDescription;
        this.otaUpdatesDock = otaUpdatesDock;
        this.otaUpdatesHeader = otaUpdatesHeader;
        this.otaUpdatesProbe = otaUpdatesProbe;
        this.otaUpdatesProgress = otaUpdatesProgress;
        this.otaUpdatesTitle = otaUpdatesTitle;
    }

    public abstract void setViewModel(@Nullable OTAUpdateViewModel viewModel);

    @Nullable
    public OTAUpdateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOtaUpdatesProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtaUpdatesProgressBinding>inflateInternal(inflater, R.layout.fragment_ota_updates_progress, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOtaUpdatesProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root view starts
        // detached.
        return ViewDataBinding.<FragmentOtaUpdatesProgressBinding>inflateInternal(inflater, R.layout.fragment_ota_updates_progress, null, false, component);
    }

    @NonNull
    public static FragmentOtaUpdatesProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesProgressBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from fragment_ota_updates_progress, because ViewDataBinding.bind
        // selects the binding class by that layout id before the cast.
        return (FragmentOtaUpdatesProgressBinding)bind(component, view, R.layout.fragment_ota_updates_progress);
    }
}
