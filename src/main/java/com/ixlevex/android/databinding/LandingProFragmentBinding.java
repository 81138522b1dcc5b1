/*
 * Declares the binding type for the landing_pro_fragment layout. It holds one final reference per
 * view the layout exposes, plus the bindable ProLandingViewModel. A subclass fills these
 * references from the inflated tree and supplies setViewModel. The static inflate overloads pass
 * R.layout.landing_pro_fragment to ViewDataBinding.inflateInternal, and the bind overloads attach
 * to a view tree that is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), so callers normally need only an inflater or a view.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProLandingViewModel;

/**
 * Every view field is final and assigned exactly once in the constructor, so each keeps pointing
 * at the same view object for the life of the binding; callers read them directly instead of
 * calling findViewById.
 */
public abstract class LandingProFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundFive;

  @NonNull
  public final View backgroundFour;

  @NonNull
  public final ImageView backgroundImageZero;

  @NonNull
  public final View backgroundOne;

  @NonNull
  public final View backgroundThree;

  @NonNull
  public final View backgroundTwo;

  @NonNull
  public final View backgroundZero;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentSectionFive;

  @NonNull
  public final TextView contentSectionFour;

  @NonNull
  public final TextView contentSectionOne;

  @NonNull
  public final TextView contentSectionThree;

  @NonNull
  public final TextView contentSectionTwo;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageSectionBgThree;

  @NonNull
  public final ImageView imageSectionFive;

  @NonNull
  public final ImageView imageSectionFour2;

  @NonNull
  public final ImageView imageSectionFour3;

  @NonNull
  public final ImageView imageSectionOne;

  @NonNull
  public final ImageView imageSectionOneAvocado;

  @NonNull
  public final ImageView imageSectionOneBg;

  @NonNull
  public final ImageView imageSectionOneImg2;

  @NonNull
  public final ImageView imageSectionThreeBg2;

  @NonNull
  public final ImageView imageSectionTwo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView proFooterAutoRenew;

  @NonNull
  public final TextView proFooterAutoRenew2;

  @NonNull
  public final TextView proSubscriptionBody;

  @NonNull
  public final LinearLayout proSubscriptionBottomSheet;

  @NonNull
  public final View proSubscriptionTitle;

  /**
   * Typed as plain View, but LandingProFragmentBindingImpl casts it to AppCompatTextView to set
   * the disclaimer text, so the layout must keep that widget type here.
   */
  @NonNull
  public final View productPrice2;

  @NonNull
  public final Space spaceBackgroundZero;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final TextView subscribeButton2;

  @NonNull
  public final TextView subscribeButton3;

  @NonNull
  public final TextView subtitleSectionFour;

  @NonNull
  public final TextView subtitleSectionOne;

  @NonNull
  public final TextView subtitleSectionThree;

  @NonNull
  public final TextView subtitleSectionTwo;

  @NonNull
  public final View titleSectionFive;

  @NonNull
  public final TextView titleSectionFour;

  @NonNull
  public final TextView titleSectionOne;

  @NonNull
  public final TextView titleSectionThree;

  @NonNull
  public final TextView titleSectionTwo;

  /**
   * Holds the model from the last setViewModel call and stays null until then. getViewModel
   * returns this field, and the subclass reads it on each rebind and on each click.
   */
  @Bindable
  protected ProLandingViewModel mViewModel;

  /**
   * The view parameters are stored in the order given, and many share a type (View, ImageView,
   * TextView). Swapping two arguments of the same type would still compile but would wire a field
   * to the wrong view, so callers must keep this exact order.
   */
  protected LandingProFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundFive, View backgroundFour, ImageView backgroundImageZero, View backgroundOne,
      View backgroundThree, View backgroundTwo, View backgroundZero, Space bottomSpace,
      ImageView closeButton, TextView contentSectionFive, TextView contentSectionFour,
      TextView contentSectionOne, TextView contentSectionThree, TextView contentSectionTwo,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView imageSectionBgThree,
      ImageView imageSectionFive, ImageView imageSectionFour2, ImageView imageSectionFour3,
      ImageView imageSectionOne, ImageView imageSectionOneAvocado, ImageView imageSectionOneBg,
      ImageView imageSectionOneImg2, ImageView imageSectionThreeBg2, ImageView imageSectionTwo,
      ImageView logo, NestedScrollView nestedScrollView, TextView proFooterAutoRenew,
      TextView proFooterAutoRenew2, TextView proSubscriptionBody,
      LinearLayout proSubscriptionBottomSheet, View proSubscriptionTitle, View productPrice2,
      Space spaceBackgroundZero, TextView subscribeButton, TextView subscribeButton2,
      TextView subscribeButton3, TextView subtitleSectionFour, TextView subtitleSectionOne,
      TextView subtitleSectionThree, TextView subtitleSectionTwo, View titleSectionFive,
      TextView titleSectionFour, TextView titleSectionOne, TextView titleSectionThree,
      TextView titleSectionTwo) {
    // _localFieldCount tells ViewDataBinding how many observable slots to track.
    // LandingProFragmentBindingImpl passes 5, one per observable it watches on the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundFive = backgroundFive;
    this.backgroundFour = backgroundFour;
    this.backgroundImageZero = backgroundImageZero;
    this.backgroundOne = backgroundOne;
    this.backgroundThree = backgroundThree;
    this.backgroundTwo = backgroundTwo;
    this.backgroundZero = backgroundZero;
    this.bottomSpace = bottomSpace;
    this.closeButton = closeButton;
    this.contentSectionFive = contentSectionFive;
    this.contentSectionFour = contentSectionFour;
    this.contentSectionOne = contentSectionOne;
    this.contentSectionThree = contentSectionThree;
    this.contentSectionTwo = contentSectionTwo;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageSectionBgThree = imageSectionBgThree;
    this.imageSectionFive = imageSectionFive;
    this.imageSectionFour2 = imageSectionFour2;
    this.imageSectionFour3 = imageSectionFour3;
    this.imageSectionOne = imageSectionOne;
    this.imageSectionOneAvocado = imageSectionOneAvocado;
    this.imageSectionOneBg = imageSectionOneBg;
    this.imageSectionOneImg2 = imageSectionOneImg2;
    this.imageSectionThreeBg2 = imageSectionThreeBg2;
    this.imageSectionTwo = imageSectionTwo;
    this.logo = logo;
    this.nestedScrollView = nestedScrollView;
    this.proFooterAutoRenew = proFooterAutoRenew;
    this.proFooterAutoRenew2 = proFooterAutoRenew2;
    this.proSubscriptionBody = proSubscriptionBody;
    this.proSubscriptionBottomSheet = proSubscriptionBottomSheet;
    this.proSubscriptionTitle = proSubscriptionTitle;
    this.productPrice2 = productPrice2;
    this.spaceBackgroundZero = spaceBackgroundZero;
    this.subscribeButton = subscribeButton;
    this.subscribeButton2 = subscribeButton2;
    this.subscribeButton3 = subscribeButton3;
    this.subtitleSectionFour = subtitleSectionFour;
    this.subtitleSectionOne = subtitleSectionOne;
    this.subtitleSectionThree = subtitleSectionThree;
    this.subtitleSectionTwo = subtitleSectionTwo;
    this.titleSectionFive = titleSectionFive;
    this.titleSectionFour = titleSectionFour;
    this.titleSectionOne = titleSectionOne;
    this.titleSectionThree = titleSectionThree;
    this.titleSectionTwo = titleSectionTwo;
  }

  /**
   * Left abstract so the concrete binding can store the model, mark its dirty bit and schedule a
   * rebind; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable ProLandingViewModel viewModel);

  /**
   * Returns null until a model has been set, or after setViewModel(null).
   */
  @Nullable
  public ProLandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout params, and with attachToRoot true
   * the inflated tree is also added to root, following LayoutInflater semantics.
   */
  @NonNull
  public static LandingProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload but with an explicit binding component. The layout id is
   * fixed, so this can only produce a binding for landing_pro_fragment.
   */
  @NonNull
  @Deprecated
  public static LandingProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingProFragmentBinding>inflateInternal(inflater, R.layout.landing_pro_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the inflated root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static LandingProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, which is the path the single-argument overload
    // takes with the default component.
    return ViewDataBinding.<LandingProFragmentBinding>inflateInternal(inflater, R.layout.landing_pro_fragment, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from landing_pro_fragment, using the default
   * component.
   */
  public static LandingProFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingProFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind created a binding of this type for this layout id; any
    // other binding type would throw ClassCastException here.
    return (LandingProFragmentBinding)bind(component, view, R.layout.landing_pro_fragment);
  }
}
