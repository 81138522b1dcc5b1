/*
 * Exposes the views of the dialog_fragment_cancel_guided_recipe layout (description, title,
 * cancel-recipe and keep-cooking buttons, and a close icon) and holds the
 * CancelCurrentGuidedRecipeViewModel the layout is bound to. Instances come only from the static
 * factories. Every inflate overload ends in inflateInternal with this layout id, and both bind
 * overloads end in the base bind. The concrete subclass returned there supplies setViewModel.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCurrentGuidedRecipeViewModel;

public abstract class DialogFragmentCancelGuidedRecipeBinding extends ViewDataBinding {
    @NonNull
    public final TextView alertDescription;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView btnCancelRecipe;

    @NonNull
    public final TextView btnKeepCooking;

    @NonNull
    public final ImageView dialogClose;

    @Bindable
    protected CancelCurrentGuidedRecipeViewModel mViewModel;

    /**
     * Receives views the subclass has already located in the layout; _localFieldCount sizes the
     * base class's table of observed fields.
     */
    protected DialogFragmentCancelGuidedRecipeBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, TextView alertDescription, TextView alertTitle, TextView btnCancelRecipe,
                                                      TextView btnKeepCooking, ImageView dialogClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertDescription = alertDescription;
        this.alertTitle = alertTitle;
        this.btnCancelRecipe = btnCancelRecipe;
        this.btnKeepCooking = btnKeepCooking;
        this.dialogClose = dialogClose;
    }

    public abstract void setViewModel(@Nullable CancelCurrentGuidedRecipeViewModel viewModel);

    @Nullable
    public CancelCurrentGuidedRecipeViewModel getViewModel() {
        // Returns whatever setViewModel last stored, possibly null.
        return mViewModel;
    }

    @NonNull
    public static DialogFragmentCancelGuidedRecipeBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the deprecated overload, which performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentCancelGuidedRecipeBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentCancelGuidedRecipeBinding>inflateInternal(inflater, R.layout.dialog_fragment_cancel_guided_recipe, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentCancelGuidedRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentCancelGuidedRecipeBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // Passing a null parent and false for attach yields a detached root view that the caller
        // must add to a hierarchy.
        return ViewDataBinding.<DialogFragmentCancelGuidedRecipeBinding>inflateInternal(inflater, R.layout.dialog_fragment_cancel_guided_recipe, null, false, component);
    }

    public static DialogFragmentCancelGuidedRecipeBinding bind(@NonNull View view) {
        // Uses the default component to find the binding for a view already inflated from this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentCancelGuidedRecipeBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        // Hands the layout id to the base bind and narrows the result to this type.
        return (DialogFragmentCancelGuidedRecipeBinding) bind(component, view, R.layout.dialog_fragment_cancel_guided_recipe);
    }
}
