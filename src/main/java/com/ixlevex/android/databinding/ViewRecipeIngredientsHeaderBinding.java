/*
 * Holds direct references to the twelve child views of the recipe ingredients header layout, whose
 * root must be a RelativeLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by resource id and stops at the first id it cannot find, naming it in the exception. Once
 * built, the instance does not change: every field is final and non-null, and getRoot returns the
 * same root view that bind received.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class ViewRecipeIngredientsHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actionbarShoppinglistBadge;

  @NonNull
  public final ConstraintLayout ingredientsHeaderContainer;

  @NonNull
  public final ImageView ingredientsHeaderInstacartImage;

  @NonNull
  public final TextView nbIngredientsInPantry;

  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final View orderDivider;

  @NonNull
  public final TextView recipeDetailsIngredientsHeaderTitle;

  @NonNull
  public final LinearLayout servingsContainer;

  @NonNull
  public final TextView servingsCounter;

  @NonNull
  public final View servingsDivider;

  @NonNull
  public final TextView servingsPluralText;

  @NonNull
  public final ConstraintLayout shoppingCartShopContainer;

  /**
   * Private so that bind is the only way to get an instance, which ensures none of the non-null
   * fields holds null.
   */
  private ViewRecipeIngredientsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionbarShoppinglistBadge,
      @NonNull ConstraintLayout ingredientsHeaderContainer,
      @NonNull ImageView ingredientsHeaderInstacartImage,
      @NonNull TextView nbIngredientsInPantry, @NonNull LinearLayout orderContainer,
      @NonNull View orderDivider, @NonNull TextView recipeDetailsIngredientsHeaderTitle,
      @NonNull LinearLayout servingsContainer, @NonNull TextView servingsCounter,
      @NonNull View servingsDivider, @NonNull TextView servingsPluralText,
      @NonNull ConstraintLayout shoppingCartShopContainer) {
    this.rootView = rootView;
    this.actionbarShoppinglistBadge = actionbarShoppinglistBadge;
    this.ingredientsHeaderContainer = ingredientsHeaderContainer;
    this.ingredientsHeaderInstacartImage = ingredientsHeaderInstacartImage;
    this.nbIngredientsInPantry = nbIngredientsInPantry;
    this.orderContainer = orderContainer;
    this.orderDivider = orderDivider;
    this.recipeDetailsIngredientsHeaderTitle = recipeDetailsIngredientsHeaderTitle;
    this.servingsContainer = servingsContainer;
    this.servingsCounter = servingsCounter;
    this.servingsDivider = servingsDivider;
    this.servingsPluralText = servingsPluralText;
    this.shoppingCartShopContainer = shoppingCartShopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeIngredientsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters built from a parent and stays
    // detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeIngredientsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately below, so bind always receives the layout's own root rather than the parent.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_recipe_ingredients_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeIngredientsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before the lookup, so a break out of this labeled block leaves id
    // holding the first missing view. For example, if order_container is absent, the first four
    // lookups succeed and id equals R.id.order_container when the message is built. Lookups stop
    // at the first failure, so later ids are never checked.
    missingId: {
      id = R.id.actionbar_shoppinglist_badge;
      View actionbarShoppinglistBadge = ViewBindings.findChildViewById(rootView, id);
      if (actionbarShoppinglistBadge == null) {
        break missingId;
      }

      id = R.id.ingredients_header_container;
      ConstraintLayout ingredientsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ingredients_header_instacart_image;
      ImageView ingredientsHeaderInstacartImage = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsHeaderInstacartImage == null) {
        break missingId;
      }

      id = R.id.nb_ingredients_in_pantry;
      TextView nbIngredientsInPantry = ViewBindings.findChildViewById(rootView, id);
      if (nbIngredientsInPantry == null) {
        break missingId;
      }

      id = R.id.order_container;
      LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.recipe_details_ingredients_header_title;
      TextView recipeDetailsIngredientsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsIngredientsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.servings_container;
      LinearLayout servingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (servingsContainer == null) {
        break missingId;
      }

      id = R.id.servings_counter;
      TextView servingsCounter = ViewBindings.findChildViewById(rootView, id);
      if (servingsCounter == null) {
        break missingId;
      }

      id = R.id.servings_divider;
      View servingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (servingsDivider == null) {
        break missingId;
      }

      id = R.id.servings_plural_text;
      TextView servingsPluralText = ViewBindings.findChildViewById(rootView, id);
      if (servingsPluralText == null) {
        break missingId;
      }

      id = R.id.shopping_cart_shop_container;
      ConstraintLayout shoppingCartShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartShopContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the given root is not a RelativeLayout.
      return new ViewRecipeIngredientsHeaderBinding((RelativeLayout) rootView,
          actionbarShoppinglistBadge, ingredientsHeaderContainer, ingredientsHeaderInstacartImage,
          nbIngredientsInPantry, orderContainer, orderDivider, recipeDetailsIngredientsHeaderTitle,
          servingsContainer, servingsCounter, servingsDivider, servingsPluralText,
          shoppingCartShopContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. A
    // missing view is reported by throwing a NullPointerException; this method never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
