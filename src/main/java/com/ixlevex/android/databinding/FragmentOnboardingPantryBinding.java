/*
 * Declares the eight view fields and the inflate and bind entry points for the
 * fragment_onboarding_pantry layout, along with a bindable OnBoardingPantryViewModel. The
 * constructor only stores the views found in the layout. The static methods pass
 * R.layout.fragment_onboarding_pantry to ViewDataBinding and return the result as this type. A
 * concrete subclass must supply setViewModel and the work of pushing model data into the views.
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
import com.ixlevex.android.feature.onboarding.model.OnBoardingPantryViewModel;

public abstract class FragmentOnboardingPantryBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autocomplete;

  @NonNull
  public final View bottomFade;

  @NonNull
  public final FrameLayout flexboxContainer;

  @NonNull
  public final RecyclerView ingredientTray;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * Read by getViewModel; it is written only by subclasses, through their setViewModel.
   */
  @Bindable
  protected OnBoardingPantryViewModel mViewModel;

  protected FragmentOnboardingPantryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autocomplete, View bottomFade, FrameLayout flexboxContainer,
      RecyclerView ingredientTray, FrameLayout inputContainer, TextView nextBtn, ScrollView scroll,
      TextView title) {
    // _localFieldCount is the number of observed model fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autocomplete = autocomplete;
    this.bottomFade = bottomFade;
    this.flexboxContainer = flexboxContainer;
    this.ingredientTray = ingredientTray;
    this.inputContainer = inputContainer;
    this.nextBtn = nextBtn;
    this.scroll = scroll;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable OnBoardingPantryViewModel viewModel);

  @Nullable
  public OnBoardingPantryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingPantryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingPantryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentOnboardingPantryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_pantry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingPantryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingPantryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentOnboardingPantryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_pantry, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingPantryBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingPantryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the result is then
    // cast to this type.
    return (FragmentOnboardingPantryBinding)bind(component, view, R.layout.fragment_onboarding_pantry);
  }
}
