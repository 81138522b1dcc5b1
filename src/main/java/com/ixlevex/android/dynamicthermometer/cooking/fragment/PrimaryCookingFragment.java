/*
 * Shows an active cook for one repeater, whose id comes from the fragment arguments. It builds
 * view models scoped both to itself and to the host activity, binds them into the layout, and
 * reacts to their LiveData events by opening dialogs, help bubbles or host navigation. A touch on
 * the chart goes through onValueSelected, which stops the live temperature feeds and shows the
 * values of the touched point. A gesture end or onNothingSelected clears that selection and
 * restores the live feeds. Every dialog opened through showDialog first hides the ambient and
 * overflow-menu bubbles, and dismissOverlayingUi later finds those dialogs by their class-name
 * tags.
 */
package com.ixlevex.android.dynamicthermometer.cooking.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.snackbar.Snackbar;
import com.ixlevex.android.analytics.BubblesTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType;
import com.ixlevex.android.data.feature.thermometer.model.Temperature;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CookingOverheatingDialogFragment;
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingBubblesViewModelFactory;
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingViewModelFactory;
import com.ixlevex.android.dynamicthermometer.cooking.factory.PrimaryCookingViewModelFactory;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingBubblesViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingChartViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertChartUIModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertModeItemUI;
import com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.ThermoCookingViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.navigator.CookingNavigation;
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentPrimaryCookingBinding;
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity;
import com.ixlevex.android.dynamicthermometer.listener.AbstractChartGestureListener;
import com.ixlevex.android.dynamicthermometer.precook.dialog.TemperatureSelectDialogFragment;
import com.ixlevex.android.dynamicthermometer.rareness.RarenessDialogFragment;
import com.ixlevex.android.dynamicthermometer.uimodel.CookingConnectionUiModel;
import com.ixlevex.android.dynamicthermometer.utils.DateUtils;
import com.ixlevex.android.ui.PopupWindowWithDismiss;
import com.ixlevex.android.view.HelpBubbleView;

/**
 * The fragment itself is the chart's value-selection listener, so chart touches update the shared
 * temperature view models directly.
 */
public class PrimaryCookingFragment extends Fragment implements OnChartValueSelectedListener {

    private static final String TAG = PrimaryCookingFragment.class.getSimpleName();

    /**
     * A later highlight counts as a drag when it moves at least this many pixels on either axis.
     * For example, 25 px in x and 3 px in y qualifies.
     */
    public static final int MIN_PIXELS_TO_CONSIDER_A_DRAG_ACTION = 20;

    /**
     * Holds the first highlight after a reset and serves as the fixed reference for drag
     * detection; onNothingSelected sets it back to null.
     */
    private Highlight previousChartHighlight;

    private CookingViewModel cookingViewModel;
    private PrimaryCookingViewModel primaryCookingViewModel;
    private CookingNavigation cookingNavigation;
    private FragmentPrimaryCookingBinding binding;
    private ThermoCookingViewModel thermoCookingViewModel;
    private CookingChartViewModel cookingChartViewModel;
    private CookingBubblesViewModel cookingBubblesViewModel;
    private PopupWindowWithDismiss ambientTempBubblePopup;
    private PopupWindowWithDismiss targetTempBubblePopup;
    private DateUtils dateUtils;
    /**
     * Stays true until a selection is accepted. While it is true, a selection only takes effect
     * once it passes the drag check.
     */
    private boolean shouldCheckForDragAction = true;

