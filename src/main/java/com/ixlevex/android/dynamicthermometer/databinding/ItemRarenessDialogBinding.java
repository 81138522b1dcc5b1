/*
 * Keeps references to the four views of the item_rareness_dialog layout under a RelativeLayout
 * root: two image views and two text views. inflate builds the layout and calls bind. bind looks
 * up check_mark, meat_iv, rareness_temp and rareness_tv in that order and throws at the first one
 * it cannot find. So a constructed instance never holds a missing view.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.dynamicthermometer.R;

public final class ItemRarenessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView meatIv;

  @NonNull
  public final TextView rarenessTemp;

  @NonNull
  public final TextView rarenessTv;

  private ItemRarenessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkMark, @NonNull ImageView meatIv, @NonNull TextView rarenessTemp,
      @NonNull TextView rarenessTv) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.meatIv = meatIv;
    this.rarenessTemp = rarenessTemp;
    this.rarenessTv = rarenessTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRarenessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRarenessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rareness_dialog, parent, false);
    // The layout is always inflated unattached and added afterwards; a true flag with a null
    // parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRarenessDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the id that was just tried.
    // Falling through to the end of the block is the only way to reach the throw.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.meat_iv;
      ImageView meatIv = ViewBindings.findChildViewById(rootView, id);
      if (meatIv == null) {
        break missingId;
      }

      id = R.id.rareness_temp;
      TextView rarenessTemp = ViewBindings.findChildViewById(rootView, id);
      if (rarenessTemp == null) {
        break missingId;
      }

      id = R.id.rareness_tv;
      TextView rarenessTv = ViewBindings.findChildViewById(rootView, id);
      if (rarenessTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new ItemRarenessDialogBinding((RelativeLayout) rootView, checkMark, meatIv,
          rarenessTemp, rarenessTv);
    }
    // The exception reports the resource name of the first missing id, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
