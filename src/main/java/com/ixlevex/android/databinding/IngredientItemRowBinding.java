/*
 * Keeps direct references to the views of the ingredient item row, so callers do not have to look
 * them up again. Either inflate overload creates the layout and passes its root to bind. bind
 * finds the seven required children by ID, casts the root to LinearLayout and builds the holder. A
 * missing child stops this with a NullPointerException that names that ID. All fields are final
 * and set once in the private constructor, so a binding stays tied to one view tree.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.R;
import com.ixlevex.android.ui.PlusMinusToggle;

public final class IngredientItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final View ingredientLineView;

  @NonNull
  public final TextView itemLinkTitle;

  @NonNull
  public final PlusMinusToggle itemToggle;

  @NonNull
  public final TextView pantryInfo;

  private IngredientItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull TextView expandableText, @NonNull View ingredientLineView,
      @NonNull TextView itemLinkTitle, @NonNull PlusMinusToggle itemToggle,
      @NonNull TextView pantryInfo) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ingredientLineView = ingredientLineView;
    this.itemLinkTitle = itemLinkTitle;
    this.itemToggle = itemToggle;
    this.pantryInfo = pantryInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything, and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that inflate returns the layout's own root
    // rather than the parent. bind needs that root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.ingredient_item_row, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientItemRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found. The lookup order decides which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.ingredient_line_view;
      View ingredientLineView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientLineView == null) {
        break missingId;
      }

      id = R.id.item_link_title;
      TextView itemLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkTitle == null) {
        break missingId;
      }

      id = R.id.item_toggle;
      PlusMinusToggle itemToggle = ViewBindings.findChildViewById(rootView, id);
      if (itemToggle == null) {
        break missingId;
      }

      id = R.id.pantry_info;
      TextView pantryInfo = ViewBindings.findChildViewById(rootView, id);
      if (pantryInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root view fails here with a
      // ClassCastException once all children have been found.
      return new IngredientItemRowBinding((LinearLayout) rootView, expandCollapse, expandTextView,
          expandableText, ingredientLineView, itemLinkTitle, itemToggle, pantryInfo);
    }
    // This is reached only through a break, so id is the last lookup tried. Example: if
    // expand_collapse and expand_text_view resolve but expandable_text does not, the message names
    // expandable_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
