/*
 * Shows a tabbed tray over make mode with a steps page and an ingredients page, plus the recipe
 * title, progress bars, appliance info and a cancel-recipe button. When the host calls the setters
 * before the view exists, the values are parked in nullable fields; onViewCreated applies and
 * clears them once the binding is live, and while the view exists the setters write straight to
 * it. Voice commands arrive through handleVoiceEvent and reuse the same close and cancel paths as
 * the buttons. The tray reports its on-screen state to the voice view model between onResume and
 * onPause, and sends a tray-view analytics event on first creation only.
 */
package com.ixlevex.android.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.analytics.VoiceAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.MakeItTrayFragmentBinding;
import com.ixlevex.android.feature.voicecommands.VoiceAction;
import com.ixlevex.android.feature.voicecommands.listener.UserVoiceActionListener;
import com.ixlevex.android.fragments.makeit.MakeItModeAlertFragment;
import com.ixlevex.android.fragments.makeit.MakeItStepBaseFragment;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.view.VideoPlayerView;
import com.ixlevex.android.voice.events.YVoiceUserActionDetectedEvent;

/**
 * This tray fragment is used by MakeModeActivity to display details of steps and ingredients.
 */
public class MakeItTrayFragment extends MakeItStepBaseFragment implements UserVoiceActionListener {

    /**
     * Page indexes used by the default-tab argument and voice navigation; they match TabsAdapter,
     * which builds the steps page at 0 and the ingredients page at 1.
     */
    public static final int TAB_STEPS_POSITION = 0;
    public static final int TAB_INGREDIENTS_POSITION = 1;

    /**
     * Arguments key for the page to open first; onViewCreated falls back to the steps page when
     * the key is absent.
     */
    private static final String DEFAULT_TAB_POSITION_KEY = "default_tab_position_key";

    public static final String LOG_TAG = "MakeItStepBaseFragment";

    /**
     * Non-null only between onCreateView and onDestroyView; the setters below test it to decide
     * whether to write to the views or park the value.
     */
    private MakeItTrayFragmentBinding binding;

    private TabsAdapter tabsAdapter;

    // Progress values kept until the fragment's view exists
    private Integer browseProgress, cookProgress;

    // Visibility values kept until the fragment's view exists
    private Boolean recipeGuidedSubtitleVisibility, applianceInfoVisiblity;

