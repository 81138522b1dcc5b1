/*
 * Holds the edit popup's views for a LinearLayout root: the name layout, the editable name field,
 * the dismiss layout and the empty-collection button. bind checks the four ids in order and throws
 * a NullPointerException naming the first one it cannot find. inflate adds the inflated view to
 * the parent only on request and then binds it.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.IxlevexEditTextView;

public final class CollectionsEditPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout collectionNameLayout;

  /**
   * The field is typed as IxlevexEditTextView, so the view under collections_name must be of that
   * class or the lookup's cast fails.
   */
  @NonNull
  public final IxlevexEditTextView collectionsName;

  @NonNull
  public final LinearLayout dismissLayout;

  @NonNull
  public final ImageView emptyCollectionButton;

  private CollectionsEditPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout collectionNameLayout, @NonNull IxlevexEditTextView collectionsName,
      @NonNull LinearLayout dismissLayout, @NonNull ImageView emptyCollectionButton) {
    this.rootView = rootView;
    this.collectionNameLayout = collectionNameLayout;
    this.collectionsName = collectionsName;
    this.dismissLayout = dismissLayout;
    this.emptyCollectionButton = emptyCollectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsEditPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsEditPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout parameters but not attached, so it is
    // added at most once, by the step below.
    View root = inflater.inflate(R.layout.collections_edit_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsEditPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break from this block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.collection_name_layout;
      RelativeLayout collectionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameLayout == null) {
        break missingId;
      }

      id = R.id.collections_name;
      IxlevexEditTextView collectionsName = ViewBindings.findChildViewById(rootView, id);
      if (collectionsName == null) {
        break missingId;
      }

      id = R.id.dismiss_layout;
      LinearLayout dismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (dismissLayout == null) {
        break missingId;
      }

      id = R.id.empty_collection_button;
      ImageView emptyCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws for any other root class.
      return new CollectionsEditPopupBinding((LinearLayout) rootView, collectionNameLayout,
          collectionsName, dismissLayout, emptyCollectionButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
