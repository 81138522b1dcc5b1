/*
 * Builds the views for each section of a recipe details screen and hands out a header view and a
 * content view per section, in an order read from FirebaseRC as a comma-separated list of section
 * keys. The constructor fixes that order and then calls instantiateViews, which inflates every
 * section once against the recipe the host returns at that moment. Later calls such as
 * updateIngredientsData, refreshDirectionsData and populateReviewsView fill those same views with
 * data. The host implements RecipeStickyListInterface and must also be the Context, and several
 * click handlers further cast it to RecipeActivity or AppCompatActivity. trackedModules remembers
 * which section names have already sent a view event, so each one is reported once until
 * clearTrackedModules is called.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.controllers.PlanShopBadgeController;
import com.ixlevex.android.data.abtesting.FirebaseRC;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeIngredientsData;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.Reviews;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags;
import com.ixlevex.android.data.feature.zendesk.model.ContentTypeModel;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.databinding.ViewRecipeDirectionsHeaderBinding;
import com.ixlevex.android.databinding.ViewRecipeMoreByAuthorBinding;
import com.ixlevex.android.databinding.ViewRecipeNutritionLayoutBinding;
import com.ixlevex.android.databinding.ViewRecipeRelatedBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity;
import com.ixlevex.android.feature.recipe.model.NutritionViewModel;
import com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel;
import com.ixlevex.android.feature.zendesk.ZendeskTicketReportDialogFragment;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.ui.RecipeDirectionsLayout;
import com.ixlevex.android.ui.RecipeIngredientsLayout;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.DividerItemDecoration;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.NoScrollLinkMovementMethod;
import com.ixlevex.android.util.recipe.RecipeHelper;
import com.ixlevex.android.view.listener.OnSingleClickListener;

import io.noties.markwon.Markwon;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements TagsAdapter.TagClickListener so that taps on the continue-exploring tag row built in
 * instantiateViews arrive in tagOnClick.
 */
public class RecipeDetailsStickyScrollViewAdapter implements TagsAdapter.TagClickListener {
    /**
     * These section keys must match the tokens in the remote order string exactly. Both
     * getHeaderView and getContentView switch on them, and an unknown token gives a null header
     * and a null content view.
     */
    public static final String SECTION_INGREDIENTS = "ingredients";
    public static final String SECTION_STEPS = "steps";
    public static final String SECTION_VIDEO_INFO = "info";
    public static final String SECTION_REVIEWS = "reviews";
    public static final String SECTION_DESCRIPTION = "description";
    public static final String SECTION_TAGS = "tags";
    public static final String SECTION_NUTRITION = "nutrition";
    public static final String SECTION_RELATED = "relatedcontent";
    public static final String SECTION_MORE_BY_AUTHOR = "morecontent";
    public static final String SECTION_SCHEDULE = "schedule";
    public static final String SECTION_REPORT_PROBLEM = "flag";
    public static final String PROMPT_SCHEDULE = "schedule-cook";

    /**
     * Holds the same object as mRecipeActivityInterface, cast to Context in the constructor, so
     * the host must be an Android Context.
     */
    private final Context mContext;
    private RecipeDirectionsLayout mRecipeDirectionsLayout;
    private RecipeIngredientsLayout mRecipeIngredientsLayout;
    private ReviewsHeaderViewHolder mReviewsHeaderViewHolder;
    private final RecipeStickyListInterface mRecipeActivityInterface;
    private final RelatedRecipesViewModel relatedRecipesViewModel;
    private final NutritionViewModel nutritionViewModel;
    private View moreByAuthorContainer;
    private View relatedContainer;
    private View nutritionContainer;
    private View mDescriptionContainer;
    /**
     * Section keys in display order, and the position index used by every position-based getter.
     * It is a LinkedList when an order string exists, so the constructor can reorder it. Otherwise
     * it is an immutable empty list, getCount returns 0, and any position lookup throws.
     */
    private final List<String> modules;
    private IngredientsHeaderViewHolder mIngredientsHeaderViewHolder;
    private DirectionsHeaderViewHolder mDirectionsHeaderViewHolder;
    private NutritionHeaderViewHolder mNutritionHeaderViewHolder;
    private final ViewGroup itemsHolder;
    private final RecipeType recipeType;
    private View mTitleSourceHeaderView;
    private View mTitleSourceContentView;
    private View reviewsListView;
    /**
     * Section names that have already sent an analytics view event. Names for the steps section
     * carry a " collapsed" or " expanded" suffix, so each of those two states is recorded as its
     * own entry.
     */
    private final List<String> trackedModules = new ArrayList<>();

    private View mReportProblemLayout;
    private View mDescriptionHeaderView;

    private View mContinueExploringHeader;
    private RecyclerView mContinueExploringTagsRecyclerView;
    private final boolean isTablet;
    private final boolean basketfulFeatureState;

    /**
     * Callbacks from this adapter into the hosting screen. It covers navigation, expand and
     * collapse state that outlives these views, review counts and the meal planner view.
     */
    public interface RecipeStickyListInterface {
        FragmentManager fragmentManager();

        Recipe getRecipe();

        Review getThisUserReview();

        void openRecipeReviewsActivity();

        void setDirectionsExpanded(boolean expanded);

        boolean isDirectionsExpanded();

        void scrollToDirections();

        int getTotalReviewCount();

        void openReviewComposer(int rating);

        void directionLayoutFooterClick();

        int getRecipeLocalSource();

        View getMealPlannerModule();

        void setDescriptionExpanded(boolean expanded);

        boolean isDescriptionExpanded();

        void scrollToTop();

        void dismissConnectedBubble(boolean showKeyboard);

        void launchBasketful();

        boolean areMeasurementsImperial();

        /**
         * Has an empty default body, so hosts that have nothing to refresh need not override it.
         */
        default void refreshRecipeIngredients() {
        }

        void promotedImageClick();

    }

