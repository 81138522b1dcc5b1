/*
 * Declares the abstract binding for the dietary-preferences onboarding layout. It holds final
 * references to its views and the bindable view model. Its static inflate and bind methods all
 * pass R.layout.fragment_onboarding_dietary_prefs to ViewDataBinding and cast the result to this
 * type. Subclasses supply setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.model.OnBoardingAllergiesDietViewModel;

public abstract class FragmentOnboardingDietaryPrefsBinding extends ViewDataBinding {

    @NonNull
    public final TextView allergiesBadge;
    @NonNull
    public final LinearLayout allergiesContainer;
    @NonNull
    public final RecyclerView allergiesList;
    @NonNull
    public final TextView dietsBadge;
    @NonNull
    public final LinearLayout dietsContainer;
    @NonNull
    public final RecyclerView dietsList;
    @NonNull
    public final ImageView expandImageAllergies;
    @NonNull
    public final ImageView expandImageDiets;
    @NonNull
    public final TextView nextBtn;
    @NonNull
    public final TextView title;

    @Bindable
    protected OnBoardingAllergiesDietViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields reserved in ViewDataBinding. The view
     * arguments are stored unchanged as the public final fields.
     */
    protected FragmentOnboardingDietaryPrefsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allergiesBadge, LinearLayout allergiesContainer, RecyclerView allergiesList, TextView dietsBadge, LinearLayout dietsContainer, RecyclerView dietsList, ImageView expandImageAllergies, ImageView expandImageDiets, TextView nextBtn, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allergiesBadge = allergiesBadge;
        this.allergiesContainer = allergiesContainer;
        this.allergiesList = allergiesList;
        this.dietsBadge = dietsBadge;
        this.dietsContainer = dietsContainer;
        this.dietsList = dietsList;
        this.expandImageAllergies = expandImageAllergies;
        this.expandImageDiets = expandImageDiets;
        this.nextBtn = nextBtn;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable OnBoardingAllergiesDietViewModel ViewModel);

    @Nullable
    public OnBoardingAllergiesDietViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOnboardingDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This overload uses the default component from DataBindingUtil and delegates to the
        // four-argument inflate.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast holds because this
        // layout's binding extends this class.
        return (FragmentOnboardingDietaryPrefsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_dietary_prefs, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentOnboardingDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false means the parent's layout params are not applied and the
        // view is not attached.
        return (FragmentOnboardingDietaryPrefsBinding)ViewDataBinding.<FragmentOnboardingDietaryPrefsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_dietary_prefs, null, false, component);
    }
    @NonNull
    public static FragmentOnboardingDietaryPrefsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingDietaryPrefsBinding bind(@NonNull View view, @Nullable Object component) {
        // This wraps a view already inflated from this layout. The view must come from
        // fragment_onboarding_dietary_prefs for the cast to hold.
        return (FragmentOnboardingDietaryPrefsBinding)bind(component, view, R.layout.fragment_onboarding_dietary_prefs);
    }
}
