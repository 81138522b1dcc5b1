/*
 * Shows a dialog inviting the user to unlock Pro recipes, driven by an activity-scoped
 * UnlockProRecipesViewModel that also observes this fragment's lifecycle. Each unlock event from
 * the view model triggers an action (close, the subscribe flow or a sign-in guard) and then
 * dismisses the dialog. Closing or cancelling dequeues the host BaseActivity's pending Pro event,
 * and goes back when that activity was opened from a deeplink. Analytics read the optional
 * TRACKING_DATA and RECIPE_ID arguments and map the origin screen type to a browse category and
 * content id.
 */
package com.ixlevex.android.feature.pro.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.GetIxlevexProDialogBinding;
import com.ixlevex.android.feature.pro.model.UnlockProRecipesViewModel;
import com.ixlevex.android.feature.pro.model.ProVMFactory;
import com.ixlevex.android.feature.pro.navigator.ProRecipeNavigator;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProDDE2EventData;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProPromptEventData;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProRecipeAnalyticsScreenData;
import com.ixlevex.android.tracking.data.model.recipe.pro.UnlockProRecipeViewEvent;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

public class UnlockProRecipesDialog extends DialogFragment {

    public static final String TAG = UnlockProRecipesDialog.class.getSimpleName();
    /**
     * Argument keys. TRACKING_DATA holds a parcelable ProRecipeAnalyticsScreenData and RECIPE_ID a
     * recipe id string; either may be absent.
     */
    public static final String TRACKING_DATA = "trackData";
    public static final String RECIPE_ID = "recipeId";

