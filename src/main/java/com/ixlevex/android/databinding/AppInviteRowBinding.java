/*
 * Holds typed references to the app invite row's RelativeLayout root, icon and name text. bind
 * looks up the icon first and then the name, stops at the first one missing and throws a
 * NullPointerException naming its resource id. A binding is returned only when both views are
 * found. inflate inflates detached and then adds the root to the parent only when asked.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class AppInviteRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconImageview;

  @NonNull
  public final TextView appNameTextview;

  private AppInviteRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIconImageview, @NonNull TextView appNameTextview) {
    this.rootView = rootView;
    this.appIconImageview = appIconImageview;
    this.appNameTextview = appNameTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInviteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInviteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the row itself for bind's cast; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.app_invite_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInviteRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id that failed, so the message names the
    // first missing view.
    missingId: {
      id = R.id.app_icon_imageview;
      ImageView appIconImageview = rootView.findViewById(id);
      if (appIconImageview == null) {
        break missingId;
      }

      id = R.id.app_name_textview;
      TextView appNameTextview = rootView.findViewById(id);
      if (appNameTextview == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or the cast throws.
      return new AppInviteRowBinding((RelativeLayout) rootView, appIconImageview, appNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
