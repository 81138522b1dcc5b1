/*
 * Keeps references to the views of the second footer row layout, whose root is a ConstraintLayout
 * holding a button text, an image, a title and a body text. The inflate overloads create the
 * layout without attaching it, optionally add it to the parent, and pass the root to bind. bind
 * finds the four required children by ID in a fixed order. It throws a NullPointerException naming
 * the first ID that is not found.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class IngredientSecondFooterRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerBtn;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerTxt;

  private IngredientSecondFooterRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerBtn, @NonNull ImageView footerImage, @NonNull TextView footerTitle,
      @NonNull TextView footerTxt) {
    this.rootView = rootView;
    this.footerBtn = footerBtn;
    this.footerImage = footerImage;
    this.footerTitle = footerTitle;
    this.footerTxt = footerTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientSecondFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientSecondFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and bound, not the parent.
    View root = inflater.inflate(R.layout.ingredient_second_footer_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientSecondFooterRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves the missing ID in it for the
    // message below.
    missingId: {
      id = R.id.footer_btn;
      TextView footerBtn = ViewBindings.findChildViewById(rootView, id);
      if (footerBtn == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_txt;
      TextView footerTxt = ViewBindings.findChildViewById(rootView, id);
      if (footerTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new IngredientSecondFooterRowBinding((ConstraintLayout) rootView, footerBtn,
          footerImage, footerTitle, footerTxt);
    }
    // Example: if footer_btn and footer_image are found but footer_title is not, the message names
    // footer_title, and footer_txt is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
