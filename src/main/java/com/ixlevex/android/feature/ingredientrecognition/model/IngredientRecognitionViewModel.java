/*
 * Turns camera preview frames into ingredient detections and keeps a running pantry of recognized
 * ingredient names for the recognition screen. processFrame stores the frame metadata and passes
 * the bytes to the CameraFrameProcessHandler, whose processor runs recognition, filters full or
 * partial detections, updates the pantry and posts a RecognitionViewModel. labelMapping,
 * pantryEntries and deletedIngredients are shared by this detection path and by user actions
 * (manual add, remove, tap), so most methods that change them are synchronized. The tracking
 * session starts in the constructor and stops in onCleared. Feedback frames are stored on new
 * detections, on taps and on a 10-second timer, and are uploaded on pause.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.app.Application;
import android.hardware.Camera;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.analytics.IngredientRecognitionAnalytics;
import com.ixlevex.android.analytics.ManualAddIngredientData;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.CookingInteractor;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.RecognitionRepo;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.ingredientrecognition.NoRecognitionTracker;
import com.ixlevex.android.feature.ingredientrecognition.mapper.RecognitionVMToData;
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientItemView;
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientTray;
import com.ixlevex.android.feature.ingredientrecognition.view.camera.CameraFrameProcessHandler;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.RecognitionTrackingRepository;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionTagEvent;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.ingredientrecognition.ImageRecognition;
import com.ixlevex.ingredientrecognition.camera.FrameMetaData;
import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.Recognition;
import com.ixlevex.ingredientrecognition.model.ScreenClick;
import com.ixlevex.ingredientrecognition.model.TargetType;
import com.ixlevex.ingredientrecognition.util.BenchmarkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class IngredientRecognitionViewModel extends AndroidViewModel implements LifecycleObserver, IngredientTray.OnIngredientViewRemoveListener {
    private static final String TAG = IngredientRecognitionViewModel.class.getSimpleName();
    private static final String ML_MODEL_VERSION = "0.2.2";
    /**
     * A partial detection must have existed for at least this long (3000 ms) before it is shown.
     * For example, one created at t=1000 first qualifies once the current time is 4000 or later.
     */
    private static final long TRIGGER_DELAY_PARTIAL_DETECTION = TimeUnit.SECONDS.toMillis(3L);
    private final RecognitionTrackingRepository recognitionTrackingRepository;
    /**
     * Holds mapped names the user removed. Both detection paths skip these names, and
     * manualAddToPantry admits them again only when bypassFilter is true.
     */
    private final Collection<String> deletedIngredients = new HashSet<>();
    public final SingleLiveEvent<Void> toggleFlash;
    public final SingleLiveEvent<Void> back;
    public final SingleLiveEvent<Void> addIngredientPrompt;
    public final SingleLiveEvent<ManualAddIngredientData> promptManualAddIngredient = new SingleLiveEvent<>();
    public final SingleLiveEvent<ManualAddIngredientData> labelSelected = new SingleLiveEvent<>();
    /**
     * Each change posts a fresh LinkedHashSet built from pantryEntries values, so duplicate names
     * collapse and insertion order is kept.
     */
    public final MutableLiveData<Set<String>> pantry = new MutableLiveData<>(new LinkedHashSet<>());
    private final HelpBubbleRepo helpBubbleRepo;
    private final CameraFrameProcessHandler cameraFrameProcessHandler;
    private final CompositeDisposable disposables;
    /**
     * Holds the metadata for the latest frame from processFrame. The processor ignores every frame
     * until this has been set.
     */
    private FrameMetaData frameMetaData;
    private final NoRecognitionTracker noRecognitionTracker = new NoRecognitionTracker();
    private final CookingInteractor cookingInteractor;
    public final ObservableBoolean addIngredientScreen = new ObservableBoolean();
    private final RecognitionVMToData recognitionVMToData = new RecognitionVMToData();
    /**
     * Holds the current feedback timer. Each call to initPeriodicStoreFeedback disposes it and
     * replaces it.
     */
    public Disposable periodicIrFeedbackDisposable = null;
    public ScreenClick lastScreenClick = null;
    public final ObservableBoolean isCookingInProgress = new ObservableBoolean();
    public boolean isWaitingForPermission = false;

    public final MutableLiveData<String> fps;
    private final IngredientRecognitionAnalytics ingredientRecognitionAnalytics;
    /**
     * Maps a raw detector label to the name the user chose for it in manualAddToPantry.
     * getMappedLabel falls back to the raw label when there is no entry.
     */
    private final Map<String, String> labelMapping;
    /**
     * Maps each raw label to its displayed ingredient name, with insertion order kept. Several raw
     * labels can map to the same name, and removeFromPantry relies on this.
     */
    private final Map<String, String> pantryEntries;
    public final SingleLiveEvent<RecognitionViewModel> recognitionViewModel;
    private final ImageRecognition imageRecognition;
    private final RecognitionRepo recognitionRepo;
    /**
     * Overwritten by the processor for every processed frame. The feedback storers read it, so
     * they always use the most recent frame.
     */
    public Recognition recognition;

    public IngredientRecognitionViewModel(Application application,
                                          RecognitionRepo recognitionRepository,
                                          RecognitionTrackingRepository recognitionTrackingRepository,
                                          HelpBubbleRepo helpBubbleRepo,
                                          CookingInteractor cookingInteractor) {
        super(application);

        this.recognitionTrackingRepository = recognitionTrackingRepository;
        this.helpBubbleRepo = helpBubbleRepo;
        this.cookingInteractor = cookingInteractor;
        toggleFlash = new SingleLiveEvent<>();
        back = new SingleLiveEvent<>();
        addIngredientPrompt = new SingleLiveEvent<>();
        disposables = new CompositeDisposable();
        fps = new MutableLiveData<>();
        ingredientRecognitionAnalytics = new IngredientRecognitionAnalytics();

        labelMapping = new HashMap<>();
        pantryEntries = new LinkedHashMap<>();
        recognitionViewModel = new SingleLiveEvent<>();

        imageRecognition = new ImageRecognition(application);
        this.recognitionRepo = recognitionRepository;
        // The tracking session opened here is closed in onCleared.
        recognitionTrackingRepository.startSession(ML_MODEL_VERSION);
        cameraFrameProcessHandler = new CameraFrameProcessHandler(createCameraProcessListener());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void checkForPrompt() {
        // Runs on every resume, but the prompt event fires only while the add-ingredient screen is
        // active and the help bubble repo allows it.
        if (addIngredientScreen.get() && helpBubbleRepo.shouldDisplayRecognitionAddPrompt()) {
            addIngredientPrompt.call();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void refreshIsCooking() {
        isCookingInProgress.set(cookingInteractor.isCookingInProgress());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void sendImageFeedback() {
        uploadIngredientRecognitionFeedback();
    }

    private void uploadIngredientRecognitionFeedback() {
        recognitionTrackingRepository.uploadIngredientRecognitionFeedback();
    }

    private CameraFrameProcessHandler.CameraFrameProcessor createCameraProcessListener() {
        // Runs once for each frame the handler delivers. Full detections take precedence: partial
        // detections are examined only when the frame has no full detection, so at most one of the
        // two posted lists can be non-empty.
        return data -> {
            if (frameMetaData != null) {
                BenchmarkUtil.startTime("total_recognition_time");
                recognition = imageRecognition.process(data, frameMetaData);
                long totalRecognitionTime = BenchmarkUtil.endTime("total_recognition_time");

                List<Detection> fullDetections = recognition.getFullDetections();
                List<DetectionViewModel> fullDetected, partialDetected = new ArrayList<>();
                if (fullDetections.isEmpty()) {
                    partialDetected = processPartialDetections(recognition.getPartialDetections());
                    fullDetected = new ArrayList<>();
                } else {
                    fullDetected = processFullDetections(fullDetections);
                }

                // Runs even when nothing will be posted, so consecutive frames without detections
                // still count toward the no-recognition prompt.
                checkForNoRecognition(fullDetections, fullDetected);

                // When every detection is filtered out (deleted, or labelled "cpg"), the frame
                // emits no event.
                if (!fullDetected.isEmpty() || !partialDetected.isEmpty()) {
                    recognitionViewModel.postValue(
                            new RecognitionViewModel(
                                    recognition.getImageId(),
                                    recognition.getImage(),
                                    fullDetected,
                                    partialDetected,
                                    totalRecognitionTime
                            )
                    );
                }


            }
        };
    }

    private void checkForNoRecognition(List<Detection> fullDetections, List<DetectionViewModel> fullDetected) {
        // fullDetected is a filtered subset of fullDetections, so this condition holds exactly
        // when fullDetections is empty. A frame whose full detections were all filtered out
        // therefore still resets the timer.
        if (fullDetections.isEmpty() && fullDetected.isEmpty()) {
            noRecognitionTracker.trackNoRecognitionTime();
        } else {
            noRecognitionTracker.resetNoRecognitionTime();
        }

        // After posting the prompt, the timer is reset, so the prompt appears again only after
        // another full threshold period with no detections.
        if (noRecognitionTracker.isOverThreshold()) {
            ManualAddIngredientData data = new ManualAddIngredientData(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA, AnalyticsConstants.ScanType.NO_RECOGNITION);
            data.setTargetType(TargetType.NO_RECOGNITION);
            promptManualAddIngredient.postValue(data);
            noRecognitionTracker.resetNoRecognitionTime();
        }
    }

    /**
     * isNewDetection runs inside createDetectionViewModel before addToPantry is called. A label
     * first seen in this frame is therefore still flagged as new, and only then added to the
     * pantry.
     */
    private synchronized List<DetectionViewModel> processFullDetections(Iterable<Detection> detections) {
        List<DetectionViewModel> detected = new ArrayList<>();
        // The HashSet collapses duplicate (raw, mapped) pairs when the same label is detected
        // twice in one frame, so it is tracked and stored only once.
        Collection<LabelViewModel> datas = new HashSet<>();
        for (Detection detection : detections) {
            String label = detection.getLabel();
            String mapped = getMappedLabel(label);
            if (!"cpg".equalsIgnoreCase(mapped) && !deletedIngredients.contains(mapped)) {
                detected.add(createDetectionViewModel(detection));
                datas.add(new LabelViewModel(label, mapped));
            }
        }
        addToPantry(datas);
        return detected;
    }

    private DetectionViewModel createDetectionViewModel(Detection detection) {
        LabelViewModel viewModel = new LabelViewModel(detection.getLabel(), getMappedLabel(detection.getLabel()));
        // The last argument flags the detection as new when its mapped name is neither in the
        // pantry nor deleted.
        return new DetectionViewModel(detection.getUuid(), viewModel, detection.getRectF(), detection.getScore(), isNewDetection(viewModel));
    }

    private String getMappedLabel(String detectionLabel) {
        String mapped = labelMapping.get(detectionLabel);
        // An unmapped label passes through unchanged: "apple" with no mapping stays "apple".
        return mapped != null ? mapped : detectionLabel;
    }

    /**
     * Partial detections are never added to the pantry. They are only shown, and only when their
     * mapped name is not already in the pantry, not deleted, not "cpg", and old enough.
     */
    private synchronized List<DetectionViewModel> processPartialDetections(Iterable<Detection> detections) {
        long current = System.currentTimeMillis();
        List<DetectionViewModel> detected = new ArrayList<>();
        // values() is a live view of pantryEntries, not a copy.
        Collection<String> entries = pantryEntries.values();
        for (Detection partial : detections) {
            String partialLabel = getMappedLabel(partial.getLabel());
            if (!entries.contains(partialLabel) &&
                    !deletedIngredients.contains(partialLabel) &&
                    !"cpg".equalsIgnoreCase(partialLabel) &&
                    (current - partial.getCreated()) >= TRIGGER_DELAY_PARTIAL_DETECTION) {
                detected.add(createDetectionViewModel(partial));
            }
        }
        return detected;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here also stops the periodic feedback timer, because initPeriodicStoreFeedback
        // adds it to this container.
        disposables.dispose();
        imageRecognition.release();
        recognitionTrackingRepository.stopSession();
        YLog.debug(TAG, "onCleared()");
    }

    private UUID storeRecognitionFrame(RecognitionFrameData recognitionFrameData) {
        // Converts the frame to its tracking model and returns the stored frame's id, which onTap
        // attaches to its prompts.
        return recognitionTrackingRepository.storeRecognitionFrame(recognitionVMToData.apply(recognitionFrameData));
    }

    public IngredientItem getImageUrlForIngredient(String ingredient) {
        return recognitionRepo.imageSearch(ingredient);
    }

    public synchronized void manualAddToPantry(LabelViewModel ingredient, boolean bypassFilter) {
        // The mapping is recorded before the deleted check. Even when the method returns early,
        // later detections of this raw label will show the chosen name.
        labelMapping.put(ingredient.initialLabel, ingredient.currentLabel);
        if (bypassFilter) { // allow adding an ingredient that was removed before
            deletedIngredients.remove(ingredient.currentLabel);
        } else if (deletedIngredients.contains(ingredient.currentLabel)) {
            return;
        }
        // Posts only when the stored name actually changes. For example, if pantryEntries holds
        // tomato→tomato, adding ("tomato", "cherry tomato") replaces the entry and posts;
        // repeating the same call posts nothing.
        if (!TextUtils.equals(pantryEntries.get(ingredient.initialLabel), ingredient.currentLabel)) {
            pantryEntries.put(ingredient.initialLabel, ingredient.currentLabel);
            Collection<String> ingredients = pantryEntries.values();
            pantry.postValue(new LinkedHashSet<>(ingredients));
        }
    }

    /**
     * Reached only from processFullDetections, under its lock. An entry counts as an addition only
     * when its stored name differs. Each addition is tracked as a scan, and the whole batch is
     * stored as a single feedback frame listing the newly added names.
     */
    private void addToPantry(Iterable<LabelViewModel> detected) {
        boolean add = false;
        List<String> addedIngredients = new ArrayList<>();

        for (LabelViewModel detectedIngredient : detected) {
            if (!TextUtils.equals(pantryEntries.get(detectedIngredient.initialLabel), detectedIngredient.currentLabel)) {
                add = true;
                addedIngredients.add(detectedIngredient.currentLabel);
                trackIngredientScanned(detectedIngredient.currentLabel);
                pantryEntries.put(detectedIngredient.initialLabel, detectedIngredient.currentLabel);
            }
        }
        if (add) {
            Collection<String> ingredients = pantryEntries.values();
            pantry.postValue(new LinkedHashSet<>(ingredients));
            storeScannedItemsFeedback(addedIngredients);
        }
    }

    private void storeScannedItemsFeedback(List<String> newIngredients) {
        // Nothing is stored until a recognition exists.
        if (this.recognition != null) {
            RecognitionFrameData.Builder builder = new RecognitionFrameData.Builder();
            builder.image(this.recognition.getImage())
                    .detections(this.recognition.getDetections())
                    .ingredients(newIngredients);
            storeRecognitionFrame(builder.build());
        }
    }

    /**
     * The timer first ticks 10 seconds after subscribing and then every 10 seconds after that.
     * Disposing the previous timer first keeps at most one running from this method.
     */
    public void initPeriodicStoreFeedback(ScreenClick screenClick) {
        if (periodicIrFeedbackDisposable != null) {
            periodicIrFeedbackDisposable.dispose();
        }

        this.lastScreenClick = screenClick;
        Disposable disposable = Observable.interval(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // Each tick stores the latest frame together with lastScreenClick, so a later
                    // call changes the click stored on following ticks.
                    if (this.recognition != null) {
                        RecognitionFrameData.Builder builder = new RecognitionFrameData.Builder();
                        builder.image(this.recognition.getImage())
                                .detections(this.recognition.getDetections())
                                .screenClick(this.lastScreenClick);
                        storeRecognitionFrame(builder.build());
                    }
                });
        this.periodicIrFeedbackDisposable = disposable;
        disposables.add(disposable);
    }

    public synchronized void removeFromPantry(String ingredient) {
        // The name is marked deleted even when it is not in the pantry, so future detections of it
        // are skipped anyway.
        deletedIngredients.add(ingredient);
        if (pantryEntries.containsValue(ingredient)) {
            // Keys are collected first and removed afterwards, so the map is not changed while it
            // is being iterated. Every raw label mapped to this name is removed.
            Collection<String> remove = new ArrayList<>();
            for (Map.Entry<String, String> entry : pantryEntries.entrySet()) {
                if (TextUtils.equals(entry.getValue(), ingredient)) {
                    remove.add(entry.getKey());
                }
            }
            for (String key : remove) {
                pantryEntries.remove(key);
            }
            // Unlike the other pantry updates, this uses setValue, which emits immediately on the
            // calling thread.
            pantry.setValue(new LinkedHashSet<>(pantryEntries.values()));
            trackIngredientRemoved(ingredient);
        }
    }

    public boolean isDisclaimerAcknowledged() {
        return recognitionRepo.isDisclaimerAcknowledged();
    }

    public void back() {
        back.call();
    }

    public void showHelp(View view) {
        Uri uri = Uri.parse("https://www.app.example/help/ingredient-recognition");
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        CustomChromeTabsBuilder.openCustomTab(view.getContext(), customTabsIntent, uri, new WebviewFallback());
    }

    public void startProcessingCameraFrames() {
        cameraFrameProcessHandler.start();
    }

    public void stopProcessingCameraFrames() {
        cameraFrameProcessHandler.stop();
    }

    public void toggleFlash() {
        toggleFlash.call();
    }

    public void processFrame(byte[] data, Camera camera, FrameMetaData frameMetaData) {
        // Stores the metadata the processor will read, then forwards the bytes to the handler.
        this.frameMetaData = frameMetaData;
        cameraFrameProcessHandler.onPreviewFrame(data, camera);
    }

    private boolean isNewDetection(LabelViewModel detected) {
        return !pantryEntries.containsValue(detected.currentLabel) &&
                !deletedIngredients.contains(detected.currentLabel);
    }

    private void trackIngredientScanned(String label) {
        ingredientRecognitionAnalytics.trackIngredientRecognitionScan(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA, AnalyticsConstants.ScanType.RECOGNITION, AnalyticsConstants.IngredientType.TAG, label);
    }

    private void trackIngredientRemoved(String label) {
        ingredientRecognitionAnalytics.trackIngredientRecognitionTag(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_DRAWER, IngredientRecognitionTagEvent.TagAction.REMOVE, AnalyticsConstants.IngredientType.TAG, label);
    }

    public void trackNoRecognitionPromptView() {
        ingredientRecognitionAnalytics.trackPromptView(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
                AnalyticsConstants.PromptType.IR_NO_RECOGNITION);
    }

    public void onTap(RecognitionFrameData recognitionFrameData) {
        // The frame is stored first, so its id can be attached to whichever prompt follows.
        UUID imageId = storeRecognitionFrame(recognitionFrameData);
        TargetType targetType = recognitionFrameData.getScreenClick().getTargetType();
        // A null target type only stores the frame.
        if (targetType != null) {
            switch (targetType) {
                // A tap on a label opens tag editing for that label.
                case LABEL: {
                    ManualAddIngredientData ingredientData = new ManualAddIngredientData(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA, AnalyticsConstants.ScanType.TAG_EDIT);
                    ingredientData.setImageId(imageId.toString());
                    ingredientData.setTargetType(TargetType.LABEL);
                    ingredientData.setIngredient(recognitionFrameData.getLabel());
                    labelSelected.setValue(ingredientData);
                    break;
                }
                case BOX: {
                    ManualAddIngredientData ingredientData = new ManualAddIngredientData(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA, AnalyticsConstants.ScanType.MANUAL_ADD);
                    ingredientData.setImageId(imageId.toString());
                    ingredientData.setTargetType(TargetType.BOX);
                    promptManualAddIngredient.setValue(ingredientData);
                    // Manual-add prompts reset the no-recognition timer, so the automatic
                    // no-recognition prompt does not follow right after them.
                    noRecognitionTracker.resetNoRecognitionTime();
                    break;
                }
                case SCREEN: {
                    ManualAddIngredientData ingredientData = new ManualAddIngredientData(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA, AnalyticsConstants.ScanType.MANUAL_ADD);
                    ingredientData.setImageId(imageId.toString());
                    ingredientData.setTargetType(TargetType.SCREEN);
                    promptManualAddIngredient.setValue(ingredientData);
                    noRecognitionTracker.resetNoRecognitionTime();
                    break;
                }
                case NO_RECOGNITION: {
                    ManualAddIngredientData ingredientData = new ManualAddIngredientData(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA, AnalyticsConstants.ScanType.NO_RECOGNITION);
                    ingredientData.setImageId(imageId.toString());
                    ingredientData.setTargetType(TargetType.NO_RECOGNITION);
                    promptManualAddIngredient.setValue(ingredientData);
                    noRecognitionTracker.resetNoRecognitionTime();
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void setIngredientRecognitionPromoAcknowledged() {
        helpBubbleRepo.setIngredientRecognitionPromoAcknowledged();
    }

    @Override
    public void onIngredientViewRemoved(IngredientItemView ingredientItemView) {
        removeFromPantry(ingredientItemView.getLabel());
    }
}
