/*
 * Runs a full-screen dialog where the signed-in user writes, edits or deletes their own review of
 * a recipe, with a star rating, text and up to three photos. A ReviewComposerViewModel holds the
 * review draft, the recipe details and the loading and suspension flags; the fragment reads it for
 * validation and writes it back as the user edits. Submitting and deleting go to
 * RequestIntentService, and removing an uploaded photo goes to
 * RequestReviewImageUploadIntentService. Their results come back through a RequestResultReceiver
 * and a local broadcast, and both feed onReceiveResult, which updates the draft and the photo
 * slots. The receivers are attached in onResume and detached in onPause, so results are handled
 * only while the dialog is in the foreground.
 */
package com.ixlevex.android.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.builders.Actions;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.FileUtils;
import com.ixlevex.android.databinding.RecipeReviewComposerFragmentBinding;
import com.ixlevex.android.feature.gallery.GalleryActivity;
import com.ixlevex.android.feature.review.ReviewComposerViewModel;
import com.ixlevex.android.feature.review.ReviewComposerViewModelFactory;
import com.ixlevex.android.networking.CustomRequestFilter;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.RequestReviewImageUploadIntentService;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.AssetCountBuilder;
import com.ixlevex.android.tracking.data.model.PhotoReviewBaseEvent;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.DialogUtil;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.network.ReviewError;
import com.ixlevex.android.util.network.ReviewErrorHelper;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment implements RequestResultReceiver.Receiver so service results reach onReceiveResult.
 * It implements AlertFragment.Callback so the error and delete-confirmation child dialogs report
 * back through onOkSelected and onCanceled.
 */
