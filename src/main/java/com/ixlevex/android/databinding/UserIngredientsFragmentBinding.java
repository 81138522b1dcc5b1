/*
 * Declares the view handles and the two view-model variables for the user_ingredients_fragment
 * layout, plus the static entry points that inflate or bind that layout. Each inflate overload
 * without a component passes the default component to a deprecated overload, which hands the
 * layout id to the base inflateInternal; bind works the same way through the base bind. The
 * setters are abstract, so a concrete subclass decides how a new model marks its state and
 * schedules a rebind, while the getters here just return the stored fields.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel;
import com.ixlevex.android.view.HelpBubbleView;
import com.ixlevex.android.view.OverlayRelativeLayout;

/**
 * The public view fields are final and set once in the constructor from views the subclass found
 * in the inflated layout; the two protected fields hold whatever models the subclass setters last
 * stored.
 */
public abstract class UserIngredientsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aislesViewBtn;

  @NonNull
  public final LinearLayout allShoppingListContent;

  @NonNull
  public final OverlayRelativeLayout contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout layoutActions;

  @NonNull
  public final LinearLayout mainShoppingListContent;

  @NonNull
  public final TextView recipesViewBtn;

  @NonNull
  public final FrameLayout rootAllShoppingListContent;

  @NonNull
  public final HelpBubbleView slBubble;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout userIngredientsTab;

  @NonNull
  public final ViewPager2 userIngredientsViewPager;

  @NonNull
  public final HelpBubbleView vpBubble;

  /**
   * Written only by the subclass setter; it stays null until a model is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ShoppingListViewModel mViewModel;

  @Bindable
  protected UserIngredientsViewModel mUserIngredientsVM;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; it goes to the
   * base class before the view handles are stored in their fields.
   */
  protected UserIngredientsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aislesViewBtn, LinearLayout allShoppingListContent, OverlayRelativeLayout contentFrame,
      View divider, View dividerBottom, View dividerTop, ConstraintLayout layoutActions,
      LinearLayout mainShoppingListContent, TextView recipesViewBtn,
      FrameLayout rootAllShoppingListContent, HelpBubbleView slBubble, Toolbar toolbar,
      TabLayout userIngredientsTab, ViewPager2 userIngredientsViewPager,
      HelpBubbleView vpBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aislesViewBtn = aislesViewBtn;
    this.allShoppingListContent = allShoppingListContent;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.layoutActions = layoutActions;
    this.mainShoppingListContent = mainShoppingListContent;
    this.recipesViewBtn = recipesViewBtn;
    this.rootAllShoppingListContent = rootAllShoppingListContent;
    this.slBubble = slBubble;
    this.toolbar = toolbar;
    this.userIngredientsTab = userIngredientsTab;
    this.userIngredientsViewPager = userIngredientsViewPager;
    this.vpBubble = vpBubble;
  }

  /**
   * A null argument is accepted, so callers may clear the model; what the views show then depends
   * on the subclass's defaults.
   */
  public abstract void setViewModel(@Nullable ShoppingListViewModel viewModel);

  @Nullable
  public ShoppingListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUserIngredientsVM(@Nullable UserIngredientsViewModel userIngredientsVM);

  @Nullable
  public UserIngredientsViewModel getUserIngredientsVM() {
    return mUserIngredientsVM;
  }

  /**
   * Inflates with no parent and the default component, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static UserIngredientsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIngredientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the inflated root stays detached until the
    // caller adds it.
    return ViewDataBinding.<UserIngredientsFragmentBinding>inflateInternal(inflater, R.layout.user_ingredients_fragment, null, false, component);
  }

  @NonNull
  public static UserIngredientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the parent's layout params should apply to the root; attachToRoot
    // decides whether the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIngredientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other overloads, so every inflate path yields the same binding type
    // for the same layout.
    return ViewDataBinding.<UserIngredientsFragmentBinding>inflateInternal(inflater, R.layout.user_ingredients_fragment, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static UserIngredientsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserIngredientsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id, so the view should come from
    // user_ingredients_fragment for the cast to this type to succeed.
    return (UserIngredientsFragmentBinding)bind(component, view, R.layout.user_ingredients_fragment);
  }
}
