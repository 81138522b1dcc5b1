/*
 * Runs a camera-based ingredient recognition screen. The camera source passes each preview frame
 * to the recognition view model. The view model publishes results that are drawn as boxes on a
 * graphic overlay and as tappable annotations; when only partial detections exist, the combined
 * area is cropped and handed to a partial recognition screen. View models scoped to the activity
 * hold the shared state, and LiveData observers turn their events into navigation, bottom-sheet
 * and camera changes. Taps are classified against the latest recognition and sent back to the view
 * model.
 */
package com.ixlevex.android.feature.ingredientrecognition.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlevex.android.R;
import com.ixlevex.android.analytics.ManualAddIngredientData;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.databinding.RecognitionFragmentBinding;
import com.ixlevex.android.feature.ingredientrecognition.graphic.AnimatableBoxGraphicOverlayHelper;
import com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.CameraPreviewState;
import com.ixlevex.android.feature.ingredientrecognition.model.DetectionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.PartialRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionFrameData;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModelFactory;
import com.ixlevex.android.feature.ingredientrecognition.navigator.IngredientRecognitionNavigator;
import com.ixlevex.android.feature.ingredientrecognition.view.AnnotationLayout;
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientItemView;
import com.ixlevex.android.feature.ingredientrecognition.view.camera.CameraSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.view.error.NetworkErrorNavigator;
import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.Recognition;
import com.ixlevex.ingredientrecognition.model.ScreenClick;
import com.ixlevex.ingredientrecognition.model.TargetType;
import com.ixlevex.ingredientrecognition.util.ImageUtil;
import com.ixlevex.ingredientrecognition.util.RectUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IngredientRecognitionFragment extends Fragment implements View.OnTouchListener {

    private static final String TAG = "IngredientRecognitionFragment";

    /**
     * getMaxPeekHeight multiplies the measured root height by this value, so a 1000 px layout
     * allows a peek height of at most 800 px.
     */
    private static final Float PEEK_HEIGHT_PERCENT = 0.8F; // maximum peek height as a fraction of the layout height

    /**
     * Only non-null between onCreateView and onDestroyView; the observers and camera helpers below
     * dereference it without checks.
     */
    private RecognitionFragmentBinding binding;

    /**
     * These view models come from the activity's provider, so they outlive this fragment and are
     * shared with other fragments of the same activity.
     */
    private IngredientRecognitionViewModel ingredientRecognitionViewModel;
    private AddManualPopUpViewModel addManualPopUpViewModel;
    private RecognitionBottomSheetViewModel bottomSheetViewModel;
    private PartialRecognitionViewModel partialRecoViewModel;

    /**
     * Created on every attach with the frame callback and the current rotation, and released in
     * onDestroy.
     */
    private CameraSource cameraSource;
    private AnnotationLayout annotationLayout;
    private AnimatableBoxGraphicOverlayHelper graphicOverlayHelper;
    /**
     * Plays the success sound when an annotation animation starts; set to null on detach so the
     * next attach creates a fresh player.
     */
    private MediaPlayer mediaPlayer;

    private GestureDetectorCompat gestureDetectorCompat;

    private IngredientRecognitionNavigator ingredientRecognitionNavigator;
    private NetworkErrorNavigator networkErrorNavigator;

    /**
     * Bound to either the pantry sheet or the regular sheet, depending on the add-ingredient flag
     * set in onCreate.
     */
    private BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;

    /**
     * The two flags are read back in onCreate under the same keys, and each defaults to false
     * there.
     */
    public static IngredientRecognitionFragment newInstance(boolean isAddIngredientScreen, boolean isShoppingView) {
        IngredientRecognitionFragment ingredientRecognitionFragment = new IngredientRecognitionFragment();
        Bundle extras = new Bundle();
        extras.putBoolean("extra_add_ingredient_intent", isAddIngredientScreen);
        extras.putBoolean("EXTRA_INGREDIENT_RECOGNITION_SHOPPING_VIEW", isShoppingView);
        ingredientRecognitionFragment.setArguments(extras);
        return ingredientRecognitionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The factory needs the Application, and every recognition view model in this method is
        // built through it except the manual pop-up one, which uses the default factory.
        RecognitionViewModelFactory factory = new RecognitionViewModelFactory(
                requireActivity().getApplication());

        ingredientRecognitionViewModel = ViewModelProviders
                .of(requireActivity(), factory).get(IngredientRecognitionViewModel.class);

        bottomSheetViewModel = ViewModelProviders
                .of(requireActivity(), factory).get(RecognitionBottomSheetViewModel.class);

        partialRecoViewModel = ViewModelProviders
                .of(requireActivity(), factory).get(PartialRecognitionViewModel.class);

        // The flags must reach the view models here, before onCreateView, because
        // setUpBottomBehavior picks its sheet from addIngredientScreen.
        if (getArguments() != null) {
            boolean isAddIngredientScreen = getArguments()
                    .getBoolean("extra_add_ingredient_intent", false);
            boolean isShoppingView = getArguments()
                    .getBoolean("EXTRA_INGREDIENT_RECOGNITION_SHOPPING_VIEW", false);
            bottomSheetViewModel.addIngredientScreen.set(isAddIngredientScreen);
            ingredientRecognitionViewModel.addIngredientScreen.set(isAddIngredientScreen);
            bottomSheetViewModel.setShoppingView(isShoppingView);
        }

        // Registering both view models as lifecycle observers lets them react to this fragment's
        // lifecycle events directly.
        getLifecycle().addObserver(bottomSheetViewModel);
        getLifecycle().addObserver(ingredientRecognitionViewModel);

        addManualPopUpViewModel = ViewModelProviders.of(requireActivity()).get(AddManualPopUpViewModel.class);

        ingredientRecognitionNavigator = new IngredientRecognitionNavigator(requireActivity());
        networkErrorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), requireContext());

        // Observed with the fragment itself as owner rather than the view lifecycle, so the prompt
        // stays wired across view recreation until the fragment is destroyed.
        ingredientRecognitionViewModel.addIngredientPrompt.observe(this,
                (AddIngredientPromptData) -> ingredientRecognitionNavigator.showPrompt());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created only when absent, because onDetach releases and clears the player; a second
        // attach therefore gets a new instance.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.play_ingredient_success);
            mediaPlayer.setLooping(false);
        }
        // The rotation is sampled once here, so the camera source keeps this orientation until the
        // next attach.
        cameraSource = new CameraSource(createCameraFrameListener(), getScreenOrientation());
    }

    private Camera.PreviewCallback createCameraFrameListener() {
        // The lambda reads the cameraSource field when a frame arrives, not when it is created, so
        // it sees the instance assigned in onAttach once the constructor has returned.
        return (data, camera) -> ingredientRecognitionViewModel.processFrame(data, camera,
                cameraSource.getFrameMetaData());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stop only if playing, then reset and release; the field is cleared so no later animation
        // callback touches the released player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding gets the three view models and this fragment as lifecycle owner so that
        // layout expressions follow their observable fields.
        binding = RecognitionFragmentBinding.inflate(inflater, container, false);
        binding.setRecognitionViewModel(ingredientRecognitionViewModel);
        binding.setBottomViewModel(bottomSheetViewModel);
        binding.setLifecycleOwner(this);
        binding.setAddManualPopupViewModel(addManualPopUpViewModel);

        // sets up dependencies
        annotationLayout = binding.annotationLayout;
        // The annotation layout and overlay helper must be assigned before setUpObservers, whose
        // recognition observer draws through both.
        graphicOverlayHelper = new AnimatableBoxGraphicOverlayHelper(binding.graphicOverlay);

        // Assigns bottomSheetBehavior, which the show/hide and tray observers registered next
        // dereference.
        setUpBottomBehavior();
        setUpObservers();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setups background gesture detector
        view.setOnTouchListener(this);
        view.setKeepScreenOn(true);
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), new RecognitionGestureListener());

        annotationLayout.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The sound starts at the start of each annotation animation, but is not restarted
                // while it is still playing from an earlier one.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Converts the display's Surface rotation constant into degrees; for example ROTATION_90 gives
     * 90, and any value not listed falls back to 0.
     */
    private int getScreenOrientation() {
        int rotation = requireActivity().getWindowManager().getDefaultDisplay()
                .getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the construction in onAttach; the preview itself is stopped separately
        // through updateCameraPreviewState.
        cameraSource.release();
    }

    private void setUpBottomBehavior() {
        View bottomSheetView;
        // The add-ingredient screen uses the pantry sheet layout and keeps it non-hideable;
        // otherwise the regular sheet is used with its default hideability.
        if (bottomSheetViewModel.addIngredientScreen.get()) {
            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetSlPantry.ingredientRecognitionBottomBehavior);
            bottomSheetView = binding.bottomSheetSlPantry.ingredientRecognitionBottomSheetBehaviorHeader;

            // the add ingredient bottom sheet can't be hidden by sliding
            bottomSheetBehavior.setHideable(false);
        } else {
            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.ingredientRecognitionBottomBehavior);
            bottomSheetView = binding.bottomSheet.ingredientRecognitionBottomSheetBehaviorHeader;
        }

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only state changes go to the view model; slide offsets are ignored.
                bottomSheetViewModel.onBottomSheetStateChanged(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // The ingredient card is inflated without a parent only to measure one row; it is never
        // added to the hierarchy.
        View ingredientHeader = LayoutInflater.from(getContext()).inflate(R.layout.card_view_ingredient_item, null);
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // AT_MOST with the display size lets each view take its wrap size, capped at the screen.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.AT_MOST);
        ingredientHeader.measure(widthSpec, heightSpec);
        int ingredientHeaderHeight = ingredientHeader.getMeasuredHeight();

        bottomSheetView.measure(widthSpec, heightSpec);
        int bottomSheetHeaderHeight = bottomSheetView.getMeasuredHeight();
        // The collapsed sheet shows the header plus one ingredient row; for a 120 px header and a
        // 200 px card the peek height is 320 px.
        bottomSheetBehavior.setPeekHeight(bottomSheetHeaderHeight + ingredientHeaderHeight);
    }

    /**
     * Returns the regular sheet's header height from the last layout pass, so it is only current
     * once layout has run.
     */
    private int getBottomSheetHeaderHeight() {
        return binding.bottomSheet.ingredientRecognitionBottomSheetBehaviorHeader.getMeasuredHeight();
    }

    private int getMaxPeekHeight() {
        return (int) (binding.relativeLayout.getMeasuredHeight() * PEEK_HEIGHT_PERCENT);
    }

    private void setUpObservers() {
        // When there are no full detections, partial boxes are drawn, old annotations are removed
        // and the cropped partial area is shown; otherwise full boxes are drawn and labelled.
        ingredientRecognitionViewModel.recognitionViewModel.observe(getViewLifecycleOwner(), (RecognitionViewModel recognitionViewModel) -> {
            if (recognitionViewModel.fullDetections.isEmpty()) {
                graphicOverlayHelper.drawDetectionBoxes(recognitionViewModel.partialDetections, recognitionViewModel.processSpeed);
                annotationLayout.clear();
                displayPartialRecognitions(recognitionViewModel);
            } else {
                graphicOverlayHelper.drawDetectionBoxes(recognitionViewModel.fullDetections, recognitionViewModel.processSpeed);
                annotateDetections(recognitionViewModel.fullDetections);
            }
        });

        ingredientRecognitionViewModel.pantry.observe(getViewLifecycleOwner(), pantry -> {
            YLog.debug(TAG, "pantry: " + pantry);
            bottomSheetViewModel.onNewSetOfIngredients(pantry);
        });

        bottomSheetViewModel.ingredientTrayUpdated.observe(getViewLifecycleOwner(), (Boolean) -> {
            YLog.debug(TAG, "ingredient tray updated: ");
            // Measured heights are stale until the tray lays out again, so the check waits for the
            // next global layout and then removes its own listener so it runs once per update.
            binding.bottomSheet.ingredientTray.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int bottomSheetHeaderHeight = getBottomSheetHeaderHeight();
                    // The peek only grows: a taller header is adopted up to the cap, and beyond it
                    // the sheet becomes hideable instead. With a 1000 px root and a 320 px peek, a
                    // 500 px header sets the peek to 500; a 900 px header leaves 320 and allows
                    // hiding.
                    if (bottomSheetHeaderHeight > bottomSheetBehavior.getPeekHeight()) {
                        if (bottomSheetHeaderHeight <= getMaxPeekHeight()) {
                            bottomSheetBehavior.setPeekHeight(bottomSheetHeaderHeight);
                            bottomSheetBehavior.setHideable(false);
                        } else {
                            bottomSheetBehavior.setHideable(true);
                        }
                    }
                    binding.bottomSheet.ingredientTray.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        });


        ingredientRecognitionViewModel.back.observe(getViewLifecycleOwner(), (Void) -> {
            Activity lifecycleActivity = getActivity();
            // The activity can be null if the event arrives after the fragment has been detached.
            if (lifecycleActivity != null) {
                lifecycleActivity.onBackPressed();
            }
        });

        ingredientRecognitionViewModel.toggleFlash.observe(getViewLifecycleOwner(), (Void) -> cameraSource.toggleFlashlightTorch());

        bottomSheetViewModel.addIngredientInfo.observe(getViewLifecycleOwner(), data -> ingredientRecognitionNavigator.navigateAddIngredientFragment(data));

        bottomSheetViewModel.openRecipe.observe(getViewLifecycleOwner(), ingredientRecognitionNavigator::showRecipe);

        bottomSheetViewModel.openSource.observe(getViewLifecycleOwner(), (Recipe recipe) -> ingredientRecognitionNavigator.showSource(recipe));

        bottomSheetViewModel.error.observe(getViewLifecycleOwner(), networkErrorNavigator::showErrorFor);

        bottomSheetViewModel.isStartCameraPreview.observe(getViewLifecycleOwner(), this::updateCameraPreviewState);

        bottomSheetViewModel.isShowBottomSheet.observe(getViewLifecycleOwner(), (show) -> {
            if (show) {
                showBottomSheetBehavior();
            } else {
                hideBottomSheetBehavior();
            }
        });

        // A partial recognition add is passed to the pantry as a manual add, with the second
        // argument false.
        partialRecoViewModel.addIngredient.observe(getViewLifecycleOwner(), info -> ingredientRecognitionViewModel.manualAddToPantry(info, false));

        ingredientRecognitionViewModel.promptManualAddIngredient.observe(getViewLifecycleOwner(), (ManualAddIngredientData data) -> {
            // The prompt is ignored while the pop-up is already open, so a repeated event cannot
            // toggle it closed; the no-recognition prompt view is tracked only when the pop-up
            // actually opens.
            if (!addManualPopUpViewModel.isShow.get()) {
                addManualPopUpViewModel.togglePopup(data);

                if (data.getScanType() == AnalyticsConstants.ScanType.NO_RECOGNITION) {
                    ingredientRecognitionViewModel.trackNoRecognitionPromptView();
                }
            }
        });

        // Label taps, the manual pop-up and the partial screen all lead to the same add-ingredient
        // navigation.
        ingredientRecognitionViewModel.labelSelected.observe(getViewLifecycleOwner(), data -> ingredientRecognitionNavigator.navigateAddIngredientFragment(data));
        addManualPopUpViewModel.onManualAddSelected.observe(getViewLifecycleOwner(), data -> ingredientRecognitionNavigator.navigateAddIngredientFragment(data));
        partialRecoViewModel.onManualAddSelected.observe(getViewLifecycleOwner(), data -> ingredientRecognitionNavigator.navigateAddIngredientFragment(data));
    }

    private void annotateDetections(Iterable<DetectionViewModel> fullDetections) {
        // Clearing first keeps only the current frame's labels in the layout.
        annotationLayout.clear();
        for (DetectionViewModel detection : fullDetections) {
            annotationLayout.annotate(detection);
            YLog.debug(TAG, "Ingredient recognized as: " + detection.label);
        }
    }


    // crops the area of the partial detections and shows it in the partial recognition screen
    private void displayPartialRecognitions(RecognitionViewModel recognitionViewModel) {
        Bitmap image = recognitionViewModel.image;
        if (image == null) {
            // no image to crop from
            return;
        }

        // The partial rectangles are merged into one region; if RectUtil.unionF returns null, no
        // crop is made and the partial screen is not opened.
        List<RectF> partialRectangles = new ArrayList<>();
        for (DetectionViewModel detectionViewModel: recognitionViewModel.partialDetections) {
            partialRectangles.add(detectionViewModel.rectF);
        }

        RectF unionRect = RectUtil.unionF(partialRectangles);
        if (unionRect != null) {
            Bitmap cropped = ImageUtil.cropImage(image, unionRect);
            partialRecoViewModel.setPartialRecognition(recognitionViewModel.partialDetections, image, cropped);
            ingredientRecognitionNavigator.showPartialRecognitionFragment();
        }
    }

    /**
     * STOPPED stops both the preview and processing, ONLY_CAMERA keeps the preview but stops
     * processing, and CAMERA_AND_PROCESSING runs both.
     */
    private void updateCameraPreviewState(CameraPreviewState cameraPreviewState) {
        switch (cameraPreviewState) {
            case STOPPED:
                stopCameraPreview();
                stopFrameProcessing();
                break;
            case ONLY_CAMERA:
                startCameraPreview();
                stopFrameProcessing();
                break;
            case CAMERA_AND_PROCESSING:
                startCameraPreview();
                startFrameProcessing();
                break;
        }
    }

    private void startCameraPreview() {
        // Without the camera permission nothing starts and no error is reported; an IOException
        // from the preview only prints its stack trace.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                binding.cameraPreview.start(cameraSource);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores the touch handling and keep-screen-on that stopFrameProcessing turned off, so taps
     * are classified again.
     */
    private void startFrameProcessing() {
        ingredientRecognitionViewModel.startProcessingCameraFrames();
        View view = getView();
        if (view != null) {
            view.setOnTouchListener(this);
            view.setKeepScreenOn(true);
        }
    }

    private void stopCameraPreview() {
        binding.cameraPreview.stop();
    }

    /**
     * Besides pausing the view model, this wipes the drawn boxes and labels and detaches touch
     * handling, so taps are not checked against a stale frame.
     */
    private void stopFrameProcessing() {
        ingredientRecognitionViewModel.stopProcessingCameraFrames();
        if (annotationLayout != null) {
            annotationLayout.clear();
        }
        if (graphicOverlayHelper != null) {
            graphicOverlayHelper.clear();
        }
        View view = getView();
        if (view != null) {
            view.setOnTouchListener(null);
            view.setKeepScreenOn(false);
        }
    }

    private void hideBottomSheetBehavior() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            // A behavior that is not hideable does not accept STATE_HIDDEN, so hideability is
            // enabled before the state is set.
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void showBottomSheetBehavior() {
        // Only a hidden sheet is collapsed; an expanded or collapsed sheet keeps its state but can
        // no longer be swiped away.
        bottomSheetBehavior.setHideable(false);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned, so once onDown returns true the view consumes the
        // whole gesture stream.
        return gestureDetectorCompat.onTouchEvent(event);
    }

    //listens for user tap event
    private class RecognitionGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap is confirmed only after the double-tap timeout passes, so one double
            // tap never also reports as a single tap.
            return onUserTap(e, false);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return onUserTap(e, true);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            //must return true or onDoubleTap won't work
            return true;
        }
    }

    /**
     * User tap has been registered - also includes double taps
     * @param event a motion event
     * @param isDoubleTap true if double tap otherwise false
     * @return true if handled by the application, false otherwise
     */
    private boolean onUserTap(MotionEvent event, boolean isDoubleTap) {
        // Without any recognition yet there is nothing to match a tap against, so it is left
        // unhandled.
        Recognition recognition = ingredientRecognitionViewModel.recognition;
        if (recognition == null) {
            return false;
        }
        RecognitionFrameData frameData = gatherFrameData(event, recognition, isDoubleTap);
        // Feedback is stored whenever the pop-up is open, before the validity check, so taps that
        // then close the pop-up are still recorded.
        if (addManualPopUpViewModel.isShow.get()) {
            ingredientRecognitionViewModel.initPeriodicStoreFeedback(frameData.getScreenClick());
        }

        if (!frameData.hasValidTargetType()) {
            addManualPopUpViewModel.onCloseSelected();
            return false;
        }

        ingredientRecognitionViewModel.onTap(frameData);
        return true;
    }

    /**
     * Gather data to send to the view model
     * @param event the user touch event
     * @param recognition the most recent recognition
     * @param isDoubleTap true if double tap otherwise false
     * @return recognition frame data
     */
    private RecognitionFrameData gatherFrameData(MotionEvent event, Recognition recognition, boolean isDoubleTap) {
        float x = event.getX();
        float y = event.getY();

        // The tap is converted to fractions of the root view; x = 540 on a 1080 px width gives
        // 0.5. Annotations are looked up in pixels and detections in these fractions.
        float percentX = x / binding.getRoot().getWidth();
        float percentY = y / binding.getRoot().getHeight();

        LabelViewModel labelViewModel = getLabel(x, y);

        List<Detection> detections = recognition.getDetections();
        TargetType targetType = getTargetType(detections, isDoubleTap, x, y, percentX, percentY);

        ScreenClick screenClick = new ScreenClick(percentX, percentY, targetType);
        return new RecognitionFrameData.Builder()
                .image(recognition.getImage())
                .screenClick(screenClick)
                .label(labelViewModel)
                .detections(detections)
                .build();
    }

    private LabelViewModel getLabel(float x, float y) {
        IngredientItemView annotation = annotationLayout.getAnnotation(x, y);
        return annotation != null ? annotation.getLabelViewModel() : null;
    }

    /**
     * Priority is label, then detection box. A tap on an existing label gives LABEL. With
     * detections, a tap outside every box gives SCREEN, inside an unannotated box gives BOX, and
     * inside an annotated box gives null. With no detections, a double tap gives NO_RECOGNITION
     * and a single tap gives null.
     */
    private TargetType getTargetType(List<Detection> detections, boolean isDoubleTap, float x, float y, float percentX, float percentY) {
        final TargetType targetType;

        IngredientItemView annotation = annotationLayout.getAnnotation(x, y);
        if (annotation != null) {
            targetType = TargetType.LABEL;
        } else if (!detections.isEmpty()) {
            Detection detectionInSlice = getDetectionAt(detections, percentX, percentY);
            if (detectionInSlice == null) {
                targetType = TargetType.SCREEN;
            } else {
                if (!annotationLayout.isAnnotated(detectionInSlice)) {
                    targetType = TargetType.BOX;
                } else {
                    targetType = null;
                }
            }
        } else if (isDoubleTap) {
            targetType = TargetType.NO_RECOGNITION;
        } else {
            targetType = null;
        }

        return targetType;
    }

    @Nullable
    private Detection getDetectionAt(List<Detection> detections, float percentX, float percentY) {
        Detection detectionInSlice = null;
        for (Detection detection : detections) {
            if (detection.getRectF().contains(percentX, percentY)) {
                detectionInSlice = detection;
                break;
            }
        }
        return detectionInSlice;
    }
}
