/*
 * Holds a typed reference to the app chooser layout's RelativeLayout root and its list view.
 * inflate always inflates detached and adds the root to the parent only when asked. bind resolves
 * the list view by id and throws a NullPointerException naming that id if it is absent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class AppChooserFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView appChooserListview;

  private AppChooserFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView appChooserListview) {
    this.rootView = rootView;
    this.appChooserListview = appChooserListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppChooserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppChooserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes root the inflated view rather than the parent,
    // which bind's RelativeLayout cast relies on; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.app_chooser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppChooserFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips to the error path, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.app_chooser_listview;
      ListView appChooserListview = rootView.findViewById(id);
      if (appChooserListview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new AppChooserFragmentBinding((RelativeLayout) rootView, appChooserListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
