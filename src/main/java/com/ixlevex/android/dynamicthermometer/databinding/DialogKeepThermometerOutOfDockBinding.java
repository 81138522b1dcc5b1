/*
 * Declares the view fields and KeepThermometerOutOfDockViewModel slot for the
 * keep-thermometer-out-of-dock dialog, with static factories that inflate or bind the
 * dialog_keep_thermometer_out_of_dock layout. The overloads without a component fetch the default
 * binding component and delegate to those taking one. Those call the library's inflateInternal or
 * bind to build the concrete subclass that implements setViewModel.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class DialogKeepThermometerOutOfDockBinding extends ViewDataBinding {
    /**
      * Field definitions of the actual databinding view elements.
      */
    
    public final android.widget.TextView btnGotIt;
    public final android.widget.TextView doNotShowAgain;
    /**
     * dontShowAgainCheck is an ImageView, while the other five views are TextViews; all are
     * assigned once by the constructor.
     */
    public final android.widget.ImageView dontShowAgainCheck;
    public final android.widget.TextView tvBody;
    public final android.widget.TextView tvDeviceName;
    public final android.widget.TextView tvTitle;

    /**
      * Bindables definitions of the actual databinding view elements.
      */
    @androidx.databinding.Bindable
    protected com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel mViewModel;

    /**
      * Constructors
      */
        protected DialogKeepThermometerOutOfDockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnGotIt
        , android.widget.TextView doNotShowAgain
        , android.widget.ImageView dontShowAgainCheck
        , android.widget.TextView tvBody
        , android.widget.TextView tvDeviceName
        , android.widget.TextView tvTitle
        ) {
        // The local field count tells the base class how many observable sources the concrete
        // subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGotIt = btnGotIt;
        this.doNotShowAgain = doNotShowAgain;
        this.dontShowAgainCheck = dontShowAgainCheck;
        this.tvBody = tvBody;
        this.tvDeviceName = tvDeviceName;
        this.tvTitle = tvTitle;
    }


        public com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }


    /**
      * Inflated Methods
      */
    public static DialogKeepThermometerOutOfDockBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogKeepThermometerOutOfDockBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogKeepThermometerOutOfDockBinding>inflateInternal(inflater, R.layout.dialog_keep_thermometer_out_of_dock, root, attachToRoot, bindingComponent);
    }

        @NonNull
    public static DialogKeepThermometerOutOfDockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogKeepThermometerOutOfDockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached hierarchy that the caller must
        // attach itself.
        return androidx.databinding.ViewDataBinding.<DialogKeepThermometerOutOfDockBinding>inflateInternal(inflater, R.layout.dialog_keep_thermometer_out_of_dock, null, false, bindingComponent);
    }

    @NonNull
    public static DialogKeepThermometerOutOfDockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogKeepThermometerOutOfDockBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; the cast assumes it was inflated from
        // dialog_keep_thermometer_out_of_dock.
        return (DialogKeepThermometerOutOfDockBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_keep_thermometer_out_of_dock);
    }



    /**
      * variable setters
      */
    public abstract void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel ViewModel);

}
