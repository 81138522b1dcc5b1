/*
 * Runs the guided cooking screen for one recipe. The recipe comes from the launching intent or
 * from the first active saved session, and its steps are paged in a ViewPager whose fragments read
 * MakeModeViewModel. A cooking position, meaning the step being cooked, is tracked apart from the
 * browsing position, meaning the page being looked at. Timers and cooking-state moves go through
 * the view model and MakeItModeRecipeState, and the appliance header is updated along the way.
 * Service replies arrive in onReceiveResult, and live appliance updates arrive through
 * data-binding callbacks. Voice commands reach the same navigation and cancel paths through RxJava
 * subjects.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.common.collect.Iterables;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.VoiceAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.MakeItModeRepo;
import com.ixlevex.android.data.PermissionsRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.data.feature.iot.AWSIotSocketManager;
import com.ixlevex.android.data.feature.iot.AWSIotWatchdog;
import com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;
import com.ixlevex.android.data.feature.makemode.model.MakeItNotificationModel;
import com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.makemode.model.VariationExtension;
import com.ixlevex.android.data.feature.recipe.model.GuidedVariation;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.local.ApiKeysLocalStore;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.databinding.MakemodeActivityBinding;
import com.ixlevex.android.feature.makemode.model.MakeModeViewModel;
import com.ixlevex.android.feature.makemode.model.StepPagerUIModel;
import com.ixlevex.android.feature.recipe.MakeModeFlags;
import com.ixlevex.android.feature.voicecommands.LogFactory;
import com.ixlevex.android.feature.voicecommands.VoiceAction;
import com.ixlevex.android.feature.voicecommands.dialog.VoiceControlDialogFragment;
import com.ixlevex.android.feature.voicecommands.dialog.VoiceControlToggleToastFragment;
import com.ixlevex.android.feature.voicecommands.listener.UserVoiceActionListener;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsVMFactory;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsViewModel;
import com.ixlevex.android.fragments.MakeItTrayFragment;
import com.ixlevex.android.fragments.makeit.MakeItModeAlertFragment;
import com.ixlevex.android.fragments.makeit.MakeItStepBaseFragment;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.fragments.makeit.PrepFragment;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.ui.MakeItModeLandscapePageTransformer;
import com.ixlevex.android.ui.MakeItModePageTransformer;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.NotificationUtils;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.view.HelpBubbleView;
import com.ixlevex.android.view.VideoPlayerView;
import com.ixlevex.android.voice.UserVoiceAction;
import com.ixlevex.android.voice.VoiceProperties;
import com.ixlevex.android.voice.IxlevexVoice;
import com.ixlevex.android.voice.IxlevexVoiceListener;
import com.ixlevex.android.voice.events.YVoiceEvent;
import com.ixlevex.android.voice.events.YVoiceUserActionDetectedEvent;
import com.ixlevex.android.voice.events.dialog.YVoiceDialogEvent;
import com.ixlevex.android.voice.events.dialog.YVoiceDialogToggleEvent;
import com.ixlevex.android.voice.view.VoiceCommandsMicView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;

/**
 * The activity is also the listener for voice-engine callbacks (wake word, listening start and
 * stop, detected actions). It forwards each callback as an event to VoiceCommandsViewModel and
 * receives the results back through subscriptions it holds in mCompositeDisposable.
 */
@SuppressWarnings("FieldCanBeLocal")
public class MakeModeActivity extends BaseActivity implements IxlevexVoiceListener, UserVoiceActionListener {
    private static final String TAG = MakeModeActivity.class.getName();

    /**
     * The same tag is used to add the tray fragment and, in onRestoreInstanceState, to find it
     * again after recreation, so the field can point back at the live instance.
     */
    private static final String TAG_TRAY_FRAGMENT = "trayFragment";
    private static final long DOUBLE_TAP_INTERVAL = 300;
    /**
     * Bundle key for the parcelled first-steps state. It is written only while the first step is
     * incomplete and the state is not expired. Both onCreate and onRestoreInstanceState read it
     * and then remove it.
     */
    private static final String FIRST_STEP_RECIPE_STATE = "firstStepsRecipeState";
    /**
     * Key under which dismiss() stores whether the user added a review. It sits next to RECIPE_ID
     * in the bundle that dismiss() builds.
     */
    public static final String USER_HAS_ADDED_REVIEW = "userHasAddedReview";
    /**
     * Saves the pending auto-start flag across recreation, so a fetch that is still running can
     * resume the appliance start after its reply.
     */
    private static final String SHOULD_AUTO_START_SELECTED_APPLIANCE = "shouldAutoStartSelectedAppliance";
    /**
     * Key for the voice engine's last-heard timestamp. It is saved only when that value is
     * non-null and restored into the engine in onRestoreInstanceState.
     */
    private static final String LAST_HEARD_VOICE_WHILE_LISTENING = "lastHeardVoiceWhileListening";

    private VoiceCommandsMicView micBtn;
    private ProgressBar progressBarBrowsing;
    private ProgressBar progressBarCooking;
    private LinearLayout applianceInfoContainer;
    private TextView applianceInfo;
    private TextView recipeTitle;
    private TextView recipeGuidedSubtitle;
    private ImageView applianceInfoIcon;
    private HelpBubbleView trayHelpBubbleView;
    private View backButton;
    private View makeModeSettings;
    private ViewPager mVisualViewPager;
    private OnPageChangeListener mOnPageChangeListener;
    private GuidedStepInfoAdapter mGuidedStepInfoAdapter;
    /**
     * Set when a start is requested before the connected variation is known. The reply to the
     * variation fetch (type 40) then calls startSelectedAppliance again. The flag is cleared after
     * that reply and by resetRecipeState.
     */
    private boolean shouldAutoStartSelectedAppliance;
    private boolean userHasAddedReview;
    /**
     * Holds the id of the recipe that was reviewed. It is only set when the recipe has a non-empty
     * id, and dismiss() copies it into its bundle under RECIPE_ID.
     */
    private String addedReviewRecipeId;
    private MakeItModeRepo makeItModeRepo;
    private MakeModeViewModel viewModel;
    private VoiceCommandsViewModel voiceCommandsViewModel;
    public static final String RECIPE_ID = "recipeId_intentData";

    /**
     * Each of these three callbacks is bound to one observable field of one appliance, and its
     * unregister() removes it from that field. The fields are set to null after unregistering, so
     * a non-null value means the callback is still attached.
     */
    private MakeItModeRecipeState.OnAppliancePropertyChangedCallback applianceStateChangedCallback;
    private MakeItModeRecipeState.OnAppliancePropertyChangedCallback applianceControlUnitStateChangedCallback;
    private MakeItModeRecipeState.OnAppliancePropertyChangedCallback applianceMetadataStateChangedCallback;
    /**
     * Watches the view model's timer text. Only one is attached at a time, because
     * startObservingTimerChanges always detaches the previous one first.
     */
    private Observable.OnPropertyChangedCallback timerChangedCallback;
    private AccountRepo accountRepo;
    /**
     * Loaded once in onCreate and then applied to applianceInfo on each header update when the
     * current text colour differs from it.
     */
    @ColorInt
    private int snackbarGreyColor = 0;
    /**
     * Preloaded oven icons. updateApplianceInfoIcon compares their constant states with the shown
     * drawable so it does not set the same image again.
     */
    private Drawable greenOven;
    private Drawable orangeOven;

    /**
     * Null whenever the tray is not shown: dismissTrayFragment and onBackPressed both reset it.
     * onRestoreInstanceState recovers it by tag.
     */
    private MakeItTrayFragment makeItTrayFragment;
    private static final String VOICE_CONTROL_DIALOG_FRAGMENT_TAG = "VoiceControlDialogFragmentTag";
    private static final String VOICE_CONTROL_TOGGLE_TOAST_FRAGMENT_TAG = "VoiceControlToggleToastFragmentTag";
    /**
     * Holds the three voice subscriptions. onPause clears it, which disposes the subscriptions but
     * keeps the container usable, so onResume can add new ones. onDestroy disposes it for good.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Tolerance in seconds between the local countdown and the time remaining reported by the
     * appliance. A gap smaller than this is left alone, as is any report of this many seconds or
     * fewer.
     */
    public static final long DELTA_TIME_SECONDS = 3;
    /**
     * Header message passed to clearTimer when one timer replaces another. It is shown only when
     * the header may be updated and the recipe is past preheating.
     */
    public static final String RESTARTING_TIMER = "Restarting timer";
    public static final String CLEAR_TIMER = "Clear timer";
    /**
     * Created once in onResume and removed in onDestroy. When the view model's step list changes,
     * it refreshes the pager, or creates the adapter if there is none yet.
     */
    private Observable.OnPropertyChangedCallback stepListPropertyChangedCallback;

    /**
     * Characters used by setFormattedTemp: the degree sign and the ASCII letters F and C.
     */
    private static final char DEGREE_SYMBOL = (char) 0x00B0;
    private static final char FAHRENHEIT = (char) 70;
    private static final char CELSIUS = (char) 67;


