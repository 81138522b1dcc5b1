/*
 * Declares the data-binding base for the pro-subscription screen. It holds a final reference to
 * each view in that layout, two nested bindings for included layouts, and the bindable
 * SubscribeProViewModel. Subclasses supply setViewModel and the binding logic. The static inflate
 * and bind methods create an instance from the layout resource through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. All view references are fixed in the
 * constructor and stay the same for the binding's lifetime.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.SubscribeProViewModel;

public abstract class SubscribeProFragmentBinding extends ViewDataBinding {
  /**
   * Typed as plain View, unlike featuresVerticalBarrier, so only View methods are available on it.
   */
  @NonNull
  public final View bottomBarrier;

  @NonNull
  public final TextView bottomProTitle;

  @NonNull
  public final Space bottomSheetSpaceTop;

  @NonNull
  public final RecyclerView chefsCarousel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView feature1Body;

  @NonNull
  public final ImageView feature1Icon;

  @NonNull
  public final TextView feature1Title;

  @NonNull
  public final TextView feature2Body;

  @NonNull
  public final ImageView feature2Icon;

  @NonNull
  public final TextView feature2Title;

  @NonNull
  public final TextView feature3Body;

  @NonNull
  public final ImageView feature3Icon;

  @NonNull
  public final TextView feature3Title;

  @NonNull
  public final Barrier featuresVerticalBarrier;

  /**
   * Group, Barrier and Guideline are ConstraintLayout helpers. A Group applies visibility and
   * elevation to the views it references, while barriers and guidelines only position other views
   * and draw nothing themselves.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView iPadSectionBkg;

  /**
   * Nested binding for an included layout; that layout's views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final IpadAnimationLayoutBinding ipadAnimationContainer;

  @NonNull
  public final ImageView kitchenBg;

  @NonNull
  public final View kitchenBottomGradient;

  @NonNull
  public final View kitchenTopGradient;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CheckBox proCheckMarkText1;

  @NonNull
  public final CheckBox proCheckMarkText2;

  @NonNull
  public final CheckBox proCheckMarkText3;

  @NonNull
  public final CheckBox proCheckMarkText4;

  @NonNull
  public final TextView proChefBody;

  @NonNull
  public final TextView proChefHeader;

  @NonNull
  public final TextView proChefTitle;

  @NonNull
  public final TextView proCuratedRecipesBody;

  @NonNull
  public final RecyclerView proCuratedRecipesCarousel;

  @NonNull
  public final TextView proCuratedRecipesHeader;

  @NonNull
  public final TextView proCuratedRecipesTitle;

  @NonNull
  public final ImageView proDessertBkg;

  @NonNull
  public final TextView proFooterAutoRenew;

  @NonNull
  public final TextView proFooterSubtitle;

  @NonNull
  public final TextView proFooterTitle;

  @NonNull
  public final TextView proSubscriptionBody;

  @NonNull
  public final ConstraintLayout proSubscriptionBottomSheet;

  @NonNull
  public final TextView proSubscriptionHeader;

  @NonNull
  public final TextView proSubscriptionTitle;

  /**
   * Also a nested binding for an included layout, with its own views behind it.
   */
  @NonNull
  public final ProSubscriptionIntroVideoBinding proSubscriptionVideoContainer;

  @NonNull
  public final TextView productPrice2;

  @NonNull
  public final TextView subscribeButton2;

  @NonNull
  public final TextView subscribeButton3;

  @NonNull
  public final View videoDivider;

  @NonNull
  public final View whiteSpace;

  @Bindable
  protected SubscribeProViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to keep for
   * updateRegistration. Each view argument is stored unchanged in the field of the same name.
   */
  protected SubscribeProFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBarrier, TextView bottomProTitle, Space bottomSheetSpaceTop,
      RecyclerView chefsCarousel, ImageView closeButton, TextView feature1Body,
      ImageView feature1Icon, TextView feature1Title, TextView feature2Body, ImageView feature2Icon,
      TextView feature2Title, TextView feature3Body, ImageView feature3Icon,
      TextView feature3Title, Barrier featuresVerticalBarrier, Group group1, Group group2,
      Group group3, Guideline guideline3, ImageView iPadSectionBkg,
      IpadAnimationLayoutBinding ipadAnimationContainer, ImageView kitchenBg,
      View kitchenBottomGradient, View kitchenTopGradient, NestedScrollView nestedScrollView,
      CheckBox proCheckMarkText1, CheckBox proCheckMarkText2, CheckBox proCheckMarkText3,
      CheckBox proCheckMarkText4, TextView proChefBody, TextView proChefHeader,
      TextView proChefTitle, TextView proCuratedRecipesBody,
      RecyclerView proCuratedRecipesCarousel, TextView proCuratedRecipesHeader,
      TextView proCuratedRecipesTitle, ImageView proDessertBkg, TextView proFooterAutoRenew,
      TextView proFooterSubtitle, TextView proFooterTitle, TextView proSubscriptionBody,
      ConstraintLayout proSubscriptionBottomSheet, TextView proSubscriptionHeader,
      TextView proSubscriptionTitle, ProSubscriptionIntroVideoBinding proSubscriptionVideoContainer,
      TextView productPrice2, TextView subscribeButton2, TextView subscribeButton3,
      View videoDivider, View whiteSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.bottomProTitle = bottomProTitle;
    this.bottomSheetSpaceTop = bottomSheetSpaceTop;
    this.chefsCarousel = chefsCarousel;
    this.closeButton = closeButton;
    this.feature1Body = feature1Body;
    this.feature1Icon = feature1Icon;
    this.feature1Title = feature1Title;
    this.feature2Body = feature2Body;
    this.feature2Icon = feature2Icon;
    this.feature2Title = feature2Title;
    this.feature3Body = feature3Body;
    this.feature3Icon = feature3Icon;
    this.feature3Title = feature3Title;
    this.featuresVerticalBarrier = featuresVerticalBarrier;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.guideline3 = guideline3;
    this.iPadSectionBkg = iPadSectionBkg;
    this.ipadAnimationContainer = ipadAnimationContainer;
    this.kitchenBg = kitchenBg;
    this.kitchenBottomGradient = kitchenBottomGradient;
    this.kitchenTopGradient = kitchenTopGradient;
    this.nestedScrollView = nestedScrollView;
    this.proCheckMarkText1 = proCheckMarkText1;
    this.proCheckMarkText2 = proCheckMarkText2;
    this.proCheckMarkText3 = proCheckMarkText3;
    this.proCheckMarkText4 = proCheckMarkText4;
    this.proChefBody = proChefBody;
    this.proChefHeader = proChefHeader;
    this.proChefTitle = proChefTitle;
    this.proCuratedRecipesBody = proCuratedRecipesBody;
    this.proCuratedRecipesCarousel = proCuratedRecipesCarousel;
    this.proCuratedRecipesHeader = proCuratedRecipesHeader;
    this.proCuratedRecipesTitle = proCuratedRecipesTitle;
    this.proDessertBkg = proDessertBkg;
    this.proFooterAutoRenew = proFooterAutoRenew;
    this.proFooterSubtitle = proFooterSubtitle;
    this.proFooterTitle = proFooterTitle;
    this.proSubscriptionBody = proSubscriptionBody;
    this.proSubscriptionBottomSheet = proSubscriptionBottomSheet;
    this.proSubscriptionHeader = proSubscriptionHeader;
    this.proSubscriptionTitle = proSubscriptionTitle;
    this.proSubscriptionVideoContainer = proSubscriptionVideoContainer;
    this.productPrice2 = productPrice2;
    this.subscribeButton2 = subscribeButton2;
    this.subscribeButton3 = subscribeButton3;
    this.videoDivider = videoDivider;
    this.whiteSpace = whiteSpace;
  }

  /**
   * Abstract, so how the model is stored and observed is decided by the concrete subclass.
   */
  public abstract void setViewModel(@Nullable SubscribeProViewModel viewModel);

  @Nullable
  public SubscribeProViewModel getViewModel() {
    // Returns whatever was last stored, which is null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static SubscribeProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false uses root only for layout parameters; the default
    // component lets adapters from a registered DataBindingComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.subscribe_pro_fragment and returns the binding created for
    // it, typed to this class.
    return ViewDataBinding.<SubscribeProFragmentBinding>inflateInternal(inflater, R.layout.subscribe_pro_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubscribeProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the result has no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<SubscribeProFragmentBinding>inflateInternal(inflater, R.layout.subscribe_pro_fragment, null, false, component);
  }

  public static SubscribeProFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeProFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the given view.
    return (SubscribeProFragmentBinding)bind(component, view, R.layout.subscribe_pro_fragment);
  }
}
