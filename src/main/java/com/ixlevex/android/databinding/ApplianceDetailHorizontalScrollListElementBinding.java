/*
 * Binds the horizontal scroll list element layout of the appliance detail screen, a LinearLayout
 * root with a title row, an action text and a container of the SelectableRoundButtonLinearLayout
 * type. Inflating goes through bind, which finds the four children by ID in a fixed order and
 * builds the binding only when all are present. The first missing child stops the search and
 * becomes the subject of a NullPointerException.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.appliances.view.SelectableRoundButtonLinearLayout;

public final class ApplianceDetailHorizontalScrollListElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Held as SelectableRoundButtonLinearLayout, so the view with this ID must be of that class or a
   * subclass, otherwise assigning the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final SelectableRoundButtonLinearLayout widgetContainer;

  private ApplianceDetailHorizontalScrollListElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTextView, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleTextView,
      @NonNull SelectableRoundButtonLinearLayout widgetContainer) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplianceDetailHorizontalScrollListElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplianceDetailHorizontalScrollListElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since the view is added to it right after.
    View root = inflater.inflate(R.layout.appliance_detail_horizontal_scroll_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplianceDetailHorizontalScrollListElementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.widgetContainer;
      SelectableRoundButtonLinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      return new ApplianceDetailHorizontalScrollListElementBinding((LinearLayout) rootView,
          actionTextView, titleContainer, titleTextView, widgetContainer);
    }
    // Reached only through a break, with id holding the first ID not found. getResourceName turns
    // it into a readable name of the form package:id/titleContainer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