    // Appliance info kept until the fragment's view exists
    private String applianceInfoText;
    private Integer applianceInfoTextColor;
    private Drawable applianceInfoDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.make_it_tray_fragment, container, false);
        View root = binding.getRoot();
        binding.setHandlers(this); // assign the view fragment to handle onClick events defined in fragment layout
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the binding marks the view as gone, so later setter calls are parked instead of
        // touching destroyed views.
        binding = null;
    }

    /**
     * Keeps the starting tab in the arguments bundle so the choice survives recreation of the
     * fragment.
     */
    public static MakeItTrayFragment newInstance(int defaultTabPosition) {
        MakeItTrayFragment stepsFragment = new MakeItTrayFragment();
        Bundle args = new Bundle();
        args.putInt(DEFAULT_TAB_POSITION_KEY, defaultTabPosition);

        stepsFragment.setArguments(args);
        return stepsFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Linking the tabs before the adapter is set lets TabLayout build its tabs from the
        // adapter when setAdapter runs below.
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);

        // There are only two pages, so a limit of 3 keeps both page fragments and their views
        // alive while the user switches tabs.
        binding.viewpager.setOffscreenPageLimit(3); // Allow reuse of fragment's view

        tabsAdapter = new TabsAdapter(getChildFragmentManager());
        binding.viewpager.setAdapter(tabsAdapter);

        // Must run after setAdapter: before that the tab count would be zero and no custom title
        // views would be set.
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            binding.tabs.getTabAt(i).setCustomView(tabsAdapter.getTabView(i));
        }

        // The cancel button shows only once the first step is completed, the same condition
        // handleVoiceEvent uses to choose between the cancel dialog and a back press.
        binding.cancelButton.setVisibility(makeModeViewModel.isFirstStepCompleted() ? View.VISIBLE : View.GONE);

        // Set default tab selected
        binding.viewpager.setCurrentItem(getArguments().getInt(DEFAULT_TAB_POSITION_KEY, TAB_STEPS_POSITION));
        // The title is upper-cased; if no recipe is loaded yet, the layout's existing text stays.
        if (makeModeViewModel.getRecipe() != null) {
            binding.recipeTitle.setText(makeModeViewModel.getRecipe().getName().toUpperCase());
        }

        // Parked progress is applied only as a pair, which the view-less branch of
        // updateProgressBars provides by always storing both. Clearing the fields stops a later
        // view recreation from replaying stale values.
        if (browseProgress != null && cookProgress != null) {
            binding.progressCook.setProgress(cookProgress);
            binding.progressBrowse.setProgress(browseProgress);
            browseProgress = cookProgress = null;
        }

        if (recipeGuidedSubtitleVisibility != null) {
            setRecipeGuidedSubtitleVisibility(recipeGuidedSubtitleVisibility);
            recipeGuidedSubtitleVisibility = null;
        }

        if (applianceInfoVisiblity != null) {
            setApplianceInfoVisibility(applianceInfoVisiblity);
            applianceInfoVisiblity = null;
        }

        // Appliance info is replayed only when all three parts were parked together by
        // updateApplianceInfo.
        if (applianceInfoText != null && applianceInfoTextColor != null && applianceInfoDrawable != null) {
            updateApplianceInfo(applianceInfoText, applianceInfoTextColor, applianceInfoDrawable);
            applianceInfoText = null;
            applianceInfoTextColor = null;
            applianceInfoDrawable = null;
        }

        // A null state means first creation, so the tray-view event is not sent again when the
        // fragment is recreated.
        if (savedInstanceState == null) {
            trackTrayViewEvent();
        }
    }

    /**
     * This and resetActionButtons both return the button to its enabled cancel-recipe look,
     * undoing cancelling().
     */
    @Override
    public void updateActionButtons() {
        binding.cancelButton.buttonLayout(RoundedButton.ButtonType.CANCEL_RECIPE);
        binding.cancelButton.setEnabled(true);
    }

    @Override
    public void resetActionButtons() {
        binding.cancelButton.buttonLayout(RoundedButton.ButtonType.CANCEL_RECIPE);
        binding.cancelButton.setEnabled(true);
    }

    /**
     * Visually disable the cancel button while the recipe is being cancelled.
     */
    public void cancelling() {
        binding.cancelButton.setEnabled(false);
        binding.cancelButton.buttonLayout(RoundedButton.ButtonType.CANCELLING);
    }


    /**
     * Closes the tray. The view parameter is unused, so voice handling passes null. If the
     * activity's current page is a step fragment whose video is neither paused nor in replay,
     * play(false) is called on that player before the tray is removed.
     */
    public void onCloseButton(View view) {
        MakeModeActivity makeModeActivity = (MakeModeActivity) getActivity();
        if (makeModeActivity != null) {

            if (makeModeActivity.getCurrentFragment() instanceof MakeItStepFragment) {

                MakeItStepFragment stepFragment = (MakeItStepFragment) makeModeActivity.getCurrentFragment();

                VideoPlayerView videoPlayerView = stepFragment.getVideoPlayerView();
                boolean hasVideo = stepFragment.hasVideo();

                if (hasVideo && videoPlayerView != null && !videoPlayerView.isPaused() && !videoPlayerView.isReplay()
                    ) {
                    videoPlayerView.play(false);
                }
            }
        }

        // Committing with state loss allowed lets the tray close even after the activity has saved
        // its state.
        getActivity().getSupportFragmentManager()
            .beginTransaction()
            .remove(this)
            .commitAllowingStateLoss();
    }

    /**
     * Shows the cancel-recipe confirmation. The navigator returns a transaction for its dismissal
     * of any alert with this tag, and the new dialog is added to that same transaction.
     */
    public synchronized void onCancelMakeModeButton(View view) {
        MakeModeActivity makeModeActivity = (MakeModeActivity) getActivity();
        FragmentTransaction transaction = makeModeActivity.baseNavigator.dismissMakeItModeNotificationAlert(
            "makeItModeUserCanceledRecipeAlertDialog");

        // A new non-cancelable dialog of type CANCEL_MAKE_MODE is created only when no fragment
        // with this tag is found.
        MakeItModeAlertFragment mItModeAlertFragment
            = (MakeItModeAlertFragment) makeModeActivity.getSupportFragmentManager()
            .findFragmentByTag("makeItModeUserCanceledRecipeAlertDialog");

        if (mItModeAlertFragment == null) {
            mItModeAlertFragment = new MakeItModeAlertFragment();
            Bundle bundle = new Bundle();
            bundle.putString("makeItModeAlertTitle",
                getResources().getString(R.string.make_it_mode_cancel_recipe_title));
            bundle.putSerializable("makeItModeAlertType",
                MakeItModeAlertFragment.MakeItModeAlertFragmentType.CANCEL_MAKE_MODE);
            mItModeAlertFragment.setCancelable(false);
            mItModeAlertFragment.setArguments(bundle);
            transaction.add(mItModeAlertFragment, "makeItModeUserCanceledRecipeAlertDialog");
        }

        // Committed in both branches with state loss allowed, so the navigator's part of the
        // transaction is applied even when no dialog is added.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The flag is true only while the tray is resumed, and onPause clears it. The view model can
     * be null, hence the check in both methods.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (voiceCommandsViewModel != null) {
            voiceCommandsViewModel.setTrayFragmentShown(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (voiceCommandsViewModel != null) {
            voiceCommandsViewModel.setTrayFragmentShown(false);
        }
    }


    /**
     * Returns this fragment so that voice events are delivered to handleVoiceEvent below.
     */
    @Override
    protected UserVoiceActionListener getVoiceEventListener() {
        return this;
    }


    @Override
    public void handleVoiceEvent(YVoiceUserActionDetectedEvent<VoiceAction>
        voiceActionDetectedEvent) {
        YLog.debug(LOG_TAG, "Make it tray");
        // While an alert is showing, voice commands are ignored and left unmarked, so they cannot
        // switch tabs or close the tray behind the dialog.
        if (voiceCommandsViewModel.isAlertFragmentShown()) {
            return;
        }
        boolean userVoiceActionFound = false;
        switch (voiceActionDetectedEvent.userVoiceAction.valueOf()) {
            case SEE_ALL_STEPS:
                binding.viewpager.setCurrentItem(TAB_STEPS_POSITION);
                userVoiceActionFound = true;
                break;
            case SEE_ALL_INGREDIENTS:
                binding.viewpager.setCurrentItem(TAB_INGREDIENTS_POSITION);
                userVoiceActionFound = true;
                break;
            case PREV_STEP:
                onCloseButton(null);
                userVoiceActionFound = true;
                break;
            // After the first step the user must confirm in the cancel dialog; before it, the
            // command acts as a back press on the activity.
            case CANCEL_RECIPE:
                if (makeModeViewModel.isFirstStepCompleted()) {
                    onCancelMakeModeButton(null);
                    userVoiceActionFound = true;
                } else {
                    getActivity().onBackPressed();
                    userVoiceActionFound = true;
                }
                break;
            default:
                break;
        }
        // Mark the action as handled and track the executed command
        if (userVoiceActionFound) {
            voiceActionDetectedEvent.setUserVoiceActionFound(userVoiceActionFound);
            VoiceAnalyticsHelper.trackVoiceCommandExecuted(getActivity(),
                makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(),
                voiceActionDetectedEvent.userVoiceAction.toString());
        }
    }

    /**
     * Supplies the two tray pages. Each getItem call builds a fresh fragment because
     * FragmentStatePagerAdapter may destroy pages and ask for them again.
     */
    private class TabsAdapter extends FragmentStatePagerAdapter {

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new MakeItTrayStepsFragment();
                case 1:
                    return new MakeItTrayIngredientsFragment();
                default:
                    return null;
            }

        }

        /**
         * Inflates a standalone tab view and sets its title for position 0 or 1; any other
         * position keeps the layout's default text.
         */
        public View getTabView(int position) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.make_it_tray_tab, null);
            TextView tvTitle = (TextView) v.findViewById(R.id.tabTitle);
            switch (position) {
                case 0:
                    tvTitle.setText(R.string.make_it_tray_tab_steps);
                    break;
                case 1:
                    tvTitle.setText(R.string.make_it_tray_tab_ingredients);
                    break;
            }
            return v;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * instantiateItem returns the page fragment the pager already holds, or creates it through
         * getItem, so callers get the live page. It reads binding.viewpager, so it works only
         * while the view exists.
         */
        @Nullable
        public Fragment getFragmentAtPage(int position) {
            return (Fragment) instantiateItem(binding.viewpager, position);
        }
    }

    /**
     * Builds the tray-view event from the host's active view type and the recipe state. The host
     * must be a BaseActivity for the cast to work.
     */
    private void trackTrayViewEvent() {
        MakeModeEvent event = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeTrayView,
            ((BaseActivity) getActivity()).getAnalyticsActiveViewType());

        RecipeAnalyticsHelper.setupMakeModeEvent(makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(),
            event);

        // timeSpentInScreen is inherited from the base class.
        event.setViewDuration(timeSpentInScreen);

        // Any page other than index 1 is reported as steps.
        event.setTrayTabView(binding.viewpager.getCurrentItem() == 1 ? "ingredients" : "steps");

        Analytics.trackEvent(event);
    }

    /**
     * If the view is gone, both values are parked for onViewCreated; otherwise they go straight to
     * the bars.
     */
    public void updateProgressBars(int browseProgress, int cookProgress) {
        if (binding != null) {
            binding.progressBrowse.setProgress(browseProgress);
            binding.progressCook.setProgress(cookProgress);
        } else {
            this.browseProgress = browseProgress;
            this.cookProgress = cookProgress;
        }
    }

    /**
     * Unlike the other overload, this one writes directly to the views, so the view must exist.
     * For example, (true, 40) moves only the browse bar to 40 and leaves the cook bar as it was,
     * while (false, 40) sets both bars to 40.
     */
    public void updateProgressBars(boolean showEmptyCookProgress, int progress) {
        binding.progressBrowse.setProgress(progress);
        if(!showEmptyCookProgress) {
            binding.progressCook.setProgress(progress);
        }
    }

    /**
     * Parked when there is no view, then replayed and cleared in onViewCreated.
     */
    public void setApplianceInfoVisibility(boolean isVisible) {
        if (binding != null) {
            binding.applianceInfoContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            applianceInfoVisiblity = isVisible;
        }
    }

    public void setRecipeGuidedSubtitleVisibility(boolean isVisible) {
        if (binding != null) {
            binding.recipeGuidedSubtitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            recipeGuidedSubtitleVisibility = isVisible;
        }
    }

    /**
     * All three values are parked together when there is no view. onViewCreated replays them only
     * if none is null, so passing a null part skips the replay.
     */
    public void updateApplianceInfo(String text, Integer textColor, Drawable drawable) {
        if (binding != null) {
            binding.applianceInfo.setText(text);
            binding.applianceInfo.setTextColor(textColor);
            binding.applianceInfoIcon.setImageDrawable(drawable);
        } else {
            applianceInfoText = text;
            applianceInfoTextColor = textColor;
            applianceInfoDrawable = drawable;
        }
    }
}
