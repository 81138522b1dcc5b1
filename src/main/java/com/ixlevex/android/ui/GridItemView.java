/*
 * Renders one recipe cell of a grid: image, title and source, a category flag, a yum button, help
 * bubbles, a promoted or calendar logo, and a collections drawer revealed by sliding the image
 * container left. A cell is bound by updateDelegate, setGridContext, setRecipeItem and then
 * parseRecipeData; most methods dereference recipeItemUI, gridContext or viewModelHandler and need
 * that order. Drawer state is shared across cells through the GridContext fields (open flag,
 * owning position, fully-open flag, input lock, drawer width), so one cell's drawer changes what
 * the others show and accept. Two touch listeners turn taps and horizontal drags into drawer open
 * or close calls, or into navigation to the recipe. Card impressions, clicks and a one-second ad
 * impression timer feed analytics.
 */
package com.ixlevex.android.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonElement;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.DDETrackingUtils;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.controllers.YumButtonAnimationController;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.feature.recipe.model.PendingYum;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity;
import com.ixlevex.android.feature.recipe.model.MoreRecipesType;
import com.ixlevex.android.feature.recipeslist.RecipeListDelegate;
import com.ixlevex.android.feature.recipeslist.RecipeListFeature;
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter;
import com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;
import com.ixlevex.android.feature.video.model.VideoPlayerViewState;
import com.ixlevex.android.feature.video.model.VideoUIModel;
import com.ixlevex.android.model.BrandCompact;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsAction;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.CardEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.util.Optional;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils;
import com.ixlevex.android.view.HelpBubbleView;
import com.ixlevex.android.view.VideoPlayerView;
import com.ixlevex.android.view.binding.TextViewBinding;
import com.ixlevex.android.view.binding.ViewBinding;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A RelativeLayout inflated from XML; the constructors only fetch app-wide providers, and children
 * are looked up later in onFinishInflate, so every child view field is null until inflation
 * finishes.
 */
public class GridItemView extends RelativeLayout {

    private static final boolean COLLECT_STATS = false;
    private final YLog yLog = YLog.getLogger(this);

    /**
     * Child views resolved once in setupView; any of them is null before onFinishInflate has run.
     */
    private TextView typeLabel, imageTitle, imageSource, imageCategory, yumNumber, collectionDrawerYum, collectionDrawerMP;
    private SquareRecipeDraweeView imageItem;
    private View clickHighlightView, yumData, connectedIndicator;
    private ImageView promotedImage, collectionDrawerImage, promotedGradientImage;
    private VideoPlayerView videoPlayerView;
    private RelativeLayout collectionDrawer;
    private ViewGroup collectionDrawerContainer;
    /**
     * The domain recipe of the bound RecipeItemUI, used for the yum controller, analytics,
     * calendar and brand actions, and navigation.
     */
    private Recipe recipe;
    /**
     * Container that holds the image and the drawer knob; its translationX, from 0 down to
     * -drawerWidth, is what slides the drawer open. Resolved lazily by getImageAndDrawer.
     */
    private RelativeLayout imageAndDrawer;
    /**
     * Drag distance that decides open versus close on release; set to a third of the drawer width
     * in setCollectionDrawerSize. With a 300 px cell the drawer is 150 px and this is 50 px.
     */
    private int collectionDrawerWidthThreshold=0;
    /**
     * Rect handed to each TouchDelegate built in enableDrawerKnobDelegate; touches inside it, in
     * this view's coordinates, are forwarded to the knob image.
     */
    private final Rect drawerKnobTouchArea = new Rect();
    private RecipeListDelegate uiDelegate;
    /**
     * Caller-controlled detail flag; the effective value is isShowRecipeDetails, which also
     * requires that no overlay is displayed.
     */
    private boolean showRecipeDetails = true;
    /**
     * The open or close AnimatorSet currently owned by this cell; cancelCloseAnimation cancels it
     * and resetDrawerStateIfOpening drops its listeners.
     */
    private AnimatorSet collectionsAnimation;

    /**
     * Static, so timing figures are pooled across every GridItemView instance rather than per
     * cell.
     */
    private static GridMetrics metrics = new GridMetrics();
    /**
     * Drawer state shared by the whole grid; setGridContext must be called before parseRecipeData,
     * touch handling or any drawer method that reads it.
     */
    private RecipeGridViewAdapter.GridContext gridContext;
    private RecipesGridHandler viewModelHandler;
    private RecipeItemUI recipeItemUI;
    private VideoUIModel recipeVideoModel;
    private CollectionDrawerUI collectionDrawerUI;
    /**
     * Drives the yum button animation; its button container is set in setupView and its recipe in
     * parseRecipeData.
     */
    private final YumButtonAnimationController yumButtonAnimationController = new YumButtonAnimationController();
    /**
     * Knob frame animation; while it runs, switching the knob to the orange drawable is deferred
     * until its last frame through updateDrawableKnobAfterAnimationFinish, which also clears this
     * field.
     */
    private AnimationDrawable drawerAnimation;

    /**
     * Promoted-card impression task and the Timer that runs it one second after
     * startAdImpressionTimer; the timer is cleared only by stopAdImpressionTimer.
     */
    private TimerTask adImpressionTask;
    private Timer adImpressionTimer;
    private AppStateProvider stateProvider;
    private RecipeRepo recipeRepo;

    /**
     * Callbacks built in buildAnimationListeners, on every updateDelegate call, and handed to the
     * yum controller by performYumButtonAnim.
     */
    private YumButtonAnimationController.AnimationListener yumAnimationListener;
    private YumButtonAnimationController.AnimationListener unyumAnimationListener;
    /**
     * True from the start to the end of a drawer AnimatorSet; while set, further animated open or
     * close requests return immediately.
     */
    private boolean isAnimating = false;
    /**
     * When false, drags past the touch slop still cancel a tap but no longer move the drawer.
     */
    private boolean swipeable = true;

    /**
     * Set when setDisplayScheduleIcon turns the logo into the calendar icon; while true the
     * connected indicator is hidden.
     */
    private boolean isScheduleIconDisplayed;
    /**
     * Debounce for changeToRecipe: set on the first tap and cleared 1000 ms later, so repeated
     * taps in that window do nothing.
     */
    private boolean tapAlreadyPerformed=false;

    /**
     * Consulted on each card click; when it answers true, a card ad-click event is sent alongside
     * the normal click event.
     */
    public interface AdClickEnabledListener {
        public boolean isAdClickEnabled();
    }
    private AdClickEnabledListener adClickEnabledListener;


    // help bubbles
    private HelpBubbleView mYumHelpBubble;
    /**
     * The bubble fields are looked up in setupView and may be null if the layout lacks them, so
     * every use is null-checked.
     */
    private HelpBubbleView mCollectHelpBubble;
    private HelpBubbleView mGuidedHelpBubble;
    private HelpBubbleView mConnectedHelpBubble;
    /**
     * Requested bubble states, kept so handleBubbleVisibilites can reapply them after the drawer
     * closes or details return.
     */
    private boolean mShowYumHelpBubble, mShowCollectBubble, mShowGuidedHelpBubble, mShowConnectedHelpBubble;


