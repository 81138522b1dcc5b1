/*
 * Holds direct references to the two text views of the item_doneness layout under its LinearLayout
 * root. inflate creates the layout and hands it to bind, which looks up each child by id. bind
 * stops at the first missing view and throws a NullPointerException that names its id. So every
 * instance that is returned has both views.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.dynamicthermometer.R;

public final class ItemDonenessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donenessTargetTv;

  @NonNull
  public final TextView donenessTv;

  private ItemDonenessBinding(@NonNull LinearLayout rootView, @NonNull TextView donenessTargetTv,
      @NonNull TextView donenessTv) {
    this.rootView = rootView;
    this.donenessTargetTv = donenessTargetTv;
    this.donenessTv = donenessTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_doneness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonenessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the view that was
    // missing; only full success returns from inside it.
    missingId: {
      id = R.id.doneness_target_tv;
      TextView donenessTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (donenessTargetTv == null) {
        break missingId;
      }

      id = R.id.doneness_tv;
      TextView donenessTv = ViewBindings.findChildViewById(rootView, id);
      if (donenessTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDonenessBinding((LinearLayout) rootView, donenessTargetTv, donenessTv);
    }
    // Example: if doneness_tv is absent, id still holds R.id.doneness_tv, and its resource name
    // ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
