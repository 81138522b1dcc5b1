/*
 * Wraps one inflated grid item layout with a field for each of its identified views, so callers
 * reach them without repeated lookups. The inflate methods build the view tree from
 * R.layout.grid_item_with_flip and hand the root to bind. bind resolves every id under that root
 * in a fixed order and stops at the first one that is absent. The two schedule overlays are
 * wrapped in their own binding objects rather than stored as plain views. A binding can only be
 * made through bind, since the constructor is private, so each final field is set exactly once
 * from a lookup that has already been checked.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.AnimatedCircledImageView;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.ui.HelpBubbleView;
import com.ixlevex.android.ui.VideoPlayerView;
import com.ixlevex.android.ui.IxlevexCheckedTextView;
import com.ixlevex.android.ui.fresco.GridFlipDraweeView;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot. The view fields are
 * public and final, so they point to the same view objects for the life of the binding.
 */
public final class GridItemWithFlipBinding implements ViewBinding {
  /**
   * Typed as GridItemView because bind casts the root to that class; a root of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final GridItemView rootView;

  @NonNull
  public final RelativeLayout addToYums;

  @NonNull
  public final IxlevexCheckedTextView addYumsText;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View clickFeedbackView;

  @NonNull
  public final HelpBubbleView collectHelpBubble;

  @NonNull
  public final RelativeLayout collectionDrawer;

  @NonNull
  public final ImageView collectionDrawerImage;

  @NonNull
  public final ListView collectionsList;

  @NonNull
  public final HelpBubbleView connectHelpBubble;

  @NonNull
  public final ImageView connectedIndicator;

  @NonNull
  public final HelpBubbleView guidedHelpBubble;

  @NonNull
  public final TextView guidedIndicator;

  @NonNull
  public final ImageView imageViewPlayButton;

  @NonNull
  public final TextView itemCategory;

  @NonNull
  public final GridFlipDraweeView itemImage;

  @NonNull
  public final RelativeLayout itemImageAndDrawerButton;

  @NonNull
  public final TextView itemSource;

  @NonNull
  public final TextView itemSourceArticle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitleArticle;

  @NonNull
  public final LinearLayout layoutArticleDescription;

  @NonNull
  public final ImageView promotedGradientImage;

  @NonNull
  public final ImageView promotedImage;

  @NonNull
  public final RelativeLayout recipeCollectionsContainer;

  /**
   * A nested binding built from the overlay's own root view, so the overlay's children are reached
   * through that object's fields rather than through this class.
   */
  @NonNull
  public final GridItemScheduleOverlayFinishBinding scheduleOverlayFinish;

  @NonNull
  public final GridItemScheduleOverlaySetupBinding scheduleOverlayStart;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  @NonNull
  public final ImageView yumBigCircle;

  @NonNull
  public final CheckBox yumCheckbox;

  @NonNull
  public final AnimatedCircledImageView yumChecked;

  @NonNull
  public final TextView yumCount;

  @NonNull
  public final RelativeLayout yumData;

  @NonNull
  public final ImageView yumSmallCircle;

