/*
 * Binds the views of the makemode_activity layout to typed fields so callers need no lookups of
 * their own. A caller either uses an inflate overload, which inflates the layout and hands the new
 * root to bind, or passes an already inflated root straight to bind. bind looks up each required
 * child by id and builds the instance only when all are present. Otherwise it throws, naming the
 * first id it could not find. The root serves twice, as getRoot's result and as the frameLayout
 * field.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.view.HelpBubbleView;
import com.ixlevex.android.voice.view.VoiceCommandsMicView;

public final class MakemodeActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView applianceInfo;

  @NonNull
  public final LinearLayout applianceInfoContainer;

  @NonNull
  public final ImageView applianceInfoIcon;

  @NonNull
  public final ImageView backButton;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView makeModeSettings;

  @NonNull
  public final VoiceCommandsMicView micBtn;

  @NonNull
  public final ProgressBar progressBrowse;

  @NonNull
  public final ProgressBar progressCook;

  @NonNull
  public final TextView recipeGuidedSubtitle;

  @NonNull
  public final TextView recipeTitle;

  /**
   * Held as the ViewStub itself, so bind fails with the missing-view error if the stub has already
   * been inflated, because an inflated ViewStub removes itself from the tree.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final FrameLayout trayFragmentContainer;

  @NonNull
  public final HelpBubbleView trayHelpBubble;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private MakemodeActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView applianceInfo,
      @NonNull LinearLayout applianceInfoContainer, @NonNull ImageView applianceInfoIcon,
      @NonNull ImageView backButton, @NonNull FrameLayout frameLayout,
      @NonNull ImageView makeModeSettings, @NonNull VoiceCommandsMicView micBtn,
      @NonNull ProgressBar progressBrowse, @NonNull ProgressBar progressCook,
      @NonNull TextView recipeGuidedSubtitle, @NonNull TextView recipeTitle,
      @NonNull ViewStub stub, @NonNull FrameLayout trayFragmentContainer,
      @NonNull HelpBubbleView trayHelpBubble) {
    this.rootView = rootView;
    this.applianceInfo = applianceInfo;
    this.applianceInfoContainer = applianceInfoContainer;
    this.applianceInfoIcon = applianceInfoIcon;
    this.backButton = backButton;
    this.frameLayout = frameLayout;
    this.makeModeSettings = makeModeSettings;
    this.micBtn = micBtn;
    this.progressBrowse = progressBrowse;
    this.progressCook = progressCook;
    this.recipeGuidedSubtitle = recipeGuidedSubtitle;
    this.recipeTitle = recipeTitle;
    this.stub = stub;
    this.trayFragmentContainer = trayFragmentContainer;
    this.trayHelpBubble = trayHelpBubble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakemodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakemodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching happens
    // separately below, so the root view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.makemode_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakemodeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break out of this labeled block leaves id
    // naming the view that was missing; for example, if back_button is absent, id still holds
    // R.id.back_button when the block is left.
    missingId: {
      id = R.id.appliance_info;
      TextView applianceInfo = ViewBindings.findChildViewById(rootView, id);
      if (applianceInfo == null) {
        break missingId;
      }

      id = R.id.appliance_info_container;
      LinearLayout applianceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (applianceInfoContainer == null) {
        break missingId;
      }

      id = R.id.appliance_info_icon;
      ImageView applianceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (applianceInfoIcon == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is taken as frameLayout without a search; a root that is not a FrameLayout fails
      // here with a ClassCastException, not with the missing-view message.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.make_mode_settings;
      ImageView makeModeSettings = ViewBindings.findChildViewById(rootView, id);
      if (makeModeSettings == null) {
        break missingId;
      }

      id = R.id.micBtn;
      VoiceCommandsMicView micBtn = ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }

      id = R.id.progress_browse;
      ProgressBar progressBrowse = ViewBindings.findChildViewById(rootView, id);
      if (progressBrowse == null) {
        break missingId;
      }

      id = R.id.progress_cook;
      ProgressBar progressCook = ViewBindings.findChildViewById(rootView, id);
      if (progressCook == null) {
        break missingId;
      }

      id = R.id.recipe_guided_subtitle;
      TextView recipeGuidedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeGuidedSubtitle == null) {
        break missingId;
      }

      id = R.id.recipe_title;
      TextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.trayFragmentContainer;
      FrameLayout trayFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (trayFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tray_help_bubble;
      HelpBubbleView trayHelpBubble = ViewBindings.findChildViewById(rootView, id);
      if (trayHelpBubble == null) {
        break missingId;
      }

      return new MakemodeActivityBinding((FrameLayout) rootView, applianceInfo,
          applianceInfoContainer, applianceInfoIcon, backButton, frameLayout, makeModeSettings,
          micBtn, progressBrowse, progressCook, recipeGuidedSubtitle, recipeTitle, stub,
          trayFragmentContainer, trayHelpBubble);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
