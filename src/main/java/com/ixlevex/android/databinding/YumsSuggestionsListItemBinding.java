/*
 * Binds a yums suggestions list row: a RelativeLayout root holding a SquareRecipeDraweeView and a
 * TextView. Both are found under the platform ids android.R.id.icon1 and text1 rather than the
 * app's own R. bind throws naming the first one missing.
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

import com.ixlevex.android.R;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;

public final class YumsSuggestionsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareRecipeDraweeView icon1;

  @NonNull
  public final TextView text1;

  private YumsSuggestionsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareRecipeDraweeView icon1, @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YumsSuggestionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YumsSuggestionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yums_suggestions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YumsSuggestionsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids come from android.R, so the layout must declare them as @android:id/icon1 and
      // @android:id/text1 for the lookups to succeed.
      id = android.R.id.icon1;
      // The assignment casts the generic findViewById result. A view with id icon1 of another type
      // therefore throws ClassCastException rather than reaching the null check.
      SquareRecipeDraweeView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new YumsSuggestionsListItemBinding((RelativeLayout) rootView, icon1, text1);
    }
    // For these framework ids the resolved name is in the android package, for example
    // android:id/text1 when text1 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
