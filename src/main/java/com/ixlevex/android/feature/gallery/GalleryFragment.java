/*
 * Shows a grid of the device's photos and videos so the user can pick up to a maximum number of
 * them, take new pictures with the camera, and hand the picks back to the calling activity.
 * Selection state lives in an activity-scoped GalleryViewModel, which is filled once from the
 * fragment arguments and then rebuilt into a new adapter after configuration changes.
 * GalleryHelper loads media asynchronously and reports back through onGalleryReady or
 * onGalleryError. Camera results arrive through activity-result launchers and are prepended to the
 * list. Adapter positions are always derived by matching media against the view model's list and
 * adding one to the index.
 */
package com.ixlevex.android.feature.gallery;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevex.android.R;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.feature.gallery.adapters.GalleryAdapter;
import com.ixlevex.android.feature.gallery.model.GalleryVMFactory;
import com.ixlevex.android.feature.gallery.model.GalleryViewModel;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.util.DialogUtil;
import com.ixlevex.android.util.NavigateUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the adapter's click callbacks and the gallery helper's load callbacks, so both the
 * grid and the background loader report back into this fragment.
 */
public class GalleryFragment extends Fragment implements GalleryAdapter.OnGalleryItemClickListener,
        GalleryHelper.GalleryHelperListener {
    /**
     * The host activity must implement this, because handleTitleState casts getActivity() to it
     * without checking.
     */
    public interface GalleryActionbarEvents {
        void setActionbarTitle(final CharSequence title);
    }

    private static final String KEY_GALLERY_MEDIA = "key_gallery_media";
    private static final String KEY_SELECTED_POSITION = "key_selected_position";
    /**
     * Argument keys written by newInstance and read only once, in onCreate, on the fragment's
     * first creation.
     */
    private static final String ARGUMENT_TRACKING_DATA = "argument_tracking_data";
    private static final String ARGUMENT_MAX_SELECTED_ITEMS = "argument_max_selected_items";
    private static final String ARGUMENT_SELECTED_MEDIA = "argument_selected_media";
    private static final String ARGUMENT_BLOCKED_MEDIA = "argument_blocked_media";
    private static final String ARGUMENT_REVIEW_ID = "argument_review_id";
    /**
     * Request codes let onRequestPermissionsResult tell the camera request apart from the storage
     * request.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_STORAGE = 2;
    private RecyclerView galleryRecyclerView;
    private GalleryAdapter galleryAdapter;
    private GridLayoutManager gridLayoutManager;
    private Dialog dialog;
    private TextView emptyTextview;
    private ProgressBar loadingProgressBar;
    private Button btnRetry;
    private GalleryViewModel viewModel;
    /**
     * Reloaded in each onResume, and consulted by buildSingleErrorDialog so that at most one error
     * dialog is visible at a time.
     */
    private AlertFragment errorDialog = null;
    private GalleryHelper galleryHelper;
    private CameraHelper cameraHelper;

    /**
     * Launchers are registered as field initializers because AndroidX requires registration before
     * the fragment reaches the created state; registering later throws.
     */
    private final ActivityResultLauncher<Intent> takePicturesLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> handleTakePictureResult(result.getResultCode(), result.getData())
    );

    private final ActivityResultLauncher<Intent> takeVideoLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> handleTakePictureResult(result.getResultCode(), result.getData())
    );

    /**
     * On return from system settings this runs onCameraClick again, so the selection limit and the
     * camera permission are checked afresh.
     */
    private final ActivityResultLauncher<Intent> openSettingsCameraLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> onCameraClick()
    );

    /**
     * On return from system settings this reruns the permission check and the gallery load.
     */
    private final ActivityResultLauncher<Intent> openSettingsStorageLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> getGalleryImages()
    );

    /**
     * Every argument is always written here, so the Integer.MAX_VALUE default in onCreate only
     * applies to a fragment whose arguments came from somewhere else.
     */
    static GalleryFragment newInstance(ArrayList<GalleryMedia> selectedMedia,
                                       ArrayList<GalleryMedia> blockedMedia,
                                       int maxSelection, String trackingData, String reviewId) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARGUMENT_SELECTED_MEDIA, selectedMedia);
        bundle.putParcelableArrayList(ARGUMENT_BLOCKED_MEDIA, blockedMedia);
        bundle.putInt(ARGUMENT_MAX_SELECTED_ITEMS, maxSelection);
        bundle.putString(ARGUMENT_TRACKING_DATA, trackingData);
        bundle.putString(ARGUMENT_REVIEW_ID, reviewId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryVMFactory factory = new GalleryVMFactory();
        // Scoping to the activity lets the view model outlive this fragment's view and survive
        // rotation, which is what afterConfigChange relies on.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(GalleryViewModel.class);

        // Arguments and view tracking are handled only on first creation, so a recreation neither
        // overwrites restored state nor counts the view twice.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                viewModel.setMaxSelectedItems(args.getInt(ARGUMENT_MAX_SELECTED_ITEMS, Integer.MAX_VALUE));
                viewModel.setStartedSelectedMedias(args.getParcelableArrayList(ARGUMENT_SELECTED_MEDIA));
                viewModel.setBlockedMedias(args.getParcelableArrayList(ARGUMENT_BLOCKED_MEDIA));
                viewModel.setReviewId(args.getString(ARGUMENT_REVIEW_ID, null));
                viewModel.setTrackingData(args.getString(ARGUMENT_TRACKING_DATA));
                // A non-null starting list also acts as the switch that turns on selection
                // bookkeeping in onGalleryMedia and setSelectedPositions.
                if (viewModel.getStartedSelectedMedias() != null) {
                    viewModel.setCurrentSelections(viewModel.getStartedSelectedMedias());
                }
                // After this the view model is the only source of these values; the emptied
                // arguments bundle is what any later recreation sees.
                args.clear();
            }

            // getRecipe parses the tracking JSON, so tracking is skipped when no tracking data was
            // passed.
            Recipe recipe = getRecipe();
            if (recipe != null) {
                RecipeReviewsTrackingHelper.trackReviewPhotoGalleryView(AnalyticsConstants.ViewType.GALLERY,
                        recipe.getId(), viewModel.getReviewId(), recipe.getSource().getSourceDisplayName(), recipe.isPromoted());
                DDETracking.handleViewEvent(DDETracking.generateGalleryCurrentUrl(recipe.getId()));
            }
        }
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The helpers are obtained through getInstance and bound to this fragment here;
        // onDestroyView releases them, keeping each bind paired with a release per view.
        galleryHelper = GalleryHelper.getInstance();
        galleryHelper.onCreate(getContext(), this);
        cameraHelper = CameraHelper.getInstance();
        cameraHelper.onCreate(getContext());
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        galleryHelper.onDestroy();
        cameraHelper.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryRecyclerView = view.findViewById(R.id.gallery_recycler_view);
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        btnRetry = view.findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(v -> getGalleryImages());
        emptyTextview = view.findViewById(R.id.empty_textview);
        setupUi();
        // A fresh view loads from storage; a restored view is refilled from the view model in
        // onViewStateRestored instead.
        if (null == savedInstanceState) {
            init();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            // Config change state, need to prepare galleryadapter again
            afterConfigChange();
        }
    }

    protected void setupUi() {

        // The column count is screen width divided by the minimum item width in pixels, rounded
        // down. For example, 1080 / 320 gives 3 columns.
        int columns = getMaxColumns();
        galleryAdapter = new GalleryAdapter(requireContext(), viewModel.getScreenWidth(), columns);
        gridLayoutManager = new GridLayoutManager(getContext(), columns);
        galleryRecyclerView.setLayoutManager(gridLayoutManager);
        galleryRecyclerView.setAdapter(galleryAdapter);
        galleryAdapter.setMaxSelectedItems(viewModel.getMaxSelectedItems());
        galleryAdapter.setOnGalleryClickListener(this);
    }

    protected void init() {
        getGalleryImages();
    }

    /**
     * setupUi has just built an empty adapter, so its items, selections and limit must be copied
     * back from the view model.
     */
    protected void afterConfigChange() {
        fillGalleryMedia();
        galleryAdapter.setMaxSelectedItems(viewModel.getMaxSelectedItems());
        handleTitleState();

    }

    @Override
    public void onResume() {
        super.onResume();
        errorDialog = DialogUtil.getErrorDialog(requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Integer division, so any leftover width narrower than one minimum item is not turned into an
     * extra column.
     */
    public int getMaxColumns() {
        return viewModel.getScreenWidth() / getResources().getDimensionPixelSize(R.dimen.gallery_item_min_width);
    }

    /**
     * Formats the selected count and the maximum into the toolbar title string; for example, 2 and
     * 5 are passed as "2" and "5".
     */
    private void handleTitleState() {
        int selectedItemCount = galleryAdapter.getSelectedItemCount();
        ((GalleryActionbarEvents) getActivity())
                .setActionbarTitle(String.format(getString(R.string.gallery_toolbar_title_selected),
                        String.valueOf(selectedItemCount), String.valueOf(viewModel.getMaxSelectedItems())));
    }

    private void fillGalleryMedia() {
        // An empty view-model list shows the empty-state text instead of the grid.
        if (!viewModel.getGalleryMedias().isEmpty()) {
            galleryAdapter.addGalleryImage(viewModel.getGalleryMedias());
            galleryAdapter.toggleSelectedPositions(viewModel.getSelectedPositions());
            handleTitleState();
            hideEmptyList();
        } else {
            showEmptyList();
        }
    }

    private void showLoading() {
        loadingProgressBar.setVisibility(ProgressBar.VISIBLE);
    }

    private void hideLoading() {
        loadingProgressBar.setVisibility(ProgressBar.GONE);
    }

    private void showEmptyList() {
        galleryRecyclerView.setVisibility(RecyclerView.GONE);
        emptyTextview.setVisibility(TextView.VISIBLE);
    }

    /**
     * Also hides the retry button, so any successful fill clears an earlier load error.
     */
    private void hideEmptyList() {
        galleryRecyclerView.setVisibility(RecyclerView.VISIBLE);
        emptyTextview.setVisibility(TextView.GONE);
        btnRetry.setVisibility(Button.GONE);
    }

    public void showRetry() {
        btnRetry.setVisibility(Button.VISIBLE);
    }

    /**
     * Click of an image for selection / deselection selected
     */
    @Override
    public void onGalleryClick(GalleryMedia galleryMedia) {
        // Reads the selection from the adapter at callback time and mirrors it into the view
        // model, where setSelectedPositions and rotation restore read it.
        handleTitleState();
        viewModel.setCurrentSelections(galleryAdapter.getSelectedItems());

        Recipe recipe = getRecipe();
        if (recipe != null) {
            // Membership after the click tells the tracker whether this was a select or a
            // deselect.
            boolean isSelected = galleryAdapter.getSelectedItems().contains(galleryMedia);
            RecipeReviewsTrackingHelper.trackReviewAssetSelection(getAnalyticsViewType(),
                    recipe, isSelected, viewModel.getReviewId(), viewModel.getSelectedPositions().size());
        }
    }

    /**
     * Click on camera button, show camera if possible
     */
    @Override
    public void onCameraClick() {
        // The limit is checked before the permission, so no permission prompt appears once the
        // maximum is reached.
        if (galleryAdapter.canSelectMoreItems()) {
            camera();
        } else {
            RecipeReviewsTrackingHelper.trackReviewMaxPhotoPromptView(getAnalyticsViewType());
            buildSingleErrorDialog(R.string.review_error_more_than_we_can_chew_message,
                    R.string.review_error_more_than_we_can_chew_details);
        }
    }

    @Override
    public void onError(int errorTitle, int errorBody) {
        buildSingleErrorDialog(errorTitle, errorBody);
    }

    /**
     * Shows an error dialog unless one is already visible.
     */
    private synchronized void buildSingleErrorDialog(int errorTitle, int errorBody) {
        // A visible dialog makes the new error get dropped; an existing but hidden one is
        // dismissed and replaced.
        if (errorDialog == null || !errorDialog.isVisible()) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
            errorDialog = DialogUtil.showErrorDialog(getActivity(), errorTitle, errorBody);
        }
    }

    /**
     * Checks for permission Camera and send user to take a new photo
     */
    public void camera() {
        // When permission is already granted the camera starts at once; otherwise the outcome
        // arrives in onRequestPermissionsResult under REQUEST_CODE_CAMERA.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            cameraHelper.dispatchGetPictureIntent(takePicturesLauncher);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Handles the result of taking a photo with the camera
     */
    private void handleTakePictureResult(int resultCode, Intent data) {
        // A cancelled capture, or a null media returned by the helper, leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            GalleryMedia galleryMedia = cameraHelper.onGetPictureIntentResults(resultCode, data);
            if (null != galleryMedia) {
                YLog.debug("Gallery", "### Gallery new photo is added " + galleryMedia.getId() + " - " + galleryMedia.getDateAdded());
                // The new capture is marked as taken in this session and inserted with autoSelect
                // on, so it is selected when the limit allows.
                galleryMedia.setTakenInTheSession(true);
                onGalleryMedia(galleryMedia, true);

                Recipe recipe = getRecipe();
                if (recipe != null) {
                    RecipeReviewsTrackingHelper.trackReviewNewAssetTaken(recipe.getId(), viewModel.getReviewId(),
                            recipe.getSource().getSourceDisplayName(), recipe.isPromoted());
                }
            }
        }
    }

    /**
     * To properly handle permissions, Android needs to deliver them through this method
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // Starting from grantResults.length > 0 means an empty result, as from a cancelled
                // request, counts as denied. Every entry must be granted for the result to pass.
                boolean cameraPermissionResults = grantResults.length > 0;
                for (int result : grantResults) {
                    cameraPermissionResults = cameraPermissionResults && result == PackageManager.PERMISSION_GRANTED;
                }
                if (cameraPermissionResults) {
                    cameraHelper.dispatchGetPictureIntent(takePicturesLauncher);
                } else {
                    showCameraPermissionDeniedSnackBar();
                }
                break;
            case REQUEST_CODE_STORAGE:
                // Same rule as for the camera: for example, [GRANTED, DENIED] evaluates to false
                // and shows the snackbar.
                boolean storagePermissionResults = grantResults.length > 0;
                for (int result : grantResults) {
                    storagePermissionResults = storagePermissionResults && result == PackageManager.PERMISSION_GRANTED;
                }
                if (storagePermissionResults) {
                    refreshGallery();
                } else {
                    showStoragePermissionDeniedSnackBar();
                }
                break;
            default:
        }
    }

    private void showCameraPermissionDeniedSnackBar() {
        // The Settings action opens system settings through openSettingsCameraLauncher, whose
        // callback retries the camera when the user comes back.
        Snackbar snackbar = Snackbar.make(getView(), R.string.camera_permission_dialog_body, Snackbar.LENGTH_LONG).
                setAction(R.string.permission_settings_title, view ->
                        NavigateUtil.openSettings(getAnalyticsViewType(), requireActivity(), openSettingsCameraLauncher)
                );

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        // Restyles the snackbar's message text: font, grey colour, small pixel size, and up to
        // three lines so the long permission text is not cut to one line.
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.europa_regular));
        textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.snackbar_grey_text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
        textView.setMaxLines(3);

        // tweak the TextView
        TextView actionView = snackbar.getView().findViewById(R.id.snackbar_action);
        actionView.setTypeface(ResourcesCompat.getFont(actionView.getContext(), R.font.europa_bold));

        snackbar.show();
    }

    private void showStoragePermissionDeniedSnackBar() {
        // Same layout and styling as the camera snackbar, but its Settings action returns through
        // openSettingsStorageLauncher, which reloads the gallery.
        Snackbar snackbar = Snackbar.make(getView(), R.string.write_external_storage_reviews_denied_description, Snackbar.LENGTH_LONG).
                setAction(R.string.permission_settings_title, view ->
                        NavigateUtil.openSettings(getAnalyticsViewType(), requireActivity(), openSettingsStorageLauncher)
                );
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.europa_regular));
        textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.snackbar_grey_text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
        textView.setMaxLines(3);

        // tweak the TextView
        TextView actionView = snackbar.getView().findViewById(R.id.snackbar_action);
        actionView.setTypeface(ResourcesCompat.getFont(actionView.getContext(), R.font.europa_bold));

        snackbar.show();
    }

    private void getGalleryImages() {
        // A request is made only when both write and read are missing; if either one is granted,
        // none is made. refreshGallery runs right away in either case, and a grant later triggers
        // another refresh from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_CODE_STORAGE);
        }
        refreshGallery();
    }

    private void refreshGallery() {
        // The loading indicator stays visible until GalleryHelper calls onGalleryReady or
        // onGalleryError, and both of those hide it.
        galleryHelper.getGalleryAsync(false);
        showLoading();
    }

    /**
     * Inserting at index 0 puts the new media at adapter position 1, since the code maps list
     * index i to position i + 1. A call with autoSelect false, or with no room left, ends in the
     * limit prompt.
     */
    public void onGalleryMedia(GalleryMedia galleryMedia, boolean autoSelect) {
        viewModel.getGalleryMedias().add(0, galleryMedia);
        galleryAdapter.addGalleryImage(galleryMedia);
        if (autoSelect && galleryAdapter.canSelectItem(1)) {
            galleryAdapter.toggleSelection(1);
            // Appending only when a starting list exists matches setSelectedPositions, which
            // rebuilds positions only in that case.
            if (viewModel.getStartedSelectedMedias() != null) {
                ArrayList<GalleryMedia> selections = new ArrayList<>(viewModel.getCurrentSelections());
                selections.add(galleryMedia);
                viewModel.setCurrentSelections(selections);
            }
            setSelectedPositions();
        } else {
            RecipeReviewsTrackingHelper.trackReviewMaxPhotoPromptView(getAnalyticsViewType());
            buildSingleErrorDialog(R.string.review_error_more_than_we_can_chew_message,
                    R.string.review_error_more_than_we_can_chew_details);
        }
        hideEmptyList();
    }

    /**
     * Prepending shifts every existing index by the batch size, so selected and blocked positions
     * must be recomputed right after.
     */
    public void onGalleryMedia(List<GalleryMedia> galleryMedias) {
        viewModel.getGalleryMedias().addAll(0, galleryMedias);
        galleryAdapter.addGalleryImage(galleryMedias);
        setSelectedPositions();
        hideEmptyList();
    }

    /**
     * Positions are recomputed from media identity, not kept as stored numbers, because prepending
     * items moves them. For example, a selected media now at index 2 becomes position 3, and a
     * media no longer in the list is skipped.
     */
    private void setSelectedPositions() {
        if (viewModel.getStartedSelectedMedias() != null) {
            viewModel.getSelectedPositions().clear();
            for (GalleryMedia gm : viewModel.getCurrentSelections()) {
                int startIndex = getPositionInCurrentList(gm);
                if (startIndex != -1) {
                    viewModel.getSelectedPositions().add(startIndex + 1);
                }
            }
            galleryAdapter.setSelectedPositions(viewModel.getSelectedPositions());
        }

        // Blocked media go through the same index-to-position mapping, and the adapter receives
        // them as a fresh list on each call.
        if (viewModel.getBlockedMedias() != null) {
            List<Integer> pos = new ArrayList<>();
            for (GalleryMedia gm : viewModel.getBlockedMedias()) {
                int startIndex = getPositionInCurrentList(gm);
                if (startIndex != -1) {
                    pos.add(startIndex + 1);
                }
            }
            galleryAdapter.setBlocked(pos);
        }

        //Handle Title
        handleTitleState();
        hideEmptyList();
    }

    /**
     * A match needs an equal MIME type plus either an equal file path or an equal URI, and the
     * first match wins. TextUtils.equals counts two null paths as equal, so two path-less items
     * with the same MIME type match each other.
     */
    private int getPositionInCurrentList(GalleryMedia gm) {
        if (viewModel.getGalleryMedias() != null) {
            int count = viewModel.getGalleryMedias().size();
            for (int i = 0; i < count; i++) {
                GalleryMedia gallery = viewModel.getGalleryMedias().get(i);
                boolean samePath = TextUtils.equals(gm.getFilePath(), gallery.getFilePath());
                boolean sameMime = TextUtils.equals(gm.getMimeType(), gallery.getMimeType());
                boolean sameUri = Objects.equals(gm.getMediaUri(), gallery.getMediaUri());
                if (sameMime && (samePath || sameUri)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Returns the list to the calling activity under "result_gallery_media_list" with RESULT_OK,
     * then finishes with any shared-element return transition.
     */
    public void onGalleryMediaSelected(ArrayList<GalleryMedia> list) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("result_gallery_media_list", list);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().supportFinishAfterTransition();
    }

    /**
     * Wraps a single media in a one-element list so both entry points return the same result
     * shape.
     */
    public void onGalleryMediaSelected(GalleryMedia gm) {
        ArrayList<GalleryMedia> list = new ArrayList<>();
        list.add(gm);
        onGalleryMediaSelected(list);
    }

    @Override
    public void onGalleryReady(List<GalleryMedia> galleryMedia) {
        hideLoading();
        onGalleryMedia(galleryMedia);
    }

    @Override
    public void onGalleryError() {
        hideLoading();
        showRetry();
    }

    /**
     * Returns the adapter's current selection, which is the source onGalleryClick also copies into
     * the view model.
     */
    public ArrayList<GalleryMedia> onDone() {
        return galleryAdapter.getSelectedItems();
    }

    /**
     * Returns starting media that are no longer selected, matched on MIME type and URI only, not
     * on file path. For example, started [A, B] with selected [B, C] gives [A]; a null starting
     * list gives an empty list.
     */
    public ArrayList<GalleryMedia> onDoneRemovedItems() {
        if (viewModel.getStartedSelectedMedias() != null) {
            // keep the initially selected media that are no longer selected
            ArrayList<GalleryMedia> selected = onDone();
            // blockingGet over an in-memory Iterable completes synchronously on the calling
            // thread, so no scheduler is involved.
            List<GalleryMedia> medias = Observable.fromIterable(viewModel.getStartedSelectedMedias())
                    .filter(gm -> {
                        int count = selected.size();
                        for (int i = 0; i < count; i++) {
                            GalleryMedia gallery = selected.get(i);
                            boolean sameMime = TextUtils.equals(gm.getMimeType(), gallery.getMimeType());
                            boolean sameUri = Objects.equals(gm.getMediaUri(), gallery.getMediaUri());
                            if (sameMime && sameUri) {
                                // no need to do further
                                return false;
                            }
                        }
                        return true;
                    })
                    .toList()
                    .blockingGet();
            return new ArrayList<>(medias);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Parses the tracking JSON again on every call, with nothing cached; callers must handle a
     * null result.
     */
    public Recipe getRecipe() {
        return GsonFactory.getGson().fromJson(viewModel.getTrackingData(), Recipe.class);
    }

    /**
     * Every tracking call and the settings navigation in this fragment use this value, so
     * overriding it changes the view type they report.
     */
    public AnalyticsConstants.ViewType getAnalyticsViewType() {
        return AnalyticsConstants.ViewType.GALLERY;
    }

}
