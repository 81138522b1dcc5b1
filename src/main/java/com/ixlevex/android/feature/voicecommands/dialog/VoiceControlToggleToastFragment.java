/*
 * Full-screen toast-like dialog that blurs the screen behind it under a dark grey overlay and
 * shows content bound to a VoiceControlToastViewModel. While resumed it listens to the view
 * model's cancel observable and dismisses itself on any emission.
 */
package com.ixlevex.android.feature.voicecommands.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.ms_square.etsyblur.SmartAsyncPolicy;
import com.ixlevex.android.databinding.FragmentVoiceControlToggleToastBinding;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsVMFactory;
import com.ixlevex.android.feature.voicecommands.model.VoiceControlToastViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class VoiceControlToggleToastFragment extends BlurDialogFragment {
    /**
     * Alpha 180 of 255, about 71% opaque, over a dark grey of 63 in each channel.
     */
    private static final int SEMI_TRANSPARENT_DARK_GREY_COLOR = Color.argb(180, 63, 63, 63);
    private FragmentVoiceControlToggleToastBinding binding;
    private VoiceControlToastViewModel voiceControlToastViewModel;
    private final CompositeDisposable
            mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoiceCommandsVMFactory voiceCommandsVMFactory = new VoiceCommandsVMFactory(requireActivity().getApplication());
        voiceControlToastViewModel = new ViewModelProvider(this, voiceCommandsVMFactory).get(VoiceControlToastViewModel.class);
    }

    public static VoiceControlToggleToastFragment newInstance() {
        return new VoiceControlToggleToastFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoiceControlToggleToastBinding.inflate(inflater, container, false);
        binding.setViewModel(voiceControlToastViewModel);

        Dialog dialog = getDialog();
        // Clearing the default window background lets the blurred overlay show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return binding.getRoot();
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .overlayColor(SEMI_TRANSPARENT_DARK_GREY_COLOR)
                .asyncPolicy(new SmartAsyncPolicy(getContext(), true))
                .debug(true)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only while resumed; an emission while paused is not seen, and the next
        // onResume subscribes again.
        mCompositeDisposable.add(voiceControlToastViewModel.getToastCancelObservable().subscribe(o -> dismiss()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear drops the subscription but keeps the container usable for the next onResume.
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose is final; the container cannot take new subscriptions after this.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Both dimensions match the parent so the blur and overlay cover the whole screen.
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setLayout(width, height);
        }
    }
}