  /**
   * Private so that bind is the only way in; it copies each already checked reference into its
   * field in the same order as the parameter list.
   */
  private GridItemWithFlipBinding(@NonNull GridItemView rootView, @NonNull RelativeLayout addToYums,
      @NonNull IxlevexCheckedTextView addYumsText, @NonNull View clickFeedbackView,
      @NonNull HelpBubbleView collectHelpBubble, @NonNull RelativeLayout collectionDrawer,
      @NonNull ImageView collectionDrawerImage, @NonNull ListView collectionsList,
      @NonNull HelpBubbleView connectHelpBubble, @NonNull ImageView connectedIndicator,
      @NonNull HelpBubbleView guidedHelpBubble, @NonNull TextView guidedIndicator,
      @NonNull ImageView imageViewPlayButton, @NonNull TextView itemCategory,
      @NonNull GridFlipDraweeView itemImage, @NonNull RelativeLayout itemImageAndDrawerButton,
      @NonNull TextView itemSource, @NonNull TextView itemSourceArticle,
      @NonNull TextView itemTitle, @NonNull TextView itemTitleArticle,
      @NonNull LinearLayout layoutArticleDescription, @NonNull ImageView promotedGradientImage,
      @NonNull ImageView promotedImage, @NonNull RelativeLayout recipeCollectionsContainer,
      @NonNull GridItemScheduleOverlayFinishBinding scheduleOverlayFinish,
      @NonNull GridItemScheduleOverlaySetupBinding scheduleOverlayStart,
      @NonNull VideoPlayerView videoPlayerView, @NonNull ImageView yumBigCircle,
      @NonNull CheckBox yumCheckbox, @NonNull AnimatedCircledImageView yumChecked,
      @NonNull TextView yumCount, @NonNull RelativeLayout yumData,
      @NonNull ImageView yumSmallCircle) {
    this.rootView = rootView;
    this.addToYums = addToYums;
    this.addYumsText = addYumsText;
    this.clickFeedbackView = clickFeedbackView;
    this.collectHelpBubble = collectHelpBubble;
    this.collectionDrawer = collectionDrawer;
    this.collectionDrawerImage = collectionDrawerImage;
    this.collectionsList = collectionsList;
    this.connectHelpBubble = connectHelpBubble;
    this.connectedIndicator = connectedIndicator;
    this.guidedHelpBubble = guidedHelpBubble;
    this.guidedIndicator = guidedIndicator;
    this.imageViewPlayButton = imageViewPlayButton;
    this.itemCategory = itemCategory;
    this.itemImage = itemImage;
    this.itemImageAndDrawerButton = itemImageAndDrawerButton;
    this.itemSource = itemSource;
    this.itemSourceArticle = itemSourceArticle;
    this.itemTitle = itemTitle;
    this.itemTitleArticle = itemTitleArticle;
    this.layoutArticleDescription = layoutArticleDescription;
    this.promotedGradientImage = promotedGradientImage;
    this.promotedImage = promotedImage;
    this.recipeCollectionsContainer = recipeCollectionsContainer;
    this.scheduleOverlayFinish = scheduleOverlayFinish;
    this.scheduleOverlayStart = scheduleOverlayStart;
    this.videoPlayerView = videoPlayerView;
    this.yumBigCircle = yumBigCircle;
    this.yumCheckbox = yumCheckbox;
    this.yumChecked = yumChecked;
    this.yumCount = yumCount;
    this.yumData = yumData;
    this.yumSmallCircle = yumSmallCircle;
  }

