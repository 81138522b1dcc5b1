/*
 * Shows a temperature-select view bound to a TemperatureSelectViewModel inside a titleless dialog,
 * and closes the dialog when the view model reports a dismiss or temperature-change click.
 * newInstance stores an opt-in flag and a repeater id as arguments. onAttach reads them to build
 * the view model through a factory keyed by that id and to seed its opt-in value. Later callbacks
 * bind the layout, attach the observers and size the window to a fraction of the display width.
 */
package com.ixlevex.android.dynamicthermometer.postcook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentTemperatureSelectBinding;
import com.ixlevex.android.dynamicthermometer.postcook.model.TemperatureSelectViewModel;
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory;

public class TemperatureSelectDialogFragment extends DialogFragment {
    private TemperatureSelectViewModel temperatureSelectViewModel;

    /**
     * The argument keys written here must match the keys read back in onAttach, or the view model
     * gets a null repeater id and the default opt-in value.
     */
    public static TemperatureSelectDialogFragment newInstance(boolean canOptIn, String repeaterId) {
        TemperatureSelectDialogFragment tempSelectFragment = new TemperatureSelectDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("can_opt_in_for_flip_notifications", canOptIn);
        args.putString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId);
        tempSelectFragment.setArguments(args);
        return tempSelectFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        String repeaterId = getArguments().getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID");

        // Scoping the provider to this fragment gives each dialog its own view model, created by
        // the factory for the given repeater id.
        this.temperatureSelectViewModel = new ViewModelProvider(this, new PreCookViewModelFactory(
                requireActivity().getApplication(), repeaterId)).get(TemperatureSelectViewModel.class);

        if (getArguments() != null) {
            // The default of true only applies when the key is absent; instances built by
            // newInstance always carry an explicit value.
            boolean optedInForNotifications =
                    getArguments().getBoolean("can_opt_in_for_flip_notifications", true);
            temperatureSelectViewModel.getCanOptInForFlipNotification().setValue(
                    optedInForNotifications);
        }
        // The view model is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events from attach onward.
        getLifecycle().addObserver(temperatureSelectViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        DialogFragmentTemperatureSelectBinding fragmentBinding =
                DialogFragmentTemperatureSelectBinding.inflate(inflater, container, false);

        fragmentBinding.setViewModel(temperatureSelectViewModel);

        // Without a lifecycle owner, the data binding would not observe the view model's LiveData
        // and the views would not update.
        fragmentBinding.setLifecycleOwner(this);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initObservers();
    }

    private void initObservers() {

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not trigger dismiss twice.
        temperatureSelectViewModel.getDismissClicked()
                .observe(getViewLifecycleOwner(), click -> {
                    dismiss();
                });

        temperatureSelectViewModel.getTemperatureChangeClicked()
                .observe(getViewLifecycleOwner(), click -> dismiss());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getActivity());

        // Both tapping outside the dialog and pressing back cancel the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The transparent background lets the inflated layout draw its own shape without the
        // default window frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Calculates the dialog fragment width + margins
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.thermometer_dialog_margin_factor, typedValue, true);
        float dialogMarginFactor = typedValue.getFloat();

        // The width is the display width times the factor, truncated; for example, 1080 px × 0.9
        // gives 972 px. The height wraps the content.
        window.setLayout((int) (size.x * dialogMarginFactor), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
