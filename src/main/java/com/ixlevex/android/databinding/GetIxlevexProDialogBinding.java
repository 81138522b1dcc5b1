/*
 * Declares the abstract binding for the get_ixlevex_pro_dialog layout: final references to its
 * seven views, a bindable UnlockProRecipesViewModel, and static inflate and bind factories. Every
 * factory passes R.layout.get_ixlevex_pro_dialog to ViewDataBinding.inflateInternal or bind. The
 * non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.UnlockProRecipesViewModel;

/**
 * Base binding for the get_ixlevex_pro_dialog layout. It exposes its views and an
 * UnlockProRecipesViewModel.
 */
public abstract class GetIxlevexProDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    /**
     * Set by the concrete subclasses in setViewModel and returned by getViewModel; it is null
     * until a view model is set.
     */
    @Bindable
    protected UnlockProRecipesViewModel mViewModel;
    /**
     * Subclasses pass in the views they mapped; _localFieldCount is the number of observable
     * fields they will watch.
     */
    protected GetIxlevexProDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ImageView imageView1, ImageView imageView8, TextView textView, TextView textView1, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageView1 = imageView1;
        this.imageView8 = imageView8;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
    /**
     * Each concrete binding stores the value and schedules its own rebind.
     */
    public abstract void setViewModel(@Nullable UnlockProRecipesViewModel viewModel);
    @Nullable
    public UnlockProRecipesViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static GetIxlevexProDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { 
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GetIxlevexProDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) { 
        // The library result is cast to this type; when attachToRoot is true, the inflated view is
        // added to root.
        return (GetIxlevexProDialogBinding)ViewDataBinding.<GetIxlevexProDialogBinding>inflateInternal(inflater, R.layout.get_ixlevex_pro_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static GetIxlevexProDialogBinding inflate(@NonNull LayoutInflater inflater) { 
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GetIxlevexProDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) { 
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (GetIxlevexProDialogBinding)ViewDataBinding.<GetIxlevexProDialogBinding>inflateInternal(inflater, R.layout.get_ixlevex_pro_dialog, null, false, component);
    }
    public static GetIxlevexProDialogBinding bind(@NonNull View view) { 
        // Uses the default component; the view must be the root of this layout, as noted in the
        // overload below.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GetIxlevexProDialogBinding bind(@NonNull View view, @Nullable Object component) { 
        // The view must be the root of get_ixlevex_pro_dialog.
        return (GetIxlevexProDialogBinding)bind(component, view, R.layout.get_ixlevex_pro_dialog);
    }
}