    /**
     * The recipe type picks which remote order string is read, and the host must already return
     * its recipe here, because instantiateViews builds every view from it straight away.
     */
    public RecipeDetailsStickyScrollViewAdapter(RelatedRecipesViewModel relatedRecipesViewModel,
                                                NutritionViewModel nutritionViewModel,
                                                RecipeStickyListInterface recipeActivityInterface,
                                                RecipeType recipeType,
                                                ViewGroup parent,
                                                boolean isTablet,
                                                boolean basketfulFeatureState) {
        this.relatedRecipesViewModel = relatedRecipesViewModel;
        this.nutritionViewModel = nutritionViewModel;
        this.itemsHolder = parent;
        SparseBooleanArray expandableItems = new SparseBooleanArray(1);
        expandableItems.put(0, false);
        this.isTablet = isTablet;
        this.basketfulFeatureState = basketfulFeatureState;
        mRecipeActivityInterface = recipeActivityInterface;
        mContext = (Context) recipeActivityInterface;
        this.recipeType = recipeType;
        // Video recipes read the video_section_order key and every other type reads
        // recipe_section_order.
        String sectionOrder = FirebaseRC.getInstance().getString(recipeType == RecipeType.Video ? "video_section_order" : "recipe_section_order");
        if (!TextUtils.isEmpty(sectionOrder)) {
            // Splits on bare commas with no trimming. "info,description,ingredients" gives three
            // keys, but "info, steps" gives " steps" with a leading space, which matches no
            // section constant.
            modules = new LinkedList<>(Arrays.asList(sectionOrder.split(",")));
            // guided and connected recipes show the steps right after the description
            if (recipeType == RecipeType.GuidedOrConnected && modules.contains(SECTION_STEPS) && modules.contains(SECTION_DESCRIPTION)) {
                // Example for a guided or connected recipe: "info,steps,description,ingredients"
                // becomes [info,description,ingredients] after the removal, description sits at
                // index 1, and steps is inserted at index 2, giving
                // [info,description,steps,ingredients].
                modules.remove(SECTION_STEPS);
                modules.add(modules.indexOf(SECTION_DESCRIPTION) + 1, SECTION_STEPS);
            }
        } else {
            modules = Collections.emptyList();
        }
        // Must run after modules is set, because instantiateViews checks modules for the info and
        // flag sections before building them.
        instantiateViews();
    }

    /**
     * Becomes true only once the ingredients layout has an adapter. The adapter is created on the
     * first updateIngredientsData call through initIngredientsAdapter.
     */
    public boolean canScheduleRecipeAddToShoppingListAction() {
        return mRecipeIngredientsLayout != null && mRecipeIngredientsLayout.getAdapter() != null;
    }

    /**
     * Does nothing when the ingredients adapter is not ready yet, so callers that need to know
     * whether it ran should check canScheduleRecipeAddToShoppingListAction first.
     */
    public void scheduleRecipeAddToShoppingListAction(AnalyticsConstants.NotificationType type) {
        if (mRecipeIngredientsLayout != null && mRecipeIngredientsLayout.getAdapter() != null) {
            mRecipeIngredientsLayout.getAdapter().addAllToShoppingList(type);
        }
    }

    /**
     * Returns null when the ingredients header was never built, which is the case when the recipe
     * was null at construction.
     */
    public View getBadgeView() {
        return mIngredientsHeaderViewHolder == null ? null : mIngredientsHeaderViewHolder.badgeView;
    }

    /**
     * The host's total review count takes precedence, and the total inside reviews is used only
     * when the host reports 0. At most two reviews are shown, and the more button covers the rest.
     * For example, with a count of 5 and three reviews in the list, two rows are filled and the
     * button reads the plural for 3.
     */
    public void populateReviewsView(final Reviews reviews, final Review mThisUserReview) {
        int reviewCount = mRecipeActivityInterface.getTotalReviewCount();
        List<Review> reviewsList = null;
        if (reviews != null) {
            reviewCount = reviewCount == 0 ? reviews.getTotalReviewCount().intValue() : reviewCount;
            reviewsList = reviews.getReviews();
        }
        // The rating prompt is shown when the user has no active review and hidden when they do.
        // See showHideReviewRatingSection.
        mReviewsHeaderViewHolder.showHideReviewRatingSection(mThisUserReview);
        if (reviewsListView == null)
            return;

        updateTotalReviewsCount(reviewCount);
        // Hidden here and shown again only in the branch below that handles no reviews.
        View mNoReviewText = reviewsListView.findViewById(R.id.no_reviews_text);
        mNoReviewText.setVisibility(View.GONE);
        View mReview1View = reviewsListView.findViewById(R.id.recipe_details_review1);
        View mReview2View = reviewsListView.findViewById(R.id.recipe_details_review2);
        TextView mMoreReviewsButton = reviewsListView.findViewById(R.id.recipe_details_more_reviews_button);
        // The ripple background is rebuilt on every call from two colour resources.
        mMoreReviewsButton.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(
                ContextCompat.getColor(mContext, R.color.light_gray_four_percent),
                ContextCompat.getColor(mContext, R.color.light_gray)));

