/*
 * Declares the binding API for the fragment_onboarding_yums layout: public view fields, bindable
 * handler and view-model fields with abstract setters, and static inflate and bind factories tied
 * to that layout. A concrete subclass supplies the setters and the binding logic.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener;
import com.ixlevex.android.feature.onboarding.model.OnBoardingYumViewModel;

public abstract class FragmentOnboardingYumsBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final RecyclerView recipes;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only the subclass setters write these bindable fields; the getters return whatever was last
   * set, which may be null.
   */
  @Bindable
  protected OnBoardingRecipeYumListener mHandler;

  @Bindable
  protected OnBoardingYumViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the superclass's table
   * of observed fields.
   */
  protected FragmentOnboardingYumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextBtn, ProgressBar potAnimation, RecyclerView recipes, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextBtn = nextBtn;
    this.potAnimation = potAnimation;
    this.recipes = recipes;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setHandler(@Nullable OnBoardingRecipeYumListener handler);

  @Nullable
  public OnBoardingRecipeYumListener getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable OnBoardingYumViewModel viewModel);

  @Nullable
  public OnBoardingYumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and inflates with no parent, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentOnboardingYumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingYumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOnboardingYumsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_yums, null, false, bindingComponent);
  }

  /**
   * Inflates against root to get layout params, and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentOnboardingYumsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingYumsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOnboardingYumsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_yums, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view came from
   * fragment_onboarding_yums.
   */
  @NonNull
  public static FragmentOnboardingYumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingYumsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentOnboardingYumsBinding)bind(bindingComponent, view, R.layout.fragment_onboarding_yums);
  }
}
