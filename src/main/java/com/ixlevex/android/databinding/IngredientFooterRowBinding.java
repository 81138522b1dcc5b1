/*
 * Binds the ingredient footer row layout without data expressions, holding its root LinearLayout,
 * its image and its title. The inflate overloads inflate the layout and then call bind, which
 * looks up each required child by id and either returns a new binding or throws if any child is
 * absent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class IngredientFooterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerTitle;

  private IngredientFooterRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView footerImage, @NonNull TextView footerTitle) {
    this.rootView = rootView;
    this.footerImage = footerImage;
    this.footerTitle = footerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for layout parameters; adding the
    // view is a separate step, and bind always receives the row's own root.
    View root = inflater.inflate(R.layout.ingredient_footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientFooterRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id holding the first view
    // that was not found.
    missingId: {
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

      // Reached only when both children exist; the root is cast on the assumption that this
      // layout's root is a LinearLayout.
      return new IngredientFooterRowBinding((LinearLayout) rootView, footerImage, footerTitle);
    }
    // For example, if footer_title is absent, the message ends with that id's full resource name,
    // such as a package:id/footer_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