public class RecipeReviewComposerDialogFragment extends DialogFragment implements
        RequestResultReceiver.Receiver, AlertFragment.Callback {

    /**
     * The fragment is added under this tag, and later looked up by it, in
     * showReviewComposerDialog, getReviewComposerDialog and removedReviewComposerDialog.
     */
    public static final String RECIPE_REVIEW_COMPOSER_FRAGMENT_TAG = "recipe:reviewComposerFragment";

    /**
     * These are the extra keys that onActivityResult reads from the gallery screen's result: the
     * lists of newly chosen and deselected media.
     */
    public static final String PARAM_GALLERY_MEDIA = "param_gallery_media";
    public static final String PARAM_GALLERY_MEDIA_REMOVED = "param_gallery_media_removed";
    public static final String PARAM_RECIPE_USER_REVIEW_RATING = "param_recipe_user_review_rating";

    /**
     * A review can carry at most this many photos. The camera button counts photos that are
     * already uploaded or came from an earlier session against this limit.
     */
    private static final int MAX_SELECTED_ITEMS = 3;

    private static final String TAG = RecipeReviewComposerDialogFragment.class.getSimpleName();
    /**
     * This is set from the host in onAttach when the host implements the interface, or by
     * setOnReviewSubmitListener. It is cleared in onDetach, so every use checks it for null.
     */
    private OnReviewSubmitListener mListener;

    /**
     * It is created in onCreate. It calls back into this fragment only between onResume and
     * onPause, because setReceiver is set and cleared in those two methods.
     */
    public RequestResultReceiver mReceiver;
    /**
     * Service results that arrive as a broadcast rather than through mReceiver are handled here.
     * Their extras go to the same onReceiveResult with a result code of 0.
     */
    private final BroadcastReceiver apiBrodcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            onReceiveResult(0, intent.getExtras());
        }
    };

    private ViewGroup mGalleryMediaContainer;
    private EditText userReviewEditText;
    /**
     * This holds the rating the draft had when the composer was set up in onStart. updateReview
     * compares against it to decide whether the rating changed.
     */
    private Integer initialUserRating;
    private View userReviewTextView;
    private View userReviewRating;
    private LinearLayout userReviewEditLayout;
    private ImageView deleteButton;
    private TextView submitButton;
    private ImageView doneButton;
    private ImageView backActionButton;
    private TextView reviewComposerHeader;

    /**
     * Arguments given before onCreate, while no view model exists yet, are parked here. onCreate
     * hands them to the view model and then clears them.
     */
    private RecipeReviewComposerArguments arguments;
    private AuthRepo authRepo;

    /**
     * Returns true only when a composer is registered under the tag and is still added, not
     * detached and not being removed.
     */
    public static boolean isReviewComposerDialogActive(@NonNull FragmentActivity activity) {
        RecipeReviewComposerDialogFragment reviewComposerDialog = getReviewComposerDialog(activity);
        return reviewComposerDialog != null && reviewComposerDialog.isFragmentUIActive();
    }

    public static RecipeReviewComposerDialogFragment getReviewComposerDialog(@NonNull FragmentActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        return (RecipeReviewComposerDialogFragment) supportFragmentManager
                .findFragmentByTag(RECIPE_REVIEW_COMPOSER_FRAGMENT_TAG);
    }

    /**
     * The dialog is created empty. Callers then supply the recipe and review through setArguments
     * before or after it is shown.
     */
    public static RecipeReviewComposerDialogFragment newInstance() {
        return new RecipeReviewComposerDialogFragment();
    }

    private BaseActivity activity;
    /**
     * Adding twice would throw, so the method returns early when the fragment is already added.
     * executePendingTransactions runs the add at once, so getReviewComposerDialog and
     * isReviewComposerDialogActive see the dialog right after this call.
     */
    public void showReviewComposerDialog(FragmentActivity fragmentActivity) {
        if (isAdded()) {
            return;
        }
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        supportFragmentManager
                .beginTransaction()
                .add(this, RECIPE_REVIEW_COMPOSER_FRAGMENT_TAG)
                .commitAllowingStateLoss();
        supportFragmentManager.executePendingTransactions();
    }

    /**
     * Replaces any listener picked up in onAttach. Because onDetach clears the field, the listener
     * has to be set again after a re-attach.
     */
    public void setOnReviewSubmitListener(OnReviewSubmitListener listener) {
        this.mListener = listener;
    }

    /**
     * View-model errors are shown through NetworkErrorNavigator in this fragment's child fragment
     * manager. They are observed against the view lifecycle, so they stop arriving once the view
     * is destroyed.
     */
    private void bind() {
        viewModel.error.observe(this.getViewLifecycleOwner(), error ->
                new NetworkErrorNavigator(getChildFragmentManager(), requireContext()).showErrorFor(error)
        );
    }

    private RecipeReviewComposerFragmentBinding binding;
    private View cameraButtonView;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is created in onCreate, which runs before this method, so it already
        // exists when it is handed to the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.recipe_review_composer_fragment, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        reviewComposerHeader = binding.recipeReviewComposerHeader;
        userReviewEditText = binding.recipeReviewsEditText;
        userReviewTextView = binding.reviewActivityUserRatingText;
        userReviewRating = binding.reviewsActivityUserRatingBar;
        mGalleryMediaContainer = binding.attachedMediaContainer;
        userReviewEditLayout = binding.recipeReviewsAddUserReview;
        doneButton = binding.doneButton;
        deleteButton = binding.recipeReviewsButtonDelete;
        submitButton = binding.recipeReviewsButtonSubmit;
        cameraButtonView = binding.recipeReviewsButtonCamera;
        backActionButton = binding.backActionButton;
        bind();

        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final @Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setWindowAnimations(R.style.FadeInAnimationAlertDialog);
        return dialog;
    }

    private RequestQueueProvider queueProvider;

    private ReviewComposerViewModel viewModel;

    /**
     * The order of steps matters. inject must run before anything reads authRepo or queueProvider.
     * The view model has to exist before parked arguments can be passed to it. activity is already
     * set, because onAttach runs before onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        // The factory receives the saved state, so the draft can be restored after a process
        // restart. viewModel.onSaveInstanceState writes that state into the bundle in
        // onSaveInstanceState.
        viewModel = new ViewModelProvider(this, new ReviewComposerViewModelFactory(savedInstanceState)).get(ReviewComposerViewModel.class);
        if (arguments != null) {
            viewModel.init(arguments.recipe, arguments.thisUserReview, arguments.rating, arguments.addReview, activity.getAnalyticsActiveViewType());
            arguments = null;
        }
        // Every change to the review text refreshes the delete button and the submit buttons
        // through updateEditableControls.
        viewModel.userReviewText.observe(this, this::updateEditableControls);

        mReceiver = new RequestResultReceiver(new Handler());
    }

    /**
     * Click listeners and the input filter are wired here, not in onCreateView, so each time the
     * dialog becomes visible the fresh listeners are bound. The method then recounts uploaded
     * photos and puts the UI into edit mode from the view model's current review.
     */
    public void onStart() {
        super.onStart();

        doneButton.setOnClickListener(submitListener);
        submitButton.setOnClickListener(submitListener);

        cameraButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Existing photos are split for the gallery screen. A photo that is already
                // uploaded, or was not picked during this session, goes into the blocked list and
                // counts against the limit. A photo picked earlier in this session goes into the
                // selected list, so the user can still deselect it.
                final ArrayList<GalleryMedia> startingSelectedMedia = new ArrayList<>();
                final ArrayList<GalleryMedia> startingBlockedMedia = new ArrayList<>();
                int totalUploadedAndSelectedPhotos = 0;
                final Review thisUserReview = viewModel.getThisUserReview();
                if (thisUserReview.hasImages()) {
                    for (ReviewImage reviewImage : thisUserReview.getImages()) {
                        GalleryMedia convertedMedia = reviewImage.toGalleryMedia();
                        if (reviewImage.isUploaded() || !reviewImage.isSelectedFromGalleryInTheSession()) {
                            totalUploadedAndSelectedPhotos++;
                            startingBlockedMedia.add(convertedMedia);
                        } else {
                            startingSelectedMedia.add(convertedMedia);
                        }
                    }
                }

                // This reduces to "no photos yet, or fewer than MAX_SELECTED_ITEMS blocked
                // photos". For example, two uploaded photos and one picked this session give a
                // blocked count of 2, so the gallery opens.
                boolean showGalleryActivity = !thisUserReview.hasImages() || thisUserReview.hasImages() && totalUploadedAndSelectedPhotos < MAX_SELECTED_ITEMS;

                if (showGalleryActivity) {
                    KeyboardUtil.hideKeyboard(userReviewEditText);
                    final Intent intent = new Intent(activity, GalleryActivity.class);
                    if (thisUserReview.hasImages()) {
                        if (!startingSelectedMedia.isEmpty()) {
                            intent.putParcelableArrayListExtra("key_starting_selected_media", startingSelectedMedia);
                        }
                        if (!startingBlockedMedia.isEmpty()) {
                            intent.putParcelableArrayListExtra("key_starting_blocked_media", startingBlockedMedia);
                        }
                        // The gallery may add only the remaining capacity. Continuing the example,
                        // 3 - 2 gives 1 more item. Without existing photos the extra is omitted.
                        intent.putExtra("extra_max_selected_items", MAX_SELECTED_ITEMS - totalUploadedAndSelectedPhotos);
                    }
                    // The gallery receives a JSON snapshot of the recipe's id, source name and
                    // promoted flag for its own tracking, together with the review id.
                    intent.putExtra("extra_tracking_data", getLimitedRecipeObject());
                    intent.putExtra("extra_review_id", thisUserReview.getId());
                    // The chosen media come back in onActivityResult under this request code.
                    startActivityForResult(intent, ActivityRequestCodes.GALLERY_ACTIVITY_REQUEST_CODE);
                } else {
                    // The limit is already reached, so the user sees an error dialog instead of
                    // the gallery. It is tagged genericErrorDialog, which keeps the keyboard
                    // hidden while isAlertFragmentHidden reports it as visible.
                    RecipeReviewsTrackingHelper.trackReviewMaxPhotoPromptView(viewModel.analyticsActiveViewType);
                    AlertFragment alertFragment = DialogUtil.createErrorDialog(activity, R.string.review_error_more_than_we_can_chew_message, R.string.review_error_more_than_we_can_chew_details);
                    showAlertFragment(alertFragment, "genericErrorDialog");
                }
            }
        });

        // This filter looks only at the first character of each insertion. It drops that insertion
        // when it would begin the text with whitespace, or when it repeats the kind of whitespace
        // just before the cursor. Two spaces in a row are rejected, and so are two line breaks. A
        // line break after a space is kept, because a space counts as a space char while a line
        // break does not.
        final InputFilter whitespaceFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                // Returning null accepts the insertion unchanged, and returning an empty string
                // discards it. An empty source, such as a deletion, is always accepted.
                if (source.length() > 0) {
                    char c = source.charAt(0);
                    boolean cIsSpaceChar = Character.isSpaceChar(c);
                    // whitespace that is not a space char, e.g. a line break
                    boolean cIsWhitespace = Character.isWhitespace(c) && !cIsSpaceChar;

                    // At the start of the text, any whitespace is rejected. For example, typing a
                    // space or pressing Enter into an empty field has no effect.
                    if (dstart == 0) {
                        if (cIsSpaceChar || cIsWhitespace) {
                            return "";
                        }
                    } else {
                        char previous = dest.charAt(dstart - 1);
                        boolean previousIsSpaceChar = Character.isSpaceChar(previous);
                        boolean previousIsWhitespace = Character.isWhitespace(previous) && !previousIsSpaceChar;

                        // A tab or line break after a space, or a space after a line break, is
                        // allowed through. Only a repeat of the same kind is blocked.
                        if (cIsSpaceChar && previousIsSpaceChar || cIsWhitespace && previousIsWhitespace) {
                            return "";
                        }
                    }
                }

                return null;
            }
        };
        // Installing this array replaces any filters the layout set on the field, for example a
        // length filter.
        userReviewEditText.setFilters(new InputFilter[]{whitespaceFilter});

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                showDeleteReviewDialog();
            }
        });

        userReviewRating.setOnClickListener(reviewRatingListener);
        backActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });

        // A logged-out user is sent to the login guard half a second after the dialog starts, and
        // again whenever they tap the text field. The delayed task checks activity for null
        // because the fragment may have been detached in the meantime.
        if (!authRepo.isConnected()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        activity.authGuard(BaseActivity.AUTH_REVIEW);
                    }
                }
            }, 500);

            userReviewEditText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    activity.authGuard(BaseActivity.AUTH_REVIEW);
                }
            });
        }

        // This counter is rebuilt from the current draft on every start. The add and remove
        // helpers then keep it current for the asset-count tracking data.
        totalUploadedAssets = 0;
        Review review = viewModel.getThisUserReview();
        if (review.hasImages()) {
            for (ReviewImage img : review.getImages()) {
                if (img.isUploaded()) {
                    totalUploadedAssets++;
                }
            }
        }

        updateSubmitButtons();
        // setupReviewComposer must run before enterEditMode, because it records initialUserRating
        // from the review before enterEditMode changes the rating from -1 to 0.
        setupReviewComposer();
        enterEditMode(review);
    }

    /**
     * This overload passes -1 as the rating, which the view model receives unchanged.
     */
    public void setArguments(Recipe recipe, Review thisUserReview, boolean addReview) {
        setArguments(recipe, thisUserReview, -1, addReview);
    }

    /**
     * Before onCreate the view model does not exist yet, so the values are parked and applied in
     * onCreate. After onCreate they go to the view model at once, which needs activity to be
     * attached.
     */
    public void setArguments(Recipe recipe, Review thisUserReview, int rating, boolean addReview) {
        if (viewModel == null) {
            arguments = new RecipeReviewComposerArguments(recipe, thisUserReview, rating, addReview);
        } else {
            viewModel.init(recipe, thisUserReview, rating, addReview, activity.getAnalyticsActiveViewType());
        }
    }

    private void setupReviewComposer() {
        Recipe recipe = viewModel.getRecipe();
        if (recipe != null) {
            trackPageView(recipe);
        }
        // This calls intValue on the rating, so the review is expected to carry a non-null rating
        // here.
        initialUserRating = viewModel.getThisUserReview().getRating().intValue();
        viewModel.setupReviewComposer();
    }

    /**
     * Returns false without any prompt when the network is down. Returns false and opens the login
     * guard when the user is not logged in. Both the submit path and the delete paths stop on
     * false.
     */
    private boolean isConnectedAndLoggedIn() {
        ConnectionGuardHelper guardHelper = ConnectionGuardHelper
                .getInstance(activity.getApplicationContext());

        // if there is no network connection, do nothing.
        if (!guardHelper.isNetworkConnected(activity)) {
            return false;
        }

        if (!authRepo.isConnected()) {
            // request login if not connected.
            activity.authGuard(BaseActivity.AUTH_REVIEW);
            return false;
        }

        return true;
    }

    /**
     * The dialogs checked here are the ones shown by showAlertFragment in the child fragment
     * manager under the two tags. It returns true when neither one is present and visible. Callers
     * use it before opening the keyboard over them.
     */
    public boolean isAlertFragmentHidden() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment errorAlert = fragmentManager.findFragmentByTag("genericErrorDialog");
        Fragment deleteAlertDialog = fragmentManager.findFragmentByTag("deleteAlertDialog");

        return (errorAlert == null || !errorAlert.isVisible())
                && (deleteAlertDialog == null || !deleteAlertDialog.isVisible());
    }

    /**
     * Mirrors the checks in createOrUpdateReview. The text is trimmed, and after a
     * newline-plus-space or space-plus-newline pair is removed it must still have at least 20
     * characters. The rating must be above 0, and the user must not be flagged as suspended.
     */
    private boolean canSubmitReview() {
        String content = viewModel.userReviewText.getValue();
        if (content == null) {
            content = "";
        } else {
            content = content.trim();
        }
        // The && binds tighter than ||. The result is true when the user is not flagged as
        // suspended, or when a draft exists and the user is logged out. A logged-in user who is
        // flagged as suspended gets false, and the submit listener then shows the suspension
        // dialog.
        boolean isOwnReviewReady = viewModel.getThisUserReview() != null
                && !authRepo.isConnected()
                || !viewModel.isSuspended;

        // Only the exact two-character sequences are removed. For example, "Tasty\n and quick!!"
        // loses "\n " and counts 16, so it fails. A text with 20 ordinary characters passes.
        return content.replaceAll("\\n | \\n", "").length()
                >= 20
                && viewModel.userReviewRating.get() > 0
                && isOwnReviewReady;
    }

    /**
     * Reports the recipe-page view for the expanded reviews module to both trackers, using the
     * recipe given in the arguments.
     */
    private void trackPageView(Recipe recipe) {
        DDETracking.handleOpenRecipe(DDETracking.generateRecipeCurrentUrl(
                recipe.getId(), RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()),
                AnalyticsConstants.DDETrackingRecipeModules.REVIEWS_EXPANDED), recipe.isPromoted());
        RecipeAnalyticsHelper.trackRecipePageView(viewModel.analyticsActiveViewType, recipe);
    }

    /**
     * The done button always stays visible. It is tinted white when the review can be submitted
     * and grey otherwise, so tapping it while grey leads to the error dialogs in submitListener.
     * The separate submit button is shown only when the review is valid.
     */
    private void updateSubmitButtons() {
        boolean canSubmit = canSubmitReview();
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setColorFilter(canSubmit ? Color.WHITE : getContext().getResources().getColor(R.color.dark_gray_fifty_one_percent), PorterDuff.Mode.SRC_ATOP);
        submitButton.setVisibility(canSubmit ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the UI into edit mode for the given review. The layout becomes visible, the rating bar
     * and text field are filled in, and the photo slots are drawn. It also stops the loading
     * state, and it opens the keyboard only when no alert is showing and the dialog is visible.
     */
    private void enterEditMode(final Review ownReview) {
        String content = ownReview.getText();
        int rating = ownReview.getRating().intValue();
        // A rating of -1 means no rating was given, and it becomes 0 so that the rating bar and
        // canSubmitReview treat it as empty. The change is written back into the review object.
        rating = rating == -1 ? 0 : rating;
        ownReview.setRating(rating);

        // Replaces the draft only when the given review differs by equals. onStart passes the
        // draft itself, while the failure path of onReceiveResult passes the current draft again.
        if (!ownReview.equals(viewModel.getThisUserReview())) {
            viewModel.setThisUserReview(ownReview);
        }

        // Tracking calls need only the id, the pro flag and the source name, so a small Recipe
        // with just those values is built. The same pattern is repeated in several methods below.
        Recipe recipe = new Recipe();
        recipe.setId(viewModel.getRecipeId());
        recipe.setProRecipe(viewModel.isProRecipe());
        Source source = new Source();
        source.setSourceDisplayName(viewModel.getRecipeSourceDisplayName());
        recipe.setSource(source);

        // With no text the event counts as the start of an add. Otherwise it counts as the start
        // of an edit, together with the text length and the asset counts.
        if (content == null) {
            RecipeReviewsTrackingHelper.trackReviewAddStart(viewModel.analyticsActiveViewType, recipe, rating, viewModel.addReview());
        } else {
            RecipeReviewsTrackingHelper.trackReviewEditStart(viewModel.analyticsActiveViewType, recipe, rating, content.length(), viewModel.addReview(),
                    generateAssetCountTrackingData());
        }

        userReviewEditLayout.setVisibility(View.VISIBLE);

        reviewComposerHeader.setText(getString(R.string.recipe_rate_dialog_your_review_title));
        if (userReviewTextView.getVisibility() != View.VISIBLE) {
            userReviewTextView.setVisibility(View.VISIBLE);
        }
        viewModel.userReviewRating.set(rating);
        viewModel.isReviewRatingVisible.set(true);
        viewModel.isUserReviewEditTextVisible.set(true);
        if (content == null) {
            viewModel.userReviewText.setValue("");
        } else {
            viewModel.userReviewText.setValue(content);
            updateEditableControls(content);
        }

        setupGalleryMediaUI();

        viewModel.loadingFinished();
        if (isAlertFragmentHidden() && isVisible()) {
            KeyboardUtil.showKeyboard(userReviewEditText);
        }
    }

    /**
     * The edit layout becomes visible only in enterEditMode, so its visibility serves as the
     * edit-mode flag.
     */
    private boolean isInEditMode() {
        return userReviewEditLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The delete button is offered when there is text or at least one photo. For example, a review
     * with no text but one photo still shows it.
     */
    private void updateEditableControls(String userReviewText) {
        int textLegth = userReviewText == null ? 0 : userReviewText.length();
        if (textLegth > 0 || viewModel.getThisUserReview().hasImages()) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        updateSubmitButtons();
    }

    /**
     * Validates the draft, then sends it either as an update or as a new review. It returns false
     * when validation fails (an error dialog and a tracking event follow), when nothing changed,
     * or when the recipe's global id is null. The submit listener shows a toast on false.
     */
    private boolean createOrUpdateReview(final Review ownReview) {
        String content = viewModel.userReviewText.getValue();
        if (content == null) {
            content = "";
        } else {
            content = content.trim();
        }

        // The text length is computed the same way as in canSubmitReview, so the two checks agree
        // on what counts as 20 characters.
        final int length = content.replaceAll("\\n | \\n", "").length();
        final int rating = ownReview.getRating().intValue();

        // On failure the loading state stops at once, because no request will follow.
        if (length < 20
                || rating < 1) {

            viewModel.loadingFinished();

            // if there is an error, show a dialog.
            Recipe recipe = new Recipe();
            recipe.setId(viewModel.getRecipeId());
            recipe.setProRecipe(viewModel.isProRecipe());
            Source source = new Source();
            source.setSourceDisplayName(viewModel.getRecipeSourceDisplayName());
            recipe.setSource(source);
            String action;
            String type;

            if (ownReview.getId() == null) {
                action = getResources()
                        .getString(R.string.generic_add_message);
            } else {
                action = getResources()
                        .getString(R.string.review_state_edit);
            }
            // The error type for tracking is chosen in this order: a rating of -1 gives no stars;
            // otherwise a length of 0 gives no text; anything else gives not enough text. For
            // example, rating 4 with 12 characters is reported as not enough text.
            if (rating == -1) {
                type = getResources()
                        .getString(R.string.review_error_type_no_stars);
            } else {
                type = getResources()
                        .getString(length == 0 ? R.string.review_error_type_no_text
                                : R.string.review_error_type_not_enough_text);
            }

            RecipeReviewsTrackingHelper.trackReviewError(viewModel.analyticsActiveViewType, recipe,
                    rating, length, action, type, generateAssetCountTrackingData());

            AlertFragment alertFragment = new AlertFragment();
            final Bundle args = new Bundle();
            // The dialog text gives the missing rating priority over the short text. For example,
            // rating 0 with 5 characters shows the rating message.
            if (rating < 1) {
                args.putInt("message", R.string.review_error_user_rating_message);
                args.putInt("details", R.string.review_error_user_rating_details);
            } else {
                args.putInt("message", R.string.review_error_review_length_message);
                args.putInt("details", R.string.review_error_review_length_details);
            }
            args.putInt("button_text", R.string.otf_forgot_password_okay);
            alertFragment.setArguments(args);
            // AlertFragment.show throws IllegalStateException after the state is saved. The
            // exception is swallowed, so a submit tap just then shows no dialog.
            try {
                showAlertFragment(alertFragment, "genericErrorDialog");
            } catch (IllegalStateException err) {
                // the dialog can't be shown once the state is saved
            }
            return false;
        }
        final Review thisUserReview = viewModel.getThisUserReview();
        final String recipeId = viewModel.getRecipeGlobalId();
        final String id = thisUserReview.getId();
        boolean isDeleted = thisUserReview.isDisabled();

        // A review that has an id and is not disabled is updated. A review without an id, or one
        // marked disabled, is posted as a new review with the trimmed text.
        if (id != null && !isDeleted) {
            return recipeId != null && updateReview(recipeId, content, ownReview);
        } else {
            ownReview.setText(content);
            return recipeId != null && createReview(recipeId, ownReview);
        }
    }

    /**
     * Sends an update only when the text, the rating or the photo list changed. An unchanged
     * review closes the dialog through hideFragmentOnSubmit and returns false without contacting
     * the service.
     */
    private boolean updateReview(String recipeId, String userReviewText, Review ownReview) {
        final int rating = ownReview.getRating().intValue();
        final String responseText = ownReview.getText();
        // A text change counts only when the stored text is non-null and differs from the draft
        // text. A rating change is measured against initialUserRating. For example, moving from 3
        // to 4 stars with the same text still triggers an update.
        boolean isTextOrRatingChanged = responseText != null && !responseText.equals(userReviewText)
                || rating != initialUserRating;

        int numImagesToUpload = ownReview.getImagesToUploadNo();
        // The photo list counts as changed when the gallery result or a removal flagged it, or
        // when the review still has images waiting to upload.
        boolean isImageListUpdated = viewModel.isAttachedMediaChanged() || numImagesToUpload > 0;

        if (!isTextOrRatingChanged && !isImageListUpdated) {
            // there were no changes - do not bother update the review
            viewModel.loadingFinished();
            hideFragmentOnSubmit();
            return false;
        }

        // The trimmed text is stored and the session flags are cleared before the review is handed
        // to the service, so the service receives the final state.
        ownReview.setText(userReviewText);
        cleanGalleryFlags(ownReview);
        RequestIntentService.startActionUpdateReview(getContext(), null, recipeId, ownReview);
        return true;
    }

    /**
     * Clears the picked-in-this-session flag on every photo. After that, the camera button counts
     * them against the limit, and setupGalleryMediaUI shows upload progress on those not yet
     * uploaded.
     */
    private void cleanGalleryFlags(Review ownReview) {
        if (ownReview.hasImages()) {
            for (ReviewImage reviewImage : ownReview.getImages()) {
                reviewImage.setSelectedFromGalleryInTheSession(false);
            }
        }
    }

    /**
     * Passing null instead of mReceiver means the result arrives only through the local broadcast
     * that is registered in onResume.
     */
    private boolean createReview(String recipeId, Review ownReview) {
        cleanGalleryFlags(ownReview);
        RequestIntentService.startActionCreateReview(getContext(), null, recipeId, ownReview);
        return true;
    }

    /**
     * Returns false when the review has no server id, because there is nothing to delete remotely.
     * onOkSelected then clears the draft locally instead.
     */
    protected boolean deleteOwnReview() {
        final Review thisUserReview = viewModel.getThisUserReview();

        if (thisUserReview != null && thisUserReview.getId() != null) {
            // cancel pending review image uploads
            if (thisUserReview.hasImages()) {
                // Each image's pending S3 and Ixlevex upload requests are cancelled, so nothing is
                // uploaded for a review being deleted.
                for (ReviewImage reviewImage : thisUserReview.getImages()) {
                    // Both the S3 tag and the Ixlevex tag are built from the review id and the
                    // image's local URI, so each filter matches only that image's requests.
                    queueProvider.getReviewImagesRequestQueue()
                            .cancelAll(new CustomRequestFilter(
                                    ImageUtils.generateReviewImageUploadS3Tag(thisUserReview
                                            .getId(), reviewImage.getLocalImageUri()),
                                    ImageUtils.generateReviewImageUploadIxlevexTag(thisUserReview
                                            .getId(), reviewImage.getLocalImageUri())
                            ));
                }
            }
            // The deletion result comes back to onReceiveResult. On success it clears the UI
            // through deleteReviewFromUI and notifies the listener.
            RequestIntentService.startActionDeleteReview(getContext(), mReceiver,
                    thisUserReview.getId());

            return true;
        }
        return false;
    }

    /**
     * Clears the draft id, the text, the rating and the photos, and resets the asset counters
     * through clearImages. With a null id, a later submit creates a fresh review.
     */
    private void deleteReviewFromUI() {
        final Review thisUserReview = viewModel.getThisUserReview();
        thisUserReview.setId(null);
        viewModel.userReviewText.setValue("");
        thisUserReview.setText(null);
        viewModel.userReviewRating.set(0);
        thisUserReview.setRating(0);
        deleteButton.setVisibility(View.GONE);
        clearImages();
        setupGalleryMediaUI();
    }

    /**
     * Both mReceiver and the local broadcast deliver here. The method switches first on the
     * typeResult extra, then on the status extra, where 0 takes the success path and 1 the failure
     * path. Any other status, and any unlisted type, is ignored.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        int typeResult = resultData.getInt("typeResult");
        int status = resultData.getInt("status");
        switch (typeResult) {
            case 35:
                // After a successful photo deletion, the returned image is removed from the draft
                // by equals and the asset counters are decremented. The photo slots are then
                // redrawn and the deletion is tracked as an uploaded-photo deletion.
                if (status == 0) {
                    YLog.debug(TAG, "REVIEW IMAGE DELETE SUCCESS");
                    ReviewImage reviewImage = resultData.getParcelable("review_image");
                    removeImage(reviewImage);
                    setupGalleryMediaUI();
                    String reviewId = viewModel.getThisUserReview().getId();
                    RecipeReviewsTrackingHelper.trackDeleteReviewPhotoEvent(
                            viewModel.analyticsActiveViewType, viewModel.getRecipeId(), reviewId == null ? "" : reviewId,
                            viewModel.getRecipeSourceDisplayName(),
                            PhotoReviewBaseEvent.PhotoType.Uploaded,
                            resultData.getInt("status")
                                    == 0, reviewImage.getOriginalImageUrl());
                } else if (status == 1) {
                    handleNetworkIssues(resultData, "REVIEW IMAGE DELETE FAILED");
                }
                break;
            case 34:
                if (status == 0) {
                    YLog.debug(TAG, "IMAGES UPDATE SUCCESS");
                    ArrayList<ReviewImage> uploadedImages = resultData.
                            getParcelableArrayList("actualresult");
                    String recipeId = resultData.getString("recipe_id");
                    // Results that belong to another recipe's review, or that carry no recipe id,
                    // are dropped. Without this check, another review's images could be merged
                    // into this draft.
                    if (recipeId == null || !recipeId.equals(viewModel.getRecipeGlobalId())) {
                        return;
                    }
                    updateImages(uploadedImages);
                } else if (status == 1) {
                    handleNetworkIssues(resultData, "IMAGES UPDATE FAILED");
                }
                break;
            case 33: {
                if (status == 0) {
                    YLog.debug(TAG, "IMAGES POST S3 SUCCESS");
                } else if (status == 1) {
                    handleNetworkIssues(resultData, "IMAGES POST S3 FAILED");
                    //if images failed, reset its originalUrl to null
                    String localImageUri = resultData.getString("media_uri");
                    // Failed uploads are matched by local URI. Clearing the original URL lets the
                    // slot be redrawn for that image.
                    failedUpdateImage(localImageUri);
                }
            }
            break;
            case 32: {
                if (status == 0) {
                    YLog.debug(TAG, "IMAGES URLS LIST SUCCESS");
                } else if (status == 1) {
                    handleNetworkIssues(resultData, "IMAGES URLS LIST FAILED");
                }
            }
            break;
            // Stops the loading state first, for every review action, so the submit button can be
            // used again whether the action succeeded or failed.
            case 26:
                viewModel.loadingFinished();
                UiNotifier.ReviewActionType actionType = (UiNotifier.ReviewActionType) resultData
                        .getSerializable("resultFieldActionType");

                if (actionType == null) {
                    YLog.error(TAG, "Null review action type");
                    return;
                }

                switch (actionType) {
                    case DELETE:
                        if (status == 0) {
                            YLog.debug(TAG, "DELETE REVIEW SUCCESS");
                            Recipe recipe = new Recipe();
                            recipe.setId(viewModel.getRecipeId());
                            recipe.setProRecipe(viewModel.isProRecipe());

                            Source source = new Source();
                            source.setSourceDisplayName(viewModel.getRecipeSourceDisplayName());
                            recipe.setSource(source);

                            // The listener receives the result with a null review under this key,
                            // so it can drop its copy of the user's review.
                            resultData.putParcelable("this_user_review", null);
                            DDETracking.handleReviewDelete(recipe.getId(),
                                    viewModel.getThisUserReview().getId());
                            AssetCountBuilder assetCountBuilder = generateAssetCountTrackingData();
                            // For the delete event, the already-uploaded total is overridden with
                            // new plus uploaded photos. For example, 1 new and 2 uploaded photos
                            // report 3.
                            assetCountBuilder.setTotalAlreadyUploadedPhotos(totalNewAssetAttached + totalUploadedAssets);
                            RecipeReviewsTrackingHelper.trackReviewDelete(viewModel.analyticsActiveViewType,
                                    recipe, assetCountBuilder);

                            // The UI is cleared only after the tracking above, because the
                            // tracking reads the review id and counts that this call resets.
                            deleteReviewFromUI();
                            if (mListener != null) {
                                mListener.onReceiveResult(resultCode, resultData);
                            }

                        } else if (status == 1) {
                            handleNetworkIssues(resultData, "DELETE REVIEW FAILED");
                        }
                        break;
                    case CREATE:
                    case UPDATE:
                        if (status == 0) {
                            YLog.debug(TAG, "COLLECTION_CREATE/UPDATE REVIEW SUCCESS");
                            Recipe recipe = new Recipe();
                            recipe.setId(viewModel.getRecipeId());
                            recipe.setProRecipe(viewModel.isProRecipe());
                            Source source = new Source();
                            source.setSourceDisplayName(viewModel.getRecipeSourceDisplayName());
                            recipe.setSource(source);

                            // The review returned by the server replaces the draft. The following
                            // tracking therefore uses the server's id and rating, while the text
                            // length comes from the editor.
                            viewModel.setThisUserReview((Review) resultData
                                    .getParcelable("actualresult"));
                            final Review responseReview = viewModel.getThisUserReview();
                            final int rating = responseReview.getRating().intValue();
                            String userReviewText = viewModel.userReviewText.getValue();
                            int textLength = userReviewText != null ? userReviewText.length() : 0;

                            if (actionType == UiNotifier.ReviewActionType.CREATE) {
                                DDETracking.handleReviewAdd(
                                        recipe.getId(), responseReview.getId(), rating,
                                        textLength);
                                RecipeReviewsTrackingHelper.trackReviewAdd(viewModel.analyticsActiveViewType,
                                        recipe, rating, textLength, generateAssetCountTrackingData());
                            } else {
                                DDETracking.handleReviewEdit(
                                        recipe.getId(), responseReview.getId(), rating,
                                        textLength);
                                RecipeReviewsTrackingHelper.trackReviewEdit(viewModel.analyticsActiveViewType,
                                        recipe, rating, textLength, generateAssetCountTrackingData());
                            }


                            // A successful save closes the dialog and passes the saved review to
                            // onSubmit.
                            hideFragmentOnSubmit();

                        } else if (status == 1) {
                            // On failure the editor is shown again with the current draft, and the
                            // generic network-error handling runs.
                            enterEditMode(viewModel.getThisUserReview());
                            handleNetworkIssues(resultData,
                                    "COLLECTION_CREATE/UPDATE REVIEW FAILED");
                            String errorMessage = resultData
                                    .getString("actualresult");
                            if (errorMessage != null) {
                                ReviewError reviewError = ReviewErrorHelper
                                        .getReviewError(errorMessage);

                                // A suspended-user error from the server sets isSuspended only
                                // when the user is logged in. From then on canSubmitReview fails,
                                // and the submit listener shows the suspension dialog instead of
                                // sending.
                                if (reviewError != null
                                        && ReviewErrorHelper.isSuspendedUserError(reviewError.error)
                                        && authRepo.isConnected()
                                ) {
                                    viewModel.isSuspended = true;
                                }
                            }
                        }
                }
        }

    }

    /**
     * Runs the submit flow in this order: ignore taps while loading, require network and login,
     * show the matching error dialog when validation fails, otherwise start loading and send. This
     * field is nulled in onDestroy.
     */
    private View.OnClickListener submitListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (viewModel.isLoading.getValue()) {
                return;
            }
            boolean isNetworkConnected = activity.isNetworkConnected(false);
            boolean canSubmitReview = canSubmitReview();
            YLog.debug(TAG, "### can submit? " + (canSubmitReview && isNetworkConnected));
            // This may open the login guard. The computed isNetworkConnected value is used only in
            // the debug log.
            if (!isConnectedAndLoggedIn()) {
                return;
            }

            if (!canSubmitReview) {
                AlertFragment alertFragment;

                // The dialog choice follows a priority order. A suspended logged-in user sees the
                // suspension message, then a missing rating is reported, and otherwise the length
                // message is shown.
                if (authRepo.isConnected() && viewModel.isSuspended) {
                    alertFragment = DialogUtil.createErrorDialog(activity, R.string.suspended_user_title, R.string.suspended_user_message);
                } else if (viewModel.getThisUserReview().getRating().intValue() < 1) {
                    alertFragment = DialogUtil.createErrorDialog(activity, R.string.review_error_user_rating_message, R.string.review_error_user_rating_details);
                } else {
                    alertFragment = DialogUtil.createErrorDialog(activity, R.string.review_error_review_length_message, R.string.review_error_review_length_details);
                }
                showAlertFragment(alertFragment, "genericErrorDialog");
                return;
            }

            viewModel.loadingStarted();
            updateSubmitButtons();

            // Despite its name, isUpdated is true when nothing was sent and a context is still
            // present, and that case shows the cannot-submit toast.
            boolean isUpdated = !createOrUpdateReview(viewModel.getThisUserReview()) && getContext() != null;
            if (isUpdated) {
                Toast.makeText(getContext(), R.string.cannot_submit_review_message, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Runs on every dismissal through onDismiss. It hides the keyboard, tracks the review as
     * incomplete and tells the listener the user cancelled, unless a submit already closed the
     * dialog.
     */
    private void onBackPressed() {
        Context context = getContext();
        if (context != null) {
            KeyboardUtil.hideKeyboard(userReviewEditText);

            // Tracking is skipped when hideFragmentOnSubmit already set the tracked flag. It is
            // also skipped when the orientation differs from the one recorded in onAttach, which
            // happens when the dialog is torn down by a rotation.
            if (viewModel.isActionAlreadyTracked() || currentOrientationIsLandscape != IxlevexApp
                    .getProvider().provideAppState().isLandscape()) {
                return;
            }
            Recipe recipe = new Recipe();
            recipe.setId(viewModel.getRecipeId());
            recipe.setProRecipe(viewModel.isProRecipe());
            Source source = new Source();
            source.setSourceDisplayName(viewModel.getRecipeSourceDisplayName());
            recipe.setSource(source);
            Review responseReview = viewModel.getThisUserReview();
            String action;
            // The action label is add when the review has no id, edit when it has text, and delete
            // when it has an id but no text.
            if (responseReview.getId() == null) {
                action = context.getString(R.string.generic_add_message);
            } else if (responseReview.getText() != null) {
                action = context.getString(R.string.review_state_edit);
            } else {
                action = context.getString(R.string.review_state_delete);
            }
            String userReviewText = viewModel.userReviewText.getValue();
            int textLength = userReviewText == null ? 0 : userReviewText.length();
            RecipeReviewsTrackingHelper.trackReviewIncomplete(viewModel.analyticsActiveViewType, recipe,
                    responseReview.getRating().intValue(), textLength, action,
                    generateAssetCountTrackingData());
            if (mListener != null) {
                mListener.onCancel();
            }
        }
    }

    /**
     * This is recorded in onAttach and compared in onBackPressed to recognise dismissals caused by
     * rotation.
     */
    private boolean currentOrientationIsLandscape;

    /**
     * Logs the message, then lets UiNetworkErrorHelper react to the result bundle in the host
     * activity.
     */
    private void handleNetworkIssues(Bundle resultData, String debugLog) {
        YLog.debug(TAG, debugLog);

        UiNetworkErrorHelper.handleNetworkResult(activity, resultData);
    }

    /**
     * onBackPressed runs before the superclass handles the dismissal, while the view model and the
     * listener are still available.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        onBackPressed();
        super.onDismiss(dialog);
    }

    /**
     * The result receivers are hooked up here, which is the counterpart of onPause. In edit mode
     * the method also drops draft photos whose local files are no longer available, then redraws
     * the slots once if any were removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Results that arrived while paused are not handled, because the receiver is attached only
        // from this point.
        mReceiver.setReceiver(this);

        final IntentFilter filter = new IntentFilter(
                "com.ixlevex.android.RECEIVED_API_CALL");

        LocalBroadcastManager.getInstance(activity).registerReceiver(apiBrodcastReceiver,
                filter);

        if (isInEditMode()) {
            updateSubmitButtons();
            boolean anyReviewImageRemoved = false;
            Review ownReview = viewModel.getThisUserReview();
            if (ownReview.hasImages()) {
                Iterator<ReviewImage> iter = ownReview.getImages().iterator();
                while (iter.hasNext()) {
                    ReviewImage reviewImage = iter.next();
                    String currentFileUri = reviewImage.getLocalImageUri();
                    // Only photos that are not yet uploaded are checked, because uploaded ones are
                    // loaded from their URLs and need no local file.
                    if (!reviewImage.isUploaded() && !FileUtils.isFileAvailable(
                            currentFileUri == null ? null : Uri.parse(currentFileUri), requireContext())) {
                        YLog.debug(TAG, "### file not found on resume: " + reviewImage.getLocalImageUri());
                        // the file that it is part of the draft is no longer available
                        iter.remove();
                        anyReviewImageRemoved = true;
                    }
                }
            }
            if (anyReviewImageRemoved) {
                setupGalleryMediaUI();
            }
        }
    }

    /**
     * The view model writes the draft into the saved state, and the factory reads it back in
     * onCreate.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    /**
     * Handles the gallery result. Newly chosen media are added as session-selected photos,
     * deselected media are removed, and the photo change is flagged for updateReview. The keyboard
     * comes back whenever no alert is showing, even when the gallery was cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ActivityRequestCodes.GALLERY_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final List<GalleryMedia> newMediaList = data.
                            getParcelableArrayListExtra(PARAM_GALLERY_MEDIA);
                    final List<GalleryMedia> removedMediaList = data.
                            getParcelableArrayListExtra(PARAM_GALLERY_MEDIA_REMOVED);
                    // addNewImage skips media already in the draft by equals. Picking the same
                    // photo twice therefore adds it only once.
                    if (!newMediaList.isEmpty()) {
                        viewModel.setAttachedMediaChanged(true);
                        for (GalleryMedia media : newMediaList) {
                            media.setSelectedFromGalleryInTheSession(true);
                            addNewImage(ReviewImage.getInstance(media));
                        }
                    }
                    if (!removedMediaList.isEmpty()) {
                        viewModel.setAttachedMediaChanged(true);
                        for (GalleryMedia media : removedMediaList) {
                            removeImage(ReviewImage.getInstance(media));
                        }
                    }

                    setupGalleryMediaUI();
                    updateEditableControls(viewModel.userReviewText.getValue());
                }

                // This runs whatever the result code is, so the keyboard hidden by the camera
                // button comes back after cancelling as well.
                if (isAlertFragmentHidden()) {
                    KeyboardUtil.showKeyboard(userReviewEditText);
                }
                break;
        }
    }

    /**
     * The host must extend BaseActivity, and any other host fails fast with a ClassCastException.
     * The listener is picked up automatically only when the host implements the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnReviewSubmitListener) {
            mListener = (OnReviewSubmitListener) context;
        }

        try {
            activity = (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must extend BaseActivity");
        }
        // This captures the orientation at attach time. onBackPressed compares it later.
        currentOrientationIsLandscape = IxlevexApp.getProvider().provideAppState().isLandscape();
    }

    /**
     * Clearing these references means that code running after detach, such as the delayed login
     * guard, has to check for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        activity = null;
    }

    /**
     * The host receives raw service results for deletions through onReceiveResult, the saved
     * review through onSubmit, and onCancel when the dialog is dismissed without a submit.
     */
    public interface OnReviewSubmitListener {
        void onReceiveResult(int resultCode, Bundle resultData);

        void onSubmit(Review ownReview);

        void onCancel();
    }

    /**
     * Rating taps are ignored while logged out. Otherwise the tapped value goes into the draft and
     * the delete button and submit buttons are refreshed. The rating event is tracked only when
     * the network is available.
     */
    private final View.OnClickListener reviewRatingListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!authRepo.isConnected()) {
                return;
            }
            int rating = ((ReviewRatingBar) v).getRating();
            viewModel.getThisUserReview().setRating(rating);

            Recipe recipe = new Recipe();
            recipe.setId(viewModel.getRecipeId());
            recipe.setProRecipe(viewModel.isProRecipe());
            Source source = new Source();
            source.setSourceDisplayName(viewModel.getRecipeSourceDisplayName());
            recipe.setSource(source);

            updateEditableControls(viewModel.userReviewText.getValue());
            // The UI is refreshed before this network check, so an offline rating change still
            // updates the buttons and is only left untracked.
            if (!activity.isNetworkConnected(false)) {
                return;
            }

            RecipeReviewsTrackingHelper.trackReviewRatingSet(viewModel.analyticsActiveViewType, recipe, rating);
        }
    };

    /**
     * Removes one photo from its slot. A photo that is not uploaded is removed locally at once. An
     * uploaded photo is deleted through the upload service, and its removal happens in
     * onReceiveResult. Network and login are required in both cases.
     */
    private View.OnClickListener mRemoveMediaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isConnectedAndLoggedIn()) {
                return;
            }

            // The remove button's tag is its slot view, and the slot's tag is the ReviewImage, as
            // set in setupGalleryMediaUI.
            final View tagView = (View) v.getTag();
            if (tagView != null) {
                boolean cachedReviewImageUpdated = false;
                final ReviewImage tagImg = (ReviewImage) tagView.getTag();
                if (tagImg != null) {

                    final Review ownReview = viewModel.getThisUserReview();
                    int index;
                    ReviewImage reviewImage;
                    // The tag may hold an older copy of the image, so the method resolves the
                    // instance in the draft by equals and re-tags the slot with it. Only an image
                    // found this way is removed from the draft.
                    if (ownReview.hasImages() && ((index = ownReview.getImages().indexOf
                            (tagImg)) != -1)) {
                        reviewImage = ownReview.getImages().get(index);
                        tagView.setTag(reviewImage);
                        cachedReviewImageUpdated = true;
                    } else {
                        reviewImage = tagImg;
                    }
                    if (!reviewImage.isUploaded()) {
                        tagView.setVisibility(View.GONE);
                        if (cachedReviewImageUpdated) {
                            ownReview.getImages().remove(reviewImage);
                            queueProvider.getReviewImagesRequestQueue()
                                    .cancelAll(new CustomRequestFilter(
                                            ImageUtils.generateReviewImageUploadS3Tag(ownReview
                                                            .getId(),
                                                    reviewImage.getLocalImageUri()),
                                            ImageUtils.generateReviewImageUploadIxlevexTag
                                                    (ownReview.getId(), reviewImage
                                                            .getLocalImageUri())
                                    ));
                            View progressView = tagView.findViewById(R.id.uploading_progress);
                            // A visible progress indicator marks an upload from an earlier
                            // session. Its stored image and upload-queue entry are removed as
                            // well, so the upload does not resume later.
                            if (progressView.getVisibility() == View.VISIBLE) {
                                // still uploading: drop the stored image and its upload queue entry
                                AppDataSource appDataSource = AppDataSource.getInstance(activity);
                                appDataSource.removeReviewImage(ownReview.getId(), reviewImage)
                                        .andThen(appDataSource.deleteReviewImageFromUploadQueue(viewModel.getRecipeGlobalId(),
                                                ownReview.getId(), reviewImage.getLocalImageUri())).subscribe();
                            }

                            RecipeReviewsTrackingHelper.trackDeleteReviewPhotoEvent(
                                    viewModel.analyticsActiveViewType,
                                    viewModel.getRecipeId(),
                                    ownReview.getId() != null ? ownReview.getId() : "",
                                    viewModel.getRecipeSourceDisplayName(), PhotoReviewBaseEvent.PhotoType.Asset,
                                    true, null);

                        }
                    } else {
                        // For uploaded photos the progress indicator doubles as a guard. While the
                        // deletion is pending, further taps do nothing, and the service result
                        // later removes the photo.
                        View progressView = tagView.findViewById(R.id.uploading_progress);
                        if (progressView.getVisibility() != View.VISIBLE) {
                            progressView.setVisibility(View.VISIBLE);
                            RequestReviewImageUploadIntentService.startActionDeleteReviewImage(
                                    getContext(), ownReview.getId(), reviewImage);
                        }
                    }
                }
            }
        }
    };

    /**
     * Fills the fixed set of photo slots in the container from the draft's images, in order. Each
     * slot shows a thumbnail, an upload indicator and a remove button. Slots beyond the image
     * count are hidden. Images beyond the number of slots are not shown.
     */
    private void setupGalleryMediaUI() {
        int children = mGalleryMediaContainer.getChildCount();
        final Review ownReview = viewModel.getThisUserReview();
        View containerView;

        if (ownReview.hasImages()) {
            ArrayList<ReviewImage> images = ownReview.getImages();
            int imageLoopSize = images.size();
            ReviewImage image;
            ImageView imageView;
            View removeButton;
            View uploadProgress;
            // Stepping j back and shrinking the size after a removal lets the next image move into
            // the same slot. For example, with three slots where the image at index 0 has lost its
            // file, images 1 and 2 fill slots 0 and 1 and slot 2 is hidden.
            for (int j = 0; j < imageLoopSize && (j < children) && j >= 0; j++) {
                image = images.get(j);
                String localUri = image.getLocalImageUri();
                // A draft image whose local file has gone is dropped from the review here as well
                // as in onResume, so any redraw cleans up stale entries.
                if (!image.isUploaded() && !FileUtils.isFileAvailable(localUri == null ? null : Uri.parse(localUri), requireContext())) {
                    // the file that it is part of the draft is no longer available
                    images.remove(image);
                    imageLoopSize--;
                    j--;
                } else {
                    containerView = mGalleryMediaContainer.getChildAt(j);
                    imageView = containerView.findViewById(R.id.image_view);

                    // Assign the thumbnail for the uploaded image, or allow the user to remove the selected image in case of error
                    if (image.getResizableImageUrl() != null || localUri != null) {
                        // A resizable URL is used only when it starts with "http"; otherwise the
                        // local URI is shown. Without either, the slot shows the remove-style
                        // drawable so the user can drop the image.
                        String imageToLoad = (image.getResizableImageUrl() != null && image.getResizableImageUrl().startsWith("http")) ? image.getResizableImageUrl() : localUri;
                        Glide.with(imageView)
                                .load(imageToLoad == null ? null : Uri.parse(imageToLoad))
                                .override(getResources().getDimensionPixelSize(R.dimen.recipe_reviews_media_thumb_image))
                                .error(R.drawable.no_recipe_image_gradient)
                                .into(imageView);
                    } else {
                        imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.circle_x_button));
                    }

                    // Show progress indicator on the image if it is still being uploaded
                    if (!image.isUploaded() && !image.isSelectedFromGalleryInTheSession()) {
                        // The indicator shows for photos that are not uploaded and were not picked
                        // in this session, which are uploads still pending from an earlier submit.
                        uploadProgress = containerView.findViewById(R.id.uploading_progress);
                        uploadProgress.setVisibility(View.VISIBLE);
                    } else {
                        uploadProgress = containerView.findViewById(R.id.uploading_progress);
                        uploadProgress.setVisibility(View.GONE);
                    }

                    containerView.setTag(image);
                    containerView.setVisibility(View.VISIBLE);
                    removeButton = containerView.findViewById(R.id.remove_media_button);
                    removeButton.setOnClickListener(mRemoveMediaClickListener);
                    removeButton.setTag(containerView);
                    removeButton.setVisibility(View.VISIBLE);

                    if (isInEditMode()) {    // this method is called in edit mode too
                        updateSubmitButtons();
                    }
                }
            }

            // Every slot from the final image count onward is hidden. For example, two images in
            // three slots hide slot 2. Without photos, all slots are hidden in the else branch.
            int firstIndexGone = imageLoopSize >= 0 ? imageLoopSize : 0;
            // Hide remaining views if the user removes some gallery media
            if (firstIndexGone < children) {
                for (int k = firstIndexGone; k < children; k++) {
                    containerView = mGalleryMediaContainer.getChildAt(k);
                    containerView.setVisibility(View.GONE);

                }
            }
        } else {

            for (int z = 0; z < children; z++) {
                containerView = mGalleryMediaContainer.getChildAt(z);
                containerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the JSON snapshot sent to the gallery as tracking data, containing only the id, the
     * source display name and the promoted flag.
     */
    private String getLimitedRecipeObject() {
        Recipe recipe = new Recipe();
        recipe.setId(viewModel.getRecipeId());
        Source source = new Source();
        source.setSourceDisplayName(viewModel.getRecipeSourceDisplayName());
        recipe.setSource(source);
        recipe.setPromoted(viewModel.isRecipePromoted());

        return GsonFactory.getGson().toJson(recipe);
    }

    @Override
    public void onCanceled(final AlertFragment alertFragment) {
        onDialogDismissed();
    }

    /**
     * Only the delete confirmation triggers deletion, and it is matched by its tag. When the
     * review has no server id, the draft is cleared locally instead. Every OK then restores the
     * keyboard in edit mode.
     */
    @Override
    public void onOkSelected(final AlertFragment alertFragment) {
        if ("deleteAlertDialog".equals(alertFragment.getTag())) {

            if (!deleteOwnReview()) {
                deleteReviewFromUI();
            }
        }
        onDialogDismissed();
    }

    private void onDialogDismissed() {
        if (isInEditMode()) {
            KeyboardUtil.showKeyboard(userReviewEditText);
        }
    }

    /**
     * Shows a cancelable yes/no confirmation under the deleteAlertDialog tag, and onOkSelected
     * acts on the answer. Nothing is shown offline or when logged out.
     */
    private void showDeleteReviewDialog() {
        if (!isConnectedAndLoggedIn()) {
            return;
        }

        AlertFragment alertFragment = new AlertFragment();
        final Bundle args = new Bundle();
        args.putInt("message", R.string.recipe_reviews_confirm_title);
        args.putInt("details", R.string.recipe_reviews_confirm_message);
        args.putInt("yes_button_text", R.string.general_button_yes);
        args.putInt("no_button_text", R.string.general_button_cancel);
        alertFragment.setCancelable(true);
        alertFragment.setArguments(args);
        try {
            showAlertFragment(alertFragment, "deleteAlertDialog");
        } catch (IllegalStateException err) {
            // the dialog can't be shown once the state is saved
        }
    }

    /**
     * Alerts go into the child fragment manager so that isAlertFragmentHidden can find them by
     * tag. A null fragment is ignored.
     */
    private void showAlertFragment(final AlertFragment alertFragment,
                                   String alertDialogTag) {
        if (alertFragment == null) {
            return;
        }
        alertFragment.show(getChildFragmentManager(), alertDialogTag);
    }

    /**
     * These three counters feed generateAssetCountTrackingData: already-uploaded photos, newly
     * attached photos, and newly attached photos taken in this session. They are changed only
     * through the add and remove helpers, clearImages and the recount in onStart.
     */
    private int totalUploadedAssets;
    private int totalNewTakenAssetAttached;
    private int totalNewAssetAttached;

    /**
     * Empties the photo list in place, or installs an empty list when there was none, and resets
     * all three counters to zero.
     */
    private void clearImages() {
        final Review ownReview = viewModel.getThisUserReview();
        if (ownReview.getImages() == null) {
            ownReview.setImages(new ArrayList<>());
        } else {
            ownReview.getImages().clear();
        }
        totalNewTakenAssetAttached = 0;
        totalUploadedAssets = 0;
        totalNewAssetAttached = 0;
    }

    /**
     * Does nothing for a null or empty URI, or when the draft has no photos. Only the first image
     * with a matching local URI is changed.
     */
    private void failedUpdateImage(String localImageUri) {
        final Review ownReview = viewModel.getThisUserReview();

        if (!ownReview.hasImages() || localImageUri == null
                || localImageUri.isEmpty()) {
            return;
        }

        for (ReviewImage reviewImage : ownReview.getImages()) {
            if (localImageUri.equals(reviewImage.getLocalImageUri())) {
                reviewImage.setOriginalImageUrl(null);
                break;
            }
        }

        setupGalleryMediaUI();
    }

    /**
     * Removal uses ReviewImage equality, so an instance rebuilt from gallery media can remove its
     * matching draft image.
     */
    private void removeImage(ReviewImage reviewImage) {
        final Review ownReview = viewModel.getThisUserReview();

        if (!ownReview.hasImages() || reviewImage == null) {
            return;
        }
        ownReview.getImages().remove(reviewImage);
        updateTrackingNumbersOfMediasOnRemove(reviewImage);
    }

    /**
     * Merges the images returned by the server into the draft, skipping any marked disabled, then
     * redraws the slots once.
     */
    private void updateImages(final List<ReviewImage> responseReviewImages) {
        if (responseReviewImages == null) {
            return;
        }

        for (ReviewImage uploadedImage : responseReviewImages) {
            if (!uploadedImage.isDisabled()) {
                updateImage(uploadedImage);
            }
        }

        setupGalleryMediaUI();
    }

    /**
     * Returns false for null or for an image already present by equals. Only a real addition
     * updates the counters.
     */
    private boolean addNewImage(ReviewImage reviewImage) {
        if (reviewImage == null) {
            return false;
        }

        final Review ownReview = viewModel.getThisUserReview();
        ArrayList<ReviewImage> ownReviewImages = ownReview.getImages();

        if (ownReviewImages == null) {
            ownReviewImages = new ArrayList<>();
            ownReview.setImages(ownReviewImages);
        }

        if (ownReviewImages.contains(reviewImage)) {
            return false;
        } else {
            ownReviewImages.add(reviewImage);
            updateTrackingNumbersOfMediasOnAdd(reviewImage);
        }

        return true;
    }

    /**
     * An image already in the draft is replaced at the same index, which keeps its slot position
     * and leaves the counters unchanged. An unknown image is appended and counted.
     */
    private void updateImage(ReviewImage uploadedImage) {
        if (uploadedImage == null) {
            return;
        }

        final Review ownReview = viewModel.getThisUserReview();
        ArrayList<ReviewImage> ownReviewImages = ownReview.getImages();

        if (ownReviewImages == null) {
            ownReviewImages = new ArrayList<>();
            ownReview.setImages(ownReviewImages);
        }

        if (ownReviewImages.contains(uploadedImage)) {

            int index = ownReviewImages.indexOf(uploadedImage);
            ownReviewImages.remove(index);
            ownReviewImages.add(index, uploadedImage);
        } else {
            ownReviewImages.add(uploadedImage);
            updateTrackingNumbersOfMediasOnAdd(uploadedImage);
        }
    }

    /**
     * The total photo count is taken from the draft list itself. The other figures come from the
     * running counters.
     */
    private AssetCountBuilder generateAssetCountTrackingData() {
        AssetCountBuilder assetCountBuilder = new AssetCountBuilder();
        assetCountBuilder.setTotalNewAssetsAttached(totalNewAssetAttached);
        assetCountBuilder.setTotalNewTakenAssetsAttached(totalNewTakenAssetAttached);
        assetCountBuilder.setTotalAlreadyUploadedPhotos(totalUploadedAssets);
        final Review ownReview = viewModel.getThisUserReview();
        assetCountBuilder.setTotalPhotos(!ownReview.hasImages() ? 0 : ownReview.getImages().size());
        return assetCountBuilder;
    }

    /**
     * Each photo is counted either as uploaded or as newly attached. The taken-in-session counter
     * is adjusted on its own, so a photo taken in the session moves two counters.
     */
    private void updateTrackingNumbersOfMediasOnRemove(ReviewImage reviewImage) {
        if (reviewImage.isUploaded()) {
            totalUploadedAssets = (totalUploadedAssets - 1);
        } else {
            totalNewAssetAttached = (totalNewAssetAttached - 1);
        }
        if (reviewImage.isTakenInTheSession()) {
            totalNewTakenAssetAttached = (totalNewTakenAssetAttached - 1);
        }
    }

    private void updateTrackingNumbersOfMediasOnAdd(ReviewImage newImage) {
        if (newImage.isUploaded()) {
            totalUploadedAssets = (totalUploadedAssets + 1);
        } else {
            totalNewAssetAttached = (totalNewAssetAttached + 1);
        }

        if (newImage.isTakenInTheSession()) {
            totalNewTakenAssetAttached = (totalNewTakenAssetAttached + 1);
        }
    }

    /**
     * Marks the action as tracked, so the dismissal that follows does not report it as incomplete.
     * The listener is copied first, because the removal runs immediately through
     * executePendingTransactions, and onDetach then clears mListener.
     */
    private void hideFragmentOnSubmit() {
        viewModel.setActionAlreadyTracked(true);
        final OnReviewSubmitListener listener = mListener;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
        supportFragmentManager.executePendingTransactions();
        if (listener != null) {
            listener.onSubmit(viewModel.getThisUserReview());
        }
        KeyboardUtil.hideKeyboard(userReviewEditText);
    }

    public Action getIndexApiAction() {
        return Actions.newView("RecipeReviewsExpanded", "http://[ENTER-YOUR-URL-HERE]");
    }

    /**
     * This undoes onResume. The result receiver is detached and the broadcast receiver is
     * unregistered, and the keyboard is hidden as the dialog leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(userReviewEditText);
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }

        LocalBroadcastManager.getInstance(activity).unregisterReceiver(apiBrodcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        submitListener = null;
    }

    /**
     * For a retained instance, clearing the dismiss message keeps the dialog from reporting a
     * dismissal while only its view is destroyed. The binding is released with the view.
     */
    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // keep a retained dialog from sending its dismiss message
        if ((dialog != null) && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        binding= null;
        super.onDestroyView();
    }

    /**
     * True while the fragment is added and is neither detached nor on its way out.
     * isReviewComposerDialogActive relies on this.
     */
    public boolean isFragmentUIActive() {
        return isAdded() && !isDetached() && !isRemoving();
    }

    /**
     * Removes any composer found under the tag and returns whether one was found. The removal is
     * committed without executePendingTransactions, so it runs asynchronously.
     */
    public static boolean removedReviewComposerDialog(FragmentActivity activity) {
        RecipeReviewComposerDialogFragment recipeReviewComposerDialog =
                getReviewComposerDialog(activity);
        if (recipeReviewComposerDialog != null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(recipeReviewComposerDialog)
                    .commitAllowingStateLoss();
            return true;
        }

        return false;
    }

    /**
     * The request queue provider is used for cancelling image uploads, and the auth repository for
     * every login check.
     */
    private void inject() {
        queueProvider = IxlevexApp.getProvider().provideRequestQueue();
        authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    }

    /**
     * An immutable holder for arguments given before onCreate. onCreate passes them to the view
     * model and then drops the holder.
     */
    private static final class RecipeReviewComposerArguments {
        final Recipe recipe;
        final Review thisUserReview;
        final int rating;
        final boolean addReview;

        private RecipeReviewComposerArguments(final Recipe recipe, final Review thisUserReview,
                                              final int rating,
                                              final boolean addReview) {
            this.recipe = recipe;
            this.thisUserReview = thisUserReview;
            this.rating = rating;
            this.addReview = addReview;
        }
    }
}