        if (reviewsList != null && !reviewsList.isEmpty()) {
            // Keeps a view of only the first two entries, so the loop below fills at most the two
            // fixed review slots.
            if (reviewsList.size() > 2)
                reviewsList = reviewsList.subList(0, 2);

            // Both slots are hidden before the loop, so with a single review the second slot stays
            // hidden.
            mReview1View.setVisibility(View.GONE);
            mReview2View.setVisibility(View.GONE);

            for (int index = 0; index < reviewsList.size(); index++) {
                Review review = reviewsList.get(index);
                if (index == 0) {
                    mReview1View.setVisibility(View.VISIBLE);
                    updateReviewItem(mReview1View, review);
                    // The first slot gets a listener that opens the reviews screen only when that
                    // review is not the user's own.
                    if(!review.isOwnReview()) {
                        mReview1View.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onClicked(View view) {
                                // A single-click listener keeps repeated taps from opening the
                                // reviews screen more than once.
                                mRecipeActivityInterface.openRecipeReviewsActivity();
                            }
                        });
                    }
                } else if (index == 1) {
                    mReview2View.setVisibility(View.VISIBLE);
                    updateReviewItem(mReview2View, review);
                    mReview2View.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onClicked(View view) {
                            mRecipeActivityInterface.openRecipeReviewsActivity();
                        }
                    });
                }
            }
            // The more button depends on the total count, not on how many reviews came back. A
            // count of 2 or less hides it, even when the list is longer.
            if (reviewCount > 2) {
                mMoreReviewsButton.setVisibility(View.VISIBLE);
                int nbMoreReviews = reviewCount - 2;
                // The count of extra reviews is passed both as the plural quantity and as the
                // format argument. For example, a count of 7 gives 5 in both places.
                mMoreReviewsButton.setText(mContext.getResources().getQuantityString(R.plurals.more_reviews_plurals, nbMoreReviews, nbMoreReviews));
                mMoreReviewsButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        // Records the read-more event with the view type taken from
                        // RecipeActivity, which requires mContext to be that activity, and then
                        // opens the reviews screen.
                        MixpanelAnalyticsHelper.trackModule(true, "readMoreReviews", mRecipeActivityInterface.getRecipe().getId(),
                                ((RecipeActivity) mContext).getAnalyticsActiveViewType());
                        mRecipeActivityInterface.openRecipeReviewsActivity();
                    }
                });
            } else {
                mMoreReviewsButton.setVisibility(View.GONE);
            }
        } else {
            mNoReviewText.setVisibility(View.VISIBLE);
            mReview1View.setVisibility(View.GONE);
            mReview2View.setVisibility(View.GONE);
            mMoreReviewsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one review row by wrapping it in RecipeReviewsExpandedAdapter's ReviewHolder and
     * reusing that adapter's setupReviewItem, passing the source display name and whether the
     * device is offline. It returns without binding if the view, the review or the current recipe
     * is null, and it locks on this adapter while it runs.
     */
    private synchronized void updateReviewItem(View reviewView, Review review) {
        Recipe recipe = mRecipeActivityInterface.getRecipe();
        if (reviewView == null || review == null || recipe == null)
            return;
        RecipeReviewsExpandedAdapter.ReviewHolder holder = new RecipeReviewsExpandedAdapter.ReviewHolder(reviewView);
        RecipeActivity recipeActivity = (RecipeActivity) mContext;
        RecipeReviewsExpandedAdapter.setupReviewItem(review, holder, recipe.getId(), recipe.getSource().getSourceDisplayName(), !ConnectionGuardHelper.getInstance(mContext).isNetworkConnected(recipeActivity));
    }

    /**
     * Looks up the section key at that position in modules, which throws for a position outside 0
     * to getCount() minus 1, and delegates to the name-based lookup.
     */
    public View getHeaderView(int position) {
        String module = modules.get(position);
        if (module == null)
            return null;
        return getHeaderView(module);
    }

    /**
     * Returns null for sections that have no header: schedule, flag and any unknown key. It also
     * returns null for a description on a YouTube video recipe. The ingredients case dereferences
     * its holder directly, so it relies on instantiateViews having run with a non-null recipe.
     */
    public View getHeaderView(String moduleName) {
        switch (moduleName) {
            case SECTION_VIDEO_INFO:
                return mTitleSourceHeaderView;
            case SECTION_DESCRIPTION:
                if (mRecipeActivityInterface.getRecipe() != null && mRecipeActivityInterface.getRecipe().isYoutubeVideoRecipe()) {
                    return null;
                }
                return mDescriptionHeaderView;
            case SECTION_STEPS:
                return mDirectionsHeaderViewHolder != null ? mDirectionsHeaderViewHolder.header : null;
            case SECTION_INGREDIENTS:
                return mIngredientsHeaderViewHolder.header;
            case SECTION_REVIEWS:
                if (mReviewsHeaderViewHolder != null) {
                    // Asking for the reviews header also refreshes its title count from the host
                    // as a side effect.
                    updateTotalReviewsCount(mRecipeActivityInterface.getTotalReviewCount());
                    // The rating prompt is re-evaluated here only when the host reports at least
                    // one review.
                    if (mRecipeActivityInterface.getTotalReviewCount() > 0)
                        mReviewsHeaderViewHolder.showHideReviewRatingSection(mRecipeActivityInterface.getThisUserReview());
                    return mReviewsHeaderViewHolder.header;
                }
                return null;
            case SECTION_NUTRITION:
                return mNutritionHeaderViewHolder != null ? mNutritionHeaderViewHolder.header : null;
            case SECTION_MORE_BY_AUTHOR:
                return moreByAuthorContainer;
            case SECTION_RELATED:
                return relatedContainer;
            case SECTION_TAGS:
                return mContinueExploringHeader;
            case SECTION_SCHEDULE:
            default:
                return null;
        }

    }

    /**
     * Builds each section's views once. If the host has no recipe yet, it returns at once, every
     * view field stays null, and the getters return null for every section.
     */
    private void instantiateViews() {
        final Recipe recipe = mRecipeActivityInterface.getRecipe();
        if (recipe == null) {
            return;
        }
        //if module info is available - add title view from xml
        if (modules.contains(SECTION_VIDEO_INFO)) {
            // Inflated with no parent, so the host that places it supplies the layout params.
            mTitleSourceHeaderView = View.inflate(mContext, R.layout.view_recipe_name, null);
            TextView mTitleTextView = mTitleSourceHeaderView.findViewById(R.id.recipe_name_text_view);
            // The promoted logo applies only to promoted video recipes that have a brand, and only
            // when the brand's logo URL is non-blank.
            if (recipe.isPromoted() && recipe.getBrand() != null && recipe.isVideoRecipe()) {
                ImageView promotedImage = mTitleSourceHeaderView.findViewById(R.id.promoted_image);
                promotedImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRecipeActivityInterface.promotedImageClick();
                    }
                });
                String imageUrl = recipe.getBrand().getAdLogoUrl();
                if (imageUrl != null && TextUtils.getTrimmedLength(imageUrl) > 0) {
                    Glide.with(promotedImage.getContext())
                            .load(imageUrl)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The logo becomes visible only after Glide delivers the
                                    // image. Returning false from both callbacks lets Glide go on
                                    // to set the drawable itself and handle the failure itself.
                                    promotedImage.setVisibility(View.VISIBLE);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(promotedImage);
                }
            }
            mTitleTextView.setText(recipe.getName());

            // The source row exists only when the recipe has a source. Without it, getContentView
            // returns an empty View for the info section.
            Source source = recipe.getSource();
            if (source != null) {
                mTitleSourceContentView = View.inflate(mContext, R.layout.view_recipe_source, null);
                BaseSimpleDraweeView sourceImageView = mTitleSourceContentView.findViewById(R.id.source_image_view);
                if (!TextUtils.isEmpty(source.getSourceFavIconUrl())) {
                    sourceImageView.setImage(source.getSourceFavIconUrl());
                    LayoutUtils.expandTouchArea(sourceImageView);
                    // Both the source icon and the source name open the author profile, and
                    // expandTouchArea enlarges each tap target.
                    sourceImageView.setOnClickListener(v -> openAuthorProfile(recipe));
                } else {
                    sourceImageView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(source.getSourceDisplayName())) {
                    TextView sourceDisplayName = mTitleSourceContentView.findViewById(R.id.source_name_text_view);
                    sourceDisplayName.setText(source.getSourceDisplayName());
                    LayoutUtils.expandTouchArea(sourceDisplayName);
                    sourceDisplayName.setOnClickListener(v -> openAuthorProfile(recipe));
                }
                TextView postedTimeView = mTitleSourceContentView.findViewById(R.id.source_time_text_view);
                if (!TextUtils.isEmpty(recipe.getPostedTime())) {
                    // The posted time must match the pattern year-month-day
                    // hour:minute:second.millis. If parsing throws, postedDate keeps its null
                    // value and is passed on as is.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    Date postedDate = null;
                    try {
                        postedDate = df.parse(recipe.getPostedTime());
                    } catch (ParseException e) {
                        //NOP
                    }
                    postedTimeView.setText(mContext.getString(R.string.posted_date, DateUtils.getIntervalStringFromStart(mContext, postedDate)));
                }
            }
        }
        // Description views are built only for a non-empty description. Otherwise the description
        // content view stays null.
        if (!TextUtils.isEmpty(recipe.getDescription())) {
            Markwon markwon = Markwon.create(mContext);
            String rawDescription = recipe.getDescription();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated against itemsHolder so the layout params come from it, but passing false
            // means the views are not attached to it.
            mDescriptionHeaderView = inflater.inflate(R.layout.view_recipe_description_header, itemsHolder, false);
            mDescriptionContainer = inflater.inflate(R.layout.view_recipe_description, itemsHolder, false);

            if (recipe.isConnected() || recipe.isGuided()) {
                //Guided and connected recipes show no description title
                mDescriptionHeaderView.findViewById(R.id.description_title).setVisibility(View.GONE);
                // Without a title, the header keeps only a 20dp minimum height, converted to
                // pixels for this device.
                mDescriptionHeaderView.setMinimumHeight((int) LayoutUtils.convertDpToPixel(20, mContext));
            } else {
                mDescriptionHeaderView.findViewById(R.id.description_title).setVisibility(View.VISIBLE);
                mDescriptionHeaderView.setMinimumHeight(mContext.getResources().getDimensionPixelSize(R.dimen.recipe_details_header_min_height));
            }
            ExpandableTextView expTv1 = mDescriptionContainer.findViewById(R.id.expandable_text_view);
            // Markwon turns the markdown into styled text before it is handed to the expandable
            // view.
            expTv1.setText(markwon.toMarkdown(rawDescription));
            TextView expandableTextView = mDescriptionContainer.findViewById(R.id.expandable_text);
            // Link taps in the body go through NoScrollLinkMovementMethod. Any click listener on
            // the inner text is cleared, leaving the toggle button as the handler wired here.
            expandableTextView.setOnTouchListener(new NoScrollLinkMovementMethod());
            expandableTextView.setOnClickListener(null);
            ImageButton toggleButton = mDescriptionContainer.findViewById(R.id.expand_collapse);
            // The read-more event is sent only when expanding. On collapse the host first scrolls
            // to the top, and the collapse runs 200 ms later. On expand the toggle runs at once.
            // The connected bubble is dismissed in both cases.
            toggleButton.setOnClickListener(v -> {
                if (!mRecipeActivityInterface.isDescriptionExpanded()) {
                    MixpanelAnalyticsHelper.trackModule(true, "readMoreDescription", mRecipeActivityInterface.getRecipe().getId(),
                            ((RecipeActivity) mContext).getAnalyticsActiveViewType());
                }
                mRecipeActivityInterface.dismissConnectedBubble(false);
                if (mRecipeActivityInterface.isDescriptionExpanded()) {
                    mRecipeActivityInterface.scrollToTop();
                    expTv1.postDelayed(() -> expTv1.onClick(toggleButton), 200);
                } else {
                    expTv1.onClick(toggleButton);
                }

            });
            // The expanded state is stored in the host, which lets a later instantiateViews
            // restore it, and the arrow icon follows the state.
            expTv1.setOnExpandStateChangeListener((textView, isExpanded) -> {
                mRecipeActivityInterface.setDescriptionExpanded(isExpanded);
                toggleButton.setImageResource(isExpanded ? R.drawable.more_arrow_up : R.drawable.more_arrow_down);
            });
            // The restoring toggle is posted so that it runs after the view has been laid out
            // rather than during construction.
            if (mRecipeActivityInterface.isDescriptionExpanded())
                expTv1.post(() -> expTv1.onClick(toggleButton));
            toggleButton.setImageResource(mRecipeActivityInterface.isDescriptionExpanded() ? R.drawable.more_arrow_up : R.drawable.more_arrow_down);
        }
        // Directions are built only for recipes that are not YouTube videos. For YouTube recipes
        // mRecipeDirectionsLayout stays null, refreshDirectionsData does nothing, and the steps
        // header and content are null.
        if (!recipe.isYoutubeVideoRecipe()) {
            View directionsView = View.inflate(mContext, R.layout.view_recipe_directions_header, null);
            ViewRecipeDirectionsHeaderBinding.bind(directionsView);
            mDirectionsHeaderViewHolder = new DirectionsHeaderViewHolder(directionsView);
            // The transition name lets this header take part in shared-element transitions.
            ViewCompat.setTransitionName(mDirectionsHeaderViewHolder.header, "directions_header");

            mRecipeDirectionsLayout = new RecipeDirectionsLayout(mContext);
            View connectedFork = directionsView.findViewById(R.id.directions_connected_fork);
            connectedFork.setVisibility(recipe.isConnected() ? View.VISIBLE : View.GONE);
            TextView directionsTitle = directionsView.findViewById(R.id.direction_title);
            // Guided and connected recipes use the guided title, show the fork icon only when
            // connected, and hide the time label. Others show the time computed by RecipeHelper.
            directionsTitle.setText(recipe.isConnected() || recipe.isGuided() ? R.string.guided_recipe_instructions : R.string.non_guided_recipe_instructions);
            TextView directionTime = directionsView.findViewById(R.id.direction_time);
            directionTime.setVisibility(recipe.isConnected() || recipe.isGuided() ? View.GONE : View.VISIBLE);
            RecipeHelper recipeHelper = new RecipeHelper(recipe);
            directionTime.setText(mContext.getString(R.string.directions_text_display_time_label, recipeHelper.getDirectionTime(), recipeHelper.getDirectionTimeLabel(mContext)));
        }

        // The ingredients header and layout are always built for a non-null recipe. Several public
        // methods dereference this holder without checking it.
        View headerView = View.inflate(mContext, R.layout.view_recipe_ingredients_header, null);
        mIngredientsHeaderViewHolder = new IngredientsHeaderViewHolder(headerView);
        // Must follow the holder's creation, because the holder makes the order views visible and
        // this call may hide them again.
        updateBasketfulFeatureState(basketfulFeatureState);
        mRecipeIngredientsLayout = new RecipeIngredientsLayout(mContext);
        // Reads the recipe's servings as an int for the counter and the plural label.
        updateIngredientsServingsCount(recipe.getNumberOfServings().intValue());

        // Built only when the order includes the flag section. createReportProblemLayout is lazy,
        // so a later public call returns the same view.
        if (modules.contains(SECTION_REPORT_PROBLEM)) {
            mReportProblemLayout = createReportProblemLayout();
        }

        // Nutrition views exist only when the recipe has at least one estimate. Otherwise the
        // nutrition header and content are null.
        if (recipe.getNutritionEstimates() != null && recipe.getNutritionEstimates().size() > 0) {
            ViewRecipeNutritionLayoutBinding nutritionHeaderView = ViewRecipeNutritionLayoutBinding.inflate(LayoutInflater.from(mContext));
            nutritionViewModel.setRecipe(recipe);
            nutritionHeaderView.setViewModel(nutritionViewModel);
            nutritionHeaderView.setUiModel(nutritionViewModel.getNutritionUI());
            nutritionContainer = nutritionHeaderView.getRoot();
            mNutritionHeaderViewHolder = new NutritionHeaderViewHolder(nutritionHeaderView.getRoot());
            ViewCompat.setTransitionName(nutritionHeaderView.nutritionHeader, "nutrition_header");
        }

        // The rating bar and its lines live in the list view, not in the header, so the holder
        // needs both views.
        final View reviewHeaderView = View.inflate(mContext, R.layout.view_recipe_reviews_header, null);
        reviewsListView = View.inflate(mContext, R.layout.view_recipe_reviews_list, null);

        mReviewsHeaderViewHolder = new ReviewsHeaderViewHolder(reviewHeaderView, reviewsListView);
        ViewCompat.setTransitionName(mReviewsHeaderViewHolder.header, "review_header");

        // The related section and the more-by-author section are always built, and both bind to
        // the same RelatedRecipesViewModel.
        ViewRecipeRelatedBinding relatedBinding = ViewRecipeRelatedBinding.inflate(LayoutInflater.from(mContext));
        relatedBinding.setViewModel(relatedRecipesViewModel);

        relatedContainer = relatedBinding.getRoot();
        ViewCompat.setTransitionName(relatedBinding.relatedHeader, "related_header");

        ViewRecipeMoreByAuthorBinding moreByAuthorBinding = ViewRecipeMoreByAuthorBinding.inflate(LayoutInflater.from(mContext));
        moreByAuthorBinding.setViewModel(relatedRecipesViewModel);

        moreByAuthorContainer = moreByAuthorBinding.getRoot();
        // The more-by-author title gets a transition name only when the recipe has a source.
        if (recipe.getSource() != null) {
            ViewCompat.setTransitionName(moreByAuthorBinding.moreByAuthorTextView, "more_by_author_header");
        }
        // The continue-exploring tag row is built only for YouTube video recipes that have at
        // least one other tag. Otherwise its header and content are null.
        if (recipe != null && recipe.isYoutubeVideoRecipe() && recipe.getTags() != null && recipe.getTags().getOtherTags() != null && recipe.getTags().getOtherTags().size() > 0) {
            mContinueExploringHeader = View.inflate(mContext, R.layout.view_recipe_continue_exploring_header, null);

            mContinueExploringTagsRecyclerView = new RecyclerView(mContext);
            mContinueExploringTagsRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mContinueExploringTagsRecyclerView.setHasFixedSize(true);
            int verticalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.recipe_details_continue_exploring_recycler_vertical_padding);
            mContinueExploringTagsRecyclerView.setPadding(0, verticalPadding, 0, verticalPadding);
            // A horizontal list, spaced with separate inner and outer padding by
            // DividerItemDecoration and with vertical padding from a dimension resource.
            LinearLayoutManager otherTagsLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mContinueExploringTagsRecyclerView.setLayoutManager(otherTagsLayoutManager);
            mContinueExploringTagsRecyclerView.addItemDecoration(new DividerItemDecoration(
                    mContext.getResources().getDimensionPixelSize(R.dimen.recipe_details_continue_exploring_recycler_inner_padding),
                    mContext.getResources().getDimensionPixelSize(R.dimen.recipe_details_continue_exploring_recycler_outer_padding)));
            TagsAdapter tagsAdapter = new TagsAdapter(1, recipe.getTags().getOtherTags());
            mContinueExploringTagsRecyclerView.setAdapter(tagsAdapter);
            // Taps on tags come back to tagOnClick on this adapter.
            tagsAdapter.setTagClickListener(this);
        }
    }

    /**
     * Inflates the report row only once and returns the same view on every later call.
     */
    public View createReportProblemLayout() {
        if (mReportProblemLayout == null) {
            mReportProblemLayout = View.inflate(mContext, R.layout.ingredient_footer_row, null);
            // The content type is built at click time, so the dialog describes the recipe the host
            // holds when the row is tapped.
            mReportProblemLayout.setOnClickListener(v -> ZendeskTicketReportDialogFragment.showTicketReport(((AppCompatActivity) mContext).getSupportFragmentManager(), createContentType()));
        }
        return mReportProblemLayout;
    }

    /**
     * The YouTube check comes before the article check. A recipe that is both is reported as
     * Video, and one that is neither is reported as Recipe.
     */
    private ContentTypeModel createContentType() {
        Recipe recipe = mRecipeActivityInterface.getRecipe();
        boolean isYoutube = recipe.isYoutubeVideoRecipe();
        boolean isArticle = recipe.isArticle();
        ContentTypeModel.Type type = isYoutube ? ContentTypeModel.Type.Video :
                isArticle ? ContentTypeModel.Type.Article :
                        ContentTypeModel.Type.Recipe;
        return new ContentTypeModel(recipe.getName(), recipe.getId(), recipe.getRecipeUrl(), type);
    }

    @Override
    public void tagOnClick(final View view, final Tags.Tag tag, final int tagsType) {
        if (tag != null && !TextUtils.isEmpty(tag.getTagUrl())) {
            Recipe recipe = mRecipeActivityInterface.getRecipe();
            String recipeJson = GsonFactory.getGson().toJson(recipe);
            Intent intent = RecipesMoreActivity.getIntentForTags(mContext, tag.getTagUrl(), tag.getDisplayName(), recipeJson, tagsType);
            RecipeActivity activity = (RecipeActivity) mContext;

            if (!isTablet &&
                    !TextUtils.isEmpty(ViewCompat.getTransitionName(view)) &&
                    recipe.getItemType() != RecipeType.GuidedOrConnected) {
                ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        view,
                        ViewCompat.getTransitionName(view));

                ActivityCompat.startActivity(activity,
                        intent,
                        transitionActivityOptions.toBundle());

            } else {
                activity.startActivity(intent);
            }

        }
    }


    /**
     * Shows or hides the order entry and its divider together. Each visibility is written only
     * when it actually changes.
     */
    public void updateBasketfulFeatureState(boolean enabled) {
        int newVisibility = enabled ? View.VISIBLE : View.GONE;
        if (mIngredientsHeaderViewHolder.orderContainer.getVisibility() != newVisibility) {
            mIngredientsHeaderViewHolder.orderContainer.setVisibility(newVisibility);
        }
        if (mIngredientsHeaderViewHolder.orderDivider.getVisibility() != newVisibility) {
            mIngredientsHeaderViewHolder.orderDivider.setVisibility(newVisibility);
        }
    }

    /**
     * Unpacks the ingredient lines and the pantry map and passes them on to setIngredientsDataSet.
     */
    public void updateIngredientsData(RecipeIngredientsData ingredientsData) {
        setIngredientsDataSet(ingredientsData.getIngredients(), ingredientsData.getPantryIngredients());
    }

    /**
     * Sets the data to be shown in the list. The ingredients list will be refreshed with the
     * supplied data and the header will also be updated.
     *
     * @param ingredients    the list of ingredient lines
     * @param pantryIngredients ingredients that are in the users pantry
     */
    private void setIngredientsDataSet(List<IngredientLinesDto> ingredients,
                                       Map<String, PantryItemModel> pantryIngredients) {
        // The pantry count line is shown only for a non-empty pantry map. A null or empty map
        // hides it.
        if (pantryIngredients != null && !pantryIngredients.isEmpty()) {
            mIngredientsHeaderViewHolder.nbIngredientsInPantry.setVisibility(View.VISIBLE);
            updateIngredientsHeaderSubtitle(ingredients, pantryIngredients);
        } else {
            mIngredientsHeaderViewHolder.nbIngredientsInPantry.setVisibility(View.GONE);
        }

        // The first call creates the ingredients adapter, and later calls replace that adapter's
        // data in place.
        if (mRecipeIngredientsLayout != null) {
            IngredientsAdapter ingredientsAdapter = mRecipeIngredientsLayout.getAdapter();
            if (ingredientsAdapter != null) {
                ingredientsAdapter.setData(ingredients, pantryIngredients);
            } else {
                initIngredientsAdapter(ingredients, pantryIngredients);
            }
        }
    }

    /**
     * Counts every key in the pantry map against the number of ingredient lines. For example, 3
     * keys and 10 lines give "3/10", which is placed into the nb_ingredients_in_pantry string.
     */
    private void updateIngredientsHeaderSubtitle(List<IngredientLinesDto> ingredients,
                                                 Map<String, PantryItemModel> pantryIngredients) {
        final Resources res = mIngredientsHeaderViewHolder.nbIngredientsInPantry.getResources();
        String ingredientsCount = pantryIngredients.keySet().size() + "/" + ingredients.size();
        mIngredientsHeaderViewHolder.nbIngredientsInPantry.setText(res.getString(R.string.nb_ingredients_in_pantry,
                ingredientsCount));
    }

    /**
     * Does nothing when no directions layout exists. Otherwise it shows the header and rebuilds
     * the directions adapter with a new DirectionsAdapter on every call.
     */
    public void refreshDirectionsData(List<StepVariant> steps, int cookingStep) {
        if (mRecipeDirectionsLayout != null) {
            mDirectionsHeaderViewHolder.header.setVisibility(View.VISIBLE);
            populateDirectionsView(mRecipeDirectionsLayout, steps, cookingStep);
        }
    }

    private void populateDirectionsView(final RecipeDirectionsLayout recipeDirectionsLayout, final List<StepVariant> steps, int cookingStep) {
        final DirectionsAdapter adapter = new DirectionsAdapter(mContext, R.layout.recipe_details_step_layout,
                steps, cookingStep);
        adapter.setRecipe(mRecipeActivityInterface.getRecipe());
        recipeDirectionsLayout.setAdapter(adapter);

        // For recipes that are not guided or connected, tapping anywhere on the layout triggers
        // the host's footer action. For guided and connected recipes the layout itself is not
        // clickable.
        if (recipeType != RecipeType.GuidedOrConnected) {
            recipeDirectionsLayout.setClickable(true);
            recipeDirectionsLayout.setOnClickListener(view -> mRecipeActivityInterface.directionLayoutFooterClick());
        } else {
            recipeDirectionsLayout.setClickable(false);
        }

        // For guided and connected recipes the footer toggles between all steps and the first 3.
        // For example, with 8 steps, collapsing sets the limit to 3 and the button text is built
        // with 5. For other recipes the footer calls the host's footer action.
        recipeDirectionsLayout.setRecipeDirectionFooterDelegate(view -> {
            if (recipeType == RecipeType.GuidedOrConnected) {
                int dataSize = adapter.getData().size();
                View footerView = adapter.getFooterView();
                TextView footerViewMoreStepsButton = adapter.getFooterViewMoreStepsButton();
                // The state is flipped in the host before it is read, so the branch below acts on
                // the new state.
                mRecipeActivityInterface.setDirectionsExpanded(!mRecipeActivityInterface.isDirectionsExpanded());
                if (mRecipeActivityInterface.isDirectionsExpanded()) {
                    adapter.setDataViewLimit(dataSize);
                    footerViewMoreStepsButton.setText(recipeDirectionsLayout.getContext().getResources().getString(R.string.view_less_steps));
                    mRecipeActivityInterface.dismissConnectedBubble(true);
                } else {
                    // trackModuleIfRequired treats a view limit of exactly 3 as collapsed, so this
                    // value and that check must change together.
                    adapter.setDataViewLimit(3);
                    adapter.scrollToDirections();
                    footerViewMoreStepsButton.setText(recipeDirectionsLayout.getContext().getResources().getString(R.string.view_more_steps, dataSize - 3));
                }
                adapter.notifyDataSetChanged();
                footerView.invalidate();
                if (mRecipeActivityInterface.isDirectionsExpanded()) {
                    recipeDirectionsLayout.scrollTo(footerViewMoreStepsButton.getScrollX(), footerViewMoreStepsButton.getScrollY());
                }
            } else {
                mRecipeActivityInterface.directionLayoutFooterClick();
            }
        });
    }

    /**
     * Updates the count of servings. For the TextView Num of servings
     *
     * @param servings int with the amount of servings to display
     */
    private void updateIngredientsServingsCount(int servings) {
        mIngredientsHeaderViewHolder.mServingsIngredientsCounter.setText(String.valueOf(servings));
        mIngredientsHeaderViewHolder.mServingsDynamicPluralText.setText(mIngredientsHeaderViewHolder.mServingsDynamicPluralText.getResources().getQuantityText(R.plurals.servings_plurals, servings));
    }

    /**
     * Returns early without creating anything when there is no layout or no recipe. It writes the
     * ingredient lines back into the host's recipe object and reads the imperial-measurement flag
     * only once, when the adapter is created.
     */
    private void initIngredientsAdapter(List<IngredientLinesDto> ingredients,
                                        Map<String, PantryItemModel> pantryIngredients) {
        if (mRecipeIngredientsLayout == null) {
            return;
        }
        final Recipe recipe = mRecipeActivityInterface.getRecipe();
        if (recipe == null) {
            return;
        }

        final IngredientsAdapter adapter = new IngredientsAdapter(mContext, R.layout.ingredient_item_row, ingredients, pantryIngredients);
        adapter.setAreMeasurementsImperial(mRecipeActivityInterface.areMeasurementsImperial());
        recipe.setIngredientLines(ingredients);
        adapter.setRecipe(recipe);
        mRecipeIngredientsLayout.setIngredientsAdapter(adapter);
    }

    /**
     * Maps the position to a section key through modules, which throws for an out-of-range
     * position, and delegates to the name-based lookup.
     */
    public View getContentView(int position) {
        String moduleName = modules.get(position);
        if (moduleName == null) {
            return null;
        }
        return getContentView(moduleName);
    }

    /**
     * The info section never returns null, because a blank View stands in when there is no source
     * row. The schedule view is fetched from the host on every call. The other sections return the
     * views that instantiateViews built, which may be null.
     */
    public View getContentView(String moduleName) {
        switch (moduleName) {
            case SECTION_VIDEO_INFO:
                if (mTitleSourceContentView != null) {
                    return mTitleSourceContentView;
                } else {
                    return new View(mContext);
                }
            case SECTION_DESCRIPTION:
                return mDescriptionContainer;
            case SECTION_STEPS:
                return mRecipeDirectionsLayout;
            case SECTION_INGREDIENTS:
                return mRecipeIngredientsLayout;
            case SECTION_REPORT_PROBLEM:
                return mReportProblemLayout;
            case SECTION_REVIEWS:
                return reviewsListView;
            case SECTION_SCHEDULE:
                return mRecipeActivityInterface.getMealPlannerModule();
            case SECTION_NUTRITION:
                return nutritionContainer;
            case SECTION_RELATED:
                return relatedContainer;
            case SECTION_MORE_BY_AUTHOR:
                return moreByAuthorContainer;
            case SECTION_TAGS:
                return mContinueExploringTagsRecyclerView;
            default:
                return null;
        }
    }

    /**
     * Returns the raw key at that position, which may contain spaces taken from the order string.
     */
    public String getModuleForPosition(int position) {
        return modules.get(position);
    }

    /**
     * Compares only the number of tracked names with the number of modules, without matching names
     * one by one.
     */
    public boolean areAllModulesAlreadyTracked() {
        return trackedModules.size() == modules.size();
    }

    public void clearTrackedModules() {
        trackedModules.clear();
    }

    /**
     * For a name starting with the steps key, the directions adapter must already exist, because
     * its view limit picks the suffix. A limit of 3 gives "steps collapsed" and anything else
     * gives "steps expanded". Video recipes send a video module event, and all others send a
     * recipe module view that includes the schedule state.
     */
    public void trackModuleIfRequired(String moduleName, AnalyticsConstants.ScheduleState scheduleState) {
        if (moduleName.startsWith(SECTION_STEPS)) {
            int mode = mRecipeDirectionsLayout.getAdapter().getDataViewLimit();
            moduleName += " " + (mode == 3 ? "collapsed" : "expanded");
        }
        if (!trackedModules.contains(moduleName)) {
            if (mRecipeActivityInterface.getRecipe() != null && mRecipeActivityInterface.getRecipe().isVideoRecipe())
                RecipeAnalyticsHelper.trackVideoModuleViewEvent(mRecipeActivityInterface.getRecipe(), moduleName);
            else
                RecipeAnalyticsHelper.trackRecipeModuleView(mRecipeActivityInterface.getRecipe(), moduleName, null, scheduleState);
            // The name is recorded after the event is sent, so repeated calls with the same name
            // send nothing.
            trackedModules.add(moduleName);
        }
    }

    public int getCount() {
        return modules.size();
    }

    public Object getItem(int position) {
        return modules.get(position);
    }

    /**
     * A count of 12 gives the header title followed by " (12)". A count of 0 or less leaves the
     * title alone.
     */
    public void updateTotalReviewsCount(int count) {
        mReviewsHeaderViewHolder.reviewsTextView.setText(mContext.getString(R.string.recipe_reviews_header_title) + (count > 0 ? " (" + count + ")" : ""));
    }

    /**
     * Reads the rating currently set on the reviews rating bar.
     */
    public int getReviewRating() {
        return mReviewsHeaderViewHolder.reviewRatingBar.getRating();
    }


    private class DirectionsHeaderViewHolder {

        private View header;

        public DirectionsHeaderViewHolder(View headerView) {
            header = headerView;
        }
    }

    /**
     * Holds the reviews header title and the rating prompt views taken from the reviews list view,
     * and switches the prompt on or off.
     */
    private class ReviewsHeaderViewHolder {

        private View header;
        private TextView reviewsTextView;
        private ReviewRatingBar reviewRatingBar;
        private View reviewTopLine;
        private View reviewRatingBarText;
        private View reviewBottomLine;

        /**
         * Tracks the chosen rating when a recipe is present, opens the composer with that rating,
         * and then resets the bar to 0 so that it shows empty again.
         */
        private View.OnClickListener mAddaReviewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int rating = reviewRatingBar.getRating();

                if (mRecipeActivityInterface.getRecipe() != null) {
                    RecipeReviewsTrackingHelper.trackReviewRatingSet(AnalyticsConstants.ViewType.RECIPE_REVIEWS, mRecipeActivityInterface.getRecipe(), rating);
                }

                mRecipeActivityInterface.openReviewComposer(rating);
                reviewRatingBar.setRating(0);
            }
        };

        public ReviewsHeaderViewHolder(View headerView, View reviewsListView) {
            header = headerView;
            reviewsTextView = header.findViewById(R.id.reviews_text_view);

            reviewTopLine = reviewsListView.findViewById(R.id.reviews_top_line_view);
            reviewRatingBarText = reviewsListView.findViewById(R.id.reviews_rating_bar_text);
            reviewRatingBar = reviewsListView.findViewById(R.id.reviews_rating_bar);
            reviewRatingBar.setOnClickListener(mAddaReviewClickListener);

            reviewBottomLine = reviewsListView.findViewById(R.id.reviews_bottom_line_view);
        }

        /**
         * Shows an empty rating prompt when the user has no review or their review is disabled.
         * Otherwise it hides the prompt and sets the bar to the user's existing rating, which
         * getReviewRating then returns.
         */
        public void showHideReviewRatingSection(Review review) {
            if (review == null || review.isDisabled()) {
                reviewTopLine.setVisibility(View.VISIBLE);
                reviewRatingBarText.setVisibility(View.VISIBLE);
                reviewRatingBar.setVisibility(View.VISIBLE);
                reviewRatingBar.setRating(0);
                reviewBottomLine.setVisibility(View.VISIBLE);
            } else {
                reviewTopLine.setVisibility(View.GONE);
                reviewRatingBarText.setVisibility(View.GONE);
                reviewRatingBar.setVisibility(View.GONE);
                reviewRatingBar.setRating(review.getRating().intValue());
                reviewBottomLine.setVisibility(View.GONE);
            }
        }
    }

    private class NutritionHeaderViewHolder {

        private View header;

        public NutritionHeaderViewHolder(View itemView) {
            header = itemView;
        }
    }

    /**
     * Holds the ingredients header views: the servings counter and label, the order entry, the
     * shopping list badge and the pantry count.
     */
    private class IngredientsHeaderViewHolder {
        private final View header;
        private final TextView mServingsIngredientsCounter;
        private final TextView mServingsDynamicPluralText;
        private final View orderContainer;
        private final View orderDivider;
        private final View badgeView;
        private final TextView nbIngredientsInPantry;

        IngredientsHeaderViewHolder(View itemView) {
            header = itemView;
            mServingsIngredientsCounter = itemView.findViewById(R.id.servings_counter);
            mServingsDynamicPluralText = itemView.findViewById(R.id.servings_plural_text);
            orderContainer = itemView.findViewById(R.id.order_container);
            orderDivider = itemView.findViewById(R.id.order_divider);

            View shoppingListContainer = itemView.findViewById(R.id.shopping_cart_shop_container);
            // Opens the ingredients tab as a standalone screen, passing ViewToOpen set to
            // shopping_view and isStandaloneTab set to true in an ArrayMap filled inside an
            // anonymous subclass.
            shoppingListContainer.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onClicked(View view) {
                    NavigateUtil.openStandaloneTabActivity(
                            BottomNavTab.USER_INGREDIENTS,
                            mContext,
                            new ArrayMap<String, Serializable>() {
                                {
                                    put("ViewToOpen", "shopping_view");
                                    put("isStandaloneTab", true);
                                }
                            });
                }
            });

            // Made visible with a handler that launches the host's ordering flow.
            // updateBasketfulFeatureState may hide it right after.
            orderContainer.setVisibility(View.VISIBLE);
            orderContainer.setOnClickListener(v -> mRecipeActivityInterface.launchBasketful());

            badgeView = itemView.findViewById(R.id.actionbar_shoppinglist_badge);
            // The badge starts hidden, and PlanShopBadgeController then decides its state.
            badgeView.setVisibility(View.GONE);
            PlanShopBadgeController.updateShoppingListBadge(badgeView);

            nbIngredientsInPantry = itemView.findViewById(R.id.nb_ingredients_in_pantry);
        }
    }

    /**
     * Opens the profile screen with the recipe's profile name, which is null when the recipe has
     * no profile, and the recipe id as extras.
     */
    private void openAuthorProfile(Recipe recipe) {
        String profileName = recipe != null && recipe.getProfile() != null ? recipe.getProfile().getProfileName() : null;
        Intent intent = new Intent(mContext, OtherSourcesProfileActivity.class);
        intent.putExtra("extra_recipe_profile_name", profileName);
        intent.putExtra("extra_recipe_id", recipe.getId());
        mContext.startActivity(intent);
    }

}