  @Override
  @NonNull
  public GridItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemWithFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemWithFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout parameters for the root, but always with
    // attachment off. Attaching separately below keeps the returned view the layout root rather
    // than the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.grid_item_with_flip, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemWithFlipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup stores its id first, then breaks out of this block on null, and the return is
    // reached only when all thirty-two lookups succeed. For example, if yum_count is absent, id
    // holds R.id.yum_count when the block is left, and the yum_data and yum_small_circle lookups
    // never run.
    missingId: {
      id = R.id.add_to_yums;
      // The declared type of the variable sets findViewById's generic result, so a view with this
      // id but of an incompatible class fails here with ClassCastException rather than giving
      // null.
      RelativeLayout addToYums = rootView.findViewById(id);
      if (addToYums == null) {
        break missingId;
      }

      id = R.id.add_yums_text;
      IxlevexCheckedTextView addYumsText = rootView.findViewById(id);
      if (addYumsText == null) {
        break missingId;
      }

      id = R.id.clickFeedbackView;
      View clickFeedbackView = rootView.findViewById(id);
      if (clickFeedbackView == null) {
        break missingId;
      }

      id = R.id.collect_help_bubble;
      HelpBubbleView collectHelpBubble = rootView.findViewById(id);
      if (collectHelpBubble == null) {
        break missingId;
      }

      id = R.id.collection_drawer;
      RelativeLayout collectionDrawer = rootView.findViewById(id);
      if (collectionDrawer == null) {
        break missingId;
      }

      id = R.id.collection_drawer_image;
      ImageView collectionDrawerImage = rootView.findViewById(id);
      if (collectionDrawerImage == null) {
        break missingId;
      }

      id = R.id.collections_list;
      ListView collectionsList = rootView.findViewById(id);
      if (collectionsList == null) {
        break missingId;
      }

      id = R.id.connect_help_bubble;
      HelpBubbleView connectHelpBubble = rootView.findViewById(id);
      if (connectHelpBubble == null) {
        break missingId;
      }

      id = R.id.connected_indicator;
      ImageView connectedIndicator = rootView.findViewById(id);
      if (connectedIndicator == null) {
        break missingId;
      }

      id = R.id.guided_help_bubble;
      HelpBubbleView guidedHelpBubble = rootView.findViewById(id);
      if (guidedHelpBubble == null) {
        break missingId;
      }

      id = R.id.guided_indicator;
      TextView guidedIndicator = rootView.findViewById(id);
      if (guidedIndicator == null) {
        break missingId;
      }

      id = R.id.image_view_play_button;
      ImageView imageViewPlayButton = rootView.findViewById(id);
      if (imageViewPlayButton == null) {
        break missingId;
      }

      id = R.id.item_category;
      TextView itemCategory = rootView.findViewById(id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.item_image;
      GridFlipDraweeView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_and_drawer_button;
      RelativeLayout itemImageAndDrawerButton = rootView.findViewById(id);
      if (itemImageAndDrawerButton == null) {
        break missingId;
      }

      id = R.id.item_source;
      TextView itemSource = rootView.findViewById(id);
      if (itemSource == null) {
        break missingId;
      }

      id = R.id.item_source_article;
      TextView itemSourceArticle = rootView.findViewById(id);
      if (itemSourceArticle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_article;
      TextView itemTitleArticle = rootView.findViewById(id);
      if (itemTitleArticle == null) {
        break missingId;
      }

      id = R.id.layout_article_description;
      LinearLayout layoutArticleDescription = rootView.findViewById(id);
      if (layoutArticleDescription == null) {
        break missingId;
      }

      id = R.id.promoted_gradient_image;
      ImageView promotedGradientImage = rootView.findViewById(id);
      if (promotedGradientImage == null) {
        break missingId;
      }

      id = R.id.promoted_image;
      ImageView promotedImage = rootView.findViewById(id);
      if (promotedImage == null) {
        break missingId;
      }

      id = R.id.recipe_collections_container;
      RelativeLayout recipeCollectionsContainer = rootView.findViewById(id);
      if (recipeCollectionsContainer == null) {
        break missingId;
      }

      id = R.id.schedule_overlay_finish;
      // Looked up as a plain View because its children are resolved by the nested binding's own
      // bind in the next step.
      View scheduleOverlayFinish = rootView.findViewById(id);
      if (scheduleOverlayFinish == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind receives a real view; any
      // exception thrown inside it propagates from this call, not from the missing-id path at the
      // end of this method.
      GridItemScheduleOverlayFinishBinding binding_scheduleOverlayFinish = GridItemScheduleOverlayFinishBinding.bind(scheduleOverlayFinish);

      id = R.id.schedule_overlay_start;
      View scheduleOverlayStart = rootView.findViewById(id);
      if (scheduleOverlayStart == null) {
        break missingId;
      }
      GridItemScheduleOverlaySetupBinding binding_scheduleOverlayStart = GridItemScheduleOverlaySetupBinding.bind(scheduleOverlayStart);

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = rootView.findViewById(id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.yum_big_circle;
      ImageView yumBigCircle = rootView.findViewById(id);
      if (yumBigCircle == null) {
        break missingId;
      }

      id = R.id.yum_checkbox;
      CheckBox yumCheckbox = rootView.findViewById(id);
      if (yumCheckbox == null) {
        break missingId;
      }

      id = R.id.yum_checked;
      AnimatedCircledImageView yumChecked = rootView.findViewById(id);
      if (yumChecked == null) {
        break missingId;
      }

      id = R.id.yum_count;
      TextView yumCount = rootView.findViewById(id);
      if (yumCount == null) {
        break missingId;
      }

      id = R.id.yum_data;
      RelativeLayout yumData = rootView.findViewById(id);
      if (yumData == null) {
        break missingId;
      }

      id = R.id.yum_small_circle;
      ImageView yumSmallCircle = rootView.findViewById(id);
      if (yumSmallCircle == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a missing child is reported
      // before a wrong root class would be.
      return new GridItemWithFlipBinding((GridItemView) rootView, addToYums, addYumsText,
          clickFeedbackView, collectHelpBubble, collectionDrawer, collectionDrawerImage,
          collectionsList, connectHelpBubble, connectedIndicator, guidedHelpBubble, guidedIndicator,
          imageViewPlayButton, itemCategory, itemImage, itemImageAndDrawerButton, itemSource,
          itemSourceArticle, itemTitle, itemTitleArticle, layoutArticleDescription,
          promotedGradientImage, promotedImage, recipeCollectionsContainer,
          binding_scheduleOverlayFinish, binding_scheduleOverlayStart, videoPlayerView,
          yumBigCircle, yumCheckbox, yumChecked, yumCount, yumData, yumSmallCircle);
    }
    // Turns the numeric id into its full resource name, such as "com.ixlevex.android:id/yum_count",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the lookup that returned null; callers see a
    // NullPointerException carrying the view's resource name when the layout lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
