/*
 * Inflates the category list layout, looks up its back button, header and title by id, and returns
 * a holder with direct references to them. bind throws if any of the three is absent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

public final class CategoryListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseSimpleDraweeView backActionButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView titleText;

  private CategoryListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseSimpleDraweeView backActionButton, @NonNull RelativeLayout header,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backActionButton = backActionButton;
    this.header = header;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards when asked, so its layout
    // parameters come from parent. attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.category_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, and the exception reports that resource name. For example, if back_action_button is
    // found but header is not, header is the name reported.
    missingId: {
      id = R.id.back_action_button;
      BaseSimpleDraweeView backActionButton = ViewBindings.findChildViewById(rootView, id);
      if (backActionButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws.
      return new CategoryListActivityBinding((RelativeLayout) rootView, backActionButton, header,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
