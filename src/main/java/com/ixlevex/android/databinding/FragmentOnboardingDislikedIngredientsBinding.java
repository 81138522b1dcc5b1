/*
 * Declares the binding for the disliked-ingredients onboarding layout. It holds public references
 * to six views and a bindable DislikedIngredientsViewModel, plus static factories that inflate or
 * bind R.layout.fragment_onboarding_disliked_ingredients. A concrete subclass implements
 * setViewModel, and the factories return an instance cast to this type.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel;

/**
 * The view fields are final and set once in the constructor, so they stay valid for the binding's
 * lifetime.
 */
public abstract class FragmentOnboardingDislikedIngredientsBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView autocomplete;
    @NonNull
    public final RecyclerView dislikedList;
    @NonNull
    public final FrameLayout inputContainer;
    @NonNull
    public final TextView nextBtn;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView title;
    @Bindable
    protected DislikedIngredientsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentOnboardingDislikedIngredientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AutoCompleteTextView autocomplete, RecyclerView dislikedList, FrameLayout inputContainer,
        TextView nextBtn, ScrollView scroll, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autocomplete = autocomplete;
        this.dislikedList = dislikedList;
        this.inputContainer = inputContainer;
        this.nextBtn = nextBtn;
        this.scroll = scroll;
        this.title = title;
    }

    /**
     * Implemented by the concrete subclass; getViewModel returns whatever is held in mViewModel.
     */
    public abstract void setViewModel(@Nullable DislikedIngredientsViewModel viewModel);

    @Nullable
    public DislikedIngredientsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOnboardingDislikedIngredientsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingDislikedIngredientsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides, as with LayoutInflater, whether the inflated view is added to
        // root.
        return (FragmentOnboardingDislikedIngredientsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_disliked_ingredients, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOnboardingDislikedIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingDislikedIngredientsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (FragmentOnboardingDislikedIngredientsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_disliked_ingredients, null, false, component);
    }
    public static FragmentOnboardingDislikedIngredientsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnboardingDislikedIngredientsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentOnboardingDislikedIngredientsBinding)bind(component, view, R.layout.fragment_onboarding_disliked_ingredients);
    }
}
