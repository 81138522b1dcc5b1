/*
 * Bundles four child views of a layout with a RelativeLayout root. inflate creates the view
 * without attaching it, adds it to the parent only if asked, then calls bind. bind looks up each
 * child by id and fails on the first one that is absent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private FragmentGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull TextView emptyTextview, @NonNull RecyclerView galleryRecyclerView,
      @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.emptyTextview = emptyTextview;
    this.galleryRecyclerView = galleryRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards makes root the layout's own root view in
    // every case; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id still holds the view that
    // was not found. For example, if empty_textview is missing, id equals R.id.empty_textview and
    // the lookup of gallery_recycler_view never runs.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the root view is a
      // RelativeLayout.
      return new FragmentGalleryBinding((RelativeLayout) rootView, btnRetry, emptyTextview,
          galleryRecyclerView, loadingProgressBar);
    }
    // The id is turned into its resource name so the exception message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
