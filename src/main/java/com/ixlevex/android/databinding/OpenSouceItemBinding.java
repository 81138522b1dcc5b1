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

public final class OpenSouceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView licenseLink;

  @NonNull
  public final TextView licenseText;

  @NonNull
  public final TextView projectLink;

  @NonNull
  public final TextView projectText;

  @NonNull
  public final TextView sourceCopyright;

  @NonNull
  public final TextView sourceName;

  private OpenSouceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView licenseLink,
      @NonNull TextView licenseText, @NonNull TextView projectLink, @NonNull TextView projectText,
      @NonNull TextView sourceCopyright, @NonNull TextView sourceName) {
    this.rootView = rootView;
    this.licenseLink = licenseLink;
    this.licenseText = licenseText;
    this.projectLink = projectLink;
    this.projectText = projectText;
    this.sourceCopyright = sourceCopyright;
    this.sourceName = sourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSouceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSouceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true the view is added here, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.open_souce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSouceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, it is R.id.project_link when the first two lookups succeeded.
    missingId: {
      id = R.id.license_link;
      TextView licenseLink = ViewBindings.findChildViewById(rootView, id);
      if (licenseLink == null) {
        break missingId;
      }

      id = R.id.license_text;
      TextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      id = R.id.project_link;
      TextView projectLink = ViewBindings.findChildViewById(rootView, id);
      if (projectLink == null) {
        break missingId;
      }

      id = R.id.project_text;
      TextView projectText = ViewBindings.findChildViewById(rootView, id);
      if (projectText == null) {
        break missingId;
      }

      id = R.id.source_copyright;
      TextView sourceCopyright = ViewBindings.findChildViewById(rootView, id);
      if (sourceCopyright == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new OpenSouceItemBinding((LinearLayout) rootView, licenseLink, licenseText, projectLink,
          projectText, sourceCopyright, sourceName);
    }
    // getResourceName turns the numeric id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
