/*
 * Binds each row of a cursor-backed list of reviews for one recipe. Each cursor position becomes a
 * Review, and the static setupReviewItem fills a ReviewHolder with it. That call wires taps for
 * the reviewer profile, the helpful and flag actions and the review-options dialog. It then merges
 * the review's remote and local images into the holder's fixed set of image slots. The holder
 * finds those slots once, from numbered view ids. The context taken from the views is cast to
 * BaseActivity and FragmentActivity, so rows must live in such an activity. After binding, the
 * merged image list is written back into the Review, and any open slideshow fragment, found by
 * tag, is refreshed with it.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.RecipeReviewsExpandedActivity;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.remote.model.UserDto;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.search.remote.model.ProfileDto;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.review.listeners.ReviewActionFlagOnClickListener;
import com.ixlevex.android.feature.review.listeners.ReviewActionHelpfulOnClickListener;
import com.ixlevex.android.fragments.RecipesImageSliderFragment;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PhotoSlideShowViewEvent;
import com.ixlevex.android.ui.ReviewOptionDialog;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.CursorRecyclerViewAdapter;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.NavigateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holders are created from the given layout and bound from the current cursor row through the
 * shared static setup.
 */
public class RecipeReviewsExpandedAdapter extends CursorRecyclerViewAdapter<RecipeReviewsExpandedAdapter.ReviewHolder> {

    private static final String TAG = "RecipeReviewsExpandedAdapter";
    private final Context context;
    /**
     * Layout resource inflated for every row; it must contain the view ids that ReviewHolder looks
     * up.
     */
    private final int layout;
    /**
     * Recipe id and source display name are only copied into the minimal Recipe that
     * setupReviewItem builds for tracking and the slideshow.
     */
    private final String recipeId;
    private final String recipeSourceDisplayName;


    /**
     * The cursor goes to the superclass, which positions it before each onBindViewHolder(holder,
     * cursor) call.
     */
    public RecipeReviewsExpandedAdapter(BaseActivity context, int layout, Cursor curs, String recipeId, String recipeSourceDisplayName) {
        super(context, curs);
        this.context = context;
        this.layout = layout;
        this.recipeId = recipeId;
        this.recipeSourceDisplayName = recipeSourceDisplayName;
        // Stable ids are enabled, and getItemId supplies them as the adapter position.
        setHasStableIds(true);
    }

