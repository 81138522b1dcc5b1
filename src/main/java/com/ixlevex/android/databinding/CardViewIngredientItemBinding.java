/*
 * Keeps direct references to the three child views of the ingredient card layout, whose root must
 * be a FrameLayout. Every inflate overload ends in bind, which looks up each child by id and stops
 * at the first one it cannot find. No data is bound here: callers set images and text on the
 * public fields themselves.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class CardViewIngredientItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ingredientRecognitionCardViewAction;

  @NonNull
  public final ImageView ingredientRecognitionCardViewImage;

  @NonNull
  public final TextView ingredientRecognitionCardViewName;

  private CardViewIngredientItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ingredientRecognitionCardViewAction,
      @NonNull ImageView ingredientRecognitionCardViewImage,
      @NonNull TextView ingredientRecognitionCardViewName) {
    this.rootView = rootView;
    this.ingredientRecognitionCardViewAction = ingredientRecognitionCardViewAction;
    this.ingredientRecognitionCardViewImage = ingredientRecognitionCardViewImage;
    this.ingredientRecognitionCardViewName = ingredientRecognitionCardViewName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewIngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewIngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the card root rather than the parent;
    // attaching is done by hand below. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_view_ingredient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewIngredientItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each successful lookup falls through to the constructor. A break skips to the code after the
    // block, where id still holds the id that failed.
    missingId: {
      id = R.id.ingredient_recognition_card_view_action;
      ImageView ingredientRecognitionCardViewAction = ViewBindings.findChildViewById(rootView, id);
      if (ingredientRecognitionCardViewAction == null) {
        break missingId;
      }

      id = R.id.ingredient_recognition_card_view_image;
      ImageView ingredientRecognitionCardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (ingredientRecognitionCardViewImage == null) {
        break missingId;
      }

      id = R.id.ingredient_recognition_card_view_name;
      TextView ingredientRecognitionCardViewName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientRecognitionCardViewName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all three
      // children were found.
      return new CardViewIngredientItemBinding((FrameLayout) rootView,
          ingredientRecognitionCardViewAction, ingredientRecognitionCardViewImage,
          ingredientRecognitionCardViewName);
    }
    // Reached only through a break. Lookups run in the order action, image, name, so only the
    // first missing view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
