/*
 * Shows a Pro introduction bubble pinned near a position on the home screen. It combines its own
 * ProIntroductionViewModel with the activity-scoped HomeViewModel it shares with the home screen.
 * Callers must pass START_POS, which sets the window's vertical offset, and ARROW_POS, which
 * becomes the view model's start margin. Closing, cancelling or choosing Pro landing each mark the
 * intro as dismissed in HelpBubbleRepo and send analytics, while pausing the screen dismisses the
 * dialog without doing either.
 */
package com.ixlevex.android.feature.pro.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.databinding.ProIntroductionLayoutBinding;
import com.ixlevex.android.feature.home.model.HomeVMFactory;
import com.ixlevex.android.feature.home.model.HomeViewModel;
import com.ixlevex.android.feature.pro.model.ProIntroductionViewModel;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.PromptClickEvent;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProAdPopupClickEvent;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProAdPopupViewEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.LayoutUtils;

public class ProIntroductionDialog extends DialogFragment {

    /**
     * Argument keys. START_POS and ARROW_POS are required ints, and ORIGIN_SCREEN is an optional
     * serializable AnalyticsConstants.ViewType.
     */
    public static final String START_POS = "START_POS";
    public static final String ARROW_POS = "ARROW_POS";
    public static final String ORIGIN_SCREEN = "originScreen";
    private static final String TAG = "com.ixlevex.android.feature.pro.dialog.ProIntroductionDialog";

    private ProIntroductionViewModel viewModel;
    private HomeViewModel homeViewModel;
    private HelpBubbleRepo helpBubbleRepo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(ProIntroductionViewModel.class);

        HomeVMFactory homeVMFactory = new HomeVMFactory(this, requireActivity().getApplication());

        // Scoped to the activity, so setting currentItem here reaches the home screen's observers.
        homeViewModel = ViewModelProviders.of(requireActivity(), homeVMFactory).get(HomeViewModel.class);

        // Fails fast when either positioning key is missing, since getInt would silently return 0
        // for an absent key.
        if (getArguments() == null || !getArguments().containsKey(START_POS) ||
                !getArguments().containsKey(ARROW_POS)) {
            throw new IllegalArgumentException("ProIntroductionDialog needs ARROW_POS and START_POS arguments " +
                    "for dynamic positioning of the dialog");
        }

        viewModel.marginStart =  getArguments().getInt(ARROW_POS);

        // The close signal dismisses, marks the intro dismissed and logs an exit click. dismiss()
        // does not call onCancel, so this path has to track the close itself.
        viewModel.close.observe(this, o -> {
            dismiss();
            helpBubbleRepo.setProIntroDismissed();
            trackCloseDialog();
        });

        // onProLandingSelected switches the home view model, tracks the CTA click and dismisses;
        // the intro is then marked dismissed.
        viewModel.openProLanding.observe(this, o -> {
            onProLandingSelected();
            helpBubbleRepo.setProIntroDismissed();
        });

        // Assigned after the observers are registered. This works because LiveData delivers values
        // only once the fragment is started, which happens after onCreate returns.
        helpBubbleRepo = DataInjector.getRepoProvider().provideHelpBubbleRepo();

        if (null == savedInstanceState) {
            trackPageView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width on phones, wrap content on tablets.
        Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                if (LayoutUtils.isTablet(requireContext())) {
                    window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                else {
                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // dismissAllowingStateLoss is used because the fragment manager may already have saved
        // state here, and a plain dismiss() would then throw an IllegalStateException.
        super.onPause();
        // Dismiss the dialog whenever the screen is paused.
        dismissAllowingStateLoss();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        ProIntroductionLayoutBinding binding = ProIntroductionLayoutBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // The dialog window already exists when onCreateView runs, so its position can be set
        // before the content is attached.
        setDialogPosition();
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@androidx.annotation.Nullable Bundle savedInstanceState) {
        return new CustomAlertDialog.Builder(requireContext()).build();
    }

    /**
     * Back presses and outside touches land here and get the same bookkeeping as the close signal;
     * the framework dismisses the dialog itself.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        helpBubbleRepo.setProIntroDismissed();
        trackCloseDialog();
    }

    private void setDialogPosition() {
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Offsets the top-gravity window by START_POS minus 15, so a START_POS of 400 places it at
        // y = 385.
        windowParams.y = getArguments().getInt(START_POS) - 15;

        window.setAttributes(windowParams);
    }

    private void onProLandingSelected() {
        // Sets the activity-scoped home view model's current item to 2, then tracks the click with
        // the look-around button text and dismisses.
        homeViewModel.currentItem.setValue(2);

        trackClickEvent(AnalyticsConstants.PromptAction.CTA_CLICK, getButtonText());

        dismiss();
    }

    //region ANALYTICS
    @Nullable
    private AnalyticsConstants.ViewType getOriginView() {
        final Bundle args = getArguments();
        // Returns null when there are no arguments or no ORIGIN_SCREEN entry.
        return args == null ? null : (AnalyticsConstants.ViewType) args.getSerializable(ORIGIN_SCREEN);
    }

    private String getButtonText() {
        return getString(R.string.ixlevex_pro_look_around);
    }

    /**
     * Called once per new creation. It adds the common screen parameters, then the home-feed
     * browse category and content id, before sending.
     */
    private void trackPageView() {
        final ProAdPopupViewEvent analyticsEvent = new ProAdPopupViewEvent(
                getOriginView(),
                getButtonText()
        );

        addScreenProperties(analyticsEvent);
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, "browse_category", "home_feed");

        Analytics.trackEvent(analyticsEvent);
    }

    /**
     * Track when the user interacts with pro prompts
     *
     * @param promptAction Define the actual analytic action
     * @param bodyCopy Optional text that represents the content of the prompt
     */
    private void trackClickEvent(AnalyticsConstants.PromptAction promptAction, String bodyCopy) {
        final ProAdPopupClickEvent analyticsEvent = new ProAdPopupClickEvent(
                getOriginView(),
                promptAction,
                bodyCopy
        );

        addScreenProperties(analyticsEvent);
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, "browse_category", "home_feed");

        Analytics.trackEvent(analyticsEvent);
    }

    /**
     * Unlike the other two events, the exit event gets no screen parameters. It carries only the
     * origin, the EXIT action and the PRO_AD_POPUP prompt type.
     */
    private void trackCloseDialog(){
        final PromptClickEvent analyticsEvent = new PromptClickEvent(getOriginView());
        analyticsEvent.setPromptAction(AnalyticsConstants.PromptAction.EXIT);
        analyticsEvent.setPromptType(AnalyticsConstants.PromptType.PRO_AD_POPUP);

        Analytics.trackEvent(analyticsEvent);
    }

    private static void addScreenProperties(AnalyticsEvent analyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
    }
    //endregion ANALYTICS

}
