/*
 * Declares the binding for the onboarding cooking-skills layout. It holds the title, label and
 * next button views, three included option bindings for the skill levels, and the
 * CookingSkillsViewModel, which a concrete subclass sets through setViewModel. The static inflate
 * and bind methods create instances from fragment_onboarding_cooking_skills, and the short forms
 * pass the default binding component.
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
import com.ixlevex.android.feature.onboarding.model.CookingSkillsViewModel;

public abstract class FragmentOnboardingCookingSkillsBinding extends ViewDataBinding {

    @NonNull
    public final TextView nextBtn;

    /**
     * The three skill choices reuse the dietary-preference item binding, each as a separate
     * included instance.
     */
    @NonNull
    public final ItemOnboardingDietaryPreferenceBinding skillAdvanced;

    @NonNull
    public final ItemOnboardingDietaryPreferenceBinding skillBeginner;

    @NonNull
    public final ItemOnboardingDietaryPreferenceBinding skillIntermediate;

    @NonNull
    public final TextView skillLevelLabel;

    @NonNull
    public final TextView title;

    @Bindable
    protected CookingSkillsViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The
     * view arguments arrive already mapped from the layout.
     */
    protected FragmentOnboardingCookingSkillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nextBtn, ItemOnboardingDietaryPreferenceBinding skillAdvanced,
            ItemOnboardingDietaryPreferenceBinding skillBeginner,
            ItemOnboardingDietaryPreferenceBinding skillIntermediate, TextView skillLevelLabel, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextBtn = nextBtn;
        this.skillAdvanced = skillAdvanced;
        this.skillBeginner = skillBeginner;
        this.skillIntermediate = skillIntermediate;
        this.skillLevelLabel = skillLevelLabel;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable CookingSkillsViewModel viewModel);

    @Nullable
    public CookingSkillsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOnboardingCookingSkillsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, the root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingCookingSkillsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnboardingCookingSkillsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_cooking_skills, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnboardingCookingSkillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingCookingSkillsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout's root view gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<FragmentOnboardingCookingSkillsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_cooking_skills, null, false, component);
    }

    @NonNull
    public static FragmentOnboardingCookingSkillsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingCookingSkillsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this layout, and the result of the base bind is cast to
        // this type.
        return (FragmentOnboardingCookingSkillsBinding)bind(component, view, R.layout.fragment_onboarding_cooking_skills);
    }
}
