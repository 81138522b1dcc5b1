/*
 * Declares the view fields and view-model slot for the use-oven prompt dialog, plus static
 * factories that inflate or bind the dialog_fragment_use_oven_prompt layout. The overloads without
 * a component fetch the default binding component and delegate to those taking one. Those call the
 * library's inflateInternal or bind, which build the concrete subclass that implements
 * setViewModel.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class DialogFragmentUseOvenPromptBinding extends ViewDataBinding {
    /**
      * Field definitions of the actual databinding view elements.
      */
    
    
    
    
    
    public final android.widget.TextView useOvenPromptBody;
    public final androidx.appcompat.widget.AppCompatImageView useOvenPromptClose;
    public final android.widget.TextView useOvenPromptHeader;
    public final android.widget.TextView useOvenPromptNo;
    public final android.widget.TextView useOvenPromptOk;

    /**
      * Bindables definitions of the actual databinding view elements.
      */
    @androidx.databinding.Bindable
    protected com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel mViewModel;

    /**
      * Constructors
      */
        protected DialogFragmentUseOvenPromptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView useOvenPromptBody
        , androidx.appcompat.widget.AppCompatImageView useOvenPromptClose
        , android.widget.TextView useOvenPromptHeader
        , android.widget.TextView useOvenPromptNo
        , android.widget.TextView useOvenPromptOk
        ) {
        // The local field count tells the base class how many observable sources the subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.useOvenPromptBody = useOvenPromptBody;
        this.useOvenPromptClose = useOvenPromptClose;
        this.useOvenPromptHeader = useOvenPromptHeader;
        this.useOvenPromptNo = useOvenPromptNo;
        this.useOvenPromptOk = useOvenPromptOk;
    }


        /**
         * Returns whatever setViewModel last stored, or null before any call.
         */
        public com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel getViewModel() {
        return mViewModel;
    }

    /**
      * Inflated Methods
      */
    public static DialogFragmentUseOvenPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component, which may be null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentUseOvenPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate.
        return androidx.databinding.ViewDataBinding.<DialogFragmentUseOvenPromptBinding>inflateInternal(inflater, R.layout.dialog_fragment_use_oven_prompt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFragmentUseOvenPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentUseOvenPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates a detached view hierarchy that the caller
        // must add itself.
        return androidx.databinding.ViewDataBinding.<DialogFragmentUseOvenPromptBinding>inflateInternal(inflater, R.layout.dialog_fragment_use_oven_prompt, null, false, bindingComponent);
    }
    @NonNull
    public static DialogFragmentUseOvenPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentUseOvenPromptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; the cast assumes it was inflated from
        // dialog_fragment_use_oven_prompt.
        return (DialogFragmentUseOvenPromptBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fragment_use_oven_prompt);
    }

    /**
      * variable setters
      */
    public abstract void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel ViewModel);

}
