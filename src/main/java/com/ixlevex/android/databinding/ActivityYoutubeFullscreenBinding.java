/*
 * Binds the fullscreen YouTube layout without data binding, exposing its root LinearLayout and the
 * player view. The inflate overloads create the view tree and then pass it to bind, which looks up
 * the player by id and throws if it is absent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.ixlevex.android.R;

public final class ActivityYoutubeFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView player;

  private ActivityYoutubeFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubePlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the parent is used only for
    // layout parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_youtube_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeFullscreenBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets a failed lookup break out to the shared exception below. The message
    // names the missing resource id.
    missingId: {
      YouTubePlayerView player = ViewBindings.findChildViewById(rootView, R.id.player);
      if (player == null) {
        missingId = rootView.getResources().getResourceName(R.id.player);
        break missingId;
      }
      return new ActivityYoutubeFullscreenBinding((LinearLayout) rootView, player);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