    public static PrimaryCookingFragment newInstance(String repeaterId) {
        PrimaryCookingFragment fragment = new PrimaryCookingFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate, which calls getArguments without a null
        // check and so expects the fragment to be created here.
        args.putString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity provides the resting and connection-assistance navigation that the
        // observers call.
        if (context instanceof CookingNavigation) {
            cookingNavigation = (CookingNavigation) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dateUtils = new DateUtils(requireContext());

        String repeaterId = getArguments().getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID");

        // This model is scoped to the activity, so it is shared with other fragments there; the
        // cook-event and dumber-screen events come through it.
        cookingViewModel = new ViewModelProvider(requireActivity(),
                new CookingViewModelFactory(requireActivity().getApplication())).get(CookingViewModel.class);

        // All three fragment-scoped view models come from one factory that carries the repeater
        // id, so they all refer to the same device.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this,
                new PrimaryCookingViewModelFactory(requireActivity().getApplication(), repeaterId));
        thermoCookingViewModel = viewModelProvider.get(ThermoCookingViewModel.class);
        primaryCookingViewModel = viewModelProvider.get(PrimaryCookingViewModel.class);
        cookingChartViewModel = viewModelProvider.get(CookingChartViewModel.class);

        // Bubble state is scoped to the activity, so whether a bubble is shown or hidden survives
        // this fragment and is shared with other screens.
        cookingBubblesViewModel =
                new ViewModelProvider(requireActivity(), new CookingBubblesViewModelFactory()).get(CookingBubblesViewModel.class);

        // These two view models follow the fragment lifecycle until onDestroy removes them.
        getLifecycle().addObserver(primaryCookingViewModel);
        getLifecycle().addObserver(cookingChartViewModel);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(primaryCookingViewModel);
        getLifecycle().removeObserver(cookingChartViewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrimaryCookingBinding.inflate(inflater, container, false);
        // Binding expressions observe the view models' LiveData with the fragment as lifecycle
        // owner.
        binding.setLifecycleOwner(this);
        binding.setThermoCookingViewModel(thermoCookingViewModel);
        binding.setCookingBubblesViewModel(cookingBubblesViewModel);
        binding.setCookingChartViewModel(cookingChartViewModel);
        binding.setPrimaryCookingViewModel(primaryCookingViewModel);
        // Both the selection listener and the gesture listener are needed: selection freezes the
        // displayed values and the gesture end releases them.
        binding.cookingChart.setOnChartValueSelectedListener(this);
        binding.cookingChart.setOnChartGestureListener(new ExpertChartGestureListener());
        binding.targetTempInfo.setOnClickListener((__) -> showTargetTempBubble());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservers();

        // The easy-mode value is unboxed here, so it must already hold a value. In expert mode the
        // motion container jumps straight to its end state.
        if (!primaryCookingViewModel.isEasyMode().getValue()) {
            binding.primaryCookingContainer.setProgress(1.0f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is closed first if no cook is running, before temperature monitoring
        // restarts.
        primaryCookingViewModel.finishIfNotCooking();
        thermoCookingViewModel.startMonitoringThermometerTemperature();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any ambient bubble is closed when leaving the screen, through the same dismiss(true)
        // path that showDialog uses.
        hideAmbientTempBubble();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.thermometer_cooking_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.cooking_more) {
            primaryCookingViewModel.trackOverflowMenuClick();
            navigateToCookingBottomSheetFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObservers() {
        // Any cook-event dialog first closes the four overlays this fragment may have opened.
        cookingViewModel.getShowCookEventDialog().observe(getViewLifecycleOwner(), cookingEventContentUI -> dismissOverlayingUi());
        primaryCookingViewModel.getStartResting().observe(getViewLifecycleOwner(),
                restingStateParameters -> cookingNavigation.checkKeepThermometerOutOfDock(restingStateParameters.getFirst(),
                        restingStateParameters.getSecond()));
        primaryCookingViewModel.getTargetTemperatureClicked().observe(getViewLifecycleOwner(),
                it -> showTargetTemperatureSelectionDialog());
        primaryCookingViewModel.getShowRarenessSelectDialog().observe(getViewLifecycleOwner(), it -> showRarenessDialogFragment());
        // This observer uses the fragment, not the view lifecycle owner, so it stays subscribed
        // for the fragment's whole life.
        primaryCookingViewModel.getNavigateToConnectionAssistance().observe(this, (connectionUi) ->
                cookingNavigation.navigateToConnectionAssistance(primaryCookingViewModel.getRepeaterId(), connectionUi));

        primaryCookingViewModel.getAlertInfoClicked().observe(getViewLifecycleOwner(), inlineEventType -> {
            if (inlineEventType == CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD) {
                showOverheatingFragment();
            }
        });

        cookingBubblesViewModel.getShowAmbientTempBubble().observe(getViewLifecycleOwner(), (__) -> showAmbientTempBubble());
        cookingBubblesViewModel.getHideAmbientTempBubble().observe(getViewLifecycleOwner(), (__) -> hideAmbientTempBubble());

        View primaryView = getView();

        // The estimate display is scheduled before its LiveData is observed.
        thermoCookingViewModel.scheduleDisplayEstimatedTimestamp();
        thermoCookingViewModel.getEstimatedCookTime().observe(getViewLifecycleOwner(), (estimatedTimestamp) -> {
            // Once cooking is done, the estimate no longer overwrites the cook-time text.
            if (primaryCookingViewModel.getCookingUiModel().getValue().getCookingDone()) {
                return;
            }

            // The estimate is in seconds; 1 or less shows the "calculating" text. For example, 600
            // passes through secondsToMinutes before formatting and is also pushed to the chart
            // model.
            if (estimatedTimestamp > 1) {
                String formattedTime = dateUtils.getFormattedCookTimeForMinutes(dateUtils.secondsToMinutes(estimatedTimestamp), false);
                binding.cookTime.setText(getString(R.string.estimated_cook_time_formatter, formattedTime));
                cookingChartViewModel.getEstimatedCookTime().setValue(estimatedTimestamp);
            } else {
                binding.cookTime.setText(getString(R.string.estimated_cook_time_calculating));
            }
        });

        thermoCookingViewModel.getRemainingCookTimeFormatted().observe(getViewLifecycleOwner(), (time) -> {
            if (primaryCookingViewModel.getCookingUiModel().getValue().getCookingDone()) {
                return;
            }

            // An empty formatted time is ignored, so the header keeps its last text.
            if (time.isEmpty()) {
                return;
            }

            String text = getString(R.string.remaining_cook_time_formatter, time);
            // The header status only shows the remaining time while connected.
            if (primaryCookingViewModel.getConnectionState().getValue() instanceof Connected) {
                primaryCookingViewModel.getExpertModeHeaderStatus().postValue(text);
            }
        });

        // The shown time is the larger of the chart's total in minutes and the estimate converted
        // to minutes. For example, a total of 30 and an estimate of 1200 s (20 min) shows 30.
        cookingChartViewModel.getTotalCookTime().observe(getViewLifecycleOwner(), (totalCookingTime) -> {
            Double computedCookingTime = thermoCookingViewModel.getEstimatedCookTime().getValue();
            if (primaryCookingViewModel.getCookingUiModel().getValue().getCookingDone()) {
                // When cooking is done the estimate is forced to 0, so the chart total always wins
                // and the null check below is skipped.
                computedCookingTime = 0.0;
            }
            // If cooking is not done and no estimate exists yet, the text is left unchanged.
            if (computedCookingTime == null) {
                return;
            }
            double cookingTime = Math.max(totalCookingTime, dateUtils.secondsToMinutes(computedCookingTime).doubleValue());
            String formattedTime = dateUtils.getFormattedCookTimeForMinutes(cookingTime, false);
            binding.cookTime.setText(getString(R.string.estimated_cook_time_formatter, formattedTime));
        });

        thermoCookingViewModel.getTargetTemperature().observe(getViewLifecycleOwner(), (it) -> {
            if (primaryCookingViewModel.getCookingUiModel().getValue().getDisconnected()) {
                return;
            }
            // A new target temperature clears the header status, unless the device is
            // disconnected.
            primaryCookingViewModel.getExpertModeHeaderStatus().postValue("");
        });

        cookingViewModel.getStartDumberCookingScreen().observe(getViewLifecycleOwner(), (__) -> {
            primaryCookingViewModel.unsubscribeCookingEvents();
        });
    }

    private void showSnackbar(String text) {
        Snackbar.make(getView(), text, Snackbar.LENGTH_SHORT).show();
    }

    private void showOverheatingFragment() {
        // showDialog hides the overflow bubble; the dialog's callback later asks for it again.
        showDialog(new CookingOverheatingDialogFragment(() -> cookingBubblesViewModel.showOverflowMenuBubble(false)));
    }

    private void dismissOverlayingUi() {
        // These tags must equal the dialogs' simple class names, because showDialog uses
        // getSimpleName as the tag. Renaming a dialog class breaks this lookup.
        dismissFragment("RarenessDialogFragment");
        dismissFragment("TemperatureSelectDialogFragment");
        dismissFragment("CookingBottomSheetFragment");
        dismissFragment("CookingOverheatingDialogFragment");
    }

    private void showTargetTemperatureSelectionDialog() {
        DialogFragment fragment =
                TemperatureSelectDialogFragment.newInstance(primaryCookingViewModel.getRepeaterId(), () -> {
                    cookingBubblesViewModel.showOverflowMenuBubble(false);
                    // After the dialog's callback fires, checkCookingDone re-evaluates the cook
                    // state against the chosen target.
                    primaryCookingViewModel.checkCookingDone();
                });
        showDialog(fragment);
    }

    private void showRarenessDialogFragment() {
        DialogFragment fragment =
                RarenessDialogFragment.newInstance(primaryCookingViewModel.getRepeaterId(), () -> {
                    cookingBubblesViewModel.showOverflowMenuBubble(false);
                    primaryCookingViewModel.checkCookingDone();
                });
        showDialog(fragment);
    }

    private void showAmbientTempBubble() {
        // A non-null field means a bubble is already open, so a second one is never stacked; the
        // dismiss callback clears it.
        if (ambientTempBubblePopup != null) {
            return;
        }

        int padding = getResources().getDimensionPixelSize(com.ixlevex.android.R.dimen.help_bubble_vertical_padding);

        // The offset starts three vertical paddings up. In expert mode it adds the label height
        // minus the bubble height; for example, padding 8, label 40 and bubble 60 give -24 + (40 -
        // 60) = -44.
        int yOffset = padding * -3;
        if (!primaryCookingViewModel.isEasyMode().getValue()) {
            yOffset += binding.ambientTempTv.getHeight() - getResources().getDimensionPixelSize(com.ixlevex.android.R.dimen.help_bubble_height);
        }

        HelpBubbleView.Position position = primaryCookingViewModel.isEasyMode().getValue()
                ? HelpBubbleView.Position.TOP_RIGHT
                : HelpBubbleView.Position.BOTTOM_RIGHT;

        // The x offset is -(bubble width - horizontal padding / 2), with only the padding halved.
        // For example, width 200 and padding 16 give -192.
        ambientTempBubblePopup =
                HelpBubbleView.showInPopupWindowAtLocation(requireActivity(), binding.ambientTempTv,
                        -1 * (getResources().getDimensionPixelSize(com.ixlevex.android.R.dimen.help_bubble_width) -
                                getResources().getDimensionPixelSize(com.ixlevex.android.R.dimen.help_bubble_horizontal_padding) / 2), yOffset,
                        position, null,
                        getString(R.string.help_bubble_ambient_temperature_body),
                        getString(R.string.help_bubble_learn_more),
                        (__) -> dismissAndShowFAQForAmbientTempBubble(),
                        true,
                        this::dismissCallbackAmbientTempBubble);
    }

    private void showTargetTempBubble() {
        if (targetTempBubblePopup != null) {
            return;
        }

        // The bubble is placed two label heights plus one bubble height above the icon; for
        // example, label 20 and bubble 60 give -100.
        int yOffset = -1 * binding.targetTempLabel.getHeight() * 2 - getResources().getDimensionPixelSize(com.ixlevex.android.R.dimen.help_bubble_height);
        // This centres the bubble on the info icon; for example, bubble 200 and icon 24 give -100
        // + 12 = -88.
        int xOffset = -1 * getResources().getDimensionPixelSize(com.ixlevex.android.R.dimen.help_bubble_width) / 2 + binding.targetTempInfo.getWidth() / 2;

        targetTempBubblePopup =
                HelpBubbleView.showInPopupWindowAtLocation(requireActivity(), binding.targetTempInfo,
                        xOffset, yOffset, HelpBubbleView.Position.BOTTOM, null,
                        getString(R.string.help_bubble_cooking_target_temp_body),
                        getString(R.string.help_bubble_close_button),
                        (__) -> dismissTargetTempBubble(),
                        true,
                        (dismissed) -> targetTempBubblePopup = null);
    }

    private void dismissTargetTempBubble() {
        if (targetTempBubblePopup != null) {
            targetTempBubblePopup.dismiss();
        }
    }

    private void saveAndTrackAmbientTempBubbleDismiss() {
        BubblesTrackingHelper.trackBubbleDismiss("ambient temperature", null);
    }

    /**
     * A true argument closes the bubble without tracking. The field is cleared in both cases, so
     * the bubble can be shown again.
     */
    private void dismissCallbackAmbientTempBubble(boolean shouldOnlyDismiss) {
        if (!shouldOnlyDismiss) {
            saveAndTrackAmbientTempBubbleDismiss();
        }
        ambientTempBubblePopup = null;
    }

    private void dismissAndShowFAQForAmbientTempBubble() {
        startThermometerFAQActivity();
        // Tracking here does not depend on the dismiss callback's argument, because the user chose
        // "learn more".
        saveAndTrackAmbientTempBubbleDismiss();
        if (ambientTempBubblePopup != null) {
            ambientTempBubblePopup.dismiss();
        }
    }

    private void hideAmbientTempBubble() {
        if (ambientTempBubblePopup != null) {
            ambientTempBubblePopup.dismiss(true);
        }
    }

    private void startThermometerFAQActivity() {
        Intent intent = new Intent(requireContext(), ThermometerFAQActivity.class);
        // The boolean extra asks the FAQ screen for the ambient-temperature articles.
        intent.putExtra("ambient_temperature_articles_key_extra", true);
        startActivity(intent);
    }

    private void showDialog(DialogFragment dialog) {
        hideAmbientTempBubble();
        cookingBubblesViewModel.hideOverflowMenuBubble();
        // The dialog is tagged with its simple class name, which is how dismissOverlayingUi finds
        // it later.
        dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
    }

    private void dismissFragment(String tag) {
        // The child manager is used here because showDialog adds the dialogs there.
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        YLog.debug(TAG, "onValueSelected() called with: e = [" + e + "], h = [" + h + "]");
        // The parent is stopped from intercepting touches while the chart is selected; the gesture
        // listener releases this when the finger lifts.
        binding.cookingChart.getParent().requestDisallowInterceptTouchEvent(true);

        // The first highlight after a reset only records the reference point. Later highlights
        // take effect only once they move at least the drag threshold; after that the flag is
        // false and every selection applies at once.
        if (shouldCheckForDragAction && !checkIfIsDragAction(h)) {
            return;
        }

        // Availability is set to true before the entry's data is checked, so entries without
        // expert data leave it true.
        if (!thermoCookingViewModel.isAmbientTemperatureAvailable().getValue()) {
            thermoCookingViewModel.isAmbientTemperatureAvailable().setValue(true);
        }

        if (!(e.getData() != null && e.getData() instanceof ExpertModeItemUI)) {
            // Only entries carrying expert mode data update the displayed temperatures.
            return;
        }

        shouldCheckForDragAction = false;
        ExpertModeItemUI data = (ExpertModeItemUI) e.getData();
        // The touched entry is marked as the chart's selection before the temperatures are
        // updated.
        setGraphWithSelection(e);
        Temperature temp = data.getComputedInternalTemperature();
        boolean isMetric = primaryCookingViewModel.isMetric().getValue();
        Temperature ambientTemp = data.getComputedAmbientTemperature();
        // The inner temperature is shown in Celsius or Fahrenheit according to the metric setting.
        thermoCookingViewModel.getInnerTemperature().setValue(isMetric ? temp.getCelsius() : temp.getFahrenheit());
        CookingConnectionUiModel uiModel = primaryCookingViewModel.getCookingUiModel().getValue();
        // When disconnected, the internal-temperature label is turned on so the selected historic
        // reading is shown.
        if (uiModel.getDisconnected()) {
            updateInternalLabel(uiModel, true);
        }
        // A missing ambient value, or one of exactly 0 °F, is treated as unavailable.
        if (ambientTemp == null || ambientTemp.getFahrenheit() == 0) {
            thermoCookingViewModel.isAmbientTemperatureAvailable().setValue(false);
        } else {
            thermoCookingViewModel.isAmbientTemperatureAvailable().setValue(true);
            thermoCookingViewModel.getAmbientTemperature().setValue(isMetric ? ambientTemp.getCelsius() : ambientTemp.getFahrenheit());
        }

        // The live temperature streams are stopped so they cannot overwrite the selected values;
        // onNothingSelected starts them again.
        thermoCookingViewModel.disposeTemperatureObservables();
    }

    private void updateInternalLabel(CookingConnectionUiModel uiModel, boolean isInternal) {
        // The current UI model object is changed in place and set back, so observers are notified
        // of the change.
        uiModel.setInternalTemperatureAvailable(isInternal);
        primaryCookingViewModel.getCookingUiModel().setValue(uiModel);
    }

    /**
     * The first call stores the reference and returns false. Later calls measure from that first
     * point, since it is never updated. For example, starting at x=100, a highlight at x=115 gives
     * false and one at x=121 gives true.
     */
    private boolean checkIfIsDragAction(Highlight h) {
        if (previousChartHighlight == null) {
            previousChartHighlight = h;
            return false;
        }

        float xDistance = Math.abs(previousChartHighlight.getXPx() - h.getXPx());
        float yDistance = Math.abs(previousChartHighlight.getYPx() - h.getYPx());
        if (xDistance >= MIN_PIXELS_TO_CONSIDER_A_DRAG_ACTION || yDistance >= MIN_PIXELS_TO_CONSIDER_A_DRAG_ACTION) {
            return true;
        }
        return false;
    }

    @Override
    public void onNothingSelected() {
        // This resets the drag state, clears the chart selection and resumes both live temperature
        // feeds. The internal label then follows the connection state.
        previousChartHighlight = null;
        shouldCheckForDragAction = true;
        setGraphWithSelection(null);
        thermoCookingViewModel.observeComputedInternalTemperature();
        thermoCookingViewModel.observeComputedAmbientTemperature();

        final CookingConnectionUiModel uiModel = primaryCookingViewModel.getCookingUiModel().getValue();
        updateInternalLabel(uiModel, !uiModel.getDisconnected());
    }

    private void setGraphWithSelection(Entry e) {
        // This reads, changes and sets back the chart model, so a value must already exist; a null
        // entry clears the selection.
        ExpertChartUIModel value = cookingChartViewModel.getExpertChartUIModel().getValue();
        Log.d(TAG, "setGraphWithSelection() called with: isAlmostDone = [" + value.isAlmostDone() + "]");
        value.setSelection(e);
        cookingChartViewModel.getExpertChartUIModel().setValue(value);
    }

    public void navigateToCookingBottomSheetFragment() {
        // The overflow bubble is marked as seen and hidden before the bottom sheet opens, so it
        // does not reappear over the sheet.
        cookingBubblesViewModel.setOverflowMenuBubbleAsDisplayed();
        cookingBubblesViewModel.hideOverflowMenuBubble();
        showDialog(CookingBottomSheetFragment.newInstance(primaryCookingViewModel.getRepeaterId()));
    }

    /**
     * Clears the chart selection and gives touch handling back to the parent once a gesture on the chart ends.
     */
    class ExpertChartGestureListener extends AbstractChartGestureListener {
        /**
         * Only finger-up or cancel ends a selection. It then gives touch handling back to the
         * parent and resets exactly as onNothingSelected does, so a selection lasts only while the
         * chart is touched.
         */
        @Override
        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            YLog.debug(TAG, "onChartGestureEnd() called with: me = [" + me + "], lastPerformedGesture = [" + lastPerformedGesture + "]");
            if (me.getAction() == MotionEvent.ACTION_UP || me.getAction() == MotionEvent.ACTION_CANCEL) {
                binding.cookingChart.getParent().requestDisallowInterceptTouchEvent(false);
                PrimaryCookingFragment.this.onNothingSelected();
            }
        }
    }
}