    /**
     * Overlays the prep screen on android.R.id.content so it covers the whole window. It returns
     * early if a fragment with the tag is already added, which avoids stacking two copies. A new
     * one is added only while isPrepFragmentVisible() says the prep screen has not been marked
     * shown. commitAllowingStateLoss lets this run even after instance state has been saved.
     */
    private void showPrepFragment() {
        FragmentManager fm = getSupportFragmentManager();
        PrepFragment prepFragment = (PrepFragment) fm.findFragmentByTag("com.ixlevex.android.fragments.makeit.PREPFRAGMENT");
        if (prepFragment != null && prepFragment.isAdded()) {
            return;
        }
        if (isPrepFragmentVisible()) {
            PrepFragment newPrepFragment = PrepFragment.newInstance();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(android.R.id.content, newPrepFragment, "com.ixlevex.android.fragments.makeit.PREPFRAGMENT");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The repos and view models are set up, and the saved first-steps state is pushed into the
        // view model, before super.onCreate. That way the restored state is already in place when
        // base-class setup runs.
        makeItModeRepo = IxlevexApp.getRepoProvider().provideMakeItModeRepo();
        accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
        viewModel = new ViewModelProvider(this).get(MakeModeViewModel.class);
        VoiceCommandsVMFactory voiceCommandsVMFactory = new VoiceCommandsVMFactory(getApplication());
        voiceCommandsViewModel = new ViewModelProvider(this, voiceCommandsVMFactory).get(VoiceCommandsViewModel.class);
        if (savedInstanceState != null) {
            shouldAutoStartSelectedAppliance = savedInstanceState.getBoolean(SHOULD_AUTO_START_SELECTED_APPLIANCE);
            if (savedInstanceState.containsKey(FIRST_STEP_RECIPE_STATE)) {
                viewModel.setFirstStepsRecipeState(savedInstanceState.getParcelable(FIRST_STEP_RECIPE_STATE));
                // The key is removed after reading. onRestoreInstanceState checks the same key, so
                // the state is applied only once per restore.
                savedInstanceState.remove(FIRST_STEP_RECIPE_STATE);
            }
        }

        super.onCreate(savedInstanceState);

        // The "param_recipe" extra carries the recipe as JSON. Without it, the first active saved
        // session is resumed. If there is none, the activity backs out and returns before any
        // layout is inflated.
        final String recipeString = getIntent().getStringExtra("param_recipe");


        if (!TextUtils.isEmpty(recipeString)) {
            Recipe recipe = GsonFactory.getGson().fromJson(recipeString, Recipe.class);
            viewModel.setRecipe(recipe);
        } else {
            if (!makeItModeRepo.hasActiveMakeItMode()) {
                onBackPressed();
                return;
            }
            // Iterables.getFirst returns the given default, null, when the collection is empty.
            // The next line reads the recipe JSON from whatever is returned.
            MakeItModeRecipeState recipeState = Iterables.getFirst(makeItModeRepo.getActiveInstances(), null);
            Recipe recipe = GsonFactory.getGson().fromJson(recipeState.getRecipeJson(), Recipe.class);
            viewModel.setRecipe(recipe);
        }

        // Keeps the screen awake for the whole cooking session. onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.setAnalyticsActiveViewType(AnalyticsConstants.ViewType.MAKE_MODE);

        snackbarGreyColor = ContextCompat.getColor(this, R.color.snackbar_grey_text);
        greenOven = ContextCompat.getDrawable(this, R.drawable.ic_oven);
        orangeOven = ContextCompat.getDrawable(this, R.drawable.ic_orange_oven);

        // The binding is used only to supply the root view. The views below are looked up with
        // findViewById.
        MakemodeActivityBinding makemodeActivityBinding = MakemodeActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(makemodeActivityBinding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        backButton = findViewById(R.id.back_button);
        micBtn = findViewById(R.id.micBtn);

        micBtn.setMicOnClickListner(view -> {
            onMicImageClicked(view);
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minimize event is tracked only after the first step is completed. Like the
                // other make-mode events, the step number is the zero-based cooking position plus
                // one.
                if (viewModel.isFirstStepCompleted()) {
                    MakeModeEvent makeModeEvent = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeMinimize, getAnalyticsActiveViewType());
                    RecipeAnalyticsHelper.setupMakeModeEvent(viewModel.getRecipe(), viewModel.getRecipeState(), makeModeEvent);
                    makeModeEvent.setStepNumber(getCookingPosition() + 1);
                    Analytics.trackEvent(makeModeEvent);
                }
                onBackPressed();
            }
        });

        recipeTitle = (TextView) findViewById(R.id.recipe_title);

        // A null recipe leaves the title empty instead of failing on getName().
        if (viewModel.getRecipe() != null) {
            recipeTitle.setText(viewModel.getRecipe().getName().toUpperCase());
        }

        recipeGuidedSubtitle = (TextView) findViewById(R.id.recipe_guided_subtitle);
        applianceInfoContainer = (LinearLayout) findViewById(R.id.appliance_info_container);
        applianceInfo = (TextView) findViewById(R.id.appliance_info);
        applianceInfoIcon = (ImageView) findViewById(R.id.appliance_info_icon);

        // This needs recipeGuidedSubtitle and applianceInfoContainer, so it has to run after the
        // four lookups above.
        updateApplianceInfoVisibility();

        trayHelpBubbleView = (HelpBubbleView) findViewById(R.id.tray_help_bubble);

        makeModeSettings = findViewById(R.id.make_mode_settings);
        // The settings button opens the tray on its steps tab. The voice commands use the same
        // method for the steps and ingredients tabs.
        makeModeSettings.setOnClickListener(view -> displayMakeModeSettingsFragment(MakeItTrayFragment.TAB_STEPS_POSITION));

        // The tray help bubble appears only while the repo says it is still due. Tapping its
        // action records the dismissal, so it does not come back.
        if (DataInjector.getRepoProvider().provideHelpBubbleRepo().shouldShowTrayBubble()) {
            trayHelpBubbleView.setVisibility(View.VISIBLE);
            trayHelpBubbleView.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissTrayHelpBubble();
                }
            });
        }

        progressBarBrowsing = (ProgressBar) findViewById(R.id.progress_browse);
        progressBarCooking = (ProgressBar) findViewById(R.id.progress_cook);

        // The stub is inflated before the pager lookup below, because findViewById only finds
        // views that are already in the hierarchy.
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub);
        viewStub.inflate();

        mVisualViewPager = (ViewPager) findViewById(R.id.visualViewPager);

        // The first argument of setPageTransformer is ViewPager's reverse-drawing-order flag. It
        // is true for the landscape transformer and false for the portrait one.
        if (stateProvider.isLandscape()) {
            mVisualViewPager.setPageTransformer(true, new MakeItModeLandscapePageTransformer(this));
        } else {
            mVisualViewPager.setPageTransformer(false, new MakeItModePageTransformer(this));
        }

        // The adapter's page count comes from the view model's steps. It is 0 until the steps are
        // built, so the pager shows no pages before that.
        mGuidedStepInfoAdapter = new GuidedStepInfoAdapter(getSupportFragmentManager());
        mVisualViewPager.setAdapter(mGuidedStepInfoAdapter);
        mVisualViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.make_it_mode_images_page_margin));

        // The listener drives the browsing progress bar and records which page is being browsed.
        // moveToStep also calls onPageSelected directly after setCurrentItem, so the guard on
        // currentPosition keeps a page from being processed twice.
        mOnPageChangeListener = new OnPageChangeListener() {
            private int scrollState = ViewPager.SCROLL_STATE_IDLE;
            // Starts at -1, so the first page selection sets the position without tracking a next
            // or previous navigation event.
            private int currentPosition = -1;

            @Override
            public void onPageSelected(int position) {
                int numberOfSteps = mGuidedStepInfoAdapter == null ? 0 : mGuidedStepInfoAdapter.getCount();
                // Example: on page index 2 of 8 pages, (3 * 100) / 8 = 37.5, which is truncated to
                // 37. With no pages, the division is skipped and progress is 0.
                int progress = numberOfSteps == 0 ? 0 : (int) (((position + 1) * 100f) / numberOfSteps);
                progressBarBrowsing.setProgress(progress);

                // The tray's progress is refreshed even when the same page is selected again,
                // before the early return below.
                updateProgressMakeItTrayFragment(true, progress);

                if (currentPosition == position) {
                    return;
                }

                // Browsing position -1 means the user is on the cooking step. Any other page is
                // stored, so moveToStep(boolean) and the NEXT_STEP voice command know the user is
                // browsing elsewhere.
                if (position != getCookingPosition()) {
                    viewModel.setBrowsingPosition(position);
                } else {
                    invalidateBrowsingPosition();
                }

                // A larger index tracks a swipe to the next step and a smaller one a swipe to the
                // previous step. The new zero-based position is sent as the step number.
                if (currentPosition >= 0) {
                    if (currentPosition < position) {
                        trackMakeModeNavigationEvent(AnalyticsConstants.EventType.EventMakeModeNextStep, position, "swipe");
                    } else if (currentPosition > position) {
                        trackMakeModeNavigationEvent(AnalyticsConstants.EventType.EventMakeModePreviousStep, position, "swipe");
                    }
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }

            @Override
            public int getCurrentPosition() {
                return currentPosition;
            }
        };

        mVisualViewPager.addOnPageChangeListener(mOnPageChangeListener);

        //Recipe State recovery
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        // A pending notification saved with the recipe state is replayed once, then cleared. A
        // priority that is neither null nor LOW gets the full-screen takeover. A null or LOW
        // priority gets only a toast.
        if (recipeState != null) {
            if (recipeState.getMakeItNotificationModel() != null) {
                MakeItNotificationModel makeItNotificationModel = recipeState.getMakeItNotificationModel();
                PrerequisiteEvent.Priority priority = recipeState.getEventPriority(makeItNotificationModel.getStepNumber());
                if (priority != null && !priority.equals(PrerequisiteEvent.Priority.LOW)) {
                    baseNavigator.showMakeItModeNotificationTakeOverFromRecipe(makeItNotificationModel, recipeState);
                } else {
                    baseNavigator.showMakeItModeNotificationToast(makeItNotificationModel, recipeState);
                }
                recipeState.setMakeItNotificationModel(null);
            } else if (recipeState.getGuidedNotificationTimer() != null) {
                showGuidedNotification(recipeState, recipeState.getGuidedNotificationTimer());
                recipeState.setGuidedNotificationTimer(null);
            }
        }
        // The cooking bar is hidden on this screen. Whenever the shared make-mode-active flag
        // changes, the pages are refreshed so each step fragment re-reads it.
        cookingBarViewModel.setShouldShowMakeModeBar(false);
        cookingBarViewModel.isMakeItModeActive().observe(this, isActive -> {
            if (mGuidedStepInfoAdapter != null) {
                mGuidedStepInfoAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The keep-screen-on flag and the voice engine are stopped here. The step-list callback is
     * removed and nulled so it no longer refers to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCompositeDisposable.dispose();
        if (viewModel.getStepsListObservable() != null && stepListPropertyChangedCallback != null) {
            viewModel.getStepsListObservable().removeOnPropertyChangedCallback(stepListPropertyChangedCallback);
            stepListPropertyChangedCallback = null;
        }
        IxlevexVoice.getInstance().stop();
    }

    /**
     * Before adding the tray, it copies the header's current state into it: both progress bars,
     * which header view is visible, and the appliance text, colour and icon. That way it opens
     * matching the screen. A playing step video is paused first.
     */
    private void displayMakeModeSettingsFragment(int startingPosition) {
        if (trayHelpBubbleView.getVisibility() == View.VISIBLE) {
            dismissTrayHelpBubble();
        }
        // An instance that is not added is replaced, so the requested starting tab applies to each
        // new opening. The isAdded check below returns early when the tray is already on screen.
        if (makeItTrayFragment == null || !makeItTrayFragment.isAdded()) {
            makeItTrayFragment = MakeItTrayFragment.newInstance(startingPosition);
        }
        if (makeItTrayFragment.isAdded()) {
            return;
        }

        makeItTrayFragment.updateProgressBars(progressBarBrowsing.getProgress(), progressBarCooking.getProgress());
        makeItTrayFragment.setRecipeGuidedSubtitleVisibility(recipeGuidedSubtitle.getVisibility() == View.VISIBLE);
        makeItTrayFragment.setApplianceInfoVisibility(applianceInfoContainer.getVisibility() == View.VISIBLE);
        makeItTrayFragment.updateApplianceInfo(applianceInfo.getText().toString(), applianceInfo.getCurrentTextColor(), applianceInfoIcon.getDrawable());

        if (getCurrentFragment() instanceof MakeItStepFragment) {
            MakeItStepFragment fragment = (MakeItStepFragment) getCurrentFragment();
            VideoPlayerView videoPlayerView = fragment.getVideoPlayerView();
            if (fragment.hasVideo() && videoPlayerView != null && videoPlayerView.isPlaying()) {
                videoPlayerView.transientPause();
            }
        }

        getSupportFragmentManager().
                beginTransaction().
                add(R.id.trayFragmentContainer, makeItTrayFragment, TAG_TRAY_FRAGMENT).
                commitAllowingStateLoss();
    }

    /**
     * Records the dismissal in the help-bubble repo before hiding the view, so the bubble stays
     * gone on later launches.
     */
    private void dismissTrayHelpBubble() {
        DataInjector.getRepoProvider().provideHelpBubbleRepo().setTrayBubbleDismissed();
        trayHelpBubbleView.setVisibility(View.GONE);
    }

    /**
     * The subtitle and the appliance info are mutually exclusive. The appliance info shows when
     * the recipe is connected and in range, or when any timer is running; otherwise the subtitle
     * shows. Both visibilities are also mirrored to the tray when it is visible.
     */
    public void updateApplianceInfoVisibility() {
        recipeGuidedSubtitle.setVisibility(((isMakeModeConnectedRecipe() && isInConnectivityRange()) || isTimerRunning()) ? View.GONE : View.VISIBLE);
        applianceInfoContainer.setVisibility(((isMakeModeConnectedRecipe() && isInConnectivityRange()) || isTimerRunning()) ? View.VISIBLE : View.GONE);
        setRecipeGuidedSubtitleMakeItTrayFragment(recipeGuidedSubtitle.getVisibility() == View.VISIBLE);
        setApplianceInfoVisibilityMakeItTrayFragment(applianceInfoContainer.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        YLog.debug("permissions", "on Start: ");
    }

    @Override
    public void onBackPressed() {
        // dismiss the tray fragment if it was visible.
        dismissTrayFragment();
        // dismissTrayFragment always leaves the field null, so dismiss() runs on every back press.
        if (makeItTrayFragment == null) {
            dismiss();
        }
        makeItTrayFragment = null;
        // The recipe JSON is read before the state may be expired below, and it is later handed to
        // finishExternalNotificationsMakeMode.
        String recipeJson = getRecipeJson();
        // Leaving while still idle and before finishing the first step marks the saved state as
        // expired. resumeFromPersistedState deletes expired states, so this session is not
        // restored later.
        if (viewModel.isIdleRecipeCookingState() && !viewModel.isFirstStepCompleted()) {
            MakeItModeRecipeState state = viewModel.getRecipeState();
            if (state != null) {
                state.markAsExpired(viewModel.getRecipe());
            }
        }

        MakeItStepBaseFragment fragment = getCurrentFragment();
        // Video play time for the visible step is tracked before the activity leaves.
        if (fragment != null && fragment instanceof MakeItStepFragment) {
            ((MakeItStepFragment) fragment).trackVideoPlayTime();
        }
        super.finishExternalNotificationsMakeMode(recipeJson);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // dismiss() runs on every finish, including finishes that do not come from a back press.
        dismiss();
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        YLog.debug("permissions", "on Stop: ");
    }

    //removes the tray fragment
    public void dismissTrayFragment() {
        if (makeItTrayFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(makeItTrayFragment).commitAllowingStateLoss();
            makeItTrayFragment = null;
        }
    }

    /**
     * The adapter records the primary page in setPrimaryItem. This returns null before any page
     * becomes primary, or when the primary page is not a MakeItStepBaseFragment.
     */
    public MakeItStepBaseFragment getCurrentFragment() {
        if (mGuidedStepInfoAdapter != null && (mGuidedStepInfoAdapter.getCurrentFragment() instanceof MakeItStepBaseFragment)) {
            return (MakeItStepBaseFragment) mGuidedStepInfoAdapter.getCurrentFragment();
        }
        return null;
    }

    /**
     * Switches to the first guided variation that is not connected, then rebuilds the steps for
     * it. If every variation is connected, nothing changes. A null recipe also does nothing.
     */
    public void resetToNoConnectedMode() {
        if (viewModel.getRecipe() == null) {
            return;
        }
        for (GuidedVariation variation : viewModel.getRecipe().getGuidedVariationsList()) {
            if (!variation.isConnected()) {
                viewModel.onReceiveNewGuidedVariation(variation);
                buildStepsModel();
                break;
            }
        }
    }

    /**
     * notifyDataSetChanged makes the adapter call getItemPosition for each page, and
     * getItemPosition refreshes attached step fragments in place.
     */
    public void buildStepsModel() {
        viewModel.buildStepsModel();
        if (mGuidedStepInfoAdapter != null) {
            mGuidedStepInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The preheat temperature is read in tenths of a degree Celsius. Example: 1800 becomes 180.0
     * °C. For imperial units that is 180 × 1.8 + 32 = 356, formatted as "356° F". Locale.US keeps
     * the digits ASCII.
     */
    private static String setFormattedTemp(final ConvectionOvenUnitState state, boolean isImperial) {
        double cycleTemperatureInCelsius = state.getPreheatTemperature() / 10.0D;
        final String format = "%d%c %c";
        char temperatureUnit = CELSIUS;
        double cycleTemperature = cycleTemperatureInCelsius;
        if (isImperial) {
            temperatureUnit = FAHRENHEIT;
            cycleTemperature = cycleTemperatureInCelsius * 1.8 + 32.0;
        }
        return String.format(Locale.US, format, Math.round(cycleTemperature), DEGREE_SYMBOL, temperatureUnit);
    }

    public Timer getCurrentTimer() {
        return viewModel.getCurrentTimer();
    }

    /**
     * With no recipe state the timer is treated as done. The running checks below all answer false
     * in that case.
     */
    public boolean isTimerDone() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? true : recipeState.isTimerDone();
    }

    public boolean isPreconnectedTimerRunning() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isPreconnectedTimerRunning();
    }

    public boolean isConnectedTimerRunning() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isConnectedTimerRunning();
    }

    public boolean isUnconnectedTimerRunning() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isUnconnectedTimerRunning();
    }

    public boolean isExtendedTimerRunning() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isExtendedTimerRunning();
    }

    /**
     * For a connected timer, or when there is no timer, the state's flag decides. For an
     * unconnected timer, a local countdown must also exist and have time left. For example, a
     * countdown whose last value is 0 s counts as not running even if the flag is still set.
     */
    public boolean isTimerRunning() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();

        boolean timerRunning = false;
        if (recipeState == null) {
            return timerRunning;
        }
        Timer timer = getCurrentTimer();
        if (timer == null || timer.isConnected()) {
            return recipeState.isTimerRunning();
        } else {
            MakeItModeRecipeState.MakeModeCountDownTimer makeModeCountDownTimer = getCountDownTimer();
            return makeModeCountDownTimer != null && makeModeCountDownTimer.getLastTimeInSeconds() > 0 && recipeState.isTimerRunning();
        }
    }

    public boolean isAddTimeExtendedTimerRunning() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isAddTimeExtendedTimerRunning();
    }

    public boolean isKeepWarmExtendedTimerRunning() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isKeepWarmExtendedTimerRunning();
    }

    /**
     * The timer's priority is copied for the end-of-timer notification only in two cases: a
     * connected timer, or an unconnected recipe whose cooking step is not a doneness step.
     * displayNotification reads it back.
     */
    private void setCurrentTimer(Timer currentTimer) {
        viewModel.setCurrentTimer(currentTimer);

        if (isConnectedTimer() || (!isMakeModeConnectedRecipe() && !getCookingStepVariant().isDonenessStep())) {
            viewModel.setExtendedNotificationPriority(currentTimer.getPriority());
        }
    }

    /**
     * Starts a local countdown and returns true only when one was actually started. It rejects
     * empty timers, replaces a different running timer, moves the cooking state, works out the
     * remaining time, starts observing the timer text, picks a running state, starts the countdown
     * and tracks analytics. It is synchronized on the activity, like the four-argument overload,
     * so two starts cannot interleave.
     */
    public synchronized boolean startNewTimer(final Timer currentTimer, MakeItModeRecipeCookingState futureRecipeState, boolean isRepeatable) {
        if (currentTimer == null || currentTimer.getDurationSeconds() <= 0) {
            return false;
        }
        // Starting the timer that is already running is refused, so it is not restarted. A
        // different timer is cleared first with RESTARTING_TIMER, and the requested future state
        // is passed on.
        if (isTimerRunning()) {
            if (currentTimer.equals(getCurrentTimer())) {
                return false;
            }
            clearTimer(RESTARTING_TIMER, futureRecipeState);
        }
        // setRecipeCookingState silently drops states that are not allowed next. When the current
        // state is repeatable, rolling it back first lets the requested state be accepted.
        if (!isNextCookingRecipeStateAllowed(futureRecipeState) && getRecipeCookingState().isRepeatable()) {
            rollbackRepeatableRecipeCookingState();
        }
        setRecipeCookingState(futureRecipeState);
        long timeInMillis;
        // Long.MIN_VALUE means no deadline is stored yet. Example: a 600 s timer started at time T
        // stores T + 600000 and counts down 600000 ms. Otherwise a deadline was set earlier, by
        // the four-argument overload or by restored state, and only its remainder is used. A
        // deadline that has already passed clears the timer and returns false.
        if (viewModel.getTimeInMillis() == Long.MIN_VALUE) {
            timeInMillis = TimeUnit.SECONDS.toMillis(currentTimer.getDurationSeconds());
            viewModel.setTimeInMillis(System.currentTimeMillis() + timeInMillis);
        } else {
            if (System.currentTimeMillis() > viewModel.getTimeInMillis()) {
                viewModel.clearTimer();
                return false;
            } else {
                timeInMillis = viewModel.getTimeInMillis() - System.currentTimeMillis();
            }
        }
        setCurrentTimer(currentTimer);
        startObservingTimerChanges(currentTimer);

        // A running state is chosen only when the caller did not ask for one, and did not ask for
        // SENDING_ADVANCE_STEP_TO_APPLIANCE either. In order: an extension timer gives EXTEND, a
        // preconnected recipe state gives PRECONNECTED, a connected timer gives CONNECTED, and
        // anything else gives UNCONNECTED.
        if (futureRecipeState == null || !(futureRecipeState.isTimerRunningState() || futureRecipeState == MakeItModeRecipeCookingState.SENDING_ADVANCE_STEP_TO_APPLIANCE)) {
            MakeItModeRecipeCookingState timerRunningState = MakeItModeRecipeCookingState.UNCONNECTED_TIMER_RUNNING;
            if (isExtendedTimer()) {
                timerRunningState = MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING;
            } else if (isPreconnectedRecipeState()) {
                timerRunningState = MakeItModeRecipeCookingState.PRECONNECTED_TIMER_RUNNING;
            } else if (currentTimer.isConnected()) {
                timerRunningState = MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING;
            }
            if (!isNextCookingRecipeStateAllowed(timerRunningState) && getRecipeCookingState().isRepeatable()) {
                rollbackRepeatableRecipeCookingState();
            }
            setRecipeCookingState(timerRunningState);
        }

        // This is 0 only when the stored deadline equals the current time. In that case no
        // countdown is created, although the cooking state was already moved above.
        if (timeInMillis <= 0) {
            return false;
        }
        MakeItModeRecipeState.MakeModeCountDownTimer makeModeCountDownTimer = viewModel.createCountDownTimerInstance(timeInMillis);
        if (isRepeatable) {
            // The repeated flag is set only when true. It is later copied into the start event and
            // into any early-end event.
            makeModeCountDownTimer.setRepeated(isRepeatable);
        }
        setCountDownTimer(makeModeCountDownTimer);
        getCountDownTimer().customStart();

        // A pending extension is used up here. add-time tracks its own event with the timer's
        // duration; keep-warm tracks nothing. clearExtendRecipe then removes it, so a later start
        // is not treated as an extension.
        if (isExtendedTimer() && !TextUtils.isEmpty(viewModel.getExtendRecipeType())) {
            switch (viewModel.getExtendRecipeType()) {
                case "keep-warm": {
                    break;
                }
                case "add-time": {
                    MakeModeEvent makeModeEvent = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeAddTime, getAnalyticsActiveViewType());
                    RecipeAnalyticsHelper.setupMakeModeEvent(viewModel.getRecipe(), viewModel.getRecipeState(), makeModeEvent);
                    makeModeEvent.setStepNumber(getCookingPosition() + 1);
                    // The duration in seconds times 1000 is formatted as a time of day in GMT. For
                    // example, 90 s becomes "00:01:30". Durations of a day or more wrap around.
                    long millis = currentTimer.getDurationSeconds();
                    Date date = new Date(millis * 1000);
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                    df.setTimeZone(TimeZone.getTimeZone("GMT"));
                    makeModeEvent.setTimeRemaining(df.format(date));
                    Analytics.trackEvent(makeModeEvent);
                    break;
                }
                default:
                    break;
            }
            viewModel.clearExtendRecipe();
        }

        // Every successful start tracks a start-timer event with the one-based step, the repeat
        // flag and whether the recipe is a pro recipe.
        MakeModeEvent timerEvent = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeStartTimer, getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(viewModel.getRecipe(), viewModel.getRecipeState(), timerEvent);
        timerEvent.setStepNumber(getCookingPosition() + 1);
        timerEvent.setRepeated(makeModeCountDownTimer.isRepeated());
        timerEvent.setProRecipe(viewModel.getRecipe().isProRecipe());
        Analytics.trackEvent(timerEvent);
        return true;
    }

    public synchronized boolean startNewTimer(final Timer currentTimer, MakeItModeRecipeCookingState futureRecipeCookingState, long timeInMillis, boolean isRepeatable) {
        // The deadline is stored first, so when this delegates, the three-argument overload
        // computes the remaining time from it instead of from the full duration.
        viewModel.setTimeInMillis(timeInMillis);
        // The local-only path is taken when any of these holds: the appliance timer is already
        // running, the timer is missing or unconnected, there is no thing id, the step has no
        // appliance step (-1), there is no future state, or the future state is already a
        // connected or extended running state. Only a connected step that still has to be started
        // on the appliance goes on to the service request below.
        if (isApplianceTimerRunning() || currentTimer == null || !currentTimer.isConnected() || viewModel.getThingId() == null ||
                getCookingStepVariant().getApplianceStep() == -1 || futureRecipeCookingState == null ||
                futureRecipeCookingState.isConnectedTimerRunningState() || futureRecipeCookingState.isExtendedTimerRunningState()) {
            return startNewTimer(currentTimer, futureRecipeCookingState, isRepeatable);
        }

        // The sending state is set before the old timer is cleared. The oven callback ignores any
        // update, except a connected-timer-running one, until the appliance confirms.
        setRecipeCookingState(MakeItModeRecipeCookingState.SENDING_ADVANCE_STEP_TO_APPLIANCE);

        if (isTimerRunning()) {
            clearTimer(CLEAR_TIMER, futureRecipeCookingState);
        }
        setCurrentTimer(currentTimer);

        // Passing SENDING_ADVANCE_STEP_TO_APPLIANCE keeps the three-argument overload from
        // choosing a running state itself. The reply of type 43 later moves to
        // CONNECTED_TIMER_RUNNING, or to ADVANCE_APPLIANCE_STEP_ERROR on failure.
        startNewTimer(currentTimer, MakeItModeRecipeCookingState.SENDING_ADVANCE_STEP_TO_APPLIANCE, isRepeatable);

        MakeModeFlags flags = new MakeModeFlags(false, false, true, viewModel);
        YLog.debug(TAG, "Start make-mode timer: makeModeViewModel.getSelectedApplianceState().getRecipeStep() = " +
                (viewModel.getSelectedApplianceState() == null ? "UNITIALIZED" : viewModel.getSelectedApplianceState().getRecipeStep()) +
                " getCookingStepVariant().getApplianceStep() = " + getCookingStepVariant().getApplianceStep());

        RequestIntentService.startActionAdvanceToApplianceStep(
                getApplicationContext(),
                mReceiver,
                getCookingStepVariant().getApplianceStep() + 1,
                flags);

        return true;
    }

    public synchronized ConvectionOvenUnitState getSelectedApplianceState() {
        return viewModel.getSelectedApplianceState();
    }

    /**
     * Returns an empty string, not null, when no appliance is selected, because the value goes
     * into formatted dialog titles.
     */
    public synchronized String getSelectedApplianceName() {
        return viewModel.getSelectedAppliance() == null ? "" : viewModel.getSelectedAppliance().getApplianceName();
    }

    public synchronized String getSelectedApplianceThingId() {
        return viewModel.getSelectedAppliance() == null ? null : viewModel.getSelectedAppliance().getThingId();
    }

    /**
     * The JSON saved in the recipe state is preferred. Without a state, the in-memory recipe's
     * toString() is used, and with no recipe the result is null.
     */
    public String getRecipeJson() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        if (recipeState == null) {
            Recipe recipe = viewModel.getRecipe();
            return recipe == null ? null : recipe.toString();
        }
        return recipeState.getRecipeJson();
    }

    /**
     * Until the appliance reports metadata, remote control counts as enabled, so no disabled
     * warning appears before the first report.
     */
    public synchronized boolean isRemoteControlEnabled() {
        return viewModel.getSelectedApplianceMetadataState() == null ? true : viewModel.getSelectedApplianceMetadataState().isRemoteControlEnabled();
    }

    /**
     * Until a control-unit state arrives, the appliance counts as online, so the lost-connection
     * screen is not shown on startup.
     */
    public synchronized boolean isApplianceOnline() {
        return viewModel.getSelectedApplianceControlUnitState() == null ? true : viewModel.getSelectedApplianceControlUnitState().isOnline();
    }


    /**
     * Returns -1 without a recipe state. updateConnectedRecipeStatus treats -1 as "no position to
     * move to".
     */
    public int getCookingPosition(ConvectionOvenUnitState state, int currentPosition) {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? -1 : recipeState.getCookingPosition(state, currentPosition);
    }

    public StepVariant getCookingStepVariant() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? null : recipeState.getCookingStepVariant();
    }

    public int getCookingPosition() {
        return viewModel.getCookingPosition();
    }

    public boolean isCookingPositionInSyncWithApplianceStep() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isCookingPositionInSyncWithApplianceStep();
    }

    private boolean isCookingPositionInSyncWithApplianceStep(ConvectionOvenUnitState state) {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isCookingPositionInSyncWithApplianceStep(state);
    }

    private boolean isConnectedTimer() {
        return isConnectedTimer(getCookingStepVariant());
    }

    /**
     * A timer counts as connected only when the recipe is in connected mode and the step's own
     * timer is flagged connected. A null step or a step without a timer is never connected.
     */
    public boolean isConnectedTimer(StepVariant stepVariant) {
        boolean isConnectedTimer = false;
        if (stepVariant != null && isMakeModeConnectedRecipe()) {
            Timer timer = stepVariant.getTimer();
            if (timer != null) {
                isConnectedTimer = timer.isConnected();
            }
        }
        return isConnectedTimer;
    }

    public boolean isPreconnectedRecipeState() {
        return viewModel.getRecipeCookingState().isPreconnectedRecipeState();
    }

    private boolean isExtendedTimer() {
        return hasExtensionTimer(getCurrentTimer());
    }

    /**
     * The early-end event is tracked only if a countdown exists and a timer is still running. Its
     * remaining time uses the same GMT HH:mm:ss formatting as the add-time event. Then the
     * countdown is destroyed and the future state applied, because the header check reads that new
     * state. After that the header shows the message, or the subtitle text when the message is
     * empty, and the view model's timer and deadline are cleared.
     */
    public void clearTimer(String message, MakeItModeRecipeCookingState futureRecipeState) {
        MakeItModeRecipeState.MakeModeCountDownTimer makeModeCountDownTimer = getCountDownTimer();
        if (makeModeCountDownTimer != null && isTimerRunning()) {
            MakeModeEvent timerEvent = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeEarlyEndTimer, getAnalyticsActiveViewType());
            RecipeAnalyticsHelper.setupMakeModeEvent(viewModel.getRecipe(), viewModel.getRecipeState(), timerEvent);
            timerEvent.setStepNumber(getCookingPosition() + 1);
            timerEvent.setRepeated(makeModeCountDownTimer.isRepeated());
            long millis = makeModeCountDownTimer.getLastTimeInSeconds();
            Date date = new Date(millis * 1000);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            timerEvent.setTimeRemaining(df.format(date));
            Analytics.trackEvent(timerEvent);
        }
        destroyMakeItModeCountDownTimer();
        setRecipeCookingState(futureRecipeState);
        if (canUpdateApplianceInfo() && getRecipeCookingState().isAfterPrehetingState()) {
            updateApplianceInfo(TextUtils.isEmpty(message) ? recipeGuidedSubtitle.getText().toString() : message);
        }

        viewModel.clearTimer();
    }

    public void trackTimerNotificationDismissed(){
        MakeModeEvent timerEvent = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeDismissTimer, getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(viewModel.getRecipe(), viewModel.getRecipeState(), timerEvent);
        timerEvent.setStepNumber(getCookingPosition() + 1);
        Analytics.trackEvent(timerEvent);
    }

    public MakeItModeRecipeCookingState getTimerDoneState(Timer timer) {
        return viewModel.getTimerDoneState(timer);
    }

    /**
     * After preheating, the header shows the timer's finish message, or the subtitle text when the
     * timer is null or its message is empty. Then the notification is shown and a normal-end event
     * is tracked.
     */
    private synchronized void onTimerDone(Timer finishedTimer) {

        if (canUpdateApplianceInfo() && getRecipeCookingState().isAfterPrehetingState()) {
            String message = finishedTimer == null ? "" : finishedTimer.getFinishMessage();
            String replacementMessage = recipeGuidedSubtitle.getText().toString();
            updateApplianceInfo(TextUtils.isEmpty(message) ? replacementMessage : message);
        }
        displayNotification(finishedTimer);
        MakeModeEvent timerEvent = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeNormalEndTimer, getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(viewModel.getRecipe(), viewModel.getRecipeState(), timerEvent);
        timerEvent.setStepNumber(getCookingPosition() + 1);
        Analytics.trackEvent(timerEvent);
    }

    public boolean canStartTimer(int position) {
        return viewModel.canStartTimer(position);
    }

    /**
     * The formatted temperature is stored in the view model for observers of getTempObservable. It
     * is then appended to the header prefix, and canUpdateOven selects the orange oven icon.
     */
    private void setTemp(String prefix, ConvectionOvenUnitState state, boolean canUpdateOven) {
        final String temp = setFormattedTemp(state, accountRepo.areMeasurementsImperial());
        viewModel.setTempValue(temp);
        updateApplianceInfo(prefix, temp, canUpdateOven);
    }


    /**
     * The appliance callbacks are detached first. If an unconnected timer is running, a system
     * alarm is set for the stored deadline, so the user is told even with the screen gone.
     * resumeCurrentTimer removes that alarm again. After that the state is saved and the voice
     * feature is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        YLog.debug("permissions", "on Pause: ");
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        unregisterApplianceStateChangesObservables();
        if (isTimerRunning() && !isConnectedTimer()) {
            NotificationUtils.setAlarmForGuidedRecipeTimer(
                    getApplicationContext(),
                    isMakeModeConnectedRecipe(),
                    viewModel.getRecipe(),
                    viewModel.getCurrentTimer(),
                    viewModel.getTimeInMillis()
            );
        }
        if (recipeState == null) {
            return;
        }
        // The first-steps copy is kept for restore on resume, and the repo is told about the
        // current state so it persists.
        viewModel.saveFirstStepsRecipeState(recipeState);
        makeItModeRepo.onStateChanged(recipeState);
        if (recipeState.isExpired() || viewModel.getRecipeState() == null) {
            if (mGuidedStepInfoAdapter != null) {
                mGuidedStepInfoAdapter.notifyDataSetChanged();
            }
        }

        // Voice listening stops and the subscriptions are cleared, not disposed, so onResume can
        // add fresh ones.
        if (MixpanelTweaks.voiceCommandsEnabled.get()) {
            resetVoiceFeatureMicButtonImage(voiceCommandsViewModel.isVoiceIconEnabled());
            stopVoiceFeature();
            clearVoiceFeatureSubscriptions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        YLog.debug("permissions", "on Resume: ");
        // The null check means the callback is registered only once for the activity's lifetime.
        // If the adapter has not been created yet, a step-list change creates it instead of
        // refreshing it.
        if (viewModel.getStepsListObservable() != null && stepListPropertyChangedCallback == null) {
            stepListPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    if (mGuidedStepInfoAdapter != null) {
                        mGuidedStepInfoAdapter.notifyDataSetChanged();
                    } else {
                        mGuidedStepInfoAdapter = new GuidedStepInfoAdapter(getSupportFragmentManager());
                        mVisualViewPager.setAdapter(mGuidedStepInfoAdapter);
                    }
                }
            };
            viewModel.getStepsListObservable().addOnPropertyChangedCallback(stepListPropertyChangedCallback);
        }
        // Restoring the saved first-steps state can change the steps, so the pager is refreshed
        // when it succeeds.
        if (viewModel.restoreFirstStepsRecipeState()) {
            if (mGuidedStepInfoAdapter != null) {
                mGuidedStepInfoAdapter.notifyDataSetChanged();
            }
        }

        checkPushNotificationsEnabled();
        resumeFromPersistedState();

        if (MixpanelTweaks.voiceCommandsEnabled.get()) {
            if (micBtn != null) {
                resetVoiceFeatureMicButtonImage(voiceCommandsViewModel.isVoiceIconEnabled());
                startVoiceFeatureSubscriptions();
            }
        }
    }

    /**
     * When notifications are enabled, a leftover turn-on dialog is removed immediately with
     * commitNow. When they are disabled in any of the three ways, the dialog is shown once, and
     * only after the prep screen has been passed. Other states change nothing.
     */
    private void checkPushNotificationsEnabled() {
        FragmentManager fm = getSupportFragmentManager();
        final Fragment fragment = fm.findFragmentByTag("makeItModeTurnOnNotificationsAlertDialog");
        switch (NotificationUtils.getNotificationsState(getApplicationContext())) {
            case ENABLED: {
                if (fragment != null) {
                    fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
                break;
            }
            case DISABLED:
            case DISABLED_DEVICE:
            case DISABLED_APP: {
                if (fragment == null && viewModel.isPrepFragmentShown()) {
                    showMakeItModeTurnOnDialog();
                }
                break;
            }
            default: {

                break;
            }
        }
    }

    /**
     * Pending make-mode notifications are cleared on every resume. A canceled session ends make
     * mode with the cancel takeover. An expired session is deleted and the view model cleaned,
     * then resumes with fresh steps. If the steps are still empty, handleResume runs again. An
     * "ActionSource" extra jumps once to the cooking step and is then removed, so later resumes
     * stay on the page the user chose.
     */
    private void resumeFromPersistedState() {
        Util.clearMakeItNofitications(getApplicationContext());

        if (viewModel.getRecipe() == null) {
            return;
        }
        MakeItModeRecipeState recipeState = makeItModeRepo.get(viewModel.getRecipe().getId());
        if (recipeState != null) {
            if (recipeState.isRecipeCanceled()) {
                baseNavigator.dismissMakeItModeNotificationToast();
                endMakeMode(true, false, true);
                return;
            }
            if (recipeState.isExpired()) {
                deleteMakeItModeRecipeState();
                viewModel.cleanup();
            }
            handleResume();
        }
        if (viewModel.getStepsCount() == 0) {
            handleResume();
            if (getIntent().hasExtra("ActionSource")) {
                if (!isInCookingPosition()) {
                    moveToCookingStep();
                }
                getIntent().removeExtra("ActionSource");
            }
        }
    }

    /**
     * Removes the alarm set in onPause. The countdown restarts only when none exists and the
     * cooking state says a timer is running. Because the deadline is still stored, the restart
     * continues from the remaining time instead of the full duration.
     */
    private void resumeCurrentTimer(Timer currentTimer) {
        if (currentTimer == null || currentTimer.getTimerId() == null) {
            return;
        }
        NotificationUtils.removeAlarmForGuidedRecipeTimer(this, currentTimer.getTimerId());
        if (getCountDownTimer() == null && getRecipeCookingState().isTimerRunningState()) {
            startNewTimer(currentTimer, getRecipeCookingState(), false);
        }
    }

    private void updateApplianceStateChangesObservables() {
        updateApplianceStateChangesObservables(viewModel.getSelectedAppliance());
    }

    /**
     * Listens to three observable fields of one appliance: oven state, control-unit state and
     * metadata. The oven and control-unit callbacks are always replaced. The metadata callback is
     * kept while the appliance stays the same, so its remembered remote-control flag survives a
     * repeat call.
     */
    public void updateApplianceStateChangesObservables(final Unit unit) {
        if (applianceStateChangedCallback != null) {
            applianceStateChangedCallback.unregister();
            applianceStateChangedCallback = null;
        }

        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        if (recipeState != null) {
            // The recipe state is also given this activity so it can refresh its own appliance
            // observers.
            recipeState.updateApplianceStateChangesObservables(this);
        }

        final ObservableField<ConvectionOvenUnitState> ovenStateObservableField = AWSIotManager.getInstance(this).getOvenStateForUnit(unit);
        if (ovenStateObservableField != null && applianceStateChangedCallback == null) {
            applianceStateChangedCallback = new MakeItModeRecipeState.OnAppliancePropertyChangedCallback() {

                @Override
                public Unit getAppliance() {
                    return unit;
                }

                @Override
                public void unregister() {
                    ovenStateObservableField.removeOnPropertyChangedCallback(this);
                }

                @Override
                public void onPropertyChanged(final Observable sender, final int propertyId) {
                    // Oven updates are posted to the header view, so the state checks and UI
                    // changes below run on the main thread.
                    applianceInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            ConvectionOvenUnitState state = ovenStateObservableField.get();
                            if (state != null) {
                                MakeItModeRecipeCookingState recipeState = getRecipeCookingState();
                                MakeItModeRecipeCookingState connectedState = getConnectedRecipeState(state);

                                // While an advance-step request is pending, any update other than
                                // a connected-timer-running one is taken as a stale reply and
                                // ignored.
                                if (recipeState == MakeItModeRecipeCookingState.SENDING_ADVANCE_STEP_TO_APPLIANCE &&
                                        connectedState != MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING) {
                                    YLog.debug(TAG, "Invalid advance step to appliance response. Ignoring...");
                                    return;
                                }

                                Timer timer = getCurrentTimer();
                                MakeItModeRecipeState.MakeModeCountDownTimer makeModeCountDownTimer = getCountDownTimer();
                                boolean isConnectedTimer = timer != null && timer.isConnected();
                                // The stricter check applies only when the current timer is
                                // connected and the countdown asks to ignore invalid connected
                                // events. Then the update must be a valid connected-timer event
                                // and match the cooking position. Any other update is applied as
                                // is.
                                boolean isFromActiveRecipe = makeModeCountDownTimer != null && makeModeCountDownTimer.ignoreInvalidConnectedEvents();
                                if (isConnectedTimer && isFromActiveRecipe) {
                                    if (state.isValidConnectedTimerEvent() && isCookingPositionInSyncWithApplianceStep(state)) {
                                        YLog.debug(TAG, "Valid connected timer event");
                                        updateConnectedRecipeStatus(state);
                                    } else {
                                        YLog.debug(TAG, "Invalid connected timer event");
                                    }
                                } else {
                                    updateConnectedRecipeStatus(state);
                                }
                            }
                        }
                    });
                }
            };


            // The current value is applied once before listening starts, so the screen shows the
            // appliance state without waiting for the next change.
            ConvectionOvenUnitState state = ovenStateObservableField.get();
            if (state != null) {
                if (state.isRecipeCanceled()) {
                    // If the cancel stage was already transient prevState is disregarded
                    state.setPrevState(null);
                }
                updateConnectedRecipeStatus(state);
            }
            ovenStateObservableField.addOnPropertyChangedCallback(applianceStateChangedCallback);
        }

        if (applianceControlUnitStateChangedCallback != null) {
            applianceControlUnitStateChangedCallback.unregister();
            applianceControlUnitStateChangedCallback = null;
        }


        final ObservableField<?> controlUnitStateObservableField = AWSIotManager.getInstance(this).getControlUnitStateForUnit(unit);
        if (controlUnitStateObservableField != null && applianceControlUnitStateChangedCallback == null) {
            applianceControlUnitStateChangedCallback = new MakeItModeRecipeState.OnAppliancePropertyChangedCallback() {
                // Null until the first event, so the first report is always acted on.
                Boolean oldIsOnline;

                @Override
                public Unit getAppliance() {
                    return unit;
                }

                @Override
                public void unregister() {
                    controlUnitStateObservableField.removeOnPropertyChangedCallback(this);
                }

                @Override
                public void onPropertyChanged(final Observable sender, final int propertyId) {
                    boolean isOnline = isApplianceOnline();
                    // Ignoring the null case, the test is true exactly when the value flipped.
                    // Example: old true and new false gives !true == false, which is true. A
                    // repeat of the same value does nothing.
                    if (oldIsOnline == null || !oldIsOnline.booleanValue() == isOnline) {
                        oldIsOnline = isOnline;
                        if (!isOnline) {
                            // Going offline opens the lost-connection screen with flags that
                            // identify the recipe and appliance. Coming back online removes that
                            // dialog if it is showing.
                            MakeModeFlags flags = new MakeModeFlags(false, false, true, viewModel.getRecipe().getId(), viewModel.getSelectedAppliance().getThingId());
                            flags.setApplianceName(viewModel.getSelectedAppliance().getApplianceName());
                            flags.setRecipeJson(viewModel.getRecipe().toString());
                            baseNavigator.showMakeItModeRecipeLostConnection(flags);
                        } else {
                            FragmentManager fm = getSupportFragmentManager();
                            final Fragment fragment = fm.findFragmentByTag("makeItModeRecipeLostConnectionAlertDialog");
                            if (fragment != null) {
                                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                            }
                        }
                    }
                }
            };
            controlUnitStateObservableField.addOnPropertyChangedCallback(applianceControlUnitStateChangedCallback);
        }

        // The metadata callback is replaced only when it belongs to a different appliance.
        if (applianceMetadataStateChangedCallback != null && !unit.equals(applianceMetadataStateChangedCallback.getAppliance())) {
            applianceMetadataStateChangedCallback.unregister();
            applianceMetadataStateChangedCallback = null;
        }

        final ObservableField<?> metadataStateObservableField = AWSIotManager.getInstance(this).getMetadataStateForUnit(unit);

        if (metadataStateObservableField != null && applianceMetadataStateChangedCallback == null) {
            applianceMetadataStateChangedCallback = new MakeItModeRecipeState.OnAppliancePropertyChangedCallback() {
                Boolean oldIsRemoteControlEnabled;

                @Override
                public Unit getAppliance() {
                    return unit;
                }

                @Override
                public void unregister() {
                    metadataStateObservableField.removeOnPropertyChangedCallback(this);
                }

                @Override
                public void onPropertyChanged(final Observable sender, final int propertyId) {
                    boolean isRemoteControlEnabled = isRemoteControlEnabled();
                    if (oldIsRemoteControlEnabled == null || !oldIsRemoteControlEnabled.booleanValue() == isRemoteControlEnabled) {
                        oldIsRemoteControlEnabled = isRemoteControlEnabled;
                        if (isRemoteControlEnabled) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            Fragment fragment = fragmentManager.findFragmentByTag("makeItModeRemoteControlDisabledAlertDialog");
                            if (fragment != null) {
                                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                            }
                        } else {
                            // Losing remote control shows a warning only while a timer is running
                            // or after an advance-step error. At other times the change is only
                            // remembered.
                            if (getRecipeCookingState().isTimerRunningState() ||
                                    getRecipeCookingState() == MakeItModeRecipeCookingState.ADVANCE_APPLIANCE_STEP_ERROR) {
                                showMakeItModeRemoteControlDisabled(
                                        R.string.make_it_mode_remote_control_disabled_in_progress_title,
                                        -1,
                                        MakeItModeAlertFragment.MakeItModeAlertFragmentType.CANCEL_REMOTE_CONTROL_IN_PROGRESS);
                            }
                        }
                    }
                }
            };
            metadataStateObservableField.addOnPropertyChangedCallback(applianceMetadataStateChangedCallback);
        }
    }

    private void unregisterApplianceStateChangesObservables() {
        if (applianceStateChangedCallback != null) {
            applianceStateChangedCallback.unregister();
            applianceStateChangedCallback = null;
        }
        if (applianceControlUnitStateChangedCallback != null) {
            applianceControlUnitStateChangedCallback.unregister();
            applianceControlUnitStateChangedCallback = null;
        }
        if (applianceMetadataStateChangedCallback != null) {
            applianceMetadataStateChangedCallback.unregister();
            applianceMetadataStateChangedCallback = null;
        }
    }

    /**
     * On each timer text change: a valid value updates the header only while a connected timer
     * runs after preheating. An empty or 00:00:00 value, with the timer done, fires onTimerDone
     * once and then detaches the callback.
     */
    private synchronized void startObservingTimerChanges(final Timer currentTimer) {
        stopObservingTimerChanges();
        timerChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String time = getTimerValue();
                if (isValidTimerValue()) {
                    MakeItModeRecipeCookingState recipeState = getRecipeCookingState();
                    if (canUpdateApplianceInfo() && recipeState.isAfterPrehetingState() && recipeState.isConnectedTimerRunningState()) {
                        updateApplianceInfo(time, currentTimer);
                    }
                } else if (isTimerDone()) {
                    onTimerDone(currentTimer);
                    stopObservingTimerChanges();
                }
            }
        };
        getTimerObservable().addOnPropertyChangedCallback(timerChangedCallback);
    }

    /**
     * The callback is kept when there is no timer observable to detach it from.
     */
    private synchronized void stopObservingTimerChanges() {
        if (timerChangedCallback != null && getTimerObservable() != null) {
            getTimerObservable().removeOnPropertyChangedCallback(timerChangedCallback);
            timerChangedCallback = null;
        }
    }

    private boolean isApplianceTimerRunning() {
        ConvectionOvenUnitState state = viewModel.getSelectedApplianceState();
        return state != null && state.isTimerRunning();
    }

    public boolean isApplianceStarted() {
        return isMakeModeConnectedApplianceSelected() && viewModel.isSelectedApplianceResponding();
    }

    public boolean isConnectingStep(int position) {
        return viewModel.isConnectingStep(position);
    }

    public boolean moveToNextCookingStep() {
        if (!canMoveToNextCookingStep()) {
            return false;
        }

        moveToStep(getCookingPosition() + 1);
        return true;
    }

    public boolean canMoveToNextCookingStep() {
        // Without a selected appliance in connectivity range the next step is always allowed;
        // otherwise the appliance must have reached the step required by the current step's prerequisites
        ConvectionOvenUnitState state = getSelectedApplianceState();
        boolean canMove = state != null && isInConnectivityRange() ? false : true;
        if (canMove) {
            return true;
        }
        List<StepPagerUIModel> stepsList = viewModel.getStepsList();
        if (stepsList == null || stepsList.isEmpty()) {
            // do not allow next while steps model is not populated
            updateApplianceInfo(getResources().getString(R.string.make_it_mode_please_wait));
            return false;
        }

        // The cooking position indexes the step list directly, so it must be within the list once
        // the list is populated.
        int currentStep = getCookingPosition();
        StepVariant stepVariant = stepsList.get(currentStep).getStepVariant();

        // Evaluate if next step is allowed from current step
        if (stepVariant != null && !stepVariant.isDonenessStep() &&
                stepVariant.getPrerequisiteEvents() != null && !stepVariant.getPrerequisiteEvents().isEmpty()) {
            for (PrerequisiteEvent prerequisite : stepVariant.getPrerequisiteEvents()) {
                if (prerequisite.getType().contains("appliance")) {
                    // Example: if the appliance reports recipe step 2 and a prerequisite needs
                    // appliance step 3, the user is told to wait and cannot move on.
                    if (state.getRecipeStep() < prerequisite.getApplianceStep()) {
                        updateApplianceInfo(getResources().getString(R.string.make_it_mode_please_wait));
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Null and IDLE are ignored here; only resetRecipeState sets IDLE, and it goes through the
     * view model directly. States that are not allowed next are dropped silently, and so is every
     * state when there is no recipe state. For connected recipes, the three sending states also
     * put a message with a spinner in the header.
     */
    public void setRecipeCookingState(MakeItModeRecipeCookingState recipeCookingState) {
        viewModel.getRecipeCookingState();
        if (recipeCookingState == null || recipeCookingState == MakeItModeRecipeCookingState.IDLE) {
            return;
        }
        if (!isNextCookingRecipeStateAllowed(recipeCookingState)) {
            return;
        }
        if (isMakeModeConnectedRecipe()) {
            Integer stringToDisplay = null;
            switch (recipeCookingState) {
                case SENDING_EXTEND_RECIPE_TO_APPLIANCE:
                case SENDING_ADVANCE_STEP_TO_APPLIANCE: {
                    stringToDisplay = R.string.make_it_mode_preparing_oven;
                    break;
                }
                case SENDING_RECIPE_TO_APPLIANCE: {
                    stringToDisplay = R.string.make_it_mode_sending_recipe_to_oven;
                    break;
                }
                default:
                    break;
            }
            if (stringToDisplay != null) {
                updateApplianceInfo(getResources().getString(stringToDisplay), true);
            }
        }
        viewModel.setRecipeCookingState(recipeCookingState);
    }

    /**
     * Cancels any pending auto-start, re-evaluates which header view shows, and forces the state
     * back to IDLE. It bypasses the transition check, so it works from any state.
     */
    public void resetRecipeState() {
        shouldAutoStartSelectedAppliance = false;
        updateApplianceInfoVisibility();
        viewModel.setRecipeCookingState(MakeItModeRecipeCookingState.IDLE);
        MakeItStepBaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.resetActionButtons();
        }
    }

    /**
     * This is false when there is no recipe state, which blocks every transition made through
     * setRecipeCookingState.
     */
    private boolean isNextCookingRecipeStateAllowed(MakeItModeRecipeCookingState recipeCookingState) {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.isNextCookingRecipeStateAllowed(recipeCookingState);
    }

    public boolean isIdleRecipeCookingState() {
        return viewModel.isIdleRecipeCookingState();
    }

    public MakeItModeRecipeCookingState getRecipeCookingState() {
        return viewModel.getRecipeCookingState();
    }

    public ObservableField<MakeItModeRecipeCookingState> getRecipeCookingStateObservable() {
        return viewModel.getRecipeCookingStateObservable();
    }

    public void rollbackRepeatableRecipeCookingState() {
        viewModel.rollbackRepeatableRecipeCookingState();
    }

    public String getTempValue() {
        return viewModel.getTempValue();
    }

    public ObservableField<String> getTempObservable() {
        return viewModel.getTempObservable();
    }

    public String getTimerValue() {
        return viewModel.getTimerValue();
    }

    /**
     * "00:00:00" counts as invalid as well as empty. This is how the timer observer tells a
     * finished countdown apart from a running one.
     */
    public boolean isValidTimerValue() {
        String timerValue = viewModel.getTimerValue();
        return !TextUtils.isEmpty(timerValue) && !"00:00:00".equals(timerValue);
    }

    public ObservableField<String> getTimerObservable() {
        return viewModel.getTimerObservable();
    }

    public ObservableField<Boolean> getTimerButtonExpandedObservable() {
        return viewModel.getTimerButtonExpandedObservable();
    }

    /**
     * Any repeatable state is rolled back first. Without a selected appliance, or for an
     * unconnected recipe, the extension is simply a local timer. For a connected appliance with an
     * active recipe id (non-empty and not "0"), that recipe is canceled first, and the cancel
     * reply (type 42) sends the extension. Otherwise the extension is sent directly.
     */
    public void extendRecipe(final String extendRecipeType, final Timer timer) {
        rollbackRepeatableRecipeCookingState();
        viewModel.setExtendRecipe(extendRecipeType, timer);
        final ConvectionOvenUnitState coupledApplianceUnit = getSelectedApplianceState();

        String recipeID = null;
        if (coupledApplianceUnit != null && isMakeModeConnectedRecipe()) {
            recipeID = coupledApplianceUnit.getRecipeId();
        } else {
            if (timer != null) {
                startNewTimer(timer, MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING, false);
            }
            return;
        }

        if (!TextUtils.isEmpty(recipeID) && !"0".equals(recipeID.trim())) {
            MakeModeFlags flags = new MakeModeFlags(false, false, true, viewModel);
            flags.setDonenessCancel(true);
            // The cancelled flag is set before the cancel request. When the appliance then reports
            // the cancel, updateConnectedRecipeStatus sees the flag and does not end make mode.
            setCancelledMakeItModeFlag(true);
            RequestIntentService.startActionCancelRecipe(getApplicationContext(), mReceiver, flags);
        } else if (!TextUtils.isEmpty(extendRecipeType)) {
            startActionExtendRecipe(extendRecipeType);
        }
    }

    public void moveToCookingStep() {
        moveToStep(getCookingPosition());
    }

    /**
     * Jumps to the first step, which also makes it the cooking position, then shows the prep
     * overlay if it is still due.
     */
    public void enterInMakeMode() {
        moveToStep(0);
        showPrepFragment();
    }

    public boolean isFirstStep() {
        return viewModel.isFirstStep();
    }

    private boolean isBrowsingPositionInvalid() {
        return viewModel.getBrowsingPosition() == -1;
    }

    private void invalidateBrowsingPosition() {
        viewModel.setBrowsingPosition(-1);
    }

    public boolean isLastStep() {
        return viewModel.isLastStep();
    }

    public boolean isLastStep(int position) {
        return viewModel.isLastStep(position);
    }

    public void beginMakeMode() {
        viewModel.beginMakeMode();
    }

    private void deleteMakeItModeRecipeState() {
        if (viewModel.getRecipe() != null) {
            makeItModeRepo.remove(viewModel.getRecipe().getId());
        }
    }

    /**
     * The cancelled flag is cleared so this cancel goes through the normal end path. A connected
     * recipe with the tray open shows the tray's cancelling state; otherwise the step's buttons
     * are disabled. It ends with no takeover, finishes on dismiss and counts as user-canceled.
     */
    public void cancelMakeMode() {
        setCancelledMakeItModeFlag(false);
        if (isMakeModeConnectedRecipe() && makeItTrayFragment != null && makeItTrayFragment.isAdded()) {
            makeItTrayFragment.cancelling();
        } else {
            MakeItStepBaseFragment makeItStepBaseFragment = getCurrentFragment();
            if (makeItStepBaseFragment instanceof MakeItStepFragment) {
                ((MakeItStepFragment) makeItStepBaseFragment).disableActionButtons();
            }
        }
        endMakeMode(false, true, true);
    }

    public void doneMakeModeAddedReview() {
        userHasAddedReview = true;
        if (viewModel.getRecipe() != null && !TextUtils.isEmpty(viewModel.getRecipe().getId())) {
            addedReviewRecipeId = viewModel.getRecipe().getId();
        }
        doneMakeMode();
    }

    public void doneMakeMode() {
        endMakeMode(false, true, false);
    }

    /**
     * For a connected recipe, the header shows a cancelling or disconnecting spinner, even out of
     * range. For an unconnected recipe, a running timer is cleared with the canceled message. In
     * both cases the state is marked expired before the base class ends the session.
     */
    public void endMakeMode(boolean shouldShowCancelTakeover, boolean shouldFinishOnDismiss, boolean isUserCanceledRecipe) {

        if (isMakeModeConnectedRecipe()) {
            updateApplianceInfo(true, isUserCanceledRecipe);
        } else if (isTimerRunning()) {
            Timer timer = getCurrentTimer();
            String message = getString(R.string.make_it_mode_canceled);
            MakeItModeRecipeCookingState futureState = getTimerDoneState(timer);
            clearTimer(message, futureState);
        }

        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        if (recipeState != null) {
            recipeState.markAsExpired(viewModel.getRecipe());
        }
        super.endMakeMode(new MakeModeFlags(shouldShowCancelTakeover, shouldFinishOnDismiss, isUserCanceledRecipe, viewModel));
    }

    /**
     * With no browsing position, this goes to the cooking step. Otherwise it returns to the
     * browsed page without changing the cooking position. The browsing position is forgotten only
     * when asked.
     */
    public void moveToStep(boolean invalidatePosition) {
        if (isBrowsingPositionInvalid()) {
            moveToCookingStep();
        } else {
            moveToStep(viewModel.getBrowsingPosition(), false, true);
            if (invalidatePosition) {
                invalidateBrowsingPosition();
            }
        }
    }

    private void moveToStep(final int position) {
        moveToStep(position, true, true);
    }

    /**
     * The bounds check uses the step list, not the adapter count that includes the review page.
     * Navigation is tracked against the cooking position before that position changes. Example:
     * with 5 steps the adapter has 6 pages, so moving to position 1 sets both bars to (2 * 100) /
     * 6 = 33.
     */
    public void moveToStep(final int position, boolean shouldUpdatesCookingPosition, boolean trackEvent) {
        if (viewModel.getStepsList() == null) {
            return;
        }
        if (position < 0 || position >= viewModel.getStepsList().size()) {
            return;
        }
        if (trackEvent) {
            trackNextOrPreviousStep(position);
        }

        if (shouldUpdatesCookingPosition) {
            viewModel.setCookingPosition(position);
        }
        if (mGuidedStepInfoAdapter != null && mGuidedStepInfoAdapter.getCount() > 0) {
            int numberOfSteps = mGuidedStepInfoAdapter.getCount();
            int progress = numberOfSteps == 0 ? 0 : (int) (((position + 1) * 100f) / numberOfSteps);
            progressBarCooking.setProgress(progress);
            progressBarBrowsing.setProgress(progress);

            updateProgressMakeItTrayFragment(false, progress);

            // Paging waits 300 ms. Afterwards onPageSelected is called directly in case the pager
            // did not report it, and the current state is applied again so the header text matches
            // the new step.
            mVisualViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVisualViewPager.setCurrentItem(position);
                    mOnPageChangeListener.onPageSelected(position);
                    if (!isIdleRecipeCookingState()) {
                        setRecipeCookingState(getRecipeCookingState());
                    }
                }
            }, 300L);
        }
    }

    /**
     * The direction is judged against the cooking position as it was before the move, and the
     * target position is sent as is. Moving to the same position tracks nothing.
     */
    private void trackNextOrPreviousStep(int position) {
        if (getCookingPosition() < position) {
            trackMakeModeNavigationEvent(AnalyticsConstants.EventType.EventMakeModeNextStep, position, "click button");
        } else if (getCookingPosition() > position) {
            trackMakeModeNavigationEvent(AnalyticsConstants.EventType.EventMakeModePreviousStep, position, "click button");
        }
    }

    private boolean isMakeItTrayFragmentInFrontOfTheUser() {
        // Uses isVisible rather than isAdded, so the tray is only updated while it is actually on
        // screen.
        return makeItTrayFragment != null && makeItTrayFragment.isVisible();
    }

    private void trackMakeModeNavigationEvent(AnalyticsConstants.EventType event, int position, String navigationType) {
        MakeModeEvent makeModeEvent = new MakeModeEvent(event, getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(viewModel.getRecipe(), viewModel.getRecipeState(), makeModeEvent);
        makeModeEvent.setStepNumber(position);
        makeModeEvent.setMakeModeUiType(navigationType);
        Analytics.trackEvent(makeModeEvent);
    }

    private void updateProgressMakeItTrayFragment(boolean isBrowsing, int progress) {
        if (isMakeItTrayFragmentInFrontOfTheUser()) {
            makeItTrayFragment.updateProgressBars(isBrowsing, progress);
        }
    }

    private void setApplianceInfoVisibilityMakeItTrayFragment(boolean visible) {
        if (isMakeItTrayFragmentInFrontOfTheUser()) {
            makeItTrayFragment.setApplianceInfoVisibility(visible);
        }
    }

    private void setRecipeGuidedSubtitleMakeItTrayFragment(boolean visible) {
        if (isMakeItTrayFragmentInFrontOfTheUser()) {
            makeItTrayFragment.setRecipeGuidedSubtitleVisibility(visible);
        }
    }

    private void setApplianceInfoMakeItTrayFragment(String textViewString, int textColor, Drawable drawable) {
        if (isMakeItTrayFragmentInFrontOfTheUser()) {
            makeItTrayFragment.updateApplianceInfo(textViewString, textColor, drawable);
        }
    }

    public MakeItModeRecipeState.MakeModeCountDownTimer getCountDownTimer() {
        return viewModel.getCountDownTimer();
    }

    public void setCountDownTimer(MakeItModeRecipeState.MakeModeCountDownTimer newCountDownTimer) {
        viewModel.setCountDownTimer(newCountDownTimer);
    }

    public void destroyMakeItModeCountDownTimer() {
        viewModel.destroyMakeItModeCountDownTimer();
    }

    /**
     * Nothing is shown for a connected timer in a connected recipe. A LOW priority shows a toast
     * with the finish message. Any other priority shows a dialog, but only while the app is in the
     * foreground.
     */
    private void displayNotification(Timer finishedTimer) {
        if (isMakeModeConnectedRecipe() && isConnectedTimer()) {
            return;
        }

        PrerequisiteEvent.Priority priority = getPriority(getCookingStepVariant(), isMakeModeConnectedRecipe(), viewModel.getExtendedNotificationPriority());
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        if (PrerequisiteEvent.Priority.LOW.equals(priority)) {
            String timerCompletition = finishedTimer == null ? "" : finishedTimer.getFinishMessage();
            baseNavigator.showMakeItModeNotificationToast(timerCompletition, recipeState);
        } else {
            if (stateProvider.appIsRunningInForeground()) {
                baseNavigator.showMakeItModeDialog(finishedTimer, recipeState);
            }
        }
    }

    private boolean canUpdateApplianceInfo() {
        return canUpdateApplianceInfo(false);
    }

    /**
     * Checks whether the header may show appliance info, and also sets the visibility of both
     * header views as a side effect. It answers false when the recipe is neither connected nor
     * sending, when the appliance is out of range (unless that check is skipped), or when the
     * state is IDLE. Disconnect messages pass true, which skips only the range check.
     */
    private boolean canUpdateApplianceInfo(boolean shouldIgnoreMakeModeCheck) {
        if ((!isMakeModeConnectedRecipe() && !getRecipeCookingState().isSendingRecipeState()) ||
                (!shouldIgnoreMakeModeCheck && !isInConnectivityRange()) ||
                getRecipeCookingState() == MakeItModeRecipeCookingState.IDLE) {
            if (applianceInfoContainer.getVisibility() != View.GONE) {
                applianceInfoContainer.setVisibility(View.GONE);
            }
            if (recipeGuidedSubtitle.getVisibility() != View.VISIBLE) {
                recipeGuidedSubtitle.setVisibility(View.VISIBLE);
            }
            setApplianceInfoVisibilityMakeItTrayFragment(false);
            setRecipeGuidedSubtitleMakeItTrayFragment(true);
            return false;
        } else {
            if (applianceInfoContainer.getVisibility() != View.VISIBLE) {
                applianceInfoContainer.setVisibility(View.VISIBLE);
            }
            if (recipeGuidedSubtitle.getVisibility() != View.GONE) {
                recipeGuidedSubtitle.setVisibility(View.GONE);
            }

            setApplianceInfoVisibilityMakeItTrayFragment(true);
            setRecipeGuidedSubtitleMakeItTrayFragment(false);
            return true;
        }
    }

    /**
     * Falls back to IDLE when there is no recipe state.
     */
    private MakeItModeRecipeCookingState getConnectedRecipeState(ConvectionOvenUnitState state) {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? MakeItModeRecipeCookingState.IDLE : recipeState.getConnectedRecipeState(state);
    }

    /**
     * Applies one appliance report to the cooking state, the header, the timer and the page
     * position. Only reports of cancel, extend-cancel or completion, or reports carrying this
     * session's invocation id, are used. The resulting state must also be allowed next.
     */
    public void updateConnectedRecipeStatus(final ConvectionOvenUnitState changedUnitState) {
        if (!isMakeModeConnectedRecipe() || changedUnitState == null) {
            return;
        }
        // The report is copied into fresh objects, previous state included, so the preheat
        // temperature set below changes only the copies.
        ConvectionOvenUnitState currentState = new ConvectionOvenUnitState();
        currentState.merge(changedUnitState);
        ConvectionOvenUnitState previousState = new ConvectionOvenUnitState().merge(changedUnitState.getPrevState());
        currentState.setPrevState(previousState);
        if (!(currentState.isRecipeCanceled() ||
                currentState.isExtendCancel() ||
                currentState.isRecipeComplete() ||
                (viewModel.getRecipeInvocationId() != null &&
                        viewModel.getRecipeInvocationId().equals(currentState.getRecipeInvocationId())))) {
            return;
        }

        final MakeItModeRecipeCookingState currentCookingState = getRecipeCookingState();
        MakeItModeRecipeCookingState newRecipeCookingState = getConnectedRecipeState(currentState);
        if (!isNextCookingRecipeStateAllowed(newRecipeCookingState)) {
            return;
        }

        switch (newRecipeCookingState) {
            case PREHEATING: {
                // A preheating report that arrives while the recipe is still being sent counts as
                // a successful send, so that flow finishes first.
                if (currentCookingState == MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE) {
                    sendApplianceRecipeSuccess();
                }
                setRecipeCookingState(newRecipeCookingState);

                setTemp("Preheating", currentState, true);
                break;
            }
            case PREHEATING_DONE: {
                // Placing the recipe step at the point after preheating and updating position according to recipe progress
                if (!viewModel.isInvalidPreheatPosition()) {
                    viewModel.setupCookingPositions();
                    if (getCookingPosition() <= viewModel.getPreheatPosition()) {
                        moveToStep(viewModel.getPreheatPosition() + 1);
                    }
                }
                // For a new appliance step, the preheat temperature is set to the cycle
                // temperature, so "Preheated" shows the step's temperature.
                if (currentState.isNewRecipeStep()) {
                    currentState.setPreheatTemperature(currentState.getCycleTemperature());
                }
                setRecipeCookingState(MakeItModeRecipeCookingState.PREHEATING_DONE);
                setTemp("Preheated", currentState, false);
                break;
            }
            case CONNECTED_TIMER_RUNNING: {
                // Handles the case where we do not receive a preheating done event
                if (currentCookingState.isInPrehetingState()) {
                    currentState.setPreheatTemperature(currentState.getCycleTemperature());
                    setRecipeCookingState(MakeItModeRecipeCookingState.PREHEATING_DONE);
                    setTemp("Preheated", currentState, false);
                }
                // Timer position only updates if there is no current timer or an unconnected timer is running
                if (getCurrentTimer() == null || isUnconnectedTimerRunning()) {
                    final int oldCookingPosition = getCookingPosition();
                    // -1 means no position could be derived, and the page stays put.
                    int cookingPosition = getCookingPosition(currentState, oldCookingPosition);
                    if (cookingPosition != -1) {
                        baseNavigator.dismissMakeItModeNotificationToast();
                        if (oldCookingPosition != cookingPosition) {
                            moveToStep(cookingPosition);
                            setRecipeCookingState(newRecipeCookingState);

                            // After moving to the appliance's step, that step's timer is started
                            // in the state just set, and the method returns without syncing any
                            // older countdown.
                            startNewTimer(getCookingStepVariant().getTimer(), getRecipeCookingState(), false);
                            return;
                        } else if (getCurrentTimer() == null) {
                            setCurrentTimer(getCookingStepVariant().getTimer());
                        }
                    }
                }
                // passing though without break into new timer check
            }
            // Compares the local countdown with the appliance's remaining time. Example: local 120
            // s and appliance 118 s differ by 2 s, under the 3 s tolerance, so the countdown is
            // kept. Local 120 s and appliance 100 s differ by 20 s, so it is destroyed and
            // restarted from the appliance's 100 s. A report of 3 s or fewer never triggers a
            // restart.
            case EXTEND_RECIPE_TIMER_RUNNING: {
                setRecipeCookingState(newRecipeCookingState);
                if (isTimerRunning()) {
                    long internalTimeRemaining = getCountDownTimer().getLastTimeInSeconds();
                    long externalTimeRemaining = currentState.getTimerTimeRemaining();
                    long deltaTime = Math.abs(internalTimeRemaining - externalTimeRemaining);
                    if (externalTimeRemaining <= DELTA_TIME_SECONDS || deltaTime < DELTA_TIME_SECONDS) {
                        return;
                    } else {
                        YLog.error(TAG, " Timer: internal = '" + internalTimeRemaining + "' sec" + ", external = '" + externalTimeRemaining + "' sec" +   ", delta = " + deltaTime + " sec.");
                    }
                    destroyMakeItModeCountDownTimer();
                }
                YLog.error(TAG, "Sync Timer");
                // The new deadline is now plus the appliance's remaining time; for example, 300 s
                // gives now + 300000 ms. It is handed to the deadline overload together with the
                // new state.
                long baseTimeInMillis = System.currentTimeMillis();
                long timeRemainingMillis = currentState.getTimerTimeRemaining() * 1000L;
                long timeInMillis = baseTimeInMillis + timeRemainingMillis;

                startNewTimer(getCurrentTimer(), newRecipeCookingState, timeInMillis, false);
                return;
            }
            case PRECONNECTED_TIMER_DONE:
            case UNCONNECTED_TIMER_DONE: {
                // Both done states clear the timer with the general guided-recipes text as the
                // header message.
                String message = getString(R.string.ixlevex_guided_recipes);
                clearTimer(message, newRecipeCookingState);
                return;
            }
            case CONNECTED_TIMER_DONE:
            case EXTEND_RECIPE_TIMER_DONE: {
                final int oldCookingPosition = getCookingPosition();
                int cookingPosition = getCookingPosition(currentState, oldCookingPosition);
                if (cookingPosition != -1) {
                    baseNavigator.dismissMakeItModeNotificationToast();
                    if (oldCookingPosition != cookingPosition) {
                        moveToStep(cookingPosition);
                    }
                }

                // If the local countdown still has time left when the appliance says done, it is
                // cleared into the done state. Otherwise only the state is moved.
                if (getCountDownTimer() != null && getCountDownTimer().getLastTimeInSeconds() > 0) {
                    String message = getString(R.string.ixlevex_guided_recipes);
                    clearTimer(message, newRecipeCookingState);
                    return;
                }
                setRecipeCookingState(newRecipeCookingState);
                break;
            }
            case RECIPE_CANCELED_OK:
            case EXTEND_RECIPE_CANCELED_OK: {
                // A cancel report during a recipe send is treated as a successful send and nothing
                // else happens.
                if (newRecipeCookingState == MakeItModeRecipeCookingState.RECIPE_CANCELED_OK &&
                        currentCookingState == MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE) {
                    sendApplianceRecipeSuccess();
                    return;
                }
                if (getCountDownTimer() != null && getCountDownTimer().getLastTimeInSeconds() > 0) {
                    String message = "Recipe canceled";
                    clearTimer(message, newRecipeCookingState);
                } else {
                    setRecipeCookingState(newRecipeCookingState);
                }
                // Make mode ends with the cancel takeover only when no cancel was already flagged.
                // extendRecipe sets the flag for its own cancel, so that cancel does not end the
                // session.
                if (!isCancelledMakeItMode()) {
                    setCancelledMakeItModeFlag(true);
                    baseNavigator.dismissMakeItModeNotificationToast();
                    endMakeMode(true, false, true);
                }
                break;
            }
            default:
                break;
        }
    }

    public void updateApplianceTimerDoneInfo() {
        updateApplianceInfo(recipeGuidedSubtitle.getText().toString());
    }

    private void updateApplianceInfo() {
        updateApplianceInfo(null);
    }

    private void updateApplianceInfo(boolean isDisconnecting, boolean isUserCanceledRecipe) {
        updateApplianceInfo(null, false, false, isDisconnecting, isUserCanceledRecipe);
    }

    private void updateApplianceInfo(String applianceInfoString) {
        updateApplianceInfo(applianceInfoString, false, false, false, false);
    }

    private void updateApplianceInfo(String applianceInfoString, boolean useSpinnerImage) {
        updateApplianceInfo(applianceInfoString, useSpinnerImage, false, false, false);
    }

    /**
     * The timer name, when present, is appended after a space. For example, a time value and a
     * timer name become "<time> <name>".
     */
    private void updateApplianceInfo(String applianceInfoString, Timer finishedTimer) {
        String info = applianceInfoString;
        String timerName = finishedTimer == null ? null : finishedTimer.getTimerName();
        if (!TextUtils.isEmpty(timerName)) {
            info += (" " + timerName);
        }
        updateApplianceInfo(info, false, false, false, false);
    }

    /**
     * The temperature, when present, is appended after a space. For example, "Preheating" and
     * "356° F" become "Preheating 356° F".
     */
    private void updateApplianceInfo(String applianceInfoString, String temperature, boolean changeOvenImageToOrange) {
        String appInfo = applianceInfoString;
        if (!TextUtils.isEmpty(temperature)) {
            appInfo += (" " + temperature);
        }
        updateApplianceInfo(appInfo, false, changeOvenImageToOrange, false, false);
    }

    /**
     * The update is posted, so the permission check and the view changes run on the main thread
     * with the state current at that moment. A spinner is forced when disconnecting, or when no
     * text is given and there is no communication error. With null text, the default is chosen in
     * order: communication error, sending (first step), cancelling or disconnecting, then
     * preparing.
     */
    private void updateApplianceInfo(final String applianceInfoString, final boolean useSpinnerImageFlag, final boolean changeOvenImageToOrange, final boolean isDisconnecting, final boolean isUserCanceledRecipe) {
        applianceInfo.post(new Runnable() {
            @Override
            public void run() {
                String appInfoString = applianceInfoString;
                boolean useSpinnerImage = useSpinnerImageFlag;
                if (!canUpdateApplianceInfo(isDisconnecting)) {
                    return;
                }
                if (applianceInfo.getTextColors().getDefaultColor() != snackbarGreyColor) {
                    applianceInfo.setTextColor(snackbarGreyColor);
                }
                boolean inCommunicationError = getRecipeCookingState().isRecipeCommunicationResponseErrorState();
                if (!useSpinnerImage && (isDisconnecting || (appInfoString == null && !inCommunicationError))) {
                    useSpinnerImage = true;
                }

                if (appInfoString == null) {
                    if (inCommunicationError) {
                        appInfoString = getResources().getString(R.string.make_it_mode_communication_error);
                    } else if (isFirstStep()) {
                        appInfoString = getResources().getString(R.string.make_it_mode_sending_recipe_text, getApplianceUnitType());
                    } else if (isDisconnecting) {
                        appInfoString = getResources().getString(isUserCanceledRecipe ? R.string.make_it_mode_cancelling : R.string.make_it_mode_disconnecting);
                    } else {
                        appInfoString = getResources().getString(R.string.make_it_mode_preparing_text, getApplianceUnitType());
                    }
                }
                applianceInfo.setText(appInfoString);
                updateApplianceInfoIcon(useSpinnerImage, inCommunicationError, changeOvenImageToOrange);
            }
        });
    }

    /**
     * A spinner is created and its animation started. A communication error clears the icon, but
     * only if one is shown. Otherwise the orange or green oven is set only when the shown icon's
     * constant state differs. When nothing changes, a null drawable is passed to the tray.
     */
    private void updateApplianceInfoIcon(final boolean useSpinnerImage, final boolean inCommunicationError, final boolean changeOvenImageToOrange) {
        Drawable drawable = null;
        boolean shouldSetDrawable = true;
        if (useSpinnerImage) {
            drawable = ContextCompat.getDrawable(this, R.drawable.make_mode_spinner);
            ((Animatable) (drawable)).start();
        } else if (inCommunicationError) {
            // clear the icon if one is shown
            shouldSetDrawable = applianceInfoIcon.getDrawable() != null;
        } else if (applianceInfoIcon.getDrawable() == null) {
            drawable = changeOvenImageToOrange ? orangeOven : greenOven;
        } else if (changeOvenImageToOrange) {
            if (!applianceInfoIcon.getDrawable().getConstantState().equals(orangeOven.getConstantState())) {
                drawable = orangeOven;

            } else {
                shouldSetDrawable = false;
            }
        } else if (!applianceInfoIcon.getDrawable().getConstantState().equals(greenOven.getConstantState())) {
            drawable = greenOven;
        } else {
            shouldSetDrawable = false;
        }
        if (shouldSetDrawable) {
            applianceInfoIcon.setImageDrawable(drawable);
        }
        setApplianceInfoMakeItTrayFragment(applianceInfo.getText().toString(), applianceInfo.getCurrentTextColor(), drawable);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-links the tray fragment the fragment manager restored, so later dismissals can find
        // it.
        if (getSupportFragmentManager().findFragmentByTag(TAG_TRAY_FRAGMENT) != null) {
            makeItTrayFragment = (MakeItTrayFragment) getSupportFragmentManager().findFragmentByTag(TAG_TRAY_FRAGMENT);
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(FIRST_STEP_RECIPE_STATE)) {
                viewModel.setFirstStepsRecipeState(savedInstanceState.getParcelable(FIRST_STEP_RECIPE_STATE));
                savedInstanceState.remove(FIRST_STEP_RECIPE_STATE);
            }
            // Restores the voice engine's last-heard timestamp, then removes the key so it is
            // applied once.
            if (savedInstanceState.containsKey(LAST_HEARD_VOICE_WHILE_LISTENING)) {
                IxlevexVoice.getInstance().setLastVoiceHeardOnDismiss(savedInstanceState.getLong(LAST_HEARD_VOICE_WHILE_LISTENING));
                savedInstanceState.remove(LAST_HEARD_VOICE_WHILE_LISTENING);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.putBoolean(SHOULD_AUTO_START_SELECTED_APPLIANCE, shouldAutoStartSelectedAppliance);
            MakeItModeRecipeState firstStepsRecipeState = viewModel.getFirstStepsRecipeState();
            // The first-steps state is saved only while the first step is incomplete and the state
            // is not expired. Completed or expired sessions are restored from the repo instead.
            if (firstStepsRecipeState != null && !firstStepsRecipeState.isFirstStepCompleted() && !firstStepsRecipeState.isExpired()) {
                savedInstanceState.putParcelable(FIRST_STEP_RECIPE_STATE, firstStepsRecipeState);
            }
            if (IxlevexVoice.getInstance().getLastVoiceHeardOnDismiss() != null) {
                savedInstanceState.putLong(LAST_HEARD_VOICE_WHILE_LISTENING, IxlevexVoice.getInstance().getLastVoiceHeardOnDismiss());
            }
        }
    }

    /**
     * FragmentStatePagerAdapter over the recipe steps plus one review page. It remembers the
     * primary page so the activity can reach the visible fragment.
     */
    private class GuidedStepInfoAdapter extends FragmentStatePagerAdapter {
        private Fragment mCurrentFragment;

        public GuidedStepInfoAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the currently active fragment.
         */
        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int i) {
            final List<StepPagerUIModel> stepsList = viewModel.getStepsList();
            // Indexes beyond the step list, or an empty list, get a non-review page. Page numbers
            // passed to the fragment are one-based.
            if (stepsList == null || stepsList.isEmpty() || i >= stepsList.size()) {
                return MakeItStepBaseFragment.newInstance(false, i + 1);
            }
            StepPagerUIModel stepPagerUIModel = stepsList.get(i);
            return MakeItStepBaseFragment.newInstance(stepPagerUIModel.isReviewStep(), i + 1);
        }

        @Override
        public int getCount() {
            // Example: 5 steps give 6 pages, the extra one being the review step. With no steps
            // there are 0 pages rather than a lone review page.
            return viewModel.getStepsCount() == 0 ? 0 : viewModel.getStepsCount() + 1;//+1 for review step
        }

        @Override
        public int getItemPosition(Object object) {
            // Attached step fragments are refreshed in place. Then the base PagerAdapter answer,
            // POSITION_UNCHANGED, keeps every existing fragment, so notifyDataSetChanged refreshes
            // pages instead of recreating them.
            if (object instanceof MakeItStepFragment) {
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) object;
                if (!makeItStepFragment.isDetached() && makeItStepFragment.isAdded()) {
                    makeItStepFragment.refreshStep(true);
                }
            }
            return super.getItemPosition(object);
        }
    }

    /**
     * Requests the first connected variation. Its reply arrives in onReceiveResult as type 40. If
     * there is no connected variation, nothing is requested.
     */
    public void fetchConnectedVariationForAppliance() {
        String connectedVariationId = null;
        for (GuidedVariation variation : viewModel.getRecipe().getGuidedVariationsList()) {
            if (variation.isConnected()) {
                connectedVariationId = variation.getId();
                break;
            }
        }
        if (connectedVariationId == null) {
            return;
        }
        RequestIntentService.startActionFetchGuidedRecipeVariations(
                this, mReceiver, connectedVariationId
        );
    }

    /**
     * The same pattern is used by every alert here. The navigator dismisses any alert with the tag
     * and returns a transaction. A new non-cancelable alert is added only when none with that tag
     * remains, and the transaction is committed either way.
     */
    private void showApplianceBusy() {
        FragmentTransaction ft = baseNavigator.dismissMakeItModeNotificationAlert("makeItModeApplianceBusyAlertDialog");
        FragmentManager fm = getSupportFragmentManager();
        MakeItModeAlertFragment fragment = (MakeItModeAlertFragment) fm.findFragmentByTag("makeItModeApplianceBusyAlertDialog");

        if (fragment == null) {
            MakeItModeAlertFragment alertDialogFragment = new MakeItModeAlertFragment();
            Bundle args = new Bundle();
            String cancelRecipe = getResources().getString(R.string.make_it_mode_appliance_busy, viewModel.getSelectedAppliance().getApplianceName());
            args.putString("makeItModeAlertTitle", cancelRecipe);
            MakeModeFlags flags = new MakeModeFlags(false, false, true, getRecipeId(), viewModel.getSelectedAppliance().getThingId());
            flags.setApplianceBusy(true);
            args.putParcelable("makeItModeAlertEndMakeModeFlags", flags);
            args.putSerializable("makeItModeAlertType", MakeItModeAlertFragment.MakeItModeAlertFragmentType.CANCEL_APPLIANCE_BUSY);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.setArguments(args);
            ft.add(alertDialogFragment, "makeItModeApplianceBusyAlertDialog");
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * A busy appliance shows a dialog and returns false. Without a connected variation, the
     * variation is fetched, auto-start is flagged, and true is returned. With a recipe body, a
     * fresh invocation id is made and the recipe is sent. If remote control is disabled, a warning
     * is shown and false is returned, even though the send was already requested.
     */
    public boolean startSelectedAppliance() {
        AWSIotSocketManager.AppStatus appStatus = AWSIotSocketManager.getApplianceStatus(getApplicationContext(), viewModel.getSelectedAppliance());
        if (appStatus == AWSIotSocketManager.AppStatus.BUSY) {
            showApplianceBusy();
            return false;
        }

        if (viewModel.getConnectedVariation() == null) {
            shouldAutoStartSelectedAppliance = true;
            fetchConnectedVariationForAppliance();
            setRecipeCookingState(MakeItModeRecipeCookingState.FETCHING_CONNECTED_VARIATIONS_FOR_APPLIANCE);
            return true;
        }
        String recipeJSON = viewModel.getConnectedVariation() == null ? null : viewModel.getConnectedVariation().getRecipeBodyJson();
        if (recipeJSON != null) {
            // Appliance reports carrying this id pass the filter in updateConnectedRecipeStatus.
            viewModel.setRecipeInvocationId(UUID.randomUUID().toString());
            MakeModeFlags flags = new MakeModeFlags(viewModel);
            RequestIntentService.startActionSendRecipe(
                    getApplicationContext(),
                    mReceiver,
                    recipeJSON,
                    viewModel.getSelectedAppliance().getName(), flags);
            setRecipeCookingState(MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE);
            updateApplianceInfo();
        } else {
            return false;
        }
        if (!isRemoteControlEnabled()) {
            showMakeItModeRemoteControlDisabled(
                    R.string.make_it_mode_remote_control_disabled_start_title,
                    R.string.make_it_mode_remote_control_disabled_start_description,
                    MakeItModeAlertFragment.MakeItModeAlertFragmentType.CANCEL_REMOTE_CONTROL_START);
            return false;
        }
        return true;
    }

    public ConnectedVariation getConnectedVariation() {
        return viewModel.getConnectedVariation();
    }

    /**
     * Dispatches service replies by their typeResult value. Status 0 takes the success branch in
     * each case.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        int typeResult = resultData.getInt("typeResult");
        int status = resultData.getInt("status");

        switch (typeResult) {
            // Variation reply: on success, a variation with a connected part replaces the steps
            // and the pager returns to the browsed or cooking page. A pending auto-start then
            // continues. A failure sets the fetch error state. The auto-start flag is cleared
            // either way.
            case 40: {
                if (status == 0) {
                    GuidedVariation variation = resultData.getParcelable("guided_recipe");
                    if (variation != null) {
                        ConnectedVariation connectedVariation = variation.getConnectedVariation();
                        if (connectedVariation != null) {
                            viewModel.onReceiveNewGuidedVariation(variation);
                            buildStepsModel();
                            moveToStep(true);
                        }
                    }
                    if (shouldAutoStartSelectedAppliance) {
                        startSelectedAppliance();
                    }
                } else {
                    setRecipeCookingState(MakeItModeRecipeCookingState.FETCHING_CONNECTED_VARIATIONS_ERROR);
                }
                shouldAutoStartSelectedAppliance = false;
                break;
            }
            // Send-recipe reply: success finishes the send. A failure reports the error, sets
            // RECIPE_SENT_ERROR and shows the default header text.
            case 41: {
                updateApplianceInfoVisibility();
                if (status == 0) {
                    sendApplianceRecipeSuccess();
                } else {
                    onReceiveErrorResult(resultData);
                    setRecipeCookingState(MakeItModeRecipeCookingState.RECIPE_SENT_ERROR);
                    updateApplianceInfo();
                }
                break;
            }
            // Cancel reply: on success with a pending extension, the state is unexpired and the
            // extension is sent. A failure resets the action buttons, on the tray if it is open
            // and otherwise on the current step, and restores the subtitle text in the header.
            case 42: {
                if (status == 0) {

                    if (viewModel.hasExtendRecipe()) {
                        MakeItModeRecipeState state = viewModel.getRecipeState();
                        if (state != null) {
                            state.unmarkAsExpired(viewModel.getRecipe());
                        }
                        startActionExtendRecipe(viewModel.getExtendRecipeType());
                    }
                } else {
                    if (makeItTrayFragment != null && makeItTrayFragment.isAdded()) {
                        makeItTrayFragment.resetActionButtons();
                    } else {
                        MakeItStepBaseFragment fragment = getCurrentFragment();
                        if (fragment != null && !fragment.isDetached()) {
                            fragment.resetActionButtons();
                        }
                    }
                    updateApplianceInfo(recipeGuidedSubtitle.getText().toString());
                }
                break;
            }
            // Advance-step reply: success moves to CONNECTED_TIMER_RUNNING, and a failure to
            // ADVANCE_APPLIANCE_STEP_ERROR.
            case 43: {
                if (status == 0) {
                    setRecipeCookingState(MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING);
                } else {
                    onReceiveErrorResult(resultData);
                    setRecipeCookingState(MakeItModeRecipeCookingState.ADVANCE_APPLIANCE_STEP_ERROR);
                }
                break;
            }
            // Extension reply: a local timer starts in the running or error state, but only if an
            // extension is still pending.
            case 44: {
                MakeItModeRecipeCookingState state = null;
                if (status == 0) {
                    state = MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING;
                } else {
                    onReceiveErrorResult(resultData);
                    state = MakeItModeRecipeCookingState.EXTEND_RECIPE_SENT_ERROR;
                }
                if (viewModel.hasExtendRecipe()) {
                    startNewTimer(viewModel.getCurrentTimer(), state, false);
                }
                break;
            }
        }
    }

    /**
     * Only "add-time" builds an extension, and only when there is a cook timer and a connected
     * variation. A fresh invocation id and the sending state are set before the service request.
     */
    private void startActionExtendRecipe(String extendRecipeType) {
        if (TextUtils.isEmpty(extendRecipeType)) {
            return;
        }
        VariationExtension extension = null;
        switch (extendRecipeType) {
            case "add-time": {
                extension = getCookVariationExtension();
                break;
            }
        }
        if (extension != null) {
            viewModel.setRecipeInvocationId(UUID.randomUUID().toString());
            MakeModeFlags flags = new MakeModeFlags(false, false, true, viewModel.getRecipe().getId(), viewModel.getSelectedAppliance().getThingId(), viewModel.getRecipeInvocationId());
            setRecipeCookingState(MakeItModeRecipeCookingState.SENDING_EXTEND_RECIPE_TO_APPLIANCE);
            RequestIntentService.startActionExtendRecipe(getApplicationContext(), mReceiver, extension, extendRecipeType, flags);
        }
    }

    /**
     * Acts only while the recipe is being sent, and moves the state on to RECIPE_SENT_OK. Calls
     * from the send reply, the preheating report or the cancel report therefore take effect at
     * most once.
     */
    synchronized private void sendApplianceRecipeSuccess() {
        if (getRecipeCookingState() == MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE) {
            updateApplianceInfo("Recipe Sent Successfully");
            beginMakeMode();
            setRecipeCookingState(MakeItModeRecipeCookingState.RECIPE_SENT_OK);
            moveToNextCookingStep();
            MakeItStepBaseFragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.updateActionButtons();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When coming back from notification settings with notifications on, the first-steps state
        // is restored and the current page's timer is restarted. Any stored deadline is cleared
        // first, so the restart uses the full duration in the view model's running state. After
        // that the dialog and prep overlay are closed if appropriate.
        if (requestCode == ActivityRequestCodes.MAKE_IT_MODE_TURN_ON_NOTIFICATIONS_SETTINGS) {
            if (accountRepo.isIxlevexNotificationsEnabled()) {
                if (viewModel.restoreFirstStepsRecipeState()) {
                    if (mGuidedStepInfoAdapter != null) {
                        mGuidedStepInfoAdapter.notifyDataSetChanged();
                    }
                }

                MakeItStepBaseFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    if (viewModel.getTimeInMillis() != Long.MIN_VALUE) {
                        viewModel.clearTimer();
                    }
                    startNewTimer(fragment.getStepVariant().getTimer(), viewModel.getTimerRunningState(), false);
                    fragment.updateActionButtons();
                }
            }
            FragmentManager fm = getSupportFragmentManager();

            if (NotificationUtils.getNotificationsState(getApplicationContext()) ==
                    NotificationUtils.NotificationState.ENABLED) {
                MakeItModeAlertFragment alertFragment = (MakeItModeAlertFragment) fm.findFragmentByTag("makeItModeTurnOnNotificationsAlertDialog");
                if (alertFragment != null) {
                    alertFragment.dismissAllowingStateLoss();
                }
            }

            PrepFragment prepFragment = (PrepFragment) fm.findFragmentByTag("com.ixlevex.android.fragments.makeit.PREPFRAGMENT");
            if (prepFragment != null && accountRepo.isIxlevexNotificationsEnabled()) {
                closePrepFragment(fm, prepFragment);
            }
        } else if (requestCode == ActivityRequestCodes.VOICE_PERMISSION_SETTINGS) {
            if (hasAudioPermission()) {
                voiceCommandsViewModel.setVoiceSwitchEnabled(true);
                resetVoiceFeatureMicButtonImage(true);
                startVoiceFeature();
            }
        } else if (requestCode == ActivityRequestCodes.MY_ACCOUNT_VOICE_SETTINGS) {
            if (!voiceCommandsViewModel.isVoiceEnabledInSettings()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                DialogFragment voiceDialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(VOICE_CONTROL_DIALOG_FRAGMENT_TAG);
                if (voiceDialogFragment != null) {
                    voiceDialogFragment.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Builds the steps from the first unconnected variation if no actions exist yet, and otherwise
     * rebuilds them. The prep overlay is shown or closed, preferring the restored first-steps
     * state. Then appliance callbacks are attached, the timer is resumed, the current state is
     * applied again, and the browsed page is restored without forgetting it.
     */
    private void handleResume() {
        if (viewModel.getGuidedRecipesActions() == null) {
            for (GuidedVariation variation : viewModel.getRecipe().getGuidedVariationsList()) {
                if (variation.isConnected()) {
                    continue;
                }
                viewModel.onReceiveNewGuidedVariation(variation);
                buildStepsModel();
                break;
            }
        } else {
            buildStepsModel();
        }

        MakeItModeRecipeState restoredState = viewModel.getFirstStepsRecipeState();
        if (restoredState != null) {
            if (viewModel.isFirstStep(restoredState) && !viewModel.isPrepFragmentShown(restoredState)) {
                showPrepFragment();
            } else {
                closePrepFragment();
            }
        } else {
            if (isFirstStep() && !viewModel.isPrepFragmentShown()) {
                showPrepFragment();
            } else {
                closePrepFragment();
            }
        }
        if (isMakeModeConnectedApplianceSelected()) {
            updateApplianceStateChangesObservables();
        }
        Timer timer = viewModel.getCurrentTimer();
        if (timer != null) {
            startObservingTimerChanges(timer);
            resumeCurrentTimer(timer);
        }
        if (!isIdleRecipeCookingState()) {
            setRecipeCookingState(getRecipeCookingState());
        }
        moveToStep(false);
    }

    public void closePrepFragment() {
        closePrepFragment(null, null);
    }

    /**
     * The prep screen is marked shown before anything else. The current step is refreshed, and
     * notifications are checked again. Then the voice intro dialog is shown once, or listening
     * starts when no prep screen is pending.
     */
    private void closePrepFragment(FragmentManager fm, Fragment prepFragment) {
        viewModel.setPrepFragmentShown(true);
        if (fm == null) {
            fm = getSupportFragmentManager();
        }
        if (prepFragment == null) {
            if (fm != null) {
                prepFragment = fm.findFragmentByTag("com.ixlevex.android.fragments.makeit.PREPFRAGMENT");
            }
        }
        if (prepFragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            MakeItStepBaseFragment fragment = getCurrentFragment();

            if (fragment != null) {
                if (fragment instanceof MakeItStepFragment) {
                    MakeItStepFragment makeItStepFragment = (MakeItStepFragment) fragment;
                    makeItStepFragment.refreshStep(true);
                } else {
                    fragment.updateActionButtons();
                }
            }
            transaction.remove(prepFragment);
            transaction.commitAllowingStateLoss();
        }
        checkPushNotificationsEnabled();

        if (MixpanelTweaks.voiceCommandsEnabled.get()) {
            if (voiceCommandsViewModel.shouldShowVoiceDialog()) {
                voiceCommandsViewModel.showVoiceDialog(true);
                voiceCommandsViewModel.setVoiceDialogShown();
            } else if (!isPrepFragmentVisible()) {
                startVoiceFeature();
            }
        }

    }

    /**
     * A missing code gives "Unknown", and any code containing "Oven" gives "Oven". Any other code
     * is split at case changes, for example "slowCooker" into "slow" and "Cooker". The first part
     * goes through the local toCapitalized helper, and the parts are joined with spaces.
     */
    public String getApplianceUnitType() {
        String type;
        if (viewModel.getRecipe() == null || TextUtils.isEmpty(viewModel.getRecipe().getApplianceUnitTypeCode())) {
            type = "Unknown";
        } else {
            if (viewModel.getRecipe().getApplianceUnitTypeCode().contains("Oven")) {
                type = "Oven";
            } else {
                String[] typeParts = StringUtils.splitByCharacterTypeCamelCase(viewModel.getRecipe().getApplianceUnitTypeCode());
                typeParts[0] = com.ixlevex.android.util.StringUtils.toCapitalized(typeParts[0]);
                type = StringUtils.join(typeParts, " ");
            }
        }
        return type;
    }

    /**
     * The view model's flag is inverted: the prep screen is due until it has been marked shown.
     */
    public boolean isPrepFragmentVisible() {
        return !viewModel.isPrepFragmentShown();
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        super.onNetworkStateChanged(isConnected);

        // Losing the network releases the step's video player, and regaining it initializes the
        // player again.
        MakeItStepBaseFragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof MakeItStepFragment) {
            if (isConnected) {
                ((MakeItStepFragment) fragment).initializePlayer();
            } else {
                ((MakeItStepFragment) fragment).releasePlayer();
            }
        }
    }

    public boolean isMakeModeConnectedApplianceSelected() {
        return viewModel.isMakeModeConnectedApplianceSelected();
    }

    public boolean isMakeModeConnectedRecipe() {
        return viewModel.isMakeModeConnectedRecipe();
    }

    public boolean isInConnectivityRange() {
        return viewModel.isInConnectivityRange();
    }


    public void showMakeItModeTurnOnDialog() {
        showMakeItModeTurnOnDialog(null);
    }

    public void showMakeItModeTurnOnDialog(final Timer timer) {
        FragmentTransaction ft = baseNavigator.dismissMakeItModeNotificationAlert("makeItModeTurnOnNotificationsAlertDialog");
        FragmentManager fm = getSupportFragmentManager();
        MakeItModeAlertFragment fragment = (MakeItModeAlertFragment) fm.findFragmentByTag("makeItModeTurnOnNotificationsAlertDialog");

        if (fragment == null) {
            MakeItModeAlertFragment alertDialogFragment = new MakeItModeAlertFragment();
            Bundle args = new Bundle();
            String dialogTitle = getResources().getString(R.string.make_it_mode_turn_on_notifications_title);
            String dialogDescription = getResources().getString(R.string.make_it_mode_turn_on_notifications_description);
            args.putString("makeItModeAlertTitle", dialogTitle);
            args.putString("makeItModeAlertDescription", dialogDescription);
            args.putParcelable("makeItModeAlertTimer", timer);
            args.putSerializable("makeItModeAlertType", MakeItModeAlertFragment.MakeItModeAlertFragmentType.TURN_ON_NOTIFICATIONS);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.setArguments(args);
            ft.add(alertDialogFragment, "makeItModeTurnOnNotificationsAlertDialog");
        }
        ft.commitAllowingStateLoss();
    }

    public void showMakeItModeRemoteControlDisabled(int titleResourceId, int messageResourceId, MakeItModeAlertFragment.MakeItModeAlertFragmentType makeItModeAlertFragmentType) {
        FragmentTransaction ft = baseNavigator.dismissMakeItModeNotificationAlert("makeItModeRemoteControlDisabledAlertDialog");
        FragmentManager fm = getSupportFragmentManager();
        MakeItModeAlertFragment fragment = (MakeItModeAlertFragment) fm.findFragmentByTag("makeItModeRemoteControlDisabledAlertDialog");

        if (fragment == null) {
            MakeItModeAlertFragment alertDialogFragment = new MakeItModeAlertFragment();
            Bundle args = new Bundle();
            String cancelRecipe = getResources().getString(titleResourceId, getSelectedApplianceName());
            args.putString("makeItModeAlertTitle", cancelRecipe);
            if (messageResourceId != -1) {
                String description = getResources().getString(messageResourceId);
                args.putString("makeItModeAlertDescription", description);
            }
            args.putSerializable("makeItModeAlertType", makeItModeAlertFragmentType);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.setArguments(args);
            ft.add(alertDialogFragment, "makeItModeRemoteControlDisabledAlertDialog");
        }
        ft.commitAllowingStateLoss();
    }

    public boolean hasCookTimer() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.hasCookTimer();
    }

    /**
     * The add-time extension exists only when the recipe has a cook timer and a connected
     * variation.
     */
    public VariationExtension getCookVariationExtension() {
        if (hasCookTimer()) {
            ConnectedVariation connectedVariation = getConnectedVariation();
            return connectedVariation == null ? null : connectedVariation.getVariationExtensions().getAddTime();
        }
        return null;
    }

    public Timer getCookTimer() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? null : recipeState.getCookTimer();
    }

    public Timer getKeepWarmTimer() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? null : recipeState.getKeepWarmTimer();
    }

    public boolean hasExtensionTimer(Timer timer) {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.hasExtensionTimer(timer);
    }

    /**
     * Compares against the page last passed to onPageSelected, which is -1 before any selection.
     */
    public boolean isInCookingPosition() {
        return getCookingPosition() == mOnPageChangeListener.getCurrentPosition();
    }

    private void dismiss() {
        // Leaving before the first step is completed resets the prep flag, so the prep screen
        // shows again next time.
        if (viewModel.isPrepFragmentShown() && !viewModel.isFirstStepCompleted()) {
            viewModel.setPrepFragmentShown(false);
        }

        Bundle recipeBundle = new Bundle();
        if (!TextUtils.isEmpty(addedReviewRecipeId)) {
            recipeBundle.putString(MakeModeActivity.RECIPE_ID, addedReviewRecipeId);
        }
        recipeBundle.putBoolean(MakeModeActivity.USER_HAS_ADDED_REVIEW, userHasAddedReview);
    }

    public boolean isTimerButtonExpanded() {
        return viewModel.isTimerButtonExpanded();
    }

    public void setTimerButtonExpanded(boolean expanded) {
        viewModel.setTimerButtonExpanded(expanded);
    }

    public void disarmWatchdog() {
        AWSIotWatchdog.getWatchdogCountDownTimer().disarm();
    }

    public boolean isRecipeInCommunicationErrorState() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        return recipeState == null ? false : recipeState.getRecipeCookingState().isRecipeCommunicationResponseErrorState();
    }

    public String getRecipeId() {
        MakeItModeRecipeState recipeState = viewModel.getRecipeState();
        if (recipeState == null) {
            Recipe recipe = viewModel.getRecipe();
            return recipe == null ? null : recipe.getId();
        }
        return recipeState.getRecipeId();
    }

    /**
     * When a preconnected timer has finished, it is cleared into UNCONNECTED_TIMER_DONE and the
     * step buttons are reset before the takeover is shown. Without a recipe state, nothing is
     * shown.
     */
    public void showMakeItModeNotificationTakeOverFromRecipe(String title, String message, MakeItModeRecipeState recipeState) {
        if (recipeState == null) {
            return;
        }

        if (recipeState.getRecipeCookingState() == MakeItModeRecipeCookingState.PRECONNECTED_TIMER_DONE) {
            clearTimer(getString(R.string.ixlevex_guided_recipes), MakeItModeRecipeCookingState.UNCONNECTED_TIMER_DONE);
            MakeItStepBaseFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.resetActionButtons();
            }
        }
        baseNavigator.showMakeItModeNotificationTakeOverFromRecipe(title, message, recipeState);
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, "recipe", getRecipeId());
    }

    /**
     * Shows the cancel confirmation once, reusing the shared alert pattern.
     */
    synchronized private void onCancelMakeModeButton() {
        FragmentTransaction ft = baseNavigator.dismissMakeItModeNotificationAlert("makeItModeUserCanceledRecipeAlertDialog");
        FragmentManager fm = getSupportFragmentManager();
        MakeItModeAlertFragment fragment = (MakeItModeAlertFragment) fm.findFragmentByTag("makeItModeUserCanceledRecipeAlertDialog");

        if (fragment == null) {
            MakeItModeAlertFragment alertDialogFragment = new MakeItModeAlertFragment();
            Bundle args = new Bundle();
            String cancelRecipe = getResources().getString(R.string.make_it_mode_cancel_recipe_title);
            args.putString("makeItModeAlertTitle", cancelRecipe);
            args.putSerializable("makeItModeAlertType", MakeItModeAlertFragment.MakeItModeAlertFragmentType.CANCEL_MAKE_MODE);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.setArguments(args);
            ft.add(alertDialogFragment, "makeItModeUserCanceledRecipeAlertDialog");
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onListeningForUserVoiceActionStarted() {
        YLog.debug(TAG, "onListeningForUserVoiceActionStarted: ");
        this.voiceCommandsViewModel.publishViewUpdateEvent(new YVoiceEvent(YVoiceEvent.VoiceEventType.LISTENING_STARTED));
    }

    /**
     * Plays the success sound for a found action, and the error sound for a missing or invalid
     * one, then tracks whether an action was found.
     */
    @Override
    public void onListeningForUserVoiceActionStopped(IxlevexVoiceListener.UserActionStatus userVoiceActionFound) {
        YLog.debug(TAG, "onListeningForUserVoiceActionStopped.");
        this.voiceCommandsViewModel.publishViewUpdateEvent(new YVoiceEvent(YVoiceEvent.VoiceEventType.LISTENING_ENDED));

        switch (userVoiceActionFound) {
            case FOUND:
                IxlevexVoice.getInstance().playSuccessSound();
                break;
            case NOT_FOUND:
            case FOUND_NOT_VALID:
                IxlevexVoice.getInstance().playErrorSound();
                break;
        }

        VoiceAnalyticsHelper.trackVoiceCommandSpoken(this, viewModel.getRecipe(), viewModel.getRecipeState(), userVoiceActionFound == IxlevexVoiceListener.UserActionStatus.FOUND);
    }

    /**
     * Confirms the wake word by vibrating for 400 ms and playing the listening sound, then tracks
     * the trigger with the one-based cooking step.
     */
    @Override
    public void onWakewordDetected() {
        voiceCommandsViewModel.publishViewUpdateEvent(new YVoiceEvent(YVoiceEvent.VoiceEventType.WAKE_WORD_DETECTED));
        YLog.debug(TAG, "onWakewordDetected.");

        // Vibrate for 400 ms
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(400);

        // Play listening sound
        IxlevexVoice.getInstance().playListeningSound();

        VoiceAnalyticsHelper.trackVoiceWakeWordTrigger(this, viewModel.getRecipe(), viewModel.getRecipeState(), getCookingPosition() + 1);
    }

    /**
     * Unknown intent names report "not found". A known action is published to the subscribers. The
     * callback then reports found or found-but-not-valid from the flag that handleVoiceEvent sets
     * when it carries out the action.
     */
    @Override
    public void onUserVoiceActionDetected(UserVoiceAction userVoiceAction, IxlevexVoiceListener.UserVoiceActionCallback userVoiceActionCallback) {
        String userVoiceActionName = userVoiceAction.getUserIntentName();
        YLog.debug(TAG, "onUserVoiceActionDetected " + userVoiceActionName);

        VoiceAction voiceAction = VoiceAction.getEnum(userVoiceActionName);
        if (voiceAction != null) {
            YVoiceUserActionDetectedEvent<VoiceAction> event = new YVoiceUserActionDetectedEvent<>(voiceAction);
            voiceCommandsViewModel.publishUserActionEvent(event);

            if (event.isUserVoiceActionFound()) {
                userVoiceActionCallback.onRequiredUserActionFound();
            } else {
                userVoiceActionCallback.onRequiredUserActionFoundButNotValid();
            }
        } else {
            userVoiceActionCallback.onRequiredUserActionNotFound();
        }
    }

    /**
     * The mic is hidden entirely when voice is off in settings. Otherwise it shows as enabled or
     * disabled.
     */
    private void resetVoiceFeatureMicButtonImage(boolean shouldBeEnabled) {
        if (voiceCommandsViewModel.isVoiceEnabledInSettings()) {
            micBtn.setState(shouldBeEnabled ? VoiceCommandsMicView.State.ENABLED : VoiceCommandsMicView.State.DISABLED);
        } else {
            micBtn.setState(VoiceCommandsMicView.State.GONE);
        }
    }

    // View event function
    public void onMicImageClicked(View view) {
        //by default, show dialog
        voiceCommandsViewModel.showVoiceDialog(false);
    }

    /**
     * Returns true only when permission is already granted. Otherwise it requests permission with
     * code 2, which onRequestPermissionsResult matches, and returns false. When no rationale is
     * due, the view model is asked to show a snackbar.
     */
    private boolean checkAndRequestAudioPermission() {
        boolean hasAudioPermission = hasAudioPermission();
        if (!hasAudioPermission) {
            boolean shouldShowRationaleToast = shouldShowRequestPermissionRationale(PermissionsRepo.Companion.getPERMISSION_AUDIO_RECORD()[0]);
            if (!shouldShowRationaleToast) {
                voiceCommandsViewModel.shouldShowSnackBar();
            }
            requestPermissions(PermissionsRepo.Companion.getPERMISSION_AUDIO_RECORD(), 2);
        } else {
            return true;
        }
        return false;
    }

    private boolean hasAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, PermissionsRepo.Companion.getPERMISSION_AUDIO_RECORD()[0]) == PackageManager.PERMISSION_GRANTED) {
            YLog.debug("permissions", "Has Audio permissions2");
            return true;
        } else {
            YLog.debug("permissions", "No Audio permissions. Request permissions2");
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // When the grant succeeds, the toggle toast shows and listening starts. When it is
            // denied or the result is empty, the voice switch is turned off and published.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showVoiceControlToggleToastFragment();
                startVoiceFeature(true);
            } else {
                voiceCommandsViewModel.setAndPublishVoiceSwitchEnabled(false);
            }
        }
    }

    public void showVoiceControlDialogFragment(boolean shownOnFreshInstall) {
        VoiceControlDialogFragment fragment = VoiceControlDialogFragment.newInstance(shownOnFreshInstall);
        fragment.show(getSupportFragmentManager(), VOICE_CONTROL_DIALOG_FRAGMENT_TAG);
    }

    public void showVoiceControlToggleToastFragment() {
        VoiceControlToggleToastFragment fragment = VoiceControlToggleToastFragment.newInstance();
        fragment.show(getSupportFragmentManager(), VOICE_CONTROL_TOGGLE_TOAST_FRAGMENT_TAG);
    }

    /**
     * All three subscriptions go into mCompositeDisposable, so onPause can drop them together.
     */
    private void startVoiceFeatureSubscriptions() {
        Disposable disposable = voiceCommandsViewModel
                .getVoiceUserActionPublishSubject()
                .subscribe(yVoiceUserActionDetectedEvent -> handleVoiceEvent(yVoiceUserActionDetectedEvent),
                        throwable -> YLog.error(TAG, "getVoiceUserActionPublishSubject - error:", throwable));

        Disposable disposable2 = voiceCommandsViewModel
                .getVoiceDialogPublishSubject()
                .subscribe(yVoiceEvent -> handleVoiceDialogEvent(yVoiceEvent),
                        throwable -> YLog.error(TAG, "getVoiceDialogPublishSubject - error:", throwable));

        Disposable disposable3 = voiceCommandsViewModel
                .getVoiceViewUpdatePublishSubject()
                .subscribe(yVoiceEvent -> handleVoiceUIEvent(yVoiceEvent),
                        throwable -> YLog.error(TAG, "getVoiceViewUpdatePublishSubject - error:", throwable));

        mCompositeDisposable.add(disposable);
        mCompositeDisposable.add(disposable2);
        mCompositeDisposable.add(disposable3);
    }

    private void handleVoiceUIEvent(YVoiceEvent ixlevexVoiceEvent) {
        switch (ixlevexVoiceEvent.type) {
            case LISTENING_STARTED:
                micBtn.setState(VoiceCommandsMicView.State.LISTENING_STARTED);
                break;
            case LISTENING_ENDED:
                micBtn.setState(VoiceCommandsMicView.State.LISTENING_ENDED);
                break;
            // A denied permission shows a snackbar whose action opens the system settings. The
            // result comes back in onActivityResult under VOICE_PERMISSION_SETTINGS.
            case VOICE_PERMISSION_DENIED:
                permissionsNavigator.showPermissionSettingsSnackbar(
                        R.string.audio_permission_denied_description,
                        R.string.permission_settings_title,
                        view -> NavigateUtil.openSettings(analyticsActiveViewType, MakeModeActivity.this, ActivityRequestCodes.VOICE_PERMISSION_SETTINGS));
                break;
        }
    }

    private void handleVoiceDialogEvent(YVoiceDialogEvent voiceDialogEvent) {
        switch (voiceDialogEvent.type) {
            case DISPLAY_DIALOG:
                showVoiceControlDialogFragment(voiceDialogEvent.isShownOnFreshInstall);
                break;
            case DIALOG_SWITCH_TOGGLED:
                boolean isOn = ((YVoiceDialogToggleEvent) voiceDialogEvent).toggleState;

                VoiceAnalyticsHelper.trackVoiceControlSet(this, viewModel.getRecipe(), viewModel.getRecipeState(), isOn, getCookingPosition() + 1);

                // The toast shows when turning voice off, or when turning it on with permission
                // already granted. Without permission, it is shown only after the grant.
                if (hasAudioPermission() || !isOn) {
                    showVoiceControlToggleToastFragment();
                }

                YLog.debug("permissions", "DIALOG_SWITCH_TOGGLED: " + isOn);

                if (isOn) {
                    // Without permission, this requests it and passes false. Listening then starts
                    // from onRequestPermissionsResult once the grant arrives.
                    startVoiceFeature(checkAndRequestAudioPermission());
                } else {
                    stopVoiceFeature();
                }

                resetVoiceFeatureMicButtonImage(isOn);

                break;
        }
    }

    @Override
    public void handleVoiceEvent(YVoiceUserActionDetectedEvent<VoiceAction> event) {
        YLog.debug("handleVoiceEvent", TAG);

        // Skips events that are hidden by an overlapping screen or that were already handled.
        if (voiceCommandsViewModel.isScreenOverllaped() || event.isUserVoiceActionFound()) {
            return;
        }

        boolean isVoiceEventHandled = false;
        VoiceAction userVoiceAction = event.userVoiceAction;
        switch (userVoiceAction.valueOf()) {
            case NEXT_STEP:
                // Voice "next" moves the pager only while the user is browsing away from the
                // cooking step. "Preview next" always moves it.
                if (viewModel.getBrowsingPosition() != -1) { // -1 means the browsing position is invalid
                    mVisualViewPager.setCurrentItem(mVisualViewPager.getCurrentItem() + 1);
                    isVoiceEventHandled = true;
                }
                break;

            case PREVIEW_NEXT_STEP:
                mVisualViewPager.setCurrentItem(mVisualViewPager.getCurrentItem() + 1);
                isVoiceEventHandled = true;
                break;

            case PREV_STEP:
                mVisualViewPager.setCurrentItem(mVisualViewPager.getCurrentItem() - 1);
                isVoiceEventHandled = true;
                break;

            case SEE_ALL_STEPS:
                displayMakeModeSettingsFragment(MakeItTrayFragment.TAB_STEPS_POSITION);
                isVoiceEventHandled = true;
                break;

            case SEE_ALL_INGREDIENTS:
                displayMakeModeSettingsFragment(MakeItTrayFragment.TAB_INGREDIENTS_POSITION);
                isVoiceEventHandled = true;
                break;

            // Before the first step is completed, "cancel" backs out of the screen. After it, a
            // confirmation dialog is shown.
            case CANCEL_RECIPE:
                if (viewModel.isFirstStepCompleted()) {
                    onCancelMakeModeButton();
                    isVoiceEventHandled = true;
                } else {
                    onBackPressed();
                    isVoiceEventHandled = true;
                }
                break;
        }

        if (isVoiceEventHandled) {
            event.setUserVoiceActionFound(isVoiceEventHandled);

            VoiceAnalyticsHelper.trackVoiceCommandExecuted(this, viewModel.getRecipe(), viewModel.getRecipeState(), event.userVoiceAction.toString());
        }
    }

    private void clearVoiceFeatureSubscriptions() {
        mCompositeDisposable.clear();
    }

    /**
     * Without audio permission, the voice switch is turned off instead of starting, and the mic
     * image is refreshed in both cases.
     */
    private void startVoiceFeature() {
        if (hasAudioPermission()) {
            resetVoiceFeatureMicButtonImage(voiceCommandsViewModel.isVoiceIconEnabled());
            startVoiceFeature(true);
        } else {
            voiceCommandsViewModel.setVoiceSwitchEnabled(false);
            resetVoiceFeatureMicButtonImage(voiceCommandsViewModel.isVoiceIconEnabled());
        }
    }

    /**
     * The engine is started only when permission is granted and the voice feature is enabled. It
     * is configured with the developer wake-word sensitivity, the user session, the voice API key
     * and the logger, then listens with this activity as its listener.
     */
    private void startVoiceFeature(boolean isPermissionGranted) {
        if (isPermissionGranted && voiceCommandsViewModel.isVoiceFeatureEnabled()) {
            DevPrefLocalDataStore devPrefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();

            VoiceProperties properties = new VoiceProperties.VoicePropertiesBuilder(this)
                    .wakeWordSensitivity(devPrefLocalDataStore.getWakeWordSensitivity())
                    .withUserSession(SessionData.getInstance().getSession())
                    .withDialogFlowPrivateKey(new ApiKeysLocalStore().getVoiceApiKey())
                    .withDialogFlowEndPointDebug(false)
                    .withLogger(LogFactory.getLogger())
                    .build();
            IxlevexVoice.getInstance().init(properties);
            IxlevexVoice.getInstance().startListening(this);
        }
    }

    private void stopVoiceFeature() {
        IxlevexVoice.getInstance().stopListening();
    }

    /**
     * Adds the page last handled by onPageSelected to the pager listener, so isInCookingPosition
     * can compare it with the cooking position.
     */
    private interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
        int getCurrentPosition();
    }

    @Override
    public boolean isMakeItModeActivity() {
        return true;
    }
}
