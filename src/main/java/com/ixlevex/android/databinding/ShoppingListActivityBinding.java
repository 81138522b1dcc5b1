/*
 * Holds the typed views of the shopping list screen layout and a slot for its
 * ShoppingListViewModel, plus static helpers that inflate or bind that layout. The protected
 * constructor takes each view already located and stores it in a final public field, so callers
 * reach views through fields instead of looking them up by id. Each overload without a component
 * passes DataBindingUtil's default one to the overload that takes it. That overload goes through
 * inflateInternal with the shopping list activity layout id, and bind follows the same pattern for
 * an inflated view. setViewModel is left abstract; getViewModel only reads mViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;
import com.ixlevex.android.ui.BadgeView;
import com.ixlevex.android.ui.HelpBubbleView;
import com.ixlevex.android.ui.ToggleImageView;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.ui.shoppinglist.ShoppingListView;

public abstract class ShoppingListActivityBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView actionbarShoppinglistBadge;

  @NonNull
  public final ImageView addButtonPlusImage;

  @NonNull
  public final ImageView addCartButton;

  @NonNull
  public final RelativeLayout addShoppingListButton;

  @NonNull
  public final LinearLayout allShoppingListContent;

  /**
   * badgeDigit1 to badgeDigit3 are plain TextViews that this class never writes to.
   */
  @NonNull
  public final TextView badgeDigit1;

  @NonNull
  public final TextView badgeDigit2;

  @NonNull
  public final TextView badgeDigit3;

  @NonNull
  public final RelativeLayout basketfulLayout;

  @NonNull
  public final HelpBubbleView helpBubble;

  @NonNull
  public final View loginWhiteOverlay;

  @NonNull
  public final LinearLayout mainShoppingListContent;

  @NonNull
  public final OverlayRelativeLayout mainYumLayout;

  @NonNull
  public final ImageView potAnimation;

  @NonNull
  public final TextView recipeCategory;

  @NonNull
  public final ImageView recipeOverlay;

  @NonNull
  public final View refreshBar;

  @NonNull
  public final FrameLayout rootAllShoppingListContent;

  @NonNull
  public final LinearLayout shoppingListAnimatedBadge;

  @NonNull
  public final SwipeRefreshLayout shoppingListSwipeRefreshLayout;

  @NonNull
  public final ToggleImageView shoppinglistAisleviewButton;

  @NonNull
  public final TextView shoppinglistAisleviewText;

  @NonNull
  public final FrameLayout shoppinglistAisleviewToggle;

  /**
   * Each ViewStubProxy wraps a ViewStub that may not have been inflated yet. Until it is, getRoot
   * returns null and only getViewStub is usable, so check isInflated before touching the real
   * view.
   */
  @NonNull
  public final ViewStubProxy shoppinglistEmptyStub;

  @NonNull
  public final ViewStubProxy shoppinglistLoginStub;

  @NonNull
  public final ToggleImageView shoppinglistRecipeviewButton;

  @NonNull
  public final TextView shoppinglistRecipeviewText;

  @NonNull
  public final FrameLayout shoppinglistRecipeviewToggle;

  @NonNull
  public final TextView shoppinglistTitle;

  @NonNull
  public final ShoppingListView shoppinglistView;

  @Bindable
  protected ShoppingListViewModel mViewModel;

  /**
   * Parameters are positional, and many share a type: several TextView, ImageView, FrameLayout and
   * LinearLayout. Swapping two of the same type compiles but wires the wrong view, so the caller's
   * argument order must match this list exactly.
   */
  protected ShoppingListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView actionbarShoppinglistBadge, ImageView addButtonPlusImage, ImageView addCartButton,
      RelativeLayout addShoppingListButton, LinearLayout allShoppingListContent,
      TextView badgeDigit1, TextView badgeDigit2, TextView badgeDigit3,
      RelativeLayout basketfulLayout, HelpBubbleView helpBubble, View loginWhiteOverlay,
      LinearLayout mainShoppingListContent, OverlayRelativeLayout mainYumLayout,
      ImageView potAnimation, TextView recipeCategory, ImageView recipeOverlay, View refreshBar,
      FrameLayout rootAllShoppingListContent, LinearLayout shoppingListAnimatedBadge,
      SwipeRefreshLayout shoppingListSwipeRefreshLayout,
      ToggleImageView shoppinglistAisleviewButton, TextView shoppinglistAisleviewText,
      FrameLayout shoppinglistAisleviewToggle, ViewStubProxy shoppinglistEmptyStub,
      ViewStubProxy shoppinglistLoginStub, ToggleImageView shoppinglistRecipeviewButton,
      TextView shoppinglistRecipeviewText, FrameLayout shoppinglistRecipeviewToggle,
      TextView shoppinglistTitle, ShoppingListView shoppinglistView) {
    // super is called first, and only then are the views assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarShoppinglistBadge = actionbarShoppinglistBadge;
    this.addButtonPlusImage = addButtonPlusImage;
    this.addCartButton = addCartButton;
    this.addShoppingListButton = addShoppingListButton;
    this.allShoppingListContent = allShoppingListContent;
    this.badgeDigit1 = badgeDigit1;
    this.badgeDigit2 = badgeDigit2;
    this.badgeDigit3 = badgeDigit3;
    this.basketfulLayout = basketfulLayout;
    this.helpBubble = helpBubble;
    this.loginWhiteOverlay = loginWhiteOverlay;
    this.mainShoppingListContent = mainShoppingListContent;
    this.mainYumLayout = mainYumLayout;
    this.potAnimation = potAnimation;
    this.recipeCategory = recipeCategory;
    this.recipeOverlay = recipeOverlay;
    this.refreshBar = refreshBar;
    this.rootAllShoppingListContent = rootAllShoppingListContent;
    this.shoppingListAnimatedBadge = shoppingListAnimatedBadge;
    this.shoppingListSwipeRefreshLayout = shoppingListSwipeRefreshLayout;
    this.shoppinglistAisleviewButton = shoppinglistAisleviewButton;
    this.shoppinglistAisleviewText = shoppinglistAisleviewText;
    this.shoppinglistAisleviewToggle = shoppinglistAisleviewToggle;
    this.shoppinglistEmptyStub = shoppinglistEmptyStub;
    this.shoppinglistLoginStub = shoppinglistLoginStub;
    this.shoppinglistRecipeviewButton = shoppinglistRecipeviewButton;
    this.shoppinglistRecipeviewText = shoppinglistRecipeviewText;
    this.shoppinglistRecipeviewToggle = shoppinglistRecipeviewToggle;
    this.shoppinglistTitle = shoppinglistTitle;
    this.shoppinglistView = shoppinglistView;
  }

  /**
   * Left abstract; this base class never writes mViewModel itself. getViewModel therefore returns
   * whatever the implementing class stored, or null.
   */
  public abstract void setViewModel(@Nullable ShoppingListViewModel viewModel);

  @Nullable
  public ShoppingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppingListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the view to root; false uses root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.shopping_list_activity with the given component and
    // returns the binding created for it, typed through the generic argument.
    return ViewDataBinding.<ShoppingListActivityBinding>inflateInternal(inflater, R.layout.shopping_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root returns detached. Its layout attributes have no parent to
    // be applied against.
    return ViewDataBinding.<ShoppingListActivityBinding>inflateInternal(inflater, R.layout.shopping_list_activity, null, false, component);
  }

  public static ShoppingListActivityBinding bind(@NonNull View view) {
    // The view should be the root of an inflated shopping_list_activity. The lookup is keyed by
    // that layout id, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShoppingListActivityBinding)bind(component, view, R.layout.shopping_list_activity);
  }
}
