/*
 * Dialog that lets the user turn voice control on or off, shown with a flag saying whether it
 * appears on a fresh install. Its layout binds to a fragment-scoped VoiceDialogViewModel, whose
 * liveEvent asks this fragment to open settings, report the close with the switch state, or
 * dismiss. The close is passed to an activity-scoped VoiceCommandsViewModel shared with the host.
 * The toggle state is saved across recreation and restored instead of the install flag. The dialog
 * ignores back presses and outside touches, and its width is a fraction of the screen width.
 */
package com.ixlevex.android.feature.voicecommands.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.databinding.VoiceControlDialogFragmentBinding;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.activity.SettingsStandaloneActivity;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsVMFactory;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsViewModel;
import com.ixlevex.android.feature.voicecommands.model.VoiceDialogViewModel;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class VoiceControlDialogFragment extends DialogFragment {
    /**
     * Argument key for the fresh-install flag set by newInstance.
     */
    private static final String SHOWN_ON_FRESH_INSTALL_KEY = "SHOWN_ON_FRESH_INSTALL_KEY";
    /**
     * Saved-state key for the toggle's checked state when the fragment is recreated.
     */
    private static final String VOICE_CONTROL_TOGGLE_VALUE = "VOICE_CONTROL_TOGGLE_VALUE";
    private VoiceControlDialogFragmentBinding binding;
    private VoiceCommandsViewModel voiceCommandsViewModel;
    private VoiceDialogViewModel voiceDialogViewModel;


    /**
     * Use this factory so the arguments bundle exists; onViewCreated reads it when there is no
     * saved state.
     */
    public static VoiceControlDialogFragment newInstance(boolean ifShownOnFreshInstall) {
        VoiceControlDialogFragment fragment = new VoiceControlDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOWN_ON_FRESH_INSTALL_KEY, ifShownOnFreshInstall);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VoiceCommandsVMFactory voiceCmdVMProvider = new VoiceCommandsVMFactory(requireActivity().getApplication());
        // Scoped to the activity, so the host and this dialog share one instance and the host sees
        // onVoiceDialogClose.
        this.voiceCommandsViewModel = new ViewModelProvider(requireActivity(), voiceCmdVMProvider).get(VoiceCommandsViewModel.class);
        // Scoped to this fragment, so the dialog's own state lives as long as the fragment.
        this.voiceDialogViewModel = new ViewModelProvider(this, voiceCmdVMProvider).get(VoiceDialogViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VoiceControlDialogFragmentBinding.inflate(inflater, container, false);
        binding.setVoiceDialogViewModel(voiceDialogViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation the saved toggle value wins; the install flag is applied only on first
        // creation.
        if (savedInstanceState != null) {
            boolean toggleSwitchState = savedInstanceState.getBoolean(VOICE_CONTROL_TOGGLE_VALUE);
            voiceDialogViewModel.voiceSwitch.set(toggleSwitchState);
        } else {
            // Retrieve from argument and set shownOnFreshInstall.
            boolean shownOnFreshInstall = getArguments().getBoolean(SHOWN_ON_FRESH_INSTALL_KEY);
            voiceDialogViewModel.setShownOnFreshInstall(shownOnFreshInstall);
        }

        // Observing with the fragment as owner stops delivery once it is destroyed.
        voiceDialogViewModel.liveEvent.observe(this, this::handleVoiceDialogEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Event types other than 1, 2 and 3 fall through and are ignored.
     */
    private void handleVoiceDialogEvent(VoiceDialogViewModel.VoiceDialogEventModel voiceDialogEventModel) {
        // 1: launch settings, 2: close clicked, 3: dismiss dialog
        switch (voiceDialogEventModel.eventType) {
            case 1:
                showSettingsScreen();
                break;
            case 2:
                dialogCloseClicked(voiceDialogEventModel.switchState);
                break;
            case 3:
                dismissDialog();
                break;
        }
    }

    /**
     * The host activity starts settings for a result, so the result goes to that activity under
     * MY_ACCOUNT_VOICE_SETTINGS, not to this fragment. The cast requires the fragment's context to
     * be an Activity.
     */
    private void showSettingsScreen() {
        Intent intent = new Intent();
        intent.setClass(getContext(), SettingsStandaloneActivity.class);
        intent.putExtra("requested_panel", SettingsMenuEnum.MY_ACCOUNT.ordinal());
        intent.putExtra("from_filters", AnalyticsConstants.ViewType.MAKE_MODE.ordinal());
        ((Activity) getContext()).startActivityForResult(intent, ActivityRequestCodes.MY_ACCOUNT_VOICE_SETTINGS);
    }

    /**
     * The dialog stays open here; it closes only when a type 3 event follows.
     */
    private void dialogCloseClicked(boolean switchState) {
        voiceCommandsViewModel.onVoiceDialogClose(switchState);
    }

    private void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Reads the toggle through the binding, which is non-null only while the view exists.
        outState.putBoolean(VOICE_CONTROL_TOGGLE_VALUE, binding.enableVoiceControlToggle.isChecked());
        super.onSaveInstanceState(outState);
    }

    /**
     * The dialog's content is replaced by onCreateView's layout; this only sets up the window.
     * Width example: on a 1080-pixel-wide display and a factor of 0.9, layoutWidth is (int) 972.0
     * = 972.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout layout = new RelativeLayout(requireActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(requireActivity());
        // Back and outside touches cannot close the dialog, so closing goes through the view
        // model's events.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);

        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show without the default
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display display = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.voice_control_dialog_margin_factor, typedValue, true);
        float marginFactor = typedValue.getFloat();
        int layoutWidth = (int) (size.x * marginFactor);

        window.setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }
}
