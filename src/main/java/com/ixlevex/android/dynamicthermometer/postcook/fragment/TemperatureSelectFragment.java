/*
 * Shows a manual temperature-selection screen for one repeater id and turns its view model's
 * events into navigation. The repeater id comes from the arguments. Both view models are obtained
 * with the activity as owner, and the temperature view model is bound to the inflated layout.
 * Observers added once the activity is created forward button events to the host's
 * PrecookNavigation. Starting a cook first passes a notification check: with notifications on the
 * cook begins, otherwise a turn-on-notifications dialog is added as a child fragment, and a
 * successful return from the settings screen runs the check again.
 */
package com.ixlevex.android.dynamicthermometer.postcook.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.dialog.TurnOnNotificationsDialogFragment;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentManualTemperatureSelectBinding;
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity;
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory;
import com.ixlevex.android.dynamicthermometer.precook.factory.TemperatureSelectViewModelFactory;
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel;
import com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel;
import com.ixlevex.android.dynamicthermometer.precook.navigator.PrecookNavigation;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint;
import com.ixlevex.android.util.NotificationUtils;

public class TemperatureSelectFragment extends Fragment {

    private static final String TAG = TemperatureSelectFragment.class.getSimpleName();
    /**
     * Tag under which the notification dialog is added to, and later looked up in, the child
     * fragment manager; checkPushNotificationsEnabled and showTurnOnNotificationsDialog must agree
     * on it.
     */
    public static final String TURN_ON_NOTIFICATION_FRAGMENT_TAG = "turn_on_notification_fragment_tag";
    private PreCookViewModel preCookViewModel;
    private SelectTemperatureViewModel temperatureSelectViewModel;
    private PrecookNavigation precookNavigation;

    public TemperatureSelectFragment() {
    }

    /**
     * Puts the repeater id in the arguments; onCreate reads it back under the same key and expects
     * the arguments bundle to exist.
     */
    public static TemperatureSelectFragment newInstance(String repeaterId) {
        TemperatureSelectFragment fragment = new TemperatureSelectFragment();
        Bundle args = new Bundle();
        args.putString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String repeaterId = getArguments().getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID");

        // Both view models use the activity as owner, so they outlive this fragment and are the
        // same instances for anything in the activity asking for these classes; the factories pass
        // the repeater id in when the models are first created.
        final PreCookViewModelFactory factory = new PreCookViewModelFactory(requireActivity().getApplication(), repeaterId);
        final ViewModelProvider preCookProvider = new ViewModelProvider(requireActivity(), factory);
        temperatureSelectViewModel = new ViewModelProvider(requireActivity(), new TemperatureSelectViewModelFactory(
                requireActivity().getApplication(), repeaterId)).get(SelectTemperatureViewModel.class);
        preCookViewModel = preCookProvider.get(PreCookViewModel.class);
        // Registering the view model as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(temperatureSelectViewModel);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Using the view lifecycle owner ties the bound LiveData updates to the view rather than
        // to the fragment.
        final FragmentManualTemperatureSelectBinding binding = FragmentManualTemperatureSelectBinding.inflate(inflater, container, false);
        binding.setViewModel(temperatureSelectViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume, so the shared pre-cook state shows the battery menu and a
        // white title whenever this screen comes to the front.
        preCookViewModel.enableBatteryMenu();
        preCookViewModel.setTitleColor(R.color.white);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The navigation callback is set only when the host activity implements PrecookNavigation;
        // the observers in initObservers call it.
        if (context instanceof PrecookNavigation) {
            precookNavigation = (PrecookNavigation) context;
        }

        // Keeps the host activity's screen on while this fragment is attached.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are added here rather than in onCreate because they use the view lifecycle
        // owner, which exists only after onCreateView.
        initObservers();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.thermometer_cooking_resting_menu, menu);
        // Replaces the help item's icon from the inflated menu with the help drawable.
        menu.findItem(R.id.help).setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_help, null));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens the FAQ screen with the help-icon entry point and the repeater id; the return
        // value is left to the superclass, so the item is not reported as handled here.
        if (item.getItemId() == R.id.help) {
            Intent thermoHelpIntent = new Intent(requireContext(), ThermometerFAQActivity.class);
            thermoHelpIntent.putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON);
            thermoHelpIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", preCookViewModel.getRepeaterId());
            startActivity(thermoHelpIntent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1041: returning from the notification settings page
        if (requestCode == 1041 && resultCode == Activity.RESULT_OK) {
            checkPushNotificationsEnabled();
        }
    }

    private void initObservers() {
        // Each observer follows the view lifecycle and stops when the view is destroyed; an event
        // either triggers the notification check or is passed to the host's navigation.
        temperatureSelectViewModel.getCheckNotificationsEnabled().observe(getViewLifecycleOwner(), aVoid -> checkPushNotificationsEnabled());
        temperatureSelectViewModel.getTemperatureSelectClicked().observe(getViewLifecycleOwner(), aVoid -> precookNavigation.navigateToCookingActivity());
        temperatureSelectViewModel.getSettingsClicked().observe(getViewLifecycleOwner(), aVoid -> precookNavigation.navigateToSettings());

        temperatureSelectViewModel.getNavigateToConnectionAssistance().observe(getViewLifecycleOwner(), view ->
                precookNavigation.navigateToAssistance(view));
    }

    /**
     * Gate before cooking: with notifications enabled, any dialog still present under the tag is
     * removed and the view model starts the cook; otherwise the user is asked to turn them on.
     */
    private void checkPushNotificationsEnabled() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment fragment = fragmentManager.findFragmentByTag(TURN_ON_NOTIFICATION_FRAGMENT_TAG);

        if (NotificationUtils.getNotificationsState(requireContext()) == NotificationUtils.NotificationState.ENABLED) {
            if (fragment != null) {
                // commitNow removes the dialog synchronously before the cook starts, and the
                // state-loss variant lets this run even after the fragment's state has been saved.
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }

            temperatureSelectViewModel.beginCooking();
        } else {
            showTurnOnNotificationsDialog();
        }
    }

    private void showTurnOnNotificationsDialog() {
        // The dialog receives the repeater id from the shared pre-cook view model and is added
        // without a container as a tagged child fragment, so checkPushNotificationsEnabled can
        // find and remove it later.
        final TurnOnNotificationsDialogFragment fragment = TurnOnNotificationsDialogFragment.Companion.newInstance(preCookViewModel.getRepeaterId());
        @SuppressLint("CommitTransaction") final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(fragment, TURN_ON_NOTIFICATION_FRAGMENT_TAG);
        // Allowing state loss lets the dialog be shown even when the fragment's state has already
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
