/*
 * Shows the thermometer overflow menu as a bottom sheet and turns events from its view model into
 * navigation, dismissal or writes to activity-scoped shared models. A caller builds it with
 * newInstance, and onCreateView reads those arguments to create a view model scoped to this sheet.
 * The layout binds to that model, and initObservers reacts to each event it emits. Disconnect and
 * stop-cooking requests are not handled here; they are forwarded to a shared model that outlives
 * the sheet. The parent callback found on attach is told when the user closes or cancels the
 * sheet.
 */
package com.ixlevex.android.dynamicthermometer.appliance.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.dialog.listener.DialogDismissListener;
import com.ixlevex.android.dynamicthermometer.appliance.factory.ApplianceBottomSheetViewModelFactory;
import com.ixlevex.android.dynamicthermometer.appliance.factory.ApplianceViewModelFactory;
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel;
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.factory.CancelCookingViewModelFactory;
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCookingSharedViewModel;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentApplianceBottomSheetBindingImpl;
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint;
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi;
import com.ixlevex.android.util.FragmentUtil;

/**
 * Bottom sheet for overflow menu
 */

public class ApplianceBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys carry the full class name so they cannot clash with other extras in the same
     * Bundle; the repeater id key is also reused as the Intent extra key for the FAQ screen.
     */
    private static final String EXTRA_REPEATER_ID = "com.ixlevex.android.dynamicthermometer.appliance.dialog.ApplianceBottomSheetFragment.EXTRA_REPEATER_ID";
    private static final String EXTRA_DISCONNECT_ENTRY_UI = "com.ixlevex.android.dynamicthermometer.appliance.dialog.ApplianceBottomSheetFragment.EXTRA_DISCONNECT_ENTRY_UI";
    private static final String EXTRA_SCREEN_TYPE = "com.ixlevex.android.dynamicthermometer.appliance.dialog.ApplianceBottomSheetFragment.EXTRA_SCREEN_TYPE";
    public static final String COOKING_CANCEL_FRAGMENT_TAG = "CookingCancelFragmentTag";

    /**
     * Set on attach from the parent; each use is null-checked, so the sheet still closes when it
     * is null.
     */
    private DialogDismissListener dialogDismissListener;
    private ApplianceBottomSheetViewModel applianceBottomSheetViewModel;
    private CancelCookingSharedViewModel cancelCookingSharedViewModel;
    private ApplianceViewModel applianceViewModel;
    private FragmentApplianceBottomSheetBindingImpl binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        dialogDismissListener = FragmentUtil.getParentCallback(this, DialogDismissListener.class);
    }

    /**
     * onCreateView reads getArguments() without a null check, so the sheet must be created through
     * this method. Screen type and entry UI go in as Serializable values and are cast back to
     * their types in onCreateView.
     */
    public static ApplianceBottomSheetFragment newInstance(final String repeaterId,
            final AnalyticsConstants.ViewType screenType,
            final ThermometerDisconnectEntryUi disconnectEntryUi) {
        final Bundle args = new Bundle();
        args.putSerializable(EXTRA_SCREEN_TYPE, screenType);
        args.putSerializable(EXTRA_DISCONNECT_ENTRY_UI, disconnectEntryUi);
        args.putString(EXTRA_REPEATER_ID, repeaterId);
        ApplianceBottomSheetFragment applianceBottomSheetFragment = new ApplianceBottomSheetFragment();
        applianceBottomSheetFragment.setArguments(args);
        return applianceBottomSheetFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        String applianceId = getArguments().getString(EXTRA_REPEATER_ID);
        AnalyticsConstants.ViewType screenType = (AnalyticsConstants.ViewType) getArguments().getSerializable(EXTRA_SCREEN_TYPE);
        ThermometerDisconnectEntryUi disconnectEntryUi = (ThermometerDisconnectEntryUi) getArguments().getSerializable(EXTRA_DISCONNECT_ENTRY_UI);

        // Scoped to this fragment, so each sheet gets its own instance built from its arguments;
        // the other two models are scoped to the activity, are shared with its other screens and
        // survive after this sheet is dismissed.
        applianceBottomSheetViewModel = new ViewModelProvider(this, new ApplianceBottomSheetViewModelFactory(requireActivity().getApplication(), applianceId, screenType, disconnectEntryUi)).get(ApplianceBottomSheetViewModel.class);
        cancelCookingSharedViewModel = new ViewModelProvider(requireActivity(), new CancelCookingViewModelFactory()).get(CancelCookingSharedViewModel.class);
        applianceViewModel = new ViewModelProvider(requireActivity(),
                new ApplianceViewModelFactory(requireActivity().getApplication())).get(ApplianceViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appliance_bottom_sheet, container, false);

        // Without a lifecycle owner, the layout's LiveData bindings to the view model would not
        // update.
        binding.setLifecycleOwner(this);
        binding.setViewModel(applianceBottomSheetViewModel);

        initObservers();
        return binding.getRoot();
    }

    private void initObservers() {
        // Observers use the view lifecycle, so they stop when the sheet's view is destroyed. The
        // FAQ screen gets the overflow entry point and the repeater id from the view model, not
        // from the arguments.
        applianceBottomSheetViewModel.getNavigateToFAQ().observe(getViewLifecycleOwner(), ignored -> {
            final Intent intent = new Intent(requireActivity(), ThermometerFAQActivity.class);
            intent.putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_OVERFLOW);
            intent.putExtra(EXTRA_REPEATER_ID, applianceBottomSheetViewModel.getRepeaterId());
            startActivity(intent);
        });

        // An explicit close both dismisses and notifies the parent. onCancel covers back presses
        // and outside taps, while the plain dismiss event below dismisses without notifying.
        applianceBottomSheetViewModel.getCloseClicked().observe(getViewLifecycleOwner(), ignored -> {
            dismiss();
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismissed();
            }
        });

        applianceBottomSheetViewModel.getDismissBottomSheet().observe(getViewLifecycleOwner(), ignored -> dismiss());
        // Disconnect and stop-cooking are only relayed here: setting the activity-scoped LiveData
        // lets whatever observes it act even after this sheet is gone.
        applianceBottomSheetViewModel.getDisconnectThermometer().observe(getViewLifecycleOwner(), applianceName -> cancelCookingSharedViewModel.getDeleteThermometer().setValue(applianceName));
        applianceBottomSheetViewModel.getStopCooking().observe(getViewLifecycleOwner(), cookSummary -> cancelCookingSharedViewModel.getNavigateToCookingCancelFragment().setValue(cookSummary));
        // The edit dialog is shown on the parent fragment manager before this sheet is dismissed,
        // so it belongs to that manager rather than to this sheet.
        applianceBottomSheetViewModel.getNavigateToEditThermometerName().observe(getViewLifecycleOwner(), applianceDetails -> {
            EditApplianceNameDialogFragment editApplianceNameDialogFragment = EditApplianceNameDialogFragment.newInstance(applianceDetails);
            editApplianceNameDialogFragment.show(getParentFragmentManager(), "EditApplianceNameDialogFragment");
            dismiss();
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismissed();
        }
    }

}
