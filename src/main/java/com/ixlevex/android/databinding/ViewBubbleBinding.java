/*
 * Binds the bubble layout's views into a parent that the caller supplies, because the layout's
 * children are merged straight into that parent instead of getting a root of their own. inflate
 * adds the children to the parent, then hands the parent to bind. bind looks up nine child views
 * by ID in a fixed order and either returns a binding holding all of them or throws
 * NullPointerException naming the first ID it could not find. The binding keeps final references,
 * so callers can reach each view without looking it up again.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

import java.util.Objects;

public final class ViewBubbleBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or bind, not a view from the layout, since merging leaves
   * the layout without a root view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView bubbleImageView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a view.
   */
  private ViewBubbleBinding(@NonNull View rootView, @NonNull TextView actionTextView,
      @NonNull TextView bodyTextView, @NonNull Guideline bottomGuideline,
      @NonNull ImageView bubbleImageView, @NonNull ImageView closeButton,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextView titleTextView, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.bodyTextView = bodyTextView;
    this.bottomGuideline = bottomGuideline;
    this.bubbleImageView = bubbleImageView;
    this.closeButton = closeButton;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.titleTextView = titleTextView;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is merged into the parent, so the parent becomes the binding's root.
  @NonNull
  public static ViewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merged layout cannot be inflated without a parent to receive its children, so a null
    // parent is rejected here with a clear message.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches to parent, so the merged children are already in place when
    // bind(parent) searches them on the next line.
    inflater.inflate(R.layout.view_bubble, parent);
    return bind(parent);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed,
    // so the one throw below can name it. Because the lookups run in order, only the first missing
    // view is reported: if both the body text and the close button are absent, the message names
    // body_text_view.
    missingId: {
      id = R.id.action_text_view;
      // A null result means no view with this ID exists under rootView, and that sends control to
      // the error path.
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bubble_image_view;
      ImageView bubbleImageView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImageView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned a view.
      return new ViewBubbleBinding(rootView, actionTextView, bodyTextView, bottomGuideline,
          bubbleImageView, closeButton, leftGuideline, rightGuideline, titleTextView, topGuideline);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view readably instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
