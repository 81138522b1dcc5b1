/*
 * Defines the base binding for the fragment_onboarding_pro layout. It exposes six views as final
 * fields and holds an OnBoardingProViewModel behind an abstract setter. Its static inflate and
 * bind factories create or attach a binding through ViewDataBinding and return it as this type.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel;

public abstract class FragmentOnboardingProBinding extends ViewDataBinding {
  @NonNull
  public final TextView collection;

  @NonNull
  public final TextView collectionAuthor;

  @NonNull
  public final TextView collectionRecipes;

  @NonNull
  public final ViewPager2 collectionsPager;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView title;

  /**
   * Stays null until a subclass's setViewModel stores a model here; getViewModel just returns it.
   */
  @Bindable
  protected OnBoardingProViewModel mViewModel;

  protected FragmentOnboardingProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collection, TextView collectionAuthor, TextView collectionRecipes,
      ViewPager2 collectionsPager, TextView nextBtn, TextView title) {
    // _localFieldCount tells the base class how many observable slots the concrete subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.collection = collection;
    this.collectionAuthor = collectionAuthor;
    this.collectionRecipes = collectionRecipes;
    this.collectionsPager = collectionsPager;
    this.nextBtn = nextBtn;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable OnBoardingProViewModel viewModel);

  @Nullable
  public OnBoardingProViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches the view only when attachToRoot is true, and
    // returns the binding for the result.
    return ViewDataBinding.<FragmentOnboardingProBinding>inflateInternal(inflater, R.layout.fragment_onboarding_pro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentOnboardingProBinding>inflateInternal(inflater, R.layout.fragment_onboarding_pro, null, false, component);
  }

  public static FragmentOnboardingProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingProBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_onboarding_pro; the cast
    // relies on the view coming from that layout.
    return (FragmentOnboardingProBinding)bind(component, view, R.layout.fragment_onboarding_pro);
  }
}
