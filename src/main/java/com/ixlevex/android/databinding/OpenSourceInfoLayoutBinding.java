package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class OpenSourceInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutVersionTitle;

  @NonNull
  public final TextView infoCopyright;

  @NonNull
  public final ListView openSourceList;

  @NonNull
  public final TextView versionNameText;

  @NonNull
  public final RelativeLayout xButton;

  @NonNull
  public final ImageView ixlevexLogo;

  private OpenSourceInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutVersionTitle, @NonNull TextView infoCopyright,
      @NonNull ListView openSourceList, @NonNull TextView versionNameText,
      @NonNull RelativeLayout xButton, @NonNull ImageView ixlevexLogo) {
    this.rootView = rootView;
    this.aboutVersionTitle = aboutVersionTitle;
    this.infoCopyright = infoCopyright;
    this.openSourceList = openSourceList;
    this.versionNameText = versionNameText;
    this.xButton = xButton;
    this.ixlevexLogo = ixlevexLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSourceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSourceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the view is added here, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.open_source_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSourceInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so on a break id names the missing
    // view. If both the ListView and the logo are missing, the message names open_source_list, the
    // one checked first.
    missingId: {
      id = R.id.about_version_title;
      TextView aboutVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTitle == null) {
        break missingId;
      }

      id = R.id.info_copyright;
      TextView infoCopyright = ViewBindings.findChildViewById(rootView, id);
      if (infoCopyright == null) {
        break missingId;
      }

      id = R.id.open_source_list;
      // The result is assigned to a ListView variable, so a view with this id but another type
      // fails with ClassCastException.
      ListView openSourceList = ViewBindings.findChildViewById(rootView, id);
      if (openSourceList == null) {
        break missingId;
      }

      id = R.id.version_name_text;
      TextView versionNameText = ViewBindings.findChildViewById(rootView, id);
      if (versionNameText == null) {
        break missingId;
      }

      id = R.id.x_button;
      RelativeLayout xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      id = R.id.ixlevex_logo;
      ImageView ixlevexLogo = ViewBindings.findChildViewById(rootView, id);
      if (ixlevexLogo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found.
      return new OpenSourceInfoLayoutBinding((LinearLayout) rootView, aboutVersionTitle, infoCopyright,
          openSourceList, versionNameText, xButton, ixlevexLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
