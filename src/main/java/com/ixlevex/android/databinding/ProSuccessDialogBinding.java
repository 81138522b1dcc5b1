/*
 * Holds the views of the pro_success_dialog layout and the dialog's view model for the androidx
 * data binding library, and gives static inflate and bind entry points that create or attach an
 * instance for that layout. Each overload without a component passes DataBindingUtil's default
 * component on to the deprecated overload that takes one, and that overload calls into
 * ViewDataBinding with R.layout.pro_success_dialog. Subclasses must implement setViewModel, which
 * fills the protected field that getViewModel returns.
 */
package com.ixlevex.android.databinding;

import androidx.databinding.Bindable;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProSuccessDialogViewModel;

public abstract class ProSuccessDialogBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected ProSuccessDialogViewModel mViewModel;

    @androidx.annotation.NonNull
    public final android.widget.ImageView close;
    @androidx.annotation.NonNull
    public final android.widget.TextView description;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @androidx.annotation.NonNull
    public final android.widget.TextView letsDoThisButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout permissionDialog;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * localFieldCount goes to ViewDataBinding and tells it how many observable fields the subclass
     * tracks; each view reference is stored once here and is final.
     */
    protected ProSuccessDialogBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView close
        , android.widget.TextView description
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , android.widget.TextView letsDoThisButton
        , androidx.constraintlayout.widget.ConstraintLayout permissionDialog
        , android.widget.TextView title
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.close = close;
        this.description = description;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.letsDoThisButton = letsDoThisButton;
        this.permissionDialog = permissionDialog;
        this.title = title;
    }
    /**
     * Abstract because the subclass must also record that the variable changed, so a later binding
     * pass refreshes the views.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable ProSuccessDialogViewModel viewModel);
    @androidx.annotation.Nullable
    public ProSuccessDialogViewModel getViewModel() {
        // Returns the field as stored, which is null before any setViewModel call.
        return mViewModel;
    }
    @androidx.annotation.NonNull
    public static ProSuccessDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves the default component at call time, so it reflects whatever DataBindingUtil
        // holds as the default when the dialog is inflated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ProSuccessDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ProSuccessDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pro_success_dialog, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ProSuccessDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ProSuccessDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ProSuccessDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pro_success_dialog, null, false, component);
    }
    public static ProSuccessDialogBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProSuccessDialogBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The result is cast to this type, so the view passed in should be the root of a
        // pro_success_dialog layout.
        return (ProSuccessDialogBinding)bind(component, view, R.layout.pro_success_dialog);
    }
}
