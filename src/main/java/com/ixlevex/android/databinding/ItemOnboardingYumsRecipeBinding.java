/*
 * Binds the onboarding recipe "yum" list item layout to its views and to two variables, a recipe
 * view model and a yum listener. Each static inflate and bind method resolves to the
 * item_onboarding_yums_recipe layout, either inflating it fresh or wrapping a view already
 * inflated from it, and returns the concrete binding as this type. Subclasses implement the two
 * setters: they store into the protected fields that the getters read, then schedule a rebind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener;
import com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel;

/**
 * Keeps final references to five views of the layout, set once in the constructor, so callers
 * reach them without searching the view tree.
 */
public abstract class ItemOnboardingYumsRecipeBinding extends ViewDataBinding {

    @NonNull
    public final TextView recipeSubtitle;
    @NonNull
    public final TextView recipeTitle;
    @NonNull
    public final ImageView yumBigCircle;
    @NonNull
    public final CheckBox yumCheckbox;
    @NonNull
    public final FrameLayout yumCircle;
    /**
     * Holds the listener last passed to setYumListener, or null. The click handler reads it at
     * click time, not at bind time.
     */
    @Bindable
    protected OnBoardingRecipeYumListener mYumListener;
    /**
     * Holds the view model last passed to setViewModel, or null. Its fields feed the texts, the
     * image and the yum state.
     */
    @Bindable
    protected OnBoardingFeedRecipeViewModel mViewModel;

    /**
     * _localFieldCount tells the superclass how many observable objects the subclass may track;
     * the subclass passes 1, for the yummed flag.
     */
    protected ItemOnboardingYumsRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView recipeSubtitle, TextView recipeTitle, ImageView yumBigCircle, CheckBox yumCheckbox, FrameLayout yumCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recipeSubtitle = recipeSubtitle;
        this.recipeTitle = recipeTitle;
        this.yumBigCircle = yumBigCircle;
        this.yumCheckbox = yumCheckbox;
        this.yumCircle = yumCircle;
    }

    public abstract void setYumListener(@Nullable OnBoardingRecipeYumListener yumListener);

    @Nullable
    public OnBoardingRecipeYumListener getYumListener() {
        return mYumListener;
    }

    public abstract void setViewModel(@Nullable OnBoardingFeedRecipeViewModel viewModel);

    @Nullable
    public OnBoardingFeedRecipeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the caller adds the view.
     */
    @NonNull
    public static ItemOnboardingYumsRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOnboardingYumsRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        return ViewDataBinding.<ItemOnboardingYumsRecipeBinding>inflateInternal(inflater, R.layout.item_onboarding_yums_recipe, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the returned root view to a
     * container.
     */
    @NonNull
    public static ItemOnboardingYumsRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOnboardingYumsRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOnboardingYumsRecipeBinding>inflateInternal(inflater, R.layout.item_onboarding_yums_recipe, null, false, component);
    }

    /**
     * Expects the root view of an inflated item_onboarding_yums_recipe layout; the result is cast
     * to this binding type.
     */
    public static ItemOnboardingYumsRecipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOnboardingYumsRecipeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOnboardingYumsRecipeBinding) bind(component, view, R.layout.item_onboarding_yums_recipe);
    }
}
