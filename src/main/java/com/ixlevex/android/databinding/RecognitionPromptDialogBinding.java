/*
 * Declares the typed binding for the recognition prompt dialog layout, holding its single bindable
 * view model. The inflate and bind factories locate the layout by id, and a concrete subclass
 * supplies setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel;

public abstract class RecognitionPromptDialogBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected AddIngredientsPromptViewModel mViewModel;

    protected RecognitionPromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable AddIngredientsPromptViewModel ViewModel);

    @Nullable public AddIngredientsPromptViewModel getViewModel() { return mViewModel; }


    @NonNull
    public static RecognitionPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads fall back to DataBindingUtil's default component. The deprecated forms
        // let the caller pass that component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecognitionPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecognitionPromptDialogBinding>inflateInternal(inflater, R.layout.recognition_prompt_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RecognitionPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecognitionPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches, so the caller adds the root view itself.
        return ViewDataBinding.<RecognitionPromptDialogBinding>inflateInternal(inflater, R.layout.recognition_prompt_dialog, null, false, component);
    }

    public static RecognitionPromptDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecognitionPromptDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which is checked against the recognition_prompt_dialog
        // layout id.
        return (RecognitionPromptDialogBinding)bind(component, view, R.layout.recognition_prompt_dialog);
    }
}
