/*
 * Declares the binding for the ingredients-count prompt dialog layout. It exposes the title, the
 * description and the edit-pantry and show-result buttons as final text views, and holds an
 * AddIngredientsPromptViewModel that subclasses store through setViewModel. The static inflate and
 * bind overloads all resolve to inflateInternal or bind with
 * R.layout.pantry_ingredients_count_prompt_dialog, using DataBindingUtil's default component when
 * none is passed.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel;

public abstract class PantryIngredientsCountPromptDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView alertDescription;
    @NonNull
    public final TextView alertTitle;
    @NonNull
    public final TextView btnEditPantry;
    @NonNull
    public final TextView btnShowResult;
    /**
     * Stays null until setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected AddIngredientsPromptViewModel mViewModel;

    /*
        This constructor is for use by the generated Binding sub classes.
    */
    protected PantryIngredientsCountPromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView alertDescription, TextView alertTitle, TextView btnEditPantry,
          TextView btnShowResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertDescription = alertDescription;
        this.alertTitle = alertTitle;
        this.btnEditPantry = btnEditPantry;
        this.btnShowResult = btnShowResult;
    }
    public abstract void setViewModel(@Nullable AddIngredientsPromptViewModel viewModel);
    @Nullable
    public AddIngredientsPromptViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PantryIngredientsCountPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component before delegating to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PantryIngredientsCountPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which concrete binding the runtime creates for the dialog view
        // tree.
        return ViewDataBinding.<PantryIngredientsCountPromptDialogBinding>inflateInternal(inflater, R.layout.pantry_ingredients_count_prompt_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static PantryIngredientsCountPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PantryIngredientsCountPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must place the returned root, for example as
        // a dialog's content.
        return ViewDataBinding.<PantryIngredientsCountPromptDialogBinding>inflateInternal(inflater, R.layout.pantry_ingredients_count_prompt_dialog, null, false, component);
    }
    public static PantryIngredientsCountPromptDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PantryIngredientsCountPromptDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an existing view, declaring it as an instance of the dialog
        // layout.
        return (PantryIngredientsCountPromptDialogBinding)bind(component, view, R.layout.pantry_ingredients_count_prompt_dialog);
    }
}