    private  UnlockProRecipesViewModel unlockProRecipesViewModel;
    private ProRecipeNavigator proRecipeNavigator;

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.FullWidthDialog);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proRecipeNavigator = new ProRecipeNavigator(getActivity().getSupportFragmentManager(), requireActivity());
        final ProVMFactory vmFactory = new ProVMFactory(requireActivity().getApplication());
        unlockProRecipesViewModel = ViewModelProviders.of(requireActivity(), vmFactory).get(UnlockProRecipesViewModel.class);
        // Paired with the removal in onDestroy, so the shared model observes each dialog
        // instance's lifecycle only while that instance lives.
        getLifecycle().addObserver(unlockProRecipesViewModel);

        unlockProRecipesViewModel.getUnlockProEvents().observe(this, event -> {
            YLog.debug(TAG, "base");

            // Type 1 runs the close path explicitly because dismiss() does not invoke onCancel.
            // Type 2 logs the learn-more click and asks the navigator to show subscribe-to-Pro.
            // Type 3 calls the activity's authGuard with 14 and logs the sign-in click, and
            // requires the host to be a BaseActivity for the cast.
            switch (event.eventType) {
                case 1:
                    cancelOrCloseDialog();
                    break;
                case 2:
                    trackLearnMoreClick();
                    proRecipeNavigator.showSubscribeToPro(false);
                    break;
                case 3:
                    ((BaseActivity) getActivity()).authGuard(14);
                    trackSignInClicked();
            }

            // Every event, including types other than 1 to 3, dismisses the dialog afterwards.
            dismiss();
        });

        if (savedInstanceState == null) {
            trackPageView();
        }
    }

    /**
     * Getting tracking data from arguments.
     * @return Always a not null value.
     */
    private ProRecipeAnalyticsScreenData getTrackingData() {
        Bundle args = getArguments();
        // With no arguments or no parcelable, an all-null ProRecipeAnalyticsScreenData is built
        // instead, so callers can read its fields without checking the object. The fields
        // themselves may still be null.
        ProRecipeAnalyticsScreenData trackingData = args == null ?  null : args.getParcelable(TRACKING_DATA);

        if (trackingData == null) {
            trackingData = new ProRecipeAnalyticsScreenData(null, null, null);
        }

        return trackingData;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        cancelOrCloseDialog();
    }

    /**
     * Shared by the type-1 event and onCancel. It always logs a close event; only when the host is
     * a BaseActivity does it dequeue that activity's Pro event and, for deeplink launches,
     * navigate back.
     */
    private void cancelOrCloseDialog() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity)getActivity();
            baseActivity.dequeueProEvent();

            // on canceling and the activity was started through deeplink -
            // just go to the origin screen.
            if (baseActivity.isOpenedFromDeeplink()) {
                getActivity().onBackPressed();
            }
        }

        trackCloseEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GetIxlevexProDialogBinding binding = GetIxlevexProDialogBinding.inflate(inflater, container, false);
        binding.setViewModel(unlockProRecipesViewModel);

        // Resize the dialog when the soft keyboard is shown
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(unlockProRecipesViewModel);
    }

    //region ANALYTICS
    private void trackPageView() {
        // Logs the view with the origin view type, the recipe id and the learn-more button text.
        final ProRecipeAnalyticsScreenData trackingData = getTrackingData();

        final UnlockProRecipeViewEvent analyticsEvent = new UnlockProRecipeViewEvent(
                trackingData.viewType,
                getRecipeId(),
                getString(R.string.ixlevex_pro_learn_more)
        );

        addScreenParamsForTracking(analyticsEvent);

        Analytics.trackEvent(analyticsEvent);
    }

    /**
     * Add screen characteristics to supports DDE² requirements.
     *
     * @param proAnalyticsEvent The event that needs to be enhanced with screen properties.
     */
    private void addScreenParamsForTracking(AnalyticsEvent proAnalyticsEvent) {
        final ProRecipeAnalyticsScreenData trackingData = getTrackingData();

        // A missing view type yields a null screen type, which matches none of the branches below,
        // so browse category and content id stay null.
        final String dde2ScreenType = trackingData.viewType == null ? null :
                trackingData.viewType.getDde2ScreenType();

        String browseCategory = null;
        String screenContentId = null;

        // For example, owner o1 and collection c7 give content id o1/c7 under browse category
        // collection, and a chef page with owner o1 gives /chef/o1. Null parts become empty
        // strings, so a collection with both parts null gives /.
        if ("profile/collections/collection".equals(dde2ScreenType)) {
            browseCategory = "collection";
            screenContentId = getNonNullString(trackingData.owner) + "/" +
                    getNonNullString(trackingData.collection);
        } else if ("pro/chef_page".equals(dde2ScreenType)) {
            browseCategory = "source";
            screenContentId = "/chef/" + getNonNullString(trackingData.owner);
        } else if ("home".equalsIgnoreCase(dde2ScreenType)) {
            browseCategory = "browse_category";
            screenContentId = "home_feed";
        }

        YAnalyticsHelper.addAnalyticsScreenParams(proAnalyticsEvent, browseCategory, screenContentId);

        // Search screens get no browse category from the branch above. After the helper fills the
        // params, the query is written as both search query and content id, with content type
        // search.
        if ("search/internal".equalsIgnoreCase(dde2ScreenType)) {
            AnalyticsScreenParams params = proAnalyticsEvent.getAnalyticsScreenParams();
            String query = trackingData.queryParams;
            params.setSearchQuery(query);
            params.setScreenContentId(query);
            params.setScreenContentType("search");
        }
    }

    private void trackSignInClicked() {
        trackClick(AnalyticsConstants.EventType.EventProPromptClick,
                getString(R.string.ixlevex_pro_login_highlight),
                AnalyticsConstants.PromptAction.CTA_CLICK
        );
    }

    private void trackLearnMoreClick() {
        trackClick(AnalyticsConstants.EventType.EventProUpsellLearnMoreClick,
                getString(R.string.ixlevex_pro_learn_more),
                AnalyticsConstants.PromptAction.CTA_CLICK
        );
    }

    /**
     * Close events pass a null button text, so both the prompt text and the DDE2 button text are
     * null.
     */
    private void trackCloseEvent() {
        trackClick(
                AnalyticsConstants.EventType.EventProDismissClick,
                null,
                AnalyticsConstants.PromptAction.EXIT
        );
    }

    /**
     * Every click event goes through here. It wraps the event type and origin view type, attaches
     * prompt data marked RECIPE_UPSELL with the given action and text, and attaches DDE2 data with
     * the recipe id as content id. It then adds screen parameters before sending. The promptType
     * parameter carries the button text, not a prompt type.
     */
    private void trackClick(AnalyticsConstants.EventType eventType,
                            String promptType, AnalyticsConstants.PromptAction action) {
        final ProRecipeAnalyticsScreenData trackingData = getTrackingData();

        final ProAnalyticsEvent proAnalyticsEvent = new ProAnalyticsEvent(
                eventType,
                trackingData.viewType
        );

        ProPromptEventData promptEventData = new ProPromptEventData(
                AnalyticsConstants.PromptType.RECIPE_UPSELL,
                action,
                promptType
        );
        proAnalyticsEvent.setPromptEventData(promptEventData);

        ProDDE2EventData dde2EventData = new ProDDE2EventData()
                .setActionType("pro_recipe_upsell")
                .setButtonText(promptType)
                .setContentId(getRecipeId())
                .setFloating(false)
                .setPopUp(true)
                .setEventVersion(1);

        proAnalyticsEvent.setDde2EventData(dde2EventData);

        addScreenParamsForTracking(proAnalyticsEvent);

        Analytics.trackEvent(proAnalyticsEvent);
    }

    private String getRecipeId() {
        Bundle args = getArguments();
        return args == null ?  null : args.getString(RECIPE_ID);
    }

    private static String getNonNullString(@Nullable String string) {
        // Used when building content ids, so a missing part becomes empty rather than the text
        // null.
        return string == null ? "" : string;
    }

    //endregion ANALYTICS
}
