/*
 * Gives typed access to the views of the fragment_ota_updates_start layout, a start button and a
 * back icon among them, and holds the bound OTAUpdateViewModel. Inflate and bind overloads without
 * a component use DataBindingUtil's default component and forward to versions that take one. Those
 * versions pass the start layout id to ViewDataBinding. setViewModel is abstract, so storing the
 * model and any view refresh depend on the concrete subclass.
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
 * Abstract so that a subclass provides located views, dirty tracking and setViewModel; callers get
 * instances from inflate or bind.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentOtaUpdatesStartBinding extends ViewDataBinding {
    @NonNull
    public final TextView otaStartUpdatesBtn;

    /**
     * The back icon takes the place held by a close icon on the fail and progress screens.
     */
    @NonNull
    public final AppCompatImageView otaUpdatesBack;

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

    /**
     * Null until setViewModel runs; getViewModel hands back the stored reference.
     */
    @Bindable
    protected OTAUpdateViewModel mViewModel;

    protected FragmentOtaUpdatesStartBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView otaStartUpdatesBtn, AppCompatImageView otaUpdatesBack,
            TextView otaUpdatesDescription, ImageView otaUpdatesDock, TextView otaUpdatesHeader,
            ImageView otaUpdatesProbe, TextView otaUpdatesTitle) {
        // _localFieldCount is passed through unchanged to size the base class's observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.otaStartUpdatesBtn = otaStartUpdatesBtn;
        this.otaUpdatesBack = otaUpdatesBack;
        this.otaUpdatesDescription = otaUpdatesDescription;
        this.otaUpdatesDock = otaUpdatesDock;
        this.otaUpdatesHeader = otaUpdatesHeader;
        this.otaUpdatesProbe = otaUpdatesProbe;
        this.otaUpdatesTitle = otaUpdatesTitle;
    }

    public abstract void setViewModel(@Nullable OTAUpdateViewModel viewModel);

    @Nullable
    public OTAUpdateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOtaUpdatesStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout joins root; with false, root only informs layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtaUpdatesStartBinding>inflateInternal(inflater, R.layout.fragment_ota_updates_start, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOtaUpdatesStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent with attachToRoot false, so the returned root view is unattached.
        return ViewDataBinding.<FragmentOtaUpdatesStartBinding>inflateInternal(inflater, R.layout.fragment_ota_updates_start, null, false, component);
    }

    @NonNull
    public static FragmentOtaUpdatesStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtaUpdatesStartBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on view being the root of fragment_ota_updates_start, because bind
        // resolves the binding class from that layout id.
        return (FragmentOtaUpdatesStartBinding)bind(component, view, R.layout.fragment_ota_updates_start);
    }
}
