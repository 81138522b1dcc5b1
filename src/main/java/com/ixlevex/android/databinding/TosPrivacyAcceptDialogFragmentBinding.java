/*
 * Holds typed references to the three views of the tos_privacy_accept_dialog_fragment layout: a
 * CheckBox and two TextViews under a LinearLayout root. Instances come from inflate, which funnels
 * into bind, or from bind called directly on an existing root. bind constructs the object only
 * once all three views are found, and otherwise throws with the missing view's resource name.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class TosPrivacyAcceptDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTos;

  @NonNull
  public final TextView textTos;

  @NonNull
  public final TextView titleTos;

  private TosPrivacyAcceptDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbTos, @NonNull TextView textTos, @NonNull TextView titleTos) {
    this.rootView = rootView;
    this.cbTos = cbTos;
    this.textTos = textTos;
    this.titleTos = titleTos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TosPrivacyAcceptDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TosPrivacyAcceptDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; when attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tos_privacy_accept_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cb_tos, then text_tos, then title_tos. id is set before each lookup so that a failure
   * reports the view that was missing, and the final cast requires a LinearLayout root.
   */
  @NonNull
  public static TosPrivacyAcceptDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_tos;
      CheckBox cbTos = ViewBindings.findChildViewById(rootView, id);
      if (cbTos == null) {
        break missingId;
      }

      id = R.id.text_tos;
      TextView textTos = ViewBindings.findChildViewById(rootView, id);
      if (textTos == null) {
        break missingId;
      }

      id = R.id.title_tos;
      TextView titleTos = ViewBindings.findChildViewById(rootView, id);
      if (titleTos == null) {
        break missingId;
      }

      return new TosPrivacyAcceptDialogFragmentBinding((LinearLayout) rootView, cbTos, textTos,
          titleTos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