    @Override
    public RecipeReviewsExpandedAdapter.ReviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new ReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecipeReviewsExpandedAdapter.ReviewHolder holder, Cursor cursor) {
        // A null Review returns early, so the holder keeps whatever it showed from its previous
        // bind.
        final Review rev = AppDataSource.cursorToReview(cursor);
        if (rev == null) return;

        // The context is cast to RecipeReviewsExpandedActivity here, so binding throws
        // ClassCastException under any other host activity.
        boolean isNotConnected = !ConnectionGuardHelper.getInstance(context)
                .isNetworkConnected(((RecipeReviewsExpandedActivity) context));

        RecipeReviewsExpandedAdapter.setupReviewItem(rev, holder, recipeId, recipeSourceDisplayName, isNotConnected);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, e.g. the row at position 3 has id 3.
        return position;
    }

    /**
     * Gives "First Last" when a last name is present, else only the first name; TextUtils.isEmpty
     * treats null and "" alike, so "Ana" with a null last name yields "Ana".
     */
    private static String getReviewerName(UserDto reviewer) {
        final String reviewerName;
        if (TextUtils.isEmpty(reviewer.getLastName())) {
            reviewerName = reviewer.getFirstName();
        } else {
            reviewerName = reviewer.getFirstName() + " " + reviewer.getLastName();
        }
        return reviewerName;
    }

    /**
     * Public and static so rows outside this adapter can be filled the same way; the isOffline
     * flag only affects own images still waiting for upload.
     */
    public static void setupReviewItem(final Review review, final ReviewHolder holder, String recipeId, String recipeSourceDisplayName, boolean isOffline) {
        // The request queue is only used when a review is handed to the review-options dialog.
        RequestQueueProvider queues = IxlevexApp.getProvider().provideRequestQueue();

        // Context comes from the holder's views, not from an adapter field, because this method is
        // static.
        final Context context = holder.separator.getContext();
        // The slot count is fixed by the layout, so with 3 slots at most 3 images show however
        // long the image lists are.
        int reviewImageCount = holder.reviewImages.size();

        final UserDto reviewer;
        // A review without a user gets a placeholder whose only text argument is the localized
        // anonymous string; every other argument is null or false.
        if (review.getUser() != null) {
            reviewer = review.getUser();
        } else {
            reviewer = new UserDto(null, null, null, null, null,
                    null, null, false, null, null, null, null, null,
                    null, null, null, null, false, null,
                    null, null, null, context.getResources().getString(R.string.anonymous), null);
        }

        // The review id is written into a view of the row as well.
        holder.reviewId.setText(review.getId());

        if (reviewer.getPictureUrl() != null) {
            String pictureUrl = reviewer.getPictureUrl();
            holder.reviewerPicture.setImageURI(Uri.parse((pictureUrl.startsWith("//") ? "https:" : "") + pictureUrl), R.drawable.avatar_chef);
        } else {
            holder.reviewerPicture.setDrawable(R.drawable.avatar_chef);
        }

        holder.reviewerName.setText(getReviewerName(reviewer));
        holder.reviewDate.setText(DateUtils.getIntervalStringFromStart(context, review.getCreateTime()));
        // The rating is cut to an int, so 4.7 shows as 4.
        holder.reviewRatingBar.setRating(review.getRating().intValue());
        holder.reviewText.setText(review.getText());

        // Both counts are shown as text and must be non-null.
        holder.reviewHelpfulCount.setText(review.getHelpfulCount().toString());
        holder.reviewFlagCount.setText(review.getFlagCount().toString());
        // The helpful icon is selected only when this user's action list contains the HELPFUL
        // type; a null list means not selected.
        boolean isHelpful = review.getThisUserActions() != null && review.getThisUserActions().contains(Review.ActionType.HELPFUL.getType());
        holder.reviewHelpfulCountIcon.setSelected(isHelpful);

        // Minimal recipe used for tracking and the photo slideshow.
        final Recipe recipe = new Recipe();
        // Only id and source name are set, so every other Recipe field (such as isPromoted in the
        // slideshow event) keeps its default.
        recipe.setId(recipeId);
        Source source = new Source();
        source.setSourceDisplayName(recipeSourceDisplayName);
        recipe.setSource(source);

        // Handle user interactions.
        // Open reviewer's profile page.
        holder.reviewerPicture.setOnClickListener(view -> {
            RecipeReviewsTrackingHelper.trackReviewUserProfileClick(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED,
                    recipe,
                    reviewer.getReviewUserName());

            AccountRepo accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
            // Open user profile
            if (review.getProfiles() != null && review.getProfiles().size() > 0) {
                ProfileDto profile = review.getProfiles().get(0);
                if (profile != null) {
                    if (accountRepo.isThisCurrentUser(profile.getProfileName())) {
                        NavigateUtil.openStandaloneTabActivity(BottomNavTab.PROFILE, context, new ArrayMap<String, Serializable>() {{
                            put("isStandaloneTab", true);
                        }});
                    } else {
                        Intent intent = new Intent(context, OtherSourcesProfileActivity.class);
                        intent.putExtra("extra_recipe_profile_name", profile.getProfileName());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Open reviewer's profile page.
        holder.reviewerName.setOnClickListener(view -> {
            RecipeReviewsTrackingHelper.trackReviewUserProfileClick(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED,
                    recipe,
                    reviewer.getReviewUserName());
            // Open user profile
            AccountRepo accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
            if (review.getProfiles() != null && review.getProfiles().size() > 0) {
                ProfileDto profile = review.getProfiles().get(0);
                if (profile != null) {
                    if (accountRepo.isThisCurrentUser(profile.getProfileName())) {
                        NavigateUtil.openStandaloneTabActivity(BottomNavTab.PROFILE, context, new ArrayMap<String, Serializable>() {{
                            put("isStandaloneTab", true);
                        }});
                    } else {
                        Intent intent = new Intent(context, OtherSourcesProfileActivity.class);
                        intent.putExtra("extra_recipe_profile_name", profile.getProfileName());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Set up user interaction on helpful.
        BaseActivity activity = ((BaseActivity) context);
        // The activity's receiver is passed to the helpful and flag listeners.
        RequestResultReceiver mReceiver = activity.mReceiver;
        // Sign-in state is read when the row is bound, so after signing in the tap still runs
        // authGuard until the row is bound again.
        if (DataInjector.getRepoProvider().provideAuthRepo().isConnected()) {
            ReviewActionHelpfulOnClickListener reviewHelpfulOnClickListener =
                    new ReviewActionHelpfulOnClickListener(context, holder.reviewHelpfulCount, mReceiver, review.getId(),
                            review.getImages() != null ? review.getImages().size() : 0, reviewer.getReviewUserName());

            holder.reviewHelpfulCountIcon.setOnClickListener(reviewHelpfulOnClickListener);
        } else {
            holder.reviewHelpfulCountIcon.setOnClickListener(view -> ((BaseActivity) context).authGuard(BaseActivity.AUTH_REVIEW));
        }

        // Decide who can interact with flagging the review.
        boolean ownReview = review.isOwnReview();
        // Own or disabled reviews can't be flagged; tapping them opens the review options instead.
        if (ownReview || review.isDisabled()) {
            // Flag controls are hidden because own and disabled reviews cannot be flagged.
            holder.separator.setVisibility(View.GONE);
            holder.reviewFlagCountIcon.setVisibility(View.GONE);
            holder.reviewFlagCount.setVisibility(View.GONE);

            ReviewOptionDialog reviewOptionDialog = ReviewOptionDialog.getReviewOptionDialog(activity);
            // If the dialog is already shown without a review, attach this one.
            if (reviewOptionDialog != null && reviewOptionDialog.isVisible() && reviewOptionDialog.getReview() == null) {
                reviewOptionDialog.setReview(review);
                reviewOptionDialog.setReviewImagesRequestQueue(queues.getReviewImagesRequestQueue());
            }

            // The dialog is reused or created on demand. Enabled reviews open in EDIT mode and
            // disabled ones in DELETE mode, and it is shown only when not already visible.
            holder.rootView.setOnClickListener((view) -> {
                BaseActivity baseActivity = ((BaseActivity) context);
                ReviewOptionDialog rdd = ReviewOptionDialog.getReviewOptionDialog(baseActivity);
                if (rdd == null) {
                    rdd = ReviewOptionDialog.createReviewOptionDialog(baseActivity);
                }
                rdd.setReviewOptionMode(!review.isDisabled() ? ReviewOptionDialog.ReviewOptionMode.EDIT : ReviewOptionDialog.ReviewOptionMode.DELETE);
                rdd.setReview(review);
                rdd.setReviewImagesRequestQueue(queues.getReviewImagesRequestQueue());
                if (!rdd.isVisible()) {
                    rdd.showReviewOptionDialog(baseActivity);
                }
            });
        } else {
            holder.separator.setVisibility(View.VISIBLE);
            holder.reviewFlagCountIcon.setVisibility(View.VISIBLE);
            holder.reviewFlagCount.setVisibility(View.VISIBLE);
            // Holders are recycled, so the root click handler from an earlier own-review bind must
            // be removed here.
            holder.rootView.setOnClickListener(null);

            // Like the helpful icon, the flag icon is selected only when the user's actions
            // include FLAG.
            boolean isFlagged = review.getThisUserActions() != null && review.getThisUserActions().contains(Review.ActionType.FLAG.getType());
            holder.reviewFlagCountIcon.setSelected(isFlagged);

            ReviewActionFlagOnClickListener reviewFlagOnClickListener =
                    new ReviewActionFlagOnClickListener(context, holder.reviewFlagCount, holder.reviewFlagCountIcon, mReceiver,
                            review.getId(), review.getImages() != null ? review.getImages().size() : 0, reviewer.getReviewUserName());

            // The flag listener is built in both cases but only attached for a signed-in user;
            // otherwise the tap runs authGuard.
            if (DataInjector.getRepoProvider().provideAuthRepo().isConnected()) {
                holder.reviewFlagCountIcon.setOnClickListener(reviewFlagOnClickListener);
            } else {
                holder.reviewFlagCountIcon.setOnClickListener(view -> ((BaseActivity) context).authGuard(BaseActivity.AUTH_REVIEW));
            }
        }

        // Reset because the holder may carry the count from a previous review; the loop recounts
        // visible slots.
        holder.reviewImagesSize = 0;
        // Load review images.
        List<ReviewImage> reviewImages = (review.getImages() != null) ? review.getImages() : new ArrayList<>();
        // Local URIs and download URLs are treated as parallel: the position of a download URL
        // selects the local URI at the same position.
        List<String> reviewLocalImages = review.getLocalImageUris();
        List<String> reviewImagesDownloadUrls = review.getDownloadImageUrls();
        // Taken before the loop so that appends do not shift where local-only images start.
        int remoteImageCount = reviewImages.size();
        for (int i = 0; i < reviewImageCount; i++) {
            View reviewImageParent = holder.reviewImageParent.get(i);
            ImageView reviewImage = holder.reviewImages.get(i);
            ProgressBar reviewImageProgress = holder.reviewImagesProgress.get(i);
            ReviewImage rImage = null;
            // Slot i shows remote image i when one exists.
            if (reviewImages.size() > i) {
                rImage = reviewImages.get(i);
            }
            // replace with local image url if it exists
            if (reviewLocalImages != null) {
                if (rImage != null) {
                    // A remote image whose original URL is in the download list has it swapped for
                    // the local URI at the same index, e.g. download URL at index 1 gets local URI
                    // 1.
                    final int imageIndex = reviewImagesDownloadUrls.indexOf(rImage.getOriginalImageUrl());
                    if (imageIndex != -1)
                        rImage.setOriginalImageUrl(reviewLocalImages.get(imageIndex));
                } else {
                    // Slots past the remote images take local-only images: with 1 remote image and
                    // 3 slots, slot 1 uses local URI 0 and slot 2 uses local URI 1.
                    int localImageIndex = i - remoteImageCount;
                    if (reviewLocalImages.size() > localImageIndex) {
                        rImage = new ReviewImage();
                        rImage.setLocalImageUri(reviewLocalImages.get(localImageIndex));
                        // If an equal ReviewImage is already in the list, by ReviewImage.equals,
                        // the slot is left empty instead of showing a duplicate.
                        if (reviewImages.contains(rImage)) {
                            rImage = null;
                        }
                    }
                    if (rImage != null) {
                        // Appending here grows reviewImages; local indexes are counted from the
                        // remote image count taken before the loop.
                        reviewImages.add(rImage);
                    }
                }
            }

            // Empty slots are cleared and hidden so a recycled holder shows no stale thumbnail.
            if (rImage == null) {
                reviewImageParent.setTag(null);
                reviewImage.setImageDrawable(null);
                reviewImageProgress.setVisibility(View.GONE);
                reviewImageParent.setVisibility(View.GONE);
            } else {
                // Counts visible slots; the slideshow event reads this count when a thumbnail is
                // tapped.
                holder.reviewImagesSize++;
                reviewImageParent.setVisibility(View.VISIBLE);
                // isPendingUpload decides whether the progress bar shows, and for own reviews
                // offline it blanks the slot.
                boolean isPendingUpload = !rImage.isUploaded();
                // A disabled image, or an own image still waiting for upload while offline, keeps
                // its slot visible and counted in reviewImagesSize. Its thumbnail, progress, tag
                // and tap handler are cleared instead of set.
                if (rImage.isDisabled()
                        || (ownReview && isPendingUpload && isOffline) // pending upload and offline
                ) {
                    reviewImageParent.setTag(null);
                    Glide.with(context.getApplicationContext()).clear(reviewImage);
                    reviewImage.setImageDrawable(null);
                    reviewImage.setOnClickListener(null);
                    reviewImageProgress.setVisibility(View.GONE);
                    continue;
                }
                // The progress bar shows only while the image is not yet uploaded.
                reviewImageProgress.setVisibility(isPendingUpload ? View.VISIBLE : View.GONE);
                // The slot index i becomes the slideshow's starting position.
                setupReviewImage(reviewImageParent, reviewImage, review, holder, recipe, i, rImage);
            }
        }
        // Store the merged image list and refresh an open slideshow.
        review.setImages(new ArrayList<>(reviewImages));
        // The slideshow is refreshed only if it is open under the tag that setupReviewImage uses
        // when adding it.
        if (holder.reviewImagesSize > 0) {
            FragmentActivity activity1 = (FragmentActivity) context;
            RecipesImageSliderFragment imageSlider = (RecipesImageSliderFragment) activity1.getSupportFragmentManager().findFragmentByTag("recipe:imageshowDialog");
            if (imageSlider != null) {
                imageSlider.updateReviewImages(review);
            }
        }
    }

    /**
     * Loads one thumbnail and wires its tap to open the slideshow at this slot's index.
     */
    private static void setupReviewImage(View reviewImageParent, ImageView reviewImage, Review review, ReviewHolder holder, Recipe recipe, final int index, ReviewImage rImage) {
        // The tap handler reads the review back from this tag, and empty or blanked slots clear
        // it.
        reviewImageParent.setTag(review);

        Context context = reviewImageParent.getContext();
        // A local URI wins. Otherwise a resizable URL starting with "http" is requested at a size
        // of full_image_size/8, e.g. 100 if the resource were 800. The original URL is the last
        // fallback.
        String imgUrl = (rImage.getLocalImageUri() != null) ? rImage.getLocalImageUri() :
                ((rImage.getResizableImageUrl() != null) && rImage.getResizableImageUrl().startsWith("http")) ?
                        ImageUtils.getImageUrlBasedOnSize(rImage.getResizableImageUrl(), context.getResources().getInteger(R.integer.full_image_size) / 8) :
                        rImage.getOriginalImageUrl();

        // Loads through the application context as a 100×100 centre-cropped thumbnail.
        Glide.with(context.getApplicationContext())
                .load(imgUrl)
                .override(100, 100)
                .apply(RequestOptions.centerCropTransform())
                .into(reviewImage);

        reviewImage.setOnClickListener(view -> {
            // holder.reviewImagesSize is read at tap time, so it reflects the most recent bind of
            // this holder.
            PhotoSlideShowViewEvent photoSlideShowViewEvent = new PhotoSlideShowViewEvent(
                    AnalyticsConstants.ViewType.REVIEW_PHOTOS_SLIDESHOW,
                    recipe.getId(),
                    review.getId(),
                    recipe.isPromoted(),
                    recipe.getSource() == null ? "" : recipe.getSource().getSourceDisplayName(),
                    AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED.toString(),
                    holder.reviewImagesSize,
                    review.isOwnReview());
            // A recipe video in RecipeActivity is frozen before the slideshow covers the screen.
            if (context instanceof RecipeActivity) {
                ((RecipeActivity) context).freezeIxlevexVideo();
            }
            RecipesImageSliderFragment newFragment = RecipesImageSliderFragment.newInstance(index, (Review) reviewImageParent.getTag(), photoSlideShowViewEvent);
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, newFragment, "recipe:imageshowDialog");
            // commitAllowingStateLoss lets the add go through even after the activity state was
            // saved, at the risk that it is lost on restore.
            ft.commitAllowingStateLoss();
        });
    }

    /**
     * Keeps the row's views plus parallel per-slot lists of image parent, image and progress bar.
     */
    public static class ReviewHolder extends RecyclerView.ViewHolder {
        final View rootView;
        final BaseSimpleDraweeView reviewerPicture;
        final TextView reviewerName;
        final TextView reviewDate;
        final ReviewRatingBar reviewRatingBar;
        final TextView reviewText;
        final ImageView reviewHelpfulCountIcon;
        final TextView reviewHelpfulCount;
        final View separator;
        final ImageView reviewFlagCountIcon;
        final TextView reviewFlagCount;
        final TextView reviewId;
        /**
         * Index i in these three lists is the slot whose ids end in i+1.
         */
        final List<View> reviewImageParent = new ArrayList<>();
        final List<ImageView> reviewImages = new ArrayList<>();
        final List<ProgressBar> reviewImagesProgress = new ArrayList<>();
        /**
         * Number of slots made visible by the last bind.
         */
        int reviewImagesSize = 0;

        public ReviewHolder(View view) {
            super(view);

            rootView = view;
            reviewerPicture = view.findViewById(R.id.recipe_details_reviewer_pic);
            reviewerName = view.findViewById(R.id.recipe_details_reviewer_name);
            reviewDate = view.findViewById(R.id.recipe_details_review_date);
            reviewRatingBar = view.findViewById(R.id.recipe_details_review_rating_bar);
            reviewText = view.findViewById(R.id.recipe_details_review_text);
            reviewHelpfulCountIcon = view.findViewById(R.id.recipe_details_review_helpful_count_icon);
            reviewHelpfulCount = view.findViewById(R.id.recipe_details_review_helpful_count);
            separator = view.findViewById(R.id.review_count_separator);
            reviewFlagCountIcon = view.findViewById(R.id.recipe_details_review_flag_count_icon);
            reviewFlagCount = view.findViewById(R.id.recipe_details_review_flag_count);
            reviewId = view.findViewById(R.id.recipe_details_review_id);

            // The slot count equals the photo container's child count; with 4 children, ids
            // review_image_parent1..4, review_image1..4 and review_image_progress1..4 are resolved
            // by name.
            ViewGroup parent = view.findViewById(R.id.layout_review_photos);
            String packageName = view.getContext().getPackageName();
            int reviewImageCount = parent.getChildCount();
            for (int i = 1; i <= reviewImageCount; i++) {
                reviewImageParent.add(view.findViewById(view.getResources().getIdentifier("review_image_parent" + i, "id", packageName)));
                reviewImages.add(view.findViewById(view.getResources().getIdentifier("review_image" + i, "id", packageName)));
                reviewImagesProgress.add(view.findViewById(view.getResources().getIdentifier("review_image_progress" + i, "id", packageName)));
            }
        }
    }
}