    /**
     * Inflation constructor; only init runs here because children are not attached yet.
     */
    public GridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fetches the app-state provider, used for tablet and landscape checks, and the recipe
     * repository, used to persist ad impressions.
     */
    void init() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
        recipeRepo = IxlevexApp.getRepoProvider().provideRecipeRepo();
    }


    /**
     * Starts the shared TimeMeasure clock and leaves measuring entirely to RelativeLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        TimeMeasure.start();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * After the normal layout, re-places title and source at the bottom of the cell, using the
     * width as the bottom edge, which assumes a square cell.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        TimeMeasure.start();

        super.onLayout(changed, left, top, right, bottom);

        // only update text positions when data is available
        if (recipeItemUI != null) {
            // Example: width 300, source 40 px high and title 60 px high puts the source at
            // 260–300 and the title at 200–260; a 30 px type label then sits at 170–200.
            int bottomPos = right - left;

            imageSource.layout(0, bottomPos - imageSource.getMeasuredHeight(), imageSource.getMeasuredWidth(), bottomPos);
            imageTitle.layout(0, bottomPos - imageSource.getMeasuredHeight() - imageTitle.getMeasuredHeight(), imageTitle.getMeasuredWidth(), bottomPos - imageSource.getMeasuredHeight());
            // Computed before the label branch and applied at the end, where it can only force
            // title and source visible; hiding them is left to updateRecipeDetailsVisibility.
            boolean showDetails=isShowRecipeDetails();
            // The type label goes directly above the title, indented by the title's left padding;
            // the guided bubble starts at label width minus left padding minus one right padding
            // on tablets or two on phones, and its bottom is the label bottom plus the label
            // height.
            if (recipeItemUI.shouldShowTypeLabel()) {
                typeLabel.layout(imageTitle.getPaddingLeft(), bottomPos - typeLabel.getMeasuredHeight() - imageTitle.getMeasuredHeight()-imageSource.getMeasuredHeight(), typeLabel.getMeasuredWidth() + imageTitle.getPaddingLeft(), bottomPos - imageTitle.getMeasuredHeight()-imageSource.getMeasuredHeight());

                //set up guided help bubble layout under guided flag (which is in typelabel)
                //align the bubble under and slightly indented from the arrow in the bottom left of the guided label
                mGuidedHelpBubble.layout( typeLabel.getMeasuredWidth() - typeLabel.getPaddingLeft() -
                                (stateProvider.isTablet() ? 1 : 2) * typeLabel.getPaddingRight(), typeLabel.getBottom() + typeLabel.getMeasuredHeight() - mGuidedHelpBubble.getMeasuredHeight(),
                        mGuidedHelpBubble.getMeasuredWidth() + typeLabel.getMeasuredWidth() - typeLabel.getPaddingLeft() -
                                (!stateProvider.isTablet() ? 2 : 1) * typeLabel.getPaddingRight(), typeLabel.getBottom() + typeLabel.getMeasuredHeight());
            }
            // Visibility is recomputed on every layout pass because another cell opening its
            // drawer changes isDrawerClosed for this one.
            ViewBinding.setViewVisibleOrGone(typeLabel, shouldShowTypeLabel());

            ViewBinding.setViewVisibleOrGone(connectedIndicator, shouldShowConnectedIndicator());
            if (showDetails) {
                imageSource.setVisibility(VISIBLE);
                imageTitle.setVisibility(VISIBLE);

            }
        }
    }

    /**
     * Children exist only from this point on, so view lookups and listener wiring happen here and
     * not in the constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupView();
    }

    public void setOnAdClickEnabledListener(AdClickEnabledListener adClickEnabledListener) {
        this.adClickEnabledListener = adClickEnabledListener;
    }

    /**
     * A recycled view keeps the first delegate and handler it received; later calls only rebuild
     * the yum animation listeners.
     */
    public void updateDelegate(RecipeListDelegate delegate, RecipesGridHandler recipesGridViewModel) {
        yLog.v("updateDelegate()");
        if (uiDelegate == null) {
            uiDelegate = delegate;
        }
        if (viewModelHandler == null) {
            viewModelHandler = recipesGridViewModel;
        }
        buildAnimationListeners();
    }

    /**
     * Caches every child view and installs the listeners that never change per recipe; drag and
     * tap listeners are attached separately by setDrawerTouchListeners.
     */
    private void setupView() {
        yLog.v(   "setupView()");
        imageItem = findViewById(R.id.item_image);
        videoPlayerView = findViewById(R.id.video_player_view);
        clickHighlightView = findViewById(R.id.clickFeedbackView);
        promotedGradientImage = findViewById(R.id.promoted_gradient_image);
        promotedImage = findViewById(R.id.promoted_image);
        typeLabel = findViewById(R.id.guided_indicator);
        connectedIndicator = findViewById(R.id.connected_indicator);
        imageTitle = findViewById(R.id.item_title);
        imageSource = findViewById(R.id.item_source);
        imageCategory = findViewById(R.id.item_category);
        yumData = findViewById(R.id.yum_data);
        // The yum_data view must be a ViewGroup in the layout, since it is cast and used as the
        // animated button container.
        yumButtonAnimationController.setButtonContainer((ViewGroup) yumData);
        collectionDrawer = findViewById(R.id.collection_drawer);
        collectionDrawerImage = findViewById(R.id.collection_drawer_image);
        collectionDrawerYum = findViewById(R.id.add_yums_text);
        collectionDrawerMP = findViewById(R.id.add_to_meal_plan_text);
        yumNumber = findViewById(R.id.yum_count);
        collectionDrawerContainer = findViewById(R.id.recipe_collections_container);
        yumData.setOnClickListener(v -> onYumSelected());
        LayoutUtils.expandTouchArea(collectionDrawer);

        //setup help bubbles
        mYumHelpBubble = findViewById(R.id.yum_help_bubble);
        mCollectHelpBubble = findViewById(R.id.collect_help_bubble);
        mGuidedHelpBubble = findViewById(R.id.guided_help_bubble);
        mConnectedHelpBubble = findViewById(R.id.connect_help_bubble);

        // On a move the parent is told not to intercept, so a drag on the drawer's yum text is not
        // taken over by the scrolling parent; up and cancel release the lock. Up returns false so
        // the text view's own onTouchEvent still runs and can fire a click.
        collectionDrawerYum.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {

                case MotionEvent.ACTION_MOVE:
                    collectionDrawerYum.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;

                case MotionEvent.ACTION_UP:
                    collectionDrawerYum.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;

                case MotionEvent.ACTION_CANCEL:
                    collectionDrawerYum.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
            return false;
        });

        // Same interception handling as the yum text, for the meal-plan text in the drawer.
        collectionDrawerMP.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {

                case MotionEvent.ACTION_MOVE:
                    collectionDrawerMP.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;

                case MotionEvent.ACTION_UP:
                    collectionDrawerMP.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    collectionDrawerMP.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
            return false;
        });

        // Only while the drawer is fully open, a drag on the source text locks this cell's parent
        // against interception; otherwise the event is left for normal handling.
        imageSource.setOnTouchListener((view, event) -> {
            if (isDrawerFullyOpen() ) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_MOVE:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;

                    case MotionEvent.ACTION_UP:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;

                    case MotionEvent.ACTION_CANCEL:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                }
            }
            return false;
        });

    }

    /**
     * Signed-in users toggle yum through the drawer UI, but not while a drawer animation owns
     * input. Signed-out users get a PendingYum carrying the recipe and tracking data stored on the
     * drawer UI, then the auth guard.
     */
    private void onYumSelected() {
        yLog.v("onYumSelected()");

        if (viewModelHandler.isAuthenticated()) {
            if ( ! gridContext.isDrawerHandlingInput ) {
                recipeItemUI.getCollectionDrawerUI().onYumButtonSelected();
            }
        } else {
            recipeItemUI.getCollectionDrawerUI().setPendingYum(new PendingYum(recipe, recipeItemUI.getTrackingData(), false));
            uiDelegate.showAuthGuard(11, viewModelHandler.getAnalyticsActiveViewType());
        }
    }


    /**
     * The display flag is only logged; both values reload the image, reapply the overlay layout
     * and reattach the touch listeners.
     */
    public void setDisplayPlannerOverlay(final boolean display) {
        yLog.v("setDisplayPlannerOverlay:" + display);
        updatePlannerOverlayAndImage();
        setDrawerTouchListeners();
    }

    /**
     * Reloads the cell image and runs handleOverlayLayout once Glide reports success or failure,
     * so overlay and video state follow each image load.
     */
    public void updatePlannerOverlayAndImage() {
        updateImage(this::handleOverlayLayout);
    }


    /**
     * Created lazily and reused, so drag state carries across reattachment until
     * removeDrawerTouchListeners nulls them.
     */
    private GridItemTouchListener gridItemTouchListener;
    private DrawerKnobOnTouchListener drawerKnobOnTouchListener;
    /**
     * The image container gets the tap and drag listener and the knob gets its own;
     * recipeVideoModel must be bound, because the video player refreshes its container listeners
     * when the recipe has a list video.
     */
    private void setDrawerTouchListeners() {
        yLog.v("setDrawerTouchListeners()");

        if ( gridItemTouchListener == null ) {
            gridItemTouchListener = new GridItemTouchListener();
        }

        getImageAndDrawer().setOnTouchListener(gridItemTouchListener);


        if ( drawerKnobOnTouchListener == null ) {
            drawerKnobOnTouchListener = new DrawerKnobOnTouchListener();
        }

        collectionDrawer.setOnTouchListener(drawerKnobOnTouchListener);
        if ( recipeVideoModel.hasVideoForList() ) {
            videoPlayerView.updateOnTouchListenerForVideoContainers();
        }
    }

    /**
     * Used while the yum animation runs so no drag or tap can start; nulling the fields makes the
     * next setDrawerTouchListeners build listeners with fresh drag state.
     */
    private void removeDrawerTouchListeners() {
        yLog.v("removeDrawerTouchListeners()");
        gridItemTouchListener = null;
        getImageAndDrawer().setOnTouchListener(null);
        drawerKnobOnTouchListener = null;
        collectionDrawer.setOnTouchListener(null);
        videoPlayerView.updateOnTouchListenerForVideoContainers();
    }

    /**
     * Returns null before setDrawerTouchListeners has run and after removeDrawerTouchListeners.
     */
    public OnTouchListener getOnTouchListener() {
        return gridItemTouchListener;
    }


    /**
     * Does nothing until a recipe is bound. An empty sized URL clears the URI and shows the
     * no-image gradient; otherwise the URI is set and the drawable id -1 is passed. The callback
     * runs on both Glide outcomes, and its exceptions are logged so a failing callback cannot
     * break the load.
     */
    private void updateImage(Action callback) {

        if (  recipeItemUI == null ) {
            return;
        }

        // The target size comes from the activity's integer resource and is fed to ImageUtils to
        // pick a sized URL.
        int imageSize = uiDelegate.getActivityContext().getResources().getInteger(R.integer.full_image_size);

        String url = ImageUtils.getImageUrlBasedOnSize(recipeItemUI.getResizableImageUrl(), imageSize);

        if (TextUtils.isEmpty(url)) {
            imageItem.setImageUri(null);
            imageItem.setImageDrawable(R.drawable.no_recipe_image_gradient);
        }
        else {
            imageItem.setImageUri(url);
            imageItem.setImageDrawable(-1);
        }

        boolean shouldDisplayOverlay = recipeItemUI.isShouldDisplayOverlay();

        yLog.v("updateImage: reloadImage for " + getItemPosition());
        imageItem.reloadImage( shouldDisplayOverlay , new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                try {
                    yLog.e("updateImage: onError ", e);
                    callback.run();
                } catch( Exception ex ) {
                    yLog.e("updateImage: onError catch ", ex);
                }

                return false; // allow the message to propagate through.
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    yLog.v("updateImage: onResourceReady for " + getItemPosition());
                    callback.run();
                } catch( Exception e ) {
                    yLog.e("updateImage: onError catch ", e);
                }
                // Returning false lets Glide go on and put the loaded drawable into its target.
                return false;
            }
        });

    }

    /**
     * First refreshes detail visibility and the click ripple, then keeps video in step with the
     * overlay. Example: a video playing at 12000 ms when the overlay appears stores 12000, pauses
     * and hides the player; when the overlay goes, 12000 is above 0, so the player is shown and
     * resumed. A paused video has only its controls hidden and later shown.
     */
    private void handleOverlayLayout() {
        yLog.v("handleOverlayLayout for: " + getItemPosition());

        updateRecipeDetailsVisibility();

        resetViewRippleEffect();

        VideoPlayerViewState videoState = recipeVideoModel.getVideoState();

        if (recipeItemUI.isShouldDisplayOverlay()) {
            if ( recipeVideoModel.hasVideoForList() ) {
                videoState.setVideoOverlayed(true);
                if (videoPlayerView.isPlaying()) {
                    videoState.setSeekToPosition(videoPlayerView.getCurrentTimeMillis());
                    videoPlayerView.transientPause();
                    videoPlayerView.hidePlayer(); // hidePlayer on pause
                } else {
                    videoPlayerView.hideVideoControls(); // hidePlayer when already paused
                }
            }
        }
        else {
            if ( videoState.isVideoOverlayed() ) {
                if ( recipeVideoModel.hasVideoForList() ) {
                    videoState.setVideoOverlayed(false);
                    if (videoState.getSeekToPosition() > 0) {
                        videoPlayerView.showPlayer();
                        videoPlayerView.play(false);
                    }
                    else {
                        videoPlayerView.showVideoControls(false);
                    }
                }
            }
        }
    }

    /**
     * After 100 ms the click feedback view is hidden and shown again, which resets whatever it was
     * drawing from the last press.
     */
    private void resetViewRippleEffect() {
        if (clickHighlightView != null) {
            clickHighlightView.postDelayed(() -> {
                clickHighlightView.setVisibility(View.INVISIBLE);
                clickHighlightView.setVisibility(View.VISIBLE);
            }, 100);
        }
    }

    /**
     * Central visibility pass run on bind, on detail toggles and after each image load; title,
     * source, bubbles and the drawer knob follow the effective detail flag, and the yum button,
     * type label and connected indicator also need this cell's drawer to be closed.
     */
    private void updateRecipeDetailsVisibility() {
        yLog.v("updateRecipeDetailsVisibility()");
        boolean showDetails=isShowRecipeDetails();
        ViewBinding.setViewVisibleOrGone(imageTitle, showDetails);
        ViewBinding.setViewVisibleOrGone(imageSource, showDetails );
        ViewBinding.setViewVisibleOrGone(imageCategory, shouldShowImageCategory());
        ViewBinding.setViewVisibleOrGone(yumData, shouldShowYumButton() );

        if ( showDetails ) {
            handleBubbleVisibilites();
        } else {
            hideAllHelpBubbles();
        }

        ViewBinding.setViewVisibleOrGone(typeLabel, shouldShowTypeLabel());

        ViewBinding.setViewVisibleOrGone(connectedIndicator, shouldShowConnectedIndicator());

        ViewBinding.setViewVisibleOrGone(collectionDrawer, isShowRecipeDetails() );

        // Ends with the category flag and the promoted or calendar logo, which depend on
        // everything set above.
        shouldDisplayPromotedRecipeAdLogo();
    }

    /**
     * The yum button is hidden whenever this cell owns the open drawer.
     */
    private boolean shouldShowYumButton() {
        return isShowRecipeDetails() && isDrawerClosed();
    }
    /**
     * Reads the grid-wide flag, so it answers for whichever cell owns the drawer; gridContext must
     * be set.
     */
    public boolean isDrawerFullyOpen() {
        return gridContext.collectionDrawerIsFullyOpen;
    }
    /**
     * False without a grid context. Otherwise closed when no drawer is open or the open one is at
     * another position: with positionWithOpenDrawer 4, cell 7 is closed and cell 4 is not.
     */
    public boolean isDrawerClosed () {
        return gridContext != null && (!gridContext.isDrawerOpen || !(gridContext.positionWithOpenDrawer == getItemPosition()));
    }

    /**
     * True only with details shown, a bound item that asks for a type label, and this cell's
     * drawer closed.
     */
    private boolean shouldShowTypeLabel() {
        boolean show=false;
        if ( isShowRecipeDetails() && recipeItemUI != null ) {
            if ( recipeItemUI.shouldShowTypeLabel() && isDrawerClosed() ) {
                show=true;
            }
        }
        return show;
    }
    /**
     * Shown for connected recipes unless the calendar icon already occupies the corner, details
     * are hidden or this cell's drawer is open.
     */
    private boolean shouldShowConnectedIndicator() {
        boolean show=false;
        if ( isShowRecipeDetails() && recipeItemUI != null ) {
            if ( recipeItemUI.isConnected() && !isScheduleIconDisplayed && isDrawerClosed() ) {
                show=true;
            }
        }
        return show;
    }



    /**
     * Tracks a "schedule-cook" module view at most once per recipe hash code through the handler's
     * set, and only while the schedule overlay is visible. Passing false removes the hash, so the
     * view is tracked again the next time it appears; if the set is a List, the boxed Integer
     * selects remove(Object) rather than remove by index.
     */
    public void shouldTrackScheduleStart(boolean showAsScheduled) {
        if(!showAsScheduled) {
            viewModelHandler.getTrackedRecipeScheduleStartOverlay().remove(Integer.valueOf(recipeItemUI.getRecipeHashCode()));
        }
        else {
            if (!viewModelHandler.getTrackedRecipeScheduleStartOverlay().contains(recipeItemUI.getRecipeHashCode())) {
                if (recipeItemUI.isScheduleOverlayVisible().get()) {
                    RecipeAnalyticsHelper.trackRecipeModuleView(recipe, "schedule-cook", viewModelHandler.getAnalyticsActiveViewType(),
                            AnalyticsConstants.ScheduleState.NOT_SCHEDULED);
                    viewModelHandler.getTrackedRecipeScheduleStartOverlay().add(recipeItemUI.getRecipeHashCode());
                }
            }
        }
    }

    /**
     * Same once-per-recipe rule as shouldTrackScheduleStart but with the scheduled state and its
     * own set, so start and finish views are deduplicated independently.
     */
    public void shouldTrackScheduleFinish(boolean showAsScheduled) {
        if(!showAsScheduled) {
            viewModelHandler.getTrackedRecipeScheduleFinishOverlay().remove(Integer.valueOf(recipeItemUI.getRecipeHashCode()));
        }
        else {
            if (!viewModelHandler.getTrackedRecipeScheduleFinishOverlay().contains(recipeItemUI.getRecipeHashCode())) {
                if (recipeItemUI.isScheduleOverlayVisible().get()) {
                    RecipeAnalyticsHelper.trackRecipeModuleView(recipe, "schedule-cook", viewModelHandler.getAnalyticsActiveViewType(),
                            AnalyticsConstants.ScheduleState.SCHEDULED);
                    viewModelHandler.getTrackedRecipeScheduleFinishOverlay().add(recipeItemUI.getRecipeHashCode());
                }
            }
        }
    }

    /**
     * False hides both logo views. True shows them, and because false leaves the logo GONE, the
     * calendar branch runs only for true while the overlay is not visible: it marks the icon
     * displayed, resizes it to 20 dp, sets the calendar drawable and makes a click open the
     * calendar event.
     */
    public void setDisplayScheduleIcon(boolean displayScheduleIconDisplayed) {

        if (displayScheduleIconDisplayed) {
            promotedGradientImage.setVisibility(View.VISIBLE);
            promotedImage.setVisibility(View.VISIBLE);
        } else {
            promotedGradientImage.setVisibility(View.GONE);
            promotedImage.setVisibility(View.GONE);
        }
        //Sanity check
        if ((promotedImage.getVisibility() == View.VISIBLE) && !recipeItemUI.isOverlayVisible().get()) {
            isScheduleIconDisplayed = true;

            RelativeLayout.LayoutParams params = (LayoutParams) promotedImage.getLayoutParams();
            // Converted from dp, so on a density-2.0 screen the icon is 40 px square.
            final int iconDimension = (int) LayoutUtils.convertDpToPixel(20, getContext());
            params.height = params.width = iconDimension;
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.advertisement_logo_margin_top);

            this.promotedImage.setLayoutParams(params);
            promotedImage.setImageResource(R.drawable.ic_schedule_bar_calendar_white);

            promotedImage.setOnClickListener(view -> ScheduleRecipeUtils.openCalendarEventId(uiDelegate.getActivityContext(), recipe, AnalyticsConstants.ScheduleType.CARD, viewModelHandler.getAnalyticsActiveViewType()));
        }
    }


    /**
     * Returns false on the more-recipes and explore-category lists, and on another user's profile
     * for non-pro recipes. Otherwise a flag shows for a category group or a promoted recipe when
     * details are visible, and for pantry matches or pro recipes even when they are not; a pro
     * recipe on another profile therefore passes.
     */
    private boolean shouldShowImageCategory() {

        if ( recipeItemUI != null && viewModelHandler.getListFeatureType() != RecipeListFeature.RECIPES_MORE &&
                viewModelHandler.getListFeatureType() != RecipeListFeature.EXPLORE_CATEGORY &&
                !(viewModelHandler.getListFeatureType() == RecipeListFeature.OTHERS_PROFILE &&
                !recipeItemUI.isProRecipe()) ) {

            boolean showDetails = isShowRecipeDetails();

            if ((showDetails && viewModelHandler.isShowCategory() && recipeItemUI.getCurrentGroup() != null) ||
                    (showDetails && recipeItemUI.isPromoted()) ||
                    recipeItemUI.getPantryMatchingIngredientsCount() > 0 ||
                    (recipeItemUI.isProRecipe() )) {
                return true;
            }
        }
        return false;
    }


    /**
     * Must precede parseRecipeData and every drawer method, which all read these fields; the video
     * model is passed straight to the player.
     */
    public void setRecipeItem(RecipeItemUI item) {
        recipe = item.getRecipe();
        recipeItemUI = item;
        collectionDrawerUI = item.getCollectionDrawerUI();
        recipeVideoModel = item.getVideoModel();
        videoPlayerView.setRecipeVideoModel(item.getVideoModel());
    }

    /**
     * If the grid is mid-open and this cell's animation is running with listeners, it is treated
     * as fully open: listeners are removed so their end handler no longer runs, the animator and
     * flag are cleared, and the drawer animates closed. Setting the fully-open flag first is what
     * lets closeCollectionDrawerWithAnimation run its animation.
     */
    public void resetDrawerStateIfOpening() {

        if (  gridContext != null && gridContext.isDrawerHandlingInput && gridContext.isDrawerOpen ) {
            if (collectionsAnimation != null && ! collectionsAnimation.getListeners().isEmpty() && isAnimating ) {
                gridContext.collectionDrawerIsFullyOpen = true;
                collectionsAnimation.removeAllListeners();
                collectionsAnimation = null;
                isAnimating = false;
                closeCollectionDrawerWithAnimation();
            }
        }

    }

    /**
     * Binds the recipe to the views; needs gridContext and recipe set. If this position owns the
     * open drawer, the shared current-recipe field is refreshed to the newly bound recipe. Recipes
     * that failed to load stop before any view is touched.
     */
    public void parseRecipeData() {
        yLog.d("parseRecipeData()");

        TimeMeasure.start();

        yumButtonAnimationController.setRecipe(recipe);

        if ( gridContext.isDrawerOpen && gridContext.positionWithOpenDrawer == getItemPosition() ) {
            gridContext.currentRecipeWithDrawerOpen = recipe;
        }

        if ( recipe.isErrorLoading()) {
            return;
        }

        // The transition name ties this image to the shared-element transition set up in
        // changeToRecipe.
        imageItem.setTransitionName(recipeItemUI.getTransitionName());
        // The knob delegate is reinstalled on every bind, since opening a drawer removes it.
        enableDrawerKnobDelegate();

        updateRecipeDetailsVisibility();
        yumNumber.requestLayout();

        // A recipe in a collection gets the orange knob, deferred until a running knob animation
        // ends; otherwise the white knob, unless an animation is running.
        if (collectionDrawerUI != null && collectionDrawerUI.isInCollections().getValue()) {
            if (drawerAnimation != null && drawerAnimation.isRunning()) {
                if ( drawerAnimation != null && drawerAnimation.isRunning() ) {
                    updateDrawableKnobAfterAnimationFinish(drawerAnimation);
                }
            } else {
                collectionDrawerImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.collection_knob_orange));
            }
        } else  {
            if (drawerAnimation == null || ! drawerAnimation.isRunning() ) {
                collectionDrawerImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.collection_knob_white));
            }
        }
    }

    /**
     * Update help bubbles based on class attribute flags
     */

    private void hideAllHelpBubbles() {
        // Each bubble is null-checked because findViewById returns null when the layout does not
        // contain it.
        if ( mYumHelpBubble != null ) {
            mYumHelpBubble.setVisibility(View.GONE);
        }

        if ( mCollectHelpBubble != null ) {
            mCollectHelpBubble.setVisibility(View.GONE);
        }

        if ( mGuidedHelpBubble != null ) {
            mGuidedHelpBubble.setVisibility(View.GONE);
        }

        if ( mConnectedHelpBubble != null ) {
            mConnectedHelpBubble.setVisibility(View.GONE);
        }

    }
    /**
     * Reapplies the stored bubble requests; each setter also requires this cell's drawer to be
     * closed, and the collect bubble is skipped while the yum bubble is requested.
     */
    private void handleBubbleVisibilites() {

        if ( !isShowRecipeDetails() ) {
            hideAllHelpBubbles();
            return;
        }

        //show bubbles
        setGuidedHelpBubbleVisibility(mShowGuidedHelpBubble);
        setConnectedHelpBubbleVisibility(mShowConnectedHelpBubble);
        setYumHelpBubbleVisibility(mShowYumHelpBubble);
        setCollectHelpBubbleVisibility(mShowCollectBubble);

    }




    /**
     * Picks the category flag by priority: promoted, then pro (hidden and cleared), then the
     * category group, then the pantry match count, else hidden. It then shows the logo area for
     * promoted branded recipes, a displayed overlay or a scheduled recipe, using the calendar icon
     * when scheduled and otherwise the brand logo.
     */
    private void shouldDisplayPromotedRecipeAdLogo() {

        if ( recipeItemUI == null ) {
            return;
        }

        if ( shouldShowImageCategory() && isShowRecipeDetails() && isDrawerClosed() ) {
            if (recipeItemUI.isPromoted()) {
                imageCategory.setVisibility(View.VISIBLE);
                setCategoryText(getContext().getString(R.string.recipe_promoted_category));
                TextViewBinding.setViewBackgroundTint(imageCategory, R.color.recipe_category_flag_background_tint);
            } else if (recipeItemUI.isProRecipe()) {
                imageCategory.setVisibility(View.GONE);
                setCategoryText("");
                ViewCompat.setBackgroundTintList(imageCategory, ColorStateList.valueOf(Color.WHITE));
                imageCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (!TextUtils.isEmpty(recipeItemUI.getCurrentGroup()) ) {
                imageCategory.setVisibility(View.VISIBLE);
                setCategoryText(recipeItemUI.getCurrentGroup());
                TextViewBinding.setViewBackgroundTint(imageCategory, R.color.recipe_category_flag_background_tint);
            } else if ( recipeItemUI.getPantryMatchingIngredientsCount() > 0  ) {

                imageCategory.setVisibility(View.VISIBLE);
                // With 8 ingredients and 8 pantry matches the all-in-pantry text is used; with 5
                // of 8 the formatted count string receives 5 and 8.
                boolean allIngredients = recipeItemUI.getIngredientsCount() <= recipeItemUI.getPantryMatchingIngredientsCount();
                String title = allIngredients ?
                        getContext().getString(R.string.pantry_recipe_has_all_ingredients_in_pantry)
                        : getContext().getString(R.string.pantry_recipe_ingredient_count_flag, recipeItemUI.getPantryMatchingIngredientsCount(), recipeItemUI.getIngredientsCount());
                setCategoryText(title);
                TextViewBinding.setViewBackgroundTint(imageCategory, R.color.recipe_category_flag_background_tint);
            }
            else {
                imageCategory.setVisibility(View.GONE);
            }
        } else {
            imageCategory.setVisibility(View.GONE);
        }

        if ( isShowRecipeDetails() &&
             (( recipeItemUI.isPromoted() && recipeItemUI.getHasBrand())
             || recipeItemUI.isShouldDisplayOverlay() 
             || recipeItemUI.getRecipeScheduleState() == AnalyticsConstants.ScheduleState.SCHEDULED )  ) {

            promotedGradientImage.setVisibility(View.VISIBLE);
            promotedImage.setVisibility(View.VISIBLE);

            // Search grid on tablets in landscape: position 2 gets an adjusted top margin
            if (viewModelHandler.getListFeatureType() == RecipeListFeature.SEARCH) {
                int itemPosition = getItemPosition();
                if (itemPosition == 2 && stateProvider.isTablet() && stateProvider.isLandscape()) {
                    int topPadding = (int) getContext().getResources().getDimension(R.dimen.advertisement_logo_margin_top_search);

                    RelativeLayout.LayoutParams params = (LayoutParams) imageCategory.getLayoutParams();
                    params.topMargin = topPadding;
                    this.imageCategory.setLayoutParams(params);

                    params = (LayoutParams) promotedImage.getLayoutParams();
                    params.topMargin = topPadding;
                    promotedImage.setLayoutParams(params);
                }
            }

            String brandAdLogoUrl = recipeItemUI.getBrandAdLogoUrl();

            // The scheduled state wins over the brand logo, handing the view to
            // setDisplayScheduleIcon.
            if( recipeItemUI.getRecipeScheduleState() == AnalyticsConstants.ScheduleState.SCHEDULED) {
                setDisplayScheduleIcon(true);
            }
            else if(brandAdLogoUrl != null && TextUtils.getTrimmedLength(brandAdLogoUrl) > 0) {
                RelativeLayout.LayoutParams params = (LayoutParams) promotedImage.getLayoutParams();
                params.width = getResources().getDimensionPixelSize(R.dimen.advertisement_logo_size);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.vertical_icon_keyline);

                this.promotedImage.setLayoutParams(params);

                promotedImage.setImageURI(Uri.parse(brandAdLogoUrl));
                Glide.with(getContext()).load(brandAdLogoUrl).into(promotedImage);

                // Clicks do nothing unless the recipe has a brand; otherwise a brand-logo ad click
                // is tracked and the promoted-brand recipe list opens for that brand.
                promotedImage.setOnClickListener(view -> {
                    if ( recipeItemUI.getHasBrand() ) {
                        DDETrackingUtils.handleAdTrackingEvent(getContext(), recipeItemUI.getTrackingData(), "ad-click-109-brand-logo-click", recipe);
                        BrandCompact brand = new BrandCompact();
                        brand.setBrandName(recipeItemUI.getBrandDisplayName());
                        brand.setAuthorId(recipeItemUI.getBrandId());
                        Intent intent = RecipesMoreActivity.getIntentForRecipesViewMore(getContext(), MoreRecipesType.MODE_PROMOTED_BRAND, brand.toString());
                        uiDelegate.getActivityContext().startActivity(intent);
                    }
                });

            }
        } else {
            // Hides the logo and its gradient when details are hidden or none of the logo
            // conditions holds.
            promotedImage.setVisibility(View.GONE);
            promotedGradientImage.setVisibility(View.GONE);
        }
    }



    private void setCategoryText(String categoryText) {
        imageCategory.setText(categoryText);
    }

    public boolean isRecipeSet() {
        return recipeItemUI != null;
    }

    public JsonElement getRecipeTrackingId() {
        return recipeItemUI.getTrackingId();
    }

    public String getRecipeId() {
        return recipeItemUI.getRecipeId();
    }

    /**
     * Sends one impression per recipe hash code, deduplicated through the caller's map, and skips
     * promoted recipes, which use the ad impression timer. The event is built lazily inside the
     * action, but the map is marked at once. The content id falls back to the recipe id when
     * absent.
     */
    public void sendCardImpressions(SparseBooleanArray viewIdHashToIsSent) {
        if (recipeItemUI != null &&
                !viewIdHashToIsSent.get(recipeItemUI.getRecipeHashCode(), false) &&
                !recipeItemUI.isPromoted() &&
                uiDelegate != null) {
            Analytics.trackEvent(new AnalyticsAction() {
                @Override
                public Optional<? extends AnalyticsEvent> call() {
                    AnalyticsConstants.ViewType viewType = viewModelHandler.getAnalyticsActiveViewType();
                    String contentId = recipeItemUI.getContentId() == null ? recipeItemUI.getRecipeId() : recipeItemUI.getContentId();
                    CardEvent cardEvent = new CardEvent(AnalyticsConstants.EventType.EventCardImpression, viewType, contentId);
                    setupCardEvent(cardEvent);
                    return new Optional.Some<>(cardEvent);
                }
            });
            viewIdHashToIsSent.put(recipeItemUI.getRecipeHashCode(), true);
        }
    }

    /**
     * Non-promoted cards carry the tracking id as content features, with a JSON null turned into
     * Java null; every card gets type, pro and guided flags and the author, then the screen
     * parameters.
     */
    private void setupCardEvent(CardEvent cardEvent) {
        if(recipeItemUI != null) {
            if (!recipeItemUI.isPromoted()) {
                JsonElement element = recipeItemUI.getTrackingId();
                String contentFeatures = element == null || element.isJsonNull() ? null : element.getAsString();
                cardEvent.setContentFeatures(contentFeatures);
            }
            cardEvent.setTrackingRecipeType(RecipeAnalyticsHelper.mapRecipeType(recipeItemUI.getRecipeItemType()));
            cardEvent.setProRecipe(recipeItemUI.isProRecipe());
            cardEvent.setGuided(recipeItemUI.isGuided());
            cardEvent.setAuthor(recipeItemUI.getSourceDisplayName());
        }
        addScreenParamsForCardEvent(cardEvent);
    }

    /**
     * Does nothing without pro analytics data, and search lists defer to the handler. Otherwise
     * screen types map to view and ref: a collection page with owner "u1" and collection "c9"
     * gives "collection" and "u1/c9"; a chef page gives "source" and "/chef/u1"; home, matched
     * case-insensitively, gives "browse_category" and "home_feed"; anything else gives null for
     * both.
     */
    private void addScreenParamsForCardEvent(AnalyticsEvent event) {
        ProAnalyticsData proAnalyticsData = viewModelHandler.getProAnalyticsData();
        if (proAnalyticsData != null) {

            if (uiDelegate != null &&
                    viewModelHandler.getListFeatureType() == RecipeListFeature.SEARCH) {
                viewModelHandler.addScreenParamsForTracking(event);
                return;
            }
            String view;
            String ref = null;
            String screenType = proAnalyticsData.viewType == null ? null : proAnalyticsData.viewType.getDde2ScreenType();
            if ("profile/collections/collection".equals(screenType)) {
                ref = getNonNullString(proAnalyticsData.owner) + "/" +
                        getNonNullString(proAnalyticsData.collection);
                view = "collection";
            } else if ("pro/chef_page".equals(screenType)) {
                ref = "/chef/" + getNonNullString(proAnalyticsData.owner);
                view = "source";
            } else if ("home".equalsIgnoreCase(screenType)) {
                ref = "home_feed";
                view = "browse_category";
            } else {
                view = null;
            }
            YAnalyticsHelper.addAnalyticsScreenParams(event, view, ref);
        }
    }



    /**
     * Only promoted recipes whose impression is unsent get a timer, and only if none exists. The
     * timer stays set after it fires, so later calls do nothing until stopAdImpressionTimer clears
     * it.
     */
    public void startAdImpressionTimer() {
        if ( isRecipePromoted() ) {
            if ( adImpressionTimer == null ) {
                if ( recipe != null && ! recipe.isImpressionSent() ) {
                    adImpressionTimer = new Timer();
                    initializeAdImpressionTimerTask();
                    adImpressionTimer.schedule(adImpressionTask, 1000); //Run DDE event after 1s delay
                }
            }
        }
    }

    /**
     * Requires a bound item; both timer methods call this first.
     */
    private boolean isRecipePromoted() {
        return recipeItemUI.isPromoted();
    }

    /**
     * Cancelling the Timer before one second drops the scheduled task, so a card scrolled away
     * quickly reports no ad impression.
     */
    public void stopAdImpressionTimer() {
        if ( isRecipePromoted() ) {
            if (adImpressionTimer != null) {
                adImpressionTimer.cancel();
                adImpressionTimer = null;
            }
        }
    }

    /*
     * Initialize the adImp task that gets triggered after timer expires
     */
    private void initializeAdImpressionTimerTask() {

        // Runs on the Timer's background thread. It sends the ad impression, then on home or
        // search lists persists the sent flag with a list-specific source, logging completion or
        // error; other lists skip persistence. Finally it notifies the adapter's match URI so
        // observers can refresh.
        adImpressionTask = new TimerTask() {
            @Override
            public void run() {
               DDETrackingUtils.handleAdTrackingEvent( getContext(),  recipeItemUI.getTrackingData(), "ad-impression", recipe);
                // Update recipe , "sent impression" attribute in database
                //Check the analytic active tab
                if( gridContext != null) {
                    String source = "";
                    switch (viewModelHandler.getListFeatureType()) {
                        case HOME:
                            source = "recommendations";
                            break;
                        case SEARCH:
                            source = "temporary_search_results";
                            break;
                        default:
                            break;
                    }

                    if ( ! TextUtils.isEmpty(source) ) {

                        recipeRepo.updateImpressionSent(recipeItemUI.getRecipeId(), source, recipeItemUI.getTrackingId())
                         .subscribe(() -> yLog.d("updateImpressionSent : onComplete"),
                                 e -> yLog.d("updateImpressionSent : onError ", e));
                    }
                }
                getContext().getContentResolver().notifyChange(RecipeGridViewAdapter.UPDATE_MATCHES_URI , null);
            }
        };
    }

    /**
     * Normally we show Title and Source of the recipes. In Overlay case, we may want to
     * show or hide them.
     *
     * @param showRecipeDetails    true to show, false to hide
     */
    public void setShowRecipeDetails(boolean showRecipeDetails) {
        // Applies at once through updateRecipeDetailsVisibility, which needs a bound item.
        this.showRecipeDetails = showRecipeDetails;
        updateRecipeDetailsVisibility();
    }

    /**
     * Details are hidden whenever the caller turned them off or the bound item wants its overlay,
     * so recipeItemUI must be set.
     */
    private boolean isShowRecipeDetails() {
        return showRecipeDetails && ! recipeItemUI.isShouldDisplayOverlay();
    }

    /**
     * Ignored while animating, with details off, or when signed out. Over 300 ms the container
     * slides from 0 to -drawerWidth (for example -150) while title and source, given a right
     * margin of the drawer width, slide in from that offset and the category and yum button fade
     * out. Cancelling only releases the input lock.
     */
    private void fullyOpenCollectionsDrawerWithAnim() {
        yLog.v("fullyOpenCollectionsDrawerWithAnim()");
        if (isAnimating || !showRecipeDetails) {
            return;
        }

        if (viewModelHandler.isAuthenticated()) {
            cancelCloseAnimation();
            RelativeLayout.LayoutParams params = (LayoutParams) imageTitle.getLayoutParams();
            params.rightMargin = gridContext.drawerWidth;
            imageTitle.setLayoutParams(params);

            params = (LayoutParams) imageSource.getLayoutParams();
            params.rightMargin = gridContext.drawerWidth;
            imageSource.setLayoutParams(params);

            final int offset = -gridContext.drawerWidth ;

            ObjectAnimator transX = ObjectAnimator.ofFloat(imageTitle, "translationX", offset, 0);
            ObjectAnimator transX2 = ObjectAnimator.ofFloat(imageSource, "translationX", offset, 0);
            ObjectAnimator transX3 = ObjectAnimator.ofFloat(imageAndDrawer, "translationX", 0, offset);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(imageCategory, "alpha", 1, 0);
            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(yumData, "alpha", 1, 0);

            collectionsAnimation = new AnimatorSet();

            collectionsAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Shared open state, the owning position and the compact five-line title are
                    // set at the start so other cells see this drawer as open during the slide.
                    isAnimating = true;
                    onOpenDrawer();
                    gridContext.positionWithOpenDrawer = getItemPosition();
                    collectionDrawerContainer.setVisibility(VISIBLE);
                    imageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.grid_item_recipe_title_textsize_small));
                    imageTitle.setMaxLines(5);
                    gridContext.isDrawerOpen = true;
                    if(recipeItemUI.isOverlayVisible().get()){
                        updatePlannerOverlayAndImage();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                    // setHasTransientState calls are counted by the View, so the drawer UI flag
                    // pairs each true here with exactly one false on close.
                    if (!recipeItemUI.getCollectionDrawerUI().isDrawerOpen) {
                        setHasTransientState(true);
                        recipeItemUI.getCollectionDrawerUI().isDrawerOpen = true;
                    }

                    disableDrawerKnobDelegate();
                    yumData.setVisibility(GONE);
                    hideAllHelpBubbles();
                    imageCategory.setVisibility(GONE);
                    // Only after the slide ends is the drawer marked fully open, listeners
                    // notified, the overlay shown and the input lock released.
                    gridContext.collectionDrawerIsFullyOpen = true;

                    if (gridContext.onDrawerOpenCloseListener != null) {
                        gridContext.onDrawerOpenCloseListener.onDrawerFullyOpen(getItemPosition());
                    }
                    showOverlay();
                    gridContext.isDrawerHandlingInput = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    gridContext.isDrawerHandlingInput = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            collectionsAnimation.setDuration(DURATION_EXPAND_RECIPE_DETAILS_ANIMATION);
            collectionsAnimation.playTogether(transX, transX2, alpha, alpha2, transX3);
            collectionsAnimation.start();
        }
    }

    /**
     * Duration in milliseconds shared by every drawer open and close animation.
     */
    private static final int DURATION_EXPAND_RECIPE_DETAILS_ANIMATION = 300;

    /**
     * Without a grid context only the drawer UI flag is cleared. Otherwise details, bubbles and
     * margins are restored immediately, but the 300 ms slide from -drawerWidth back to 0 and the
     * shared-state reset run only when the drawer is fully open; resetDrawerStateIfOpening sets
     * that flag before calling for this reason.
     */
    public void closeCollectionDrawerWithAnimation() {

        yLog.v("closeCollectionDrawerWithAnimation");
        if (isAnimating || !showRecipeDetails ) {
            return;
        }

        if ( gridContext == null ) {
            recipeItemUI.getCollectionDrawerUI().isDrawerOpen = false;
            return;
        }

        onCloseDrawer();

        if (shouldShowImageCategory()) {
            imageCategory.setVisibility(VISIBLE);
        }

        if ( showRecipeDetails ) {
            yumData.setVisibility(VISIBLE);
            handleBubbleVisibilites();
        }

        final int offset = -gridContext.drawerWidth;

        RelativeLayout.LayoutParams params = (LayoutParams) imageTitle.getLayoutParams();
        params.rightMargin = 0;
        imageTitle.setLayoutParams(params);

        params = (LayoutParams) imageSource.getLayoutParams();
        params.rightMargin = 0;
        imageSource.setLayoutParams(params);


        if (gridContext.collectionDrawerIsFullyOpen) {
            cancelCloseAnimation();
            ObjectAnimator transX = ObjectAnimator.ofFloat(imageTitle, "translationX", offset, 0);
            ObjectAnimator transX2 = ObjectAnimator.ofFloat(imageSource, "translationX", offset, 0);
            ObjectAnimator transX4 =  ObjectAnimator.ofFloat(imageAndDrawer, "translationX", offset, 0);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(imageCategory, "alpha", 0, 1);
            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(yumData, "alpha", 0, 1);

            collectionsAnimation = new AnimatorSet();
            collectionsAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                    if (recipeItemUI.getCollectionDrawerUI().isDrawerOpen) {
                        setHasTransientState(false);
                    }
                    imageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_large));
                    imageTitle.setMaxLines(2);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end every shared field is returned to its no-drawer value, including
                    // position -1, listeners are told, the overlay is dismissed, the image
                    // reloaded and the input lock released.
                    isAnimating = false;
                    recipeItemUI.getCollectionDrawerUI().isDrawerOpen = false;
                    gridContext.collectionDrawerIsFullyOpen = false;
                    collectionDrawerContainer.setVisibility(GONE);

                    if (showRecipeDetails) {
                        handleBubbleVisibilites();
                    }

                    if (shouldShowImageCategory()) {
                        imageCategory.setVisibility(VISIBLE);
                    }

                    enableDrawerKnobDelegate();
                    gridContext.isDrawerOpen = false;
                    gridContext.currentRecipeWithDrawerOpen = null;
                    gridContext.positionWithOpenDrawer = -1;
                    if (gridContext.onDrawerOpenCloseListener != null) {
                        gridContext.onDrawerOpenCloseListener.onDrawerClose(getItemPosition());
                    }
                    dismissOverlay();
                    updatePlannerOverlayAndImage();
                    gridContext.isDrawerHandlingInput = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    gridContext.isDrawerHandlingInput = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            collectionsAnimation.setDuration(DURATION_EXPAND_RECIPE_DETAILS_ANIMATION);
            collectionsAnimation.playTogether(transX, transX2, alpha, alpha2, transX4);
            collectionsAnimation.start();
        }
    }

    /**
     * Only logs; kept as the single place run whenever a drawer starts opening.
     */
    public void onOpenDrawer() {
        yLog.v("onOpenDrawer");
    }

    /**
     * Closes the keyboard if the drawer was editing, before the drawer leaves the screen.
     */
    public void onCloseDrawer() {
        yLog.v("onCloseDrawer");
        recipeItemUI.getCollectionDrawerUI().closeKeyboardIfEditModeActive();
    }

    /**
     * Cancels whichever drawer animation is current, opening or closing; a started Animator runs
     * onAnimationCancel and then onAnimationEnd, so that end handler still executes.
     */
    private void cancelCloseAnimation() {
        yLog.v("cancelCloseAnimation");

        if (collectionsAnimation != null) {
            collectionsAnimation.cancel();
        }
    }


    private void openCollectionDrawer(final int distanceToMove, boolean shouldFullyOpenDrawer) {
        yLog.v("openCollectionDrawer - shouldFullyOpen " + shouldFullyOpenDrawer);
        openCollectionDrawer(distanceToMove, shouldFullyOpenDrawer,false);
    }


    /**
     * Signed-in only. The container is moved to distanceToMove, which is 0 or negative, and this
     * position is recorded. A partial drag, say -60, hides title, source, yum and bubbles. A full
     * open also takes a transient state, drops the knob delegate and shows a compact title beside
     * the drawer; outside binding it animates title and source, notifies listeners and shows the
     * overlay. isDrawerOpen is set in every signed-in case.
     */
    private void openCollectionDrawer(final int distanceToMove, boolean shouldFullyOpenDrawer, boolean onBindCall ) {
        yLog.v("openCollectionDrawer()");
        if (!showRecipeDetails) {
            return;
        }

        if (viewModelHandler.isAuthenticated()) {
            cancelCloseAnimation();
            onOpenDrawer();
            gridContext.positionWithOpenDrawer = getItemPosition();
            imageAndDrawer.setTranslationX(distanceToMove);
            collectionDrawerContainer.setVisibility(VISIBLE);

            if (distanceToMove != 0) {
                imageTitle.setVisibility(GONE);
                imageSource.setVisibility(GONE);
                yumData.setVisibility(GONE);
                hideAllHelpBubbles();
            }

            if (shouldFullyOpenDrawer) {
                if (!recipeItemUI.getCollectionDrawerUI().isDrawerOpen) {
                    setHasTransientState(true);
                    recipeItemUI.getCollectionDrawerUI().isDrawerOpen = true;
                }
                disableDrawerKnobDelegate();
                gridContext.collectionDrawerIsFullyOpen = true;
                imageCategory.setVisibility(GONE);
                imageTitle.setVisibility(VISIBLE);
                imageSource.setVisibility(VISIBLE);


                final int offset = -gridContext.drawerWidth ;

                LayoutParams params = (LayoutParams) imageTitle.getLayoutParams();
                params.rightMargin = gridContext.drawerWidth;
                imageTitle.setLayoutParams(params);

                params = (LayoutParams) imageSource.getLayoutParams();
                params.rightMargin = gridContext.drawerWidth;
                imageSource.setLayoutParams(params);

                imageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.grid_item_recipe_title_textsize_small));
                imageTitle.setMaxLines(5);


                if (!onBindCall) {
                    ObjectAnimator transX = ObjectAnimator.ofFloat(imageTitle, "translationX", offset, 0);
                    ObjectAnimator transX2 = ObjectAnimator.ofFloat(imageSource, "translationX", offset, 0);

                    AnimatorSet animatorSet = new AnimatorSet();

                    animatorSet.setDuration(DURATION_EXPAND_RECIPE_DETAILS_ANIMATION);
                    animatorSet.playTogether(transX, transX2);
                    animatorSet.start();

                    if (gridContext.onDrawerOpenCloseListener != null) {
                        gridContext.onDrawerOpenCloseListener.onDrawerFullyOpen(getItemPosition());
                    }

                    showOverlay();

                    if (recipeItemUI.isOverlayVisible().get()) {
                        updatePlannerOverlayAndImage();
                    }
                }
            }
            gridContext.isDrawerOpen = true;
        }
    }

    /**
     * Closes without a bind flag, then reloads the image when the overlay is visible so it matches
     * the closed drawer.
     */
    public void closeCollectionDrawer() {
        yLog.v("closeCollectionDrawer()");
        closeCollectionDrawer(false);
        if(recipeItemUI.isOverlayVisible().get()) {
            updatePlannerOverlayAndImage();
        }
    }

    /**
     * Snaps the container back to 0 and restores details, alpha, margins and the two-line large
     * title. Title and source slide in when they were hidden by a drag or the drawer was fully
     * open, for example after a drag to -60. With onBindCall the shared fully-open flag and drawer
     * state are left untouched and nothing animates.
     */
    private void closeCollectionDrawer(boolean onBindCall) {
        yLog.v("closeCollectionDrawer()");
        if (recipeItemUI == null ) {
            return;
        }
        if(!showRecipeDetails) {
            return;
        }

        onCloseDrawer();
        cancelCloseAnimation();

        // Resolves the container field, which is used directly below.
        getImageAndDrawer();

        if (recipeItemUI.getCollectionDrawerUI().isDrawerOpen) {
            setHasTransientState(false);
            recipeItemUI.getCollectionDrawerUI().isDrawerOpen = false;
        }

        imageAndDrawer.setTranslationX(0);

        boolean shouldAnimate = (imageTitle.getVisibility() != VISIBLE && imageSource.getVisibility() != VISIBLE)
                || gridContext.collectionDrawerIsFullyOpen;
        shouldAnimate &= !onBindCall;

        if (!onBindCall)
            gridContext.collectionDrawerIsFullyOpen = false;

        // Alpha is reset because the open animation faded the category and yum button to 0.
        imageCategory.setAlpha(1);
        yumData.setAlpha(1);

        if ( showRecipeDetails ) {
            yumData.setVisibility(VISIBLE);
            handleBubbleVisibilites();
        }

        imageTitle.setVisibility(VISIBLE);
        imageSource.setVisibility(VISIBLE);


        if (shouldShowImageCategory()) {
            imageCategory.setVisibility(VISIBLE);
        }

        collectionDrawerContainer.setVisibility(GONE);
        enableDrawerKnobDelegate();

        final int offset = -gridContext.drawerWidth;


        RelativeLayout.LayoutParams params = (LayoutParams) imageTitle.getLayoutParams();
        params.rightMargin = 0;
        imageTitle.setLayoutParams(params);

        params = (LayoutParams) imageSource.getLayoutParams();
        params.rightMargin = 0;
        imageSource.setLayoutParams(params);

        imageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_large));
        imageTitle.setMaxLines(2);

        if (shouldAnimate) {
            ObjectAnimator transX = ObjectAnimator.ofFloat(imageTitle, "translationX", offset, 0);
            ObjectAnimator transX2 = ObjectAnimator.ofFloat(imageSource, "translationX", offset, 0);

            AnimatorSet animatorSet = new AnimatorSet();

            animatorSet.setDuration(DURATION_EXPAND_RECIPE_DETAILS_ANIMATION);
            animatorSet.playTogether(transX, transX2);
            animatorSet.start();
        }

        if ( ! onBindCall ) {
            dismissOverlay();

            gridContext.isDrawerOpen = false;
            gridContext.currentRecipeWithDrawerOpen = null;
            gridContext.positionWithOpenDrawer = -1;

            if (gridContext.onDrawerOpenCloseListener != null) {
                gridContext.onDrawerOpenCloseListener.onDrawerClose(getItemPosition());
            }

        }

    }

    /**
     * Asks the delegate's overlay listener, if any, to show an overlay for this cell; uiDelegate
     * must be set whenever a grid context is.
     */
    private void showOverlay() {

        if (gridContext == null) {
            return;
        }

        if ( uiDelegate.getOverlayListener() != null ) {
            uiDelegate.getOverlayListener().showOverlay(this);
        }

    }

    /**
     * Entry point for outside callers choosing between the animated close and the immediate one.
     */
    public void bindCloseCollectionDrawer(boolean shouldAnimate) {
        yLog.d("closeCollectionDrawer - animated: " + shouldAnimate);
        if ( shouldAnimate ) {
            closeCollectionDrawerWithAnimation();
        } else {
            closeCollectionDrawer();
        }
    }

    /**
     * Counterpart of showOverlay, asking the overlay listener to hide the overlay.
     */
    private void dismissOverlay() {

        if (gridContext == null) {
            return;
        }

        if ( uiDelegate.getOverlayListener() != null ) {
            uiDelegate.getOverlayListener().hideOverlay();
        }

    }



    /**
     * Knob gesture handler. Positions are raw screen coordinates plus the view's left and top;
     * that offset is the same for the whole gesture, so start-to-current differences are plain
     * screen distances. Every event is consumed so the gesture stays here.
     */
    private class DrawerKnobOnTouchListener implements View.OnTouchListener {

        /**
         * Last horizontal distance and its absolute value, computed on move and up.
         */
        private int xDelta;
        private int xDistance;

        int _dragStartXOffset = 0;
        int _dragCurrentXOffset = 0;
        boolean isDragging = false;
        boolean isPressed = false;
        boolean couldBeTapGesture = true;
        int _startX;
        int _startY;
        /**
         * System touch slop in pixels; movement within it on both axes still counts as a tap.
         */
        final int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The check is not compared with this cell's own recipe, so any recorded open-drawer
            // recipe makes this handler swallow the event.
            if (gridContext != null && gridContext.currentRecipeWithDrawerOpen != null && recipeItemUI != null) {
                // another item's drawer is open and must be closed first
                return true;
            }


           // The cell's TouchDelegate, covering the knob area, gets the event first; if it
           // consumes it the gesture stops here.
           if(getTouchDelegate() != null && getTouchDelegate().onTouchEvent(event)) {
               return true;
           }
            // Recomputes the drawer size from the current cell size on every event, so drawerWidth
            // and the threshold stay current.
            initDrawerView();
            final int eventAction = event.getAction();

            final int eventPointOffsetX = v.getLeft() + (int) event.getRawX();
            final int eventPointOffsetY = v.getTop() + (int) event.getRawY();

            switch (eventAction) {
                // Remembers where the drag began and the container's translation, which is the
                // base for every later offset; a fully open drawer locks the parent out at once so
                // a closing drag is not stolen.
                case MotionEvent.ACTION_DOWN: {

                    _startX = eventPointOffsetX;
                    _startY = eventPointOffsetY;
                    _dragStartXOffset = (int) imageAndDrawer.getTranslationX();

                    isPressed = true;
                    isDragging = false;
                    couldBeTapGesture = true;

                    if (gridContext.collectionDrawerIsFullyOpen) {
                        requestDisallowInterceptTouchEvent(true);
                    }

                }
                break;

                // Example with slop 24: moving 10 px across and 5 px down is a tap; past the slop
                // a drag is settled; anything else closes the drawer.
                case MotionEvent.ACTION_UP: {
                    requestDisallowInterceptTouchEvent(false);

                    xDistance = eventPointOffsetX - _startX;
                    xDelta = Math.abs(xDistance);

                    if (couldBeTapGesture && xDelta <= scaledTouchSlop &&
                            Math.abs(eventPointOffsetY - _startY) <= scaledTouchSlop) {
                        onTapDetected();
                    } else if ( isDragging ) {
                        handleXAxisMovementFinished(xDistance, xDelta);
                    } else {
                        closeCollectionDrawer();
                    }
                }
                break;

                // Only horizontal movement is checked here; crossing the slop ends the tap
                // candidacy and, when swipeable, locks the parent and moves the drawer.
                case MotionEvent.ACTION_MOVE: {

                    xDistance = eventPointOffsetX - _startX;
                    xDelta = Math.abs(xDistance);

                    if (xDelta > scaledTouchSlop) {
                        couldBeTapGesture = false;
                        if ( isSwipeable() ) {
                            /**
                             *  Disallow parent to intercept touch event. Prevents long press and ensures
                             *  the fast scroller doesn't appear.
                             */
                            requestDisallowInterceptTouchEvent(true);

                            isDragging = true;

                            handleXAxisMovementUpdate(xDistance);
                        }
                    }
                }
                break;

                // A cancel releases the parent lock and resets the gesture flags.
                case MotionEvent.ACTION_CANCEL: {
                    requestDisallowInterceptTouchEvent(false);
                    isDragging = false;
                    isPressed = false;
                    couldBeTapGesture = true;
                }
                break;

                default:
                    yLog.v("Unhandled touch event of type " + event.toString());
            }

            return true;
        }

        private void onTapDetected() {
            onSingleTapDetected();
        }

        /**
         * A knob tap toggles the drawer: signed in, it takes the input lock, which the animation
         * end or cancel releases, then opens at the freshly computed size or closes with
         * animation. Signed out, the auth guard opens.
         */
        private void onSingleTapDetected() {
            if (!showRecipeDetails) {
                return;
            }

            if ( gridContext.isDrawerHandlingInput ) {
                return;
            }

            if (viewModelHandler.isAuthenticated()) {

                gridContext.isDrawerHandlingInput = true;

                if (!gridContext.collectionDrawerIsFullyOpen) {
                    getImageAndDrawer();
                    setCollectionDrawerSize();
                    fullyOpenCollectionsDrawerWithAnim();
                } else {
                    closeCollectionDrawerWithAnimation();
                }
            } else {
                uiDelegate.showAuthGuard(12, viewModelHandler.getAnalyticsActiveViewType());
            }
        }

        /**
         * The offset is clamped to [-drawerWidth, 0]: with width 150, starting at 0 and dragging
         * -200 gives -150; starting fully open at -150 and dragging +40 gives -110.
         */
        public void handleXAxisMovementUpdate(int xDistance) {

            _dragCurrentXOffset = _dragStartXOffset + xDistance;

            if (_dragCurrentXOffset > 0) {
                _dragCurrentXOffset = 0;
            }

            if (_dragCurrentXOffset < -gridContext.drawerWidth) {
                _dragCurrentXOffset = -gridContext.drawerWidth ;
            }

            openCollectionDrawer(_dragCurrentXOffset, false);
        }

        /**
         * With width 150 and threshold 50: from closed, releasing at -60 opens fully and -40
         * closes. From fully open, the close line is 50 - 150 = -100, so -90 closes and -120 stays
         * open.
         */
        public void handleXAxisMovementFinished(int xDistance, int xDelta) {

            _dragCurrentXOffset = _dragStartXOffset + xDistance;

            if ( ! gridContext.collectionDrawerIsFullyOpen ) {
                if (_dragCurrentXOffset < -collectionDrawerWidthThreshold) {
                    openCollectionDrawer(-gridContext.drawerWidth, true);
                } else {
                    closeCollectionDrawer();
                }
            } else {
                if (_dragCurrentXOffset > collectionDrawerWidthThreshold - gridContext.drawerWidth) {
                    // close fully open state; recipe details must be closed when drawer is full width
                    closeCollectionDrawer();
                } else {
                    openCollectionDrawer(-gridContext.drawerWidth, true);
                }
            }
        }

    }

    /**
     * Image gesture handler. Taps navigate to the recipe, drags slide the drawer like the knob
     * handler, and it also drives the ripple hotspot, delayed pressed state and help-bubble
     * exclusion.
     */
    public class GridItemTouchListener implements View.OnTouchListener {

        int _dragStartXOffset = 0;
        int _dragCurrentXOffset = 0;
        boolean isDragging = false;
        boolean isPressed = false;
        boolean couldBeTapGesture = true;
        int _startX;
        int _startY;
        final int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();


        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Moves the ripple origin to the finger; the feedback view must have a background.
            if (clickHighlightView != null) {
                clickHighlightView.getBackground().setHotspot(event.getX(), event.getY());
            }

            if (gridContext != null && gridContext.currentRecipeWithDrawerOpen != null && recipeItemUI != null) {
                // another item's drawer is open and must be closed first
                return true;
            }

            //if touch is in the helpbubble area, don't handle it here
            if ( (mYumHelpBubble != null && mYumHelpBubble.getVisibility() == View.VISIBLE) ||
                    (mCollectHelpBubble != null && mCollectHelpBubble.getVisibility() == View.VISIBLE) ||
                    (mGuidedHelpBubble != null && mGuidedHelpBubble.getVisibility() == View.VISIBLE) ||
                    (mConnectedHelpBubble != null && mConnectedHelpBubble.getVisibility() == View.VISIBLE)) {

                // Only the first visible bubble, checked in order yum, collect, guided, connected,
                // is tested, and a touch inside its visible rect is consumed and ignored here.
                Rect bubbleRect = new Rect();
                if (mYumHelpBubble != null && mYumHelpBubble.getVisibility() == View.VISIBLE) {
                    mYumHelpBubble.getGlobalVisibleRect(bubbleRect);
                }
                else if (mCollectHelpBubble != null && mCollectHelpBubble.getVisibility() == View.VISIBLE) {
                    mCollectHelpBubble.getGlobalVisibleRect(bubbleRect);
                }
                else if(mGuidedHelpBubble != null && mGuidedHelpBubble.getVisibility() == View.VISIBLE) {
                    mGuidedHelpBubble.getGlobalVisibleRect(bubbleRect);
                } else {
                    mConnectedHelpBubble.getGlobalVisibleRect(bubbleRect);
                }

                if ( bubbleRect.contains((int)event.getRawX(), (int)event.getRawY() ) ) {
                    // if touch on bubble, do nothing
                    return true;
                }

            }

            if(getTouchDelegate() != null && getTouchDelegate().onTouchEvent(event)) {
                return true;
            }
            
            initDrawerView();
            final int eventAction = event.getAction();

            final int eventPointOffsetX = v.getLeft() + (int) event.getRawX();
            final int eventPointOffsetY = v.getTop() + (int) event.getRawY();

            switch (eventAction) {

                case MotionEvent.ACTION_DOWN: {
                    _startX = eventPointOffsetX;
                    _startY = eventPointOffsetY;
                    _dragStartXOffset = (int) imageAndDrawer.getTranslationX();

                    isPressed = true;
                    isDragging = false;
                    couldBeTapGesture = true;

                    // The pressed look appears only after the tap timeout and only if the touch is
                    // still a tap candidate, so a scroll does not flash it.
                    postDelayed(() -> {
                        if ( couldBeTapGesture ) {
                            setPressed(true);
                        }
                    }, ViewConfiguration.getTapTimeout());

                    if (gridContext.collectionDrawerIsFullyOpen) {
                        requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                }
                // Same tap, drag and close rule as the knob handler, but the pressed state is
                // cleared first.
                case MotionEvent.ACTION_UP: {

                    requestDisallowInterceptTouchEvent(false);
                    setPressed(false);

                    int xDistance = eventPointOffsetX - _startX;
                    int xDelta = Math.abs(xDistance);

                    if (couldBeTapGesture && xDelta <= scaledTouchSlop &&
                            Math.abs(eventPointOffsetY - _startY) <= scaledTouchSlop) {
                        onTapDetected();
                    }
                    else if ( isDragging ) {
                        handleXAxisMovementFinished(xDistance,xDelta);
                    }
                    else {
                        closeCollectionDrawer();
                    }
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                    int xDistance = eventPointOffsetX - _startX;
                    int xDelta = Math.abs(xDistance);

                    if (xDelta > scaledTouchSlop) {
                        couldBeTapGesture = false;
                        if ( isSwipeable() ) {
                            /**
                             *  Disallow parent to intercept touch event. Prevents long press and ensures
                             *  the fast scroller doesn't appear.
                             */
                            requestDisallowInterceptTouchEvent(true);

                            // True only on the first move past the slop, so the overlay image is
                            // refreshed once per drag.
                            boolean wasStartSwipeDragging = !isDragging;
                            isDragging = true;

                            handleXAxisMovementUpdate(xDistance);

                            if(recipeItemUI.isOverlayVisible().get() && wasStartSwipeDragging){
                                updatePlannerOverlayAndImage();
                            }

                        }
                    }
                }
                break;

                // Unlike the knob handler, the tap candidacy is set false here so the pending
                // delayed setPressed does nothing.
                case MotionEvent.ACTION_CANCEL: {
                    requestDisallowInterceptTouchEvent(false);
                    setPressed(false);
                    isDragging = false;
                    isPressed = false;
                    couldBeTapGesture = false;
                    if(recipeItemUI.isOverlayVisible().get()){
                        updatePlannerOverlayAndImage();
                    }
                }
                break;

                default:
                    yLog.v("Unhandled touch event of type " + event.toString());
            }

            return true;
        }

        /**
         * A fully open drawer closes with animation; a drawer that still holds the input lock
         * closes at once with a ripple reset; otherwise the tap opens the recipe.
         */
        public void onTapDetected() {

            if (gridContext.collectionDrawerIsFullyOpen) {
                closeCollectionDrawerWithAnimation();
            }
            else if (gridContext.isDrawerHandlingInput) {
                // if dragging to close drawer, prematurely close
                closeCollectionDrawer();
                resetViewRippleEffect();
            }
            else {
                onSingleTapDetected();
            }
        }

        /**
         * Shows the pressed state for 100 ms before navigating, so the press is visible.
         */
        private void onSingleTapDetected() {
            setPressed(true);
            postDelayed(() -> {
                changeToRecipe();
                setPressed(false);
            }, 100);
        }

        /**
         * Same clamping to [-drawerWidth, 0] as the knob handler, applied to the image container
         * drag.
         */
        public void handleXAxisMovementUpdate(int xDistance) {

            _dragCurrentXOffset = _dragStartXOffset + xDistance;

            if (_dragCurrentXOffset > 0) {
                _dragCurrentXOffset = 0;
            }

            if (_dragCurrentXOffset < -gridContext.drawerWidth) {
                _dragCurrentXOffset = -gridContext.drawerWidth ;
            }

            openCollectionDrawer(_dragCurrentXOffset, false);
        }

        /**
         * Same release thresholds as the knob handler: from closed, past -threshold opens; from
         * open, above threshold - drawerWidth closes.
         */
        public void handleXAxisMovementFinished(int xDistance, int xDelta) {

            _dragCurrentXOffset = _dragStartXOffset + xDistance;

            if ( ! gridContext.collectionDrawerIsFullyOpen ) {
                if (_dragCurrentXOffset < -collectionDrawerWidthThreshold) {
                    openCollectionDrawer(-gridContext.drawerWidth, true);
                } else {
                    closeCollectionDrawer();
                }
            } else {
                if (_dragCurrentXOffset > collectionDrawerWidthThreshold - gridContext.drawerWidth) {
                    // close fully open state; recipe details must be closed when drawer is full width
                    closeCollectionDrawer();
                } else {
                    openCollectionDrawer(-gridContext.drawerWidth, true);
                }
            }

        }

    }

    /**
     * The drawer is half the square cell and the threshold a third of that: a 320 px cell gives
     * 160 and 53, by integer division. The width is written to the shared grid context, so it
     * applies to every cell.
     */
    private void setCollectionDrawerSize() {
        ViewGroup.LayoutParams params = collectionDrawerContainer.getLayoutParams();

        gridContext.drawerWidth = gridContext.gridItemHeightAndWidth / 2;
        collectionDrawerWidthThreshold = gridContext.drawerWidth / 3;

        params.width = gridContext.drawerWidth;
        params.height = gridContext.gridItemHeightAndWidth;

        collectionDrawerContainer.setLayoutParams(params);
        collectionDrawerContainer.requestLayout();
    }

    /**
     * Same knob drawable rule as in parseRecipeData, applied when collection membership changes
     * without a rebind.
     */
    public void updateAllYumsAndDrawerKnobUi(boolean isInCollections) {
        yLog.v("updateAllYumsAndDrawerKnobUi()");

        if (isInCollections) {
            if ( drawerAnimation != null && drawerAnimation.isRunning() ) {
                if ( drawerAnimation != null && drawerAnimation.isRunning() ) {
                    updateDrawableKnobAfterAnimationFinish(drawerAnimation);
                }
            } else {
                collectionDrawerImage.setImageDrawable(getResources().getDrawable(R.drawable.collection_knob_orange));
            }
        } else {
            if (drawerAnimation == null || ! drawerAnimation.isRunning() ) {
                collectionDrawerImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.collection_knob_white));
            }
        }

    }


    /*
     * Simple accessor methods.
     */
    public int getItemPosition() {
        // Unbound views report -1, the same value written to positionWithOpenDrawer when no drawer
        // is open.
        return recipeItemUI != null ? recipeItemUI.getItemPosition() : -1;
    }

    public void setGridContext(RecipeGridViewAdapter.GridContext context) {
        gridContext = context;
    }



    /*
     * UI Helper Methods
     */

    private RelativeLayout getImageAndDrawer() {
        // Looked up on first use, since the container is reached from touch and drawer paths that
        // may run before any bind.
        if (imageAndDrawer == null) {
            imageAndDrawer = findViewById(R.id.item_image_and_drawer_button);
        }
        return imageAndDrawer;
    }


    /**
     * Debounced for 1000 ms. It tracks a card click, and an ad click when enabled, then unless the
     * filter menu is shown clips the image to its visible rect and registers it for the
     * shared-element transition. It first tries a custom Chrome tab, which needs an Activity
     * context, and falls back to the handler's recipe selection.
     */
    private void changeToRecipe() {

        if ( gridContext != null && ! tapAlreadyPerformed ) {
            tapAlreadyPerformed = true;
            postDelayed(() -> tapAlreadyPerformed=false, 1000);

            TrackingData trackingData = recipeItemUI.getTrackingData();

            AnalyticsConstants.ViewType active = viewModelHandler.getAnalyticsActiveViewType();
            // Unlike impressions, the click event takes the content id without falling back to the
            // recipe id.
            String contentId = recipeItemUI.getContentId();
            CardEvent event = new CardEvent(AnalyticsConstants.EventType.EventCardClick, active, contentId);
            setupCardEvent(event);
            Analytics.trackEvent(event);

            if (adClickEnabledListener != null && adClickEnabledListener.isAdClickEnabled()) {
                DDETrackingUtils.handleAdTrackingEvent(getContext(), trackingData, "ad-click-107-card", recipe);
            }

            if (!viewModelHandler.isFilterMenuShown() ) {
                Rect viewRect = new Rect();
                imageItem.getLocalVisibleRect(viewRect);
                imageItem.setClipBounds(viewRect);
                List<Pair<View, String>> pairs = new ArrayList<>();
                Pair mainPair = new Pair(imageItem, recipeItemUI.getTransitionName());
                pairs.add(mainPair);
                uiDelegate.setTransitionViews(pairs, viewRect, imageItem);
            }

            if (!NavigateUtil.openCustomChromeTab( (Activity) uiDelegate.getActivityContext(),  recipe)) {
                viewModelHandler.onRecipeSelected(recipeItemUI);
            }

        }
    }
 
    /*
     * Debugging utility methods
     */

    private static class GridMetrics
    {
        long measurePassCount = 0;
        long measurePassMin = 0;
        long measurePassMax = 0;
        float measurePassAvg = 0.0f;

        long bindCount = 0;
        long bindMin = 0;
        long bindMax = 0;
        float bindAvg = 0.0f;

        long layoutPassCount = 0;
        long layoutPassMin = 0;
        long layoutPassMax = 0;
        float layoutPassAvg = 0.0f;

        long drawerInflateCount = 0;
        long drawerInflateMin = 0;
        long drawerInflateMax = 0;
        float drawerInflateAvg = 0;
    }

    /**
     * Running mean: after 3 passes averaging 10 ms, a 14 ms pass gives (30 + 14) / 4 = 11.
     */
    private void updateMeasureMetrics(long time) {
        metrics.measurePassCount++;
        if (metrics.measurePassMin > time) {
            metrics.measurePassMin = time;
        }
        if (metrics.measurePassMax < time) {
            metrics.measurePassMax = time;
        }
        metrics.measurePassAvg = (metrics.measurePassAvg * (metrics.measurePassCount - 1) + time) / metrics.measurePassCount;
    }

    /**
     * Same running min, max and mean update for layout passes.
     */
    private void updateLayoutMetrics(long time) {
        metrics.layoutPassCount++;
        if (metrics.layoutPassMin > time) {
            metrics.layoutPassMin = time;
        }
        if (metrics.layoutPassMax < time) {
            metrics.layoutPassMax = time;
        }
        metrics.layoutPassAvg = (metrics.layoutPassAvg * (metrics.layoutPassCount - 1) + time) / metrics.layoutPassCount;
    }

    /**
     * Same running min, max and mean update for bind times.
     */
    private void updateBindMetrics(long time) {
        metrics.bindCount++;
        if (metrics.bindMin > time) {
            metrics.bindMin = time;
        }
        if (metrics.bindMax < time) {
            metrics.bindMax = time;
        }
        metrics.bindAvg = (metrics.bindAvg * (metrics.bindCount - 1) + time) / metrics.bindCount;
    }

    /**
     * Replacing the static object resets the figures for all instances.
     */
    private void resetGridMetrics() {
        metrics = new GridMetrics();
    }

    /**
     * Writes every phase's min, max, average and count as one verbose log message.
     */
    private void dumpGridMetrics() {
        final StringBuilder sb = new StringBuilder();

        sb.append("GridView metrics\n");

        sb.append("measure.Min=").append(metrics.measurePassMin).append("\n");
        sb.append("measure.Max=").append(metrics.measurePassMax).append("\n");
        sb.append("measure.Avg=").append(metrics.measurePassAvg).append("\n");
        sb.append("measure.Count=").append(metrics.measurePassCount).append("\n");
        sb.append("\n");
        sb.append("layout.Min=").append(metrics.layoutPassMin).append("\n");
        sb.append("layout.Max=").append(metrics.layoutPassMax).append("\n");
        sb.append("layout.Avg=").append(metrics.layoutPassAvg).append("\n");
        sb.append("layout.Count=").append(metrics.layoutPassCount).append("\n");
        sb.append("\n");
        sb.append("bind.Min=").append(metrics.bindMin).append("\n");
        sb.append("bind.Max=").append(metrics.bindMax).append("\n");
        sb.append("bind.Avg=").append(metrics.bindAvg).append("\n");
        sb.append("bind.Count=").append(metrics.bindCount).append("\n");
        sb.append("\n");
        sb.append("drawerInflate.Min=").append(metrics.drawerInflateMin).append("\n");
        sb.append("drawerInflate.Max=").append(metrics.drawerInflateMax).append("\n");
        sb.append("drawerInflate.Avg=").append(metrics.drawerInflateAvg).append("\n");
        sb.append("drawerInflate.Count=").append(metrics.drawerInflateCount).append("\n");
        sb.append("\n");

        yLog.v(sb.toString());

    }



    /*
     * Lifecycle
     */

    private void enableDrawerKnobDelegate() {
        // A new TouchDelegate is built each time, forwarding touches in drawerKnobTouchArea to the
        // knob image; it is removed while the drawer is fully open.
        setTouchDelegate(new TouchDelegate(drawerKnobTouchArea, collectionDrawerImage));
    }

    private void disableDrawerKnobDelegate() {
        setTouchDelegate(null);
    }

    /**
     * Releases the Glide request and the video player, logging an IllegalArgumentException from
     * either so the rest still runs; then removes the knob delegate, ends the yum animation and
     * detaches the item, which must be bound.
     */
    public void cleanup() {
        yLog.v("cleanup: " + getItemPosition() );
        try {
            Glide.with(imageItem).clear(imageItem);
            videoPlayerView.cleanup();
        }
        catch (IllegalArgumentException iae) {
            yLog.w("cleanup()", iae);
        }
        disableDrawerKnobDelegate();
        yumButtonAnimationController.endAnimation();
        recipeItemUI.onItemDetached();

    }

    /**
     * Drags past the slop then only cancel the tap and never move the drawer.
     */
    public void disableSwiping() {
        swipeable = false;
    }

    /**
     * During either yum animation the cell holds a transient state and has no drag or tap
     * listeners. When the yum animation ends the image is reloaded and a yum ad click is tracked;
     * the unyum end only restores listeners.
     */
    private void buildAnimationListeners() {
        yumAnimationListener = new YumButtonAnimationController.AnimationListener() {
            @Override
            public void init() {
                setHasTransientState(true);
                removeDrawerTouchListeners();
            }

            @Override
            public void onAnimationEnd(Recipe recipe) {
                setHasTransientState(false);
                setDrawerTouchListeners();
                updatePlannerOverlayAndImage();
                DDETrackingUtils.handleAdTrackingEvent(getContext(), recipeItemUI.getTrackingData(), "ad-click-108-yum", recipe);

            }
        };

        unyumAnimationListener = new YumButtonAnimationController.AnimationListener() {
            @Override
            public void init() {
                removeDrawerTouchListeners();
                setHasTransientState(true);
            }

            @Override
            public void onAnimationEnd(Recipe recipe) {
                setHasTransientState(false);
                setDrawerTouchListeners();
            }
        };

    }

    /**
     * While the drawer is fully open the yum button is hidden, so only the yummed state is set,
     * without animation.
     */
    public void performYumButtonAnim(boolean isYummy) {
        yLog.v("performYumButtonAnim()");
        if (isYummy) {
            if (isDrawerFullyOpen()) {
                yumButtonAnimationController.setYummedState(true);
            }
            else {
                yumButtonAnimationController.performYumAnim(yumAnimationListener);
            }
        }
        else {
            if (isDrawerFullyOpen()) {
                yumButtonAnimationController.setYummedState(false);
            }
            else {
                yumButtonAnimationController.performUnyumAnim(unyumAnimationListener);
            }
        }
    }

    /**
     * Does nothing until a recipe is bound; then refreshes the drawer size and resolves the
     * container before touch handling uses them.
     */
    private void initDrawerView() {
        yLog.v("initDrawerView()");
        if (recipeItemUI != null) {
            setCollectionDrawerSize();
            getImageAndDrawer();
        }

    }

    /**
     * Checks every 300 ms on the current thread's looper whether the knob animation shows its last
     * frame; with 6 frames it compares against frame 5. Then it clears drawerAnimation and sets
     * the orange knob.
     */
    private void updateDrawableKnobAfterAnimationFinish(AnimationDrawable animationDrawable) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable.getCurrent() != animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1)) {
                    updateDrawableKnobAfterAnimationFinish(animationDrawable);
                }
                else{
                    drawerAnimation = null;
                    collectionDrawerImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.collection_knob_orange));
                }
            }
        }, 300);
    }


    /*
    Methods that control help bubble visibility.
     */

    public void setYumHelpBubbleVisibility(boolean visible) {
        // The request is stored even when hidden, so it is reapplied once this cell's drawer
        // closes.
        if (mYumHelpBubble != null) {
            mShowYumHelpBubble = visible;
            mYumHelpBubble.setVisibility( (visible && isDrawerClosed()) ? View.VISIBLE : View.GONE);
        }
    }

    public void setCollectHelpBubbleVisibility(boolean visible) {
        // While the yum bubble is requested this call is ignored entirely, not even storing the
        // flag, so the two bubbles never show together.
        if (!mShowYumHelpBubble && mCollectHelpBubble != null) {
            mShowCollectBubble = visible;
            mCollectHelpBubble.setVisibility( (visible && isDrawerClosed()) ?  View.VISIBLE : View.GONE);
        }
    }

    public void setGuidedHelpBubbleVisibility(boolean visible) {
        if (mGuidedHelpBubble != null) {
            // Alpha is reset before showing, so a bubble left faded appears fully opaque.
            if ( visible && isDrawerClosed() )  {
                mGuidedHelpBubble.setAlpha(1);
                mGuidedHelpBubble.setVisibility(View.VISIBLE);
            }
            else {
                mGuidedHelpBubble.setVisibility(View.GONE);
            }
            mShowGuidedHelpBubble = visible;
        }
    }

    public void setConnectedHelpBubbleVisibility(boolean visible) {
        if (mConnectedHelpBubble != null) {
            // Same rule as the guided bubble: opaque and visible only when requested with this
            // cell's drawer closed.
            if ( visible && isDrawerClosed() ) {
                mConnectedHelpBubble.setAlpha(1);
                mConnectedHelpBubble.setVisibility(View.VISIBLE);
            }
            else {
                mConnectedHelpBubble.setVisibility(View.GONE);
            }
            mShowConnectedHelpBubble = visible;
        }
    }

    /**
     * Fades in the details of a grid item when the grid is re-entered.
     * Does nothing on tablets.
     */
    public void animateSelectedItemOnReenter() {

        // The guided and connected bubbles are not part of the fade; details, yum button, knob and
        // the yum and collect bubbles are.
        if ( stateProvider.isTablet() ) {
            return;
        }

        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(imageTitle, ALPHA, 0f, 1f));
        animators.add(ObjectAnimator.ofFloat(imageSource, ALPHA, 0f, 1f));
        animators.add(ObjectAnimator.ofFloat(imageCategory, ALPHA, 0f, 1f));
        animators.add(ObjectAnimator.ofFloat(yumData, ALPHA, 0f, 1f));
        animators.add(ObjectAnimator.ofFloat(collectionDrawer, ALPHA, 0f, 1f));

        if ( mYumHelpBubble != null ) {
            animators.add(ObjectAnimator.ofFloat(mYumHelpBubble, ALPHA, 0f, 1f));
        }
        if ( mCollectHelpBubble != null ) {
            animators.add(ObjectAnimator.ofFloat(mCollectHelpBubble, ALPHA, 0f, 1f));
        }

        // Hardware layers make the 100 ms alpha fade cheaper; onAnimationEnd also runs after a
        // cancel, so they are always released.
        imageTitle.setLayerType(LAYER_TYPE_HARDWARE, null);
        imageSource.setLayerType(LAYER_TYPE_HARDWARE, null);
        imageCategory.setLayerType(LAYER_TYPE_HARDWARE, null);
        yumData.setLayerType(LAYER_TYPE_HARDWARE, null);
        collectionDrawer.setLayerType(LAYER_TYPE_HARDWARE, null);

        if ( mYumHelpBubble != null ) {
            mYumHelpBubble.setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        if ( mCollectHelpBubble != null ) {
            mCollectHelpBubble.setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(animators);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationEnd(Animator animation) {
                  imageTitle.setLayerType(LAYER_TYPE_NONE, null);
                  imageSource.setLayerType(LAYER_TYPE_NONE, null);
                  imageCategory.setLayerType(LAYER_TYPE_NONE, null);
                  yumData.setLayerType(LAYER_TYPE_NONE, null);
                  collectionDrawer.setLayerType(LAYER_TYPE_NONE, null);
                if ( mYumHelpBubble != null ) {
                    mYumHelpBubble.setLayerType(LAYER_TYPE_NONE, null);
                }
                if ( mCollectHelpBubble != null ) {
                    mCollectHelpBubble.setLayerType(LAYER_TYPE_NONE, null);
                }
            }
            @Override public void onAnimationCancel(Animator animation) {}

            @Override public void onAnimationRepeat(Animator animation) {}
            @Override public void onAnimationStart(Animator animation) {}
        });

        animatorSet.start();
    }

    private boolean isSwipeable() {
        return swipeable;
    }

    public RecipeItemUI getRecipeItemUI(){
        return recipeItemUI;
    }

    /**
     * Keeps "null" out of the ref strings built for analytics screen parameters.
     */
    private String getNonNullString(String text) { return text == null? "" : text; }

}
