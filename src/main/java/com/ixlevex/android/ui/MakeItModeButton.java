/*
 * A rounded action button for the make-it mode screens whose type, look, text and click behaviour
 * follow the host MakeModeActivity's cooking state, timer, temperature and timer-expanded flag.
 * Callbacks registered in setupObservers on the activity's observables call refreshText,
 * setMakeItModeConnectedRecipeState or updateUnconnectedTimerCompositeButton, which pick a new
 * ButtonType and hand it to buttonLayout. The type a cooking state leads to comes from one of two
 * static tables, chosen by the button's first type and by whether the recipe or timer is
 * connected, and RESET_BUTTON_TYPE there means a return to that first type. The button also
 * rebuilds its MakeItModeActionButtons row, collapsing it to itself or expanding a running
 * unconnected timer into timer, restart and end buttons, with keepObservers keeping its callbacks
 * alive while it is taken out and put back.
 */
package com.ixlevex.android.ui;

import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.ADVANCE_APPLIANCE_STEP_ERROR;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.CONNECTED_TIMER_DONE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.CONNECTED_TIMER_READY;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.EXTEND_RECIPE_CANCELED_OK;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.EXTEND_RECIPE_SENT_ERROR;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_DONE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_READY;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.FETCHING_CONNECTED_VARIATIONS_ERROR;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.FETCHING_CONNECTED_VARIATIONS_FOR_APPLIANCE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.PRECONNECTED_TIMER_DONE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.PRECONNECTED_TIMER_READY;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.PRECONNECTED_TIMER_RUNNING;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.PREHEATING;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.PREHEATING_DONE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.RECIPE_CANCELED_OK;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.RECIPE_SENT_ERROR;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.RECIPE_SENT_OK;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.SENDING_ADVANCE_STEP_TO_APPLIANCE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.SENDING_EXTEND_RECIPE_TO_APPLIANCE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.UNCONNECTED_TIMER_DONE;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.UNCONNECTED_TIMER_READY;
import static com.ixlevex.android.ui.MakeItModeRecipeCookingState.UNCONNECTED_TIMER_RUNNING;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.ADD_TIME;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.BROWSING;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.CONNECTED_TIMER;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.DONE;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.END_TIMER;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.KEEP_WARM;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.NEXT_STEP;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.RESET_BUTTON_TYPE;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.RESTART_TIMER;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.START_CONNECTED;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.START_TIMER;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.TEMP_COUNTER;
import static com.ixlevex.android.ui.RoundedButton.ButtonType.UNCONNECTED_TIMER;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.Observable;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.fragments.makeit.MakeItModeAlertFragment;
import com.ixlevex.android.ui.datetimepicker.MakeModeExtendedTimerPicker;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.NotificationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MakeItModeButton extends RoundedButton {

    private static final String TAG = MakeItModeButton.class.getName();
    private static final int THREE_BUTTONS_TEXT_SIZE_SP = 12;
    /**
     * Cooking state to button type table for buttons whose recipe or timer is not run by an
     * appliance; getButtonStatesMap chooses it. A state missing from the table leaves the button
     * alone, because hasButtonTypeDefinition rejects it before any relayout, and RESET_BUTTON_TYPE
     * stands for the button's initialButtonType.
     */
    private static final Map<MakeItModeRecipeCookingState, ButtonType> UNCONNECTED_STATES_MAP;

    static {
        // Filled once in this static block and only read afterwards. Trace for a START_TIMER
        // button: UNCONNECTED_TIMER_RUNNING gives UNCONNECTED_TIMER, UNCONNECTED_TIMER_DONE gives
        // NEXT_STEP, and UNCONNECTED_TIMER_READY gives RESET_BUTTON_TYPE, which turns it back into
        // START_TIMER.
        UNCONNECTED_STATES_MAP = new HashMap<>();
        UNCONNECTED_STATES_MAP.put(PRECONNECTED_TIMER_READY, RESET_BUTTON_TYPE);
        UNCONNECTED_STATES_MAP.put(PRECONNECTED_TIMER_RUNNING, UNCONNECTED_TIMER);
        UNCONNECTED_STATES_MAP.put(PRECONNECTED_TIMER_DONE, NEXT_STEP);
        UNCONNECTED_STATES_MAP.put(UNCONNECTED_TIMER_READY, RESET_BUTTON_TYPE);
        UNCONNECTED_STATES_MAP.put(UNCONNECTED_TIMER_RUNNING, UNCONNECTED_TIMER);
        UNCONNECTED_STATES_MAP.put(UNCONNECTED_TIMER_DONE, NEXT_STEP);
        UNCONNECTED_STATES_MAP.put(CONNECTED_TIMER_READY, RESET_BUTTON_TYPE);
        // ---------- Extend Recipe
        UNCONNECTED_STATES_MAP.put(EXTEND_RECIPE_TIMER_RUNNING, UNCONNECTED_TIMER);
        UNCONNECTED_STATES_MAP.put(EXTEND_RECIPE_TIMER_DONE, RESET_BUTTON_TYPE);
        UNCONNECTED_STATES_MAP.put(EXTEND_RECIPE_TIMER_READY, RESET_BUTTON_TYPE);
        // Both cancel states turn the button into DONE, whose click collapses the row to this
        // button and then ends make mode.
        UNCONNECTED_STATES_MAP.put(RECIPE_CANCELED_OK, DONE);
        UNCONNECTED_STATES_MAP.put(EXTEND_RECIPE_CANCELED_OK, DONE);
    }

    /**
     * Table for appliance-driven buttons. Unlike the unconnected table it holds the fetching,
     * sending, sent and preheating states, which show STARTING or TEMP_COUNTER while the appliance
     * works, and its running timer states show CONNECTED_TIMER.
     */
    private static final Map<MakeItModeRecipeCookingState, ButtonType> CONNECTED_STATES_MAP;

    static {
        // Being a ConcurrentHashMap, it throws on a null key, so callers check the state for null
        // before a lookup, as hasButtonTypeDefinition does with its short-circuit test.
        CONNECTED_STATES_MAP = new ConcurrentHashMap<>();
        CONNECTED_STATES_MAP.put(FETCHING_CONNECTED_VARIATIONS_FOR_APPLIANCE, ButtonType.STARTING);
        CONNECTED_STATES_MAP.put(FETCHING_CONNECTED_VARIATIONS_ERROR, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(SENDING_RECIPE_TO_APPLIANCE, ButtonType.STARTING);
        CONNECTED_STATES_MAP.put(RECIPE_SENT_ERROR, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(RECIPE_SENT_OK, ButtonType.TEMP_COUNTER);
        CONNECTED_STATES_MAP.put(PRECONNECTED_TIMER_READY, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(UNCONNECTED_TIMER_READY, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(PREHEATING, ButtonType.TEMP_COUNTER);
        CONNECTED_STATES_MAP.put(PREHEATING_DONE, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(SENDING_ADVANCE_STEP_TO_APPLIANCE, ButtonType.STARTING);
        CONNECTED_STATES_MAP.put(ADVANCE_APPLIANCE_STEP_ERROR, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(CONNECTED_TIMER_READY, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(CONNECTED_TIMER_RUNNING, ButtonType.CONNECTED_TIMER);
        CONNECTED_STATES_MAP.put(CONNECTED_TIMER_DONE, NEXT_STEP);
        // ---------- Extend Recipe
        CONNECTED_STATES_MAP.put(SENDING_EXTEND_RECIPE_TO_APPLIANCE, ButtonType.STARTING);
        CONNECTED_STATES_MAP.put(EXTEND_RECIPE_SENT_ERROR, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(EXTEND_RECIPE_TIMER_RUNNING, ButtonType.CONNECTED_TIMER);
        CONNECTED_STATES_MAP.put(EXTEND_RECIPE_TIMER_DONE, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(EXTEND_RECIPE_TIMER_READY, RESET_BUTTON_TYPE);
        CONNECTED_STATES_MAP.put(RECIPE_CANCELED_OK, DONE);
        CONNECTED_STATES_MAP.put(EXTEND_RECIPE_CANCELED_OK, DONE);
    }

    /**
     * Text handed to the activity's clearTimer by clearTimer() when RESTART_TIMER is clicked;
     * cancelTimer passes null instead.
     */
    public static final String RESTARTING = "Restarting...";
    /**
     * Side margin in dp given to NEXT_STEP when the row holds more than one button; halved to 8 dp
     * when it holds three.
     */
    private static final int DEFAULT_MULTI_BUTTONS_MARGIN_DP = 16;

    /**
     * The action-button row this button sits in. It is set by the constructors that take it, by
     * updateBehaviour, or lazily from the view parent in getParentLayout; while it is null the
     * step data is null and most row rebuilding is skipped.
     */
    private MakeItModeActionButtons parentLayout = null;
    /**
     * Each callback field is kept so removeObservers can unregister exactly that object, and a
     * non-null field stops setupObservers registering a second one. For START_TIMER the timer
     * callback is the same object as the temperature one.
     */
    private Observable.OnPropertyChangedCallback tempOnPropertyChangedCallback;
    private Observable.OnPropertyChangedCallback timerOnPropertyChangedCallback;
    private Observable.OnPropertyChangedCallback timerExpandedOnPropertyChangedCallback;
    private Observable.OnPropertyChangedCallback cookingRecipeStateOnPropertyChangedCallback;
    /**
     * While true, clear() leaves the callbacks registered; cleanParentLayout and
     * updateUnconnectedTimerCompositeButton raise it only around taking this button out of its row
     * and adding it back.
     */
    private boolean keepObservers;
    // With the ripple off, the next layout sets the plain shape as background.
    private boolean rippleEffect = true;

    /**
     * Reads the button type by name from index 0 of the RoundedButton styleable. An empty value
     * skips this class's setup, so no observers are registered and no layout is applied here; a
     * name that is not a ButtonType constant makes valueOf throw IllegalArgumentException.
     */
    public MakeItModeButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RoundedButton,
                0, 0);

        try {
            String buttonTypeString = a.getString(0);
            if (!TextUtils.isEmpty(buttonTypeString)) {
                buttonType = ButtonType.valueOf(buttonTypeString);
                oneTimeInit(buttonType);
                init(buttonType);
            }
        } finally {
            // The finally block recycles the TypedArray even when valueOf throws.
            a.recycle();
        }
    }

    /**
     * Builds a button with no row, so step-bound work such as cooking-state updates is ignored
     * until parentLayout is set, because getStepNumber is null until then.
     */
    public MakeItModeButton(final Context context, final ButtonType buttonType) {
        super(context);
        oneTimeInit(buttonType);
        init(buttonType);
    }

    /**
     * Binds the row before init, so the first layout already sees the row's button count and step
     * data.
     */
    public MakeItModeButton(final MakeItModeActionButtons parentLayout, final ButtonType buttonType) {
        super(parentLayout.getContext());
        this.parentLayout = parentLayout;
        oneTimeInit(buttonType);
        init(buttonType);
    }

    /**
     * Builds a button on behalf of another one: it copies the trigger button's initialButtonType
     * when this one has none, so RESET_BUTTON_TYPE and getTimerDoneState follow the button that
     * spawned it, and it registers observers without making buttonType the initial type.
     */
    public MakeItModeButton(@NonNull final MakeItModeActionButtons parentLayout, @NonNull final ButtonType buttonType,
                            @NonNull final MakeItModeButton triggerButton) {
        super(parentLayout.getContext());
        this.parentLayout = parentLayout;
        if (initialButtonType == null) {
            initialButtonType = triggerButton.initialButtonType;
        }
        setupObservers(buttonType);
        init(buttonType);
    }

    /**
     * Only the first type a button is given becomes its initialButtonType in this class; later
     * types set by buttonLayout never replace it, which is what lets RESET_BUTTON_TYPE return to
     * the starting type.
     */
    private void oneTimeInit(final ButtonType buttonType) {
        if (initialButtonType == null) {
            initialButtonType = buttonType;
        }
        setupObservers(buttonType);
    }

    private void init(final ButtonType buttonType) {
        this.buttonType = buttonType;

        setGravity(Gravity.CENTER);
        buttonLayout();

        // Timer already running: refresh the text of timer related buttons
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null && makeModeActivity.isTimerRunning()) {
            switch (buttonType) {
                case START_CONNECTED:
                case START_TIMER:
                case ADD_TIME:
                case KEEP_WARM:
                case CONNECTED_TIMER:
                case UNCONNECTED_TIMER:
                    refreshText();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Redraws the text from the activity's live values and is the body of the temperature and
     * timer callbacks. Cases are tried in order: a preheating step with a connected timer shows
     * the temperature on the TEMP_COUNTER button and lets other buttons follow the cooking state,
     * a running timer shows its value on a timer button, and anything else falls back to the
     * cooking-state update.
     */
    private void refreshText() {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        // Without the activity there are no live values, so only the static layout for the current
        // type is applied.
        if (makeModeActivity == null) {
            buttonLayout();
            return;
        }
        StepVariant stepVariant = getStepVariant();
        MakeItModeRecipeCookingState cookingState = makeModeActivity.getRecipeCookingState();
        if (cookingState.isInPrehetingState() && makeModeActivity.isConnectedTimer(stepVariant)) {
            if (!isTempButton()) {
                setMakeItModeConnectedRecipeState(cookingState);
            }
            String tempValue = makeModeActivity.getTempValue();
            if (isTempButton() && !TextUtils.isEmpty(tempValue)) {
                setText(tempValue);
            }

        } else if (makeModeActivity.isTimerRunning() && isTimerButton()) {
            String timerValue = makeModeActivity.getTimerValue();
            // An invalid timer value is not shown, leaving the previous text in place.
            if (makeModeActivity.isValidTimerValue()) {
                setText(timerValue);
            }
            // In an extended recipe a timer with no valid value resets the whole row, while a
            // valid one collapses a multi-button row back to this single button unless the user
            // has expanded it; without a row only the text changes.
            if (cookingState.isExtendedRecipeState()) {
                if (parentLayout == null) return;
                if (!makeModeActivity.isValidTimerValue()) {
                    parentLayout.reset();
                } else if (parentLayout.getButtonsNo() > 1) {
                    if (!makeModeActivity.isTimerButtonExpanded()) {
                        cleanParentLayout();
                    }
                }
            }
        } else {
            setMakeItModeConnectedRecipeState(cookingState);
        }
    }

    /**
     * Registers the activity callbacks this type needs. Types in the first case list get none; of
     * the rest, START_CONNECTED follows only the cooking state, the five timer-related types
     * follow timer, timer-expanded and cooking state, START_TIMER also follows temperature, and
     * any other type gets none. Each registration is skipped when its field is already set, so
     * calling this again, as reset() does, adds only what is missing.
     */
    private void setupObservers(final ButtonType buttonType) {
        switch (buttonType) {
            case OKAY:
            case NO_KEEP_GOING:
            case YES_CANCEL_MY_RECIPE:
            case OPEN_WHIRLPOOL_APP:
            case BACK_TO_RECIPE_DETAILS:
            case CANCEL_RECIPE_INSTRUCTIONS:
            case CANCEL_MY_RECIPE:
            case NO_THANKS:
            case CONNECT:
            case DISCONNECT:
            case SEARCH_BRANDS:
            case MAKE_IT:
            case DISABLED_MAKE_IT:
            case GET_DIRECTIONS:
            case RESUME_MAKE_IT:
            case CANCEL_RECIPE:
            case BROWSING:
            case OK:
            case LAUNCH_WHIRLPOOL_APP:
            case RESTART_TIMER:
            case END_TIMER:
                break;
            default:
                final MakeModeActivity makeModeActivity = getMakeModeActivity();
                // The callbacks capture this activity, so a button whose context is not a
                // MakeModeActivity observes nothing.
                if (makeModeActivity == null) return;
                switch (buttonType) {
                    case START_CONNECTED:
                        if (cookingRecipeStateOnPropertyChangedCallback == null && makeModeActivity.getRecipeCookingStateObservable() != null) {
                            cookingRecipeStateOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                                @Override
                                public void onPropertyChanged(Observable observable, int i) {
                                    setMakeItModeConnectedRecipeState(makeModeActivity.getRecipeCookingState());
                                }
                            };
                            makeModeActivity.getRecipeCookingStateObservable().addOnPropertyChangedCallback(cookingRecipeStateOnPropertyChangedCallback);
                        }
                        break;
                    case START_TIMER:
                    case ADD_TIME:
                    case KEEP_WARM:
                    case CONNECTED_TIMER:
                    case UNCONNECTED_TIMER:
                        if (buttonType == START_TIMER) {
                            if (tempOnPropertyChangedCallback == null && makeModeActivity.getTempObservable() != null) {
                                tempOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                                    @Override
                                    public void onPropertyChanged(Observable observable, int i) {
                                        refreshText();
                                    }
                                };
                                makeModeActivity.getTempObservable().addOnPropertyChangedCallback(tempOnPropertyChangedCallback);
                            }
                        }

                        // When a temperature callback exists the same object is reused here, so
                        // one refreshText callback is attached to both observables and
                        // removeObservers detaches it from each.
                        if (timerOnPropertyChangedCallback == null && makeModeActivity.getTimerObservable() != null) {
                            if (tempOnPropertyChangedCallback != null) {
                                timerOnPropertyChangedCallback = tempOnPropertyChangedCallback;
                            } else {
                                timerOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                                    @Override
                                    public void onPropertyChanged(Observable observable, int i) {
                                        refreshText();
                                    }
                                };
                            }
                            // Initialise the timer button text while the timer is not running
                            if (!makeModeActivity.isTimerRunning() && (buttonType == CONNECTED_TIMER || buttonType == UNCONNECTED_TIMER)) {
                                refreshText();
                            }
                            makeModeActivity.getTimerObservable().addOnPropertyChangedCallback(timerOnPropertyChangedCallback);
                        }

                        // A change of the expanded flag rebuilds the row through
                        // updateUnconnectedTimerCompositeButton with reset true, so when the timer
                        // is not running the row is reset instead.
                        if (timerExpandedOnPropertyChangedCallback == null && makeModeActivity.getTimerButtonExpandedObservable() != null) {
                            timerExpandedOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                                @Override
                                public void onPropertyChanged(Observable observable, int i) {
                                    updateUnconnectedTimerCompositeButton(makeModeActivity, true);
                                }
                            };
                            makeModeActivity.getTimerButtonExpandedObservable().addOnPropertyChangedCallback(timerExpandedOnPropertyChangedCallback);
                        }

                        if (cookingRecipeStateOnPropertyChangedCallback == null && makeModeActivity.getRecipeCookingStateObservable() != null) {
                            cookingRecipeStateOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                                @Override
                                public void onPropertyChanged(Observable observable, int i) {
                                    setMakeItModeConnectedRecipeState(makeModeActivity.getRecipeCookingState());
                                }
                            };
                            makeModeActivity.getRecipeCookingStateObservable().addOnPropertyChangedCallback(cookingRecipeStateOnPropertyChangedCallback);
                        }
                        break;
                }
        }
    }

    /**
     * Detaches each registered callback and nulls its field, so a later setupObservers can
     * register it again. Without the activity nothing is detached and the fields stay set.
     */
    private void removeObservers() {
        final MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity == null) return;
        if (tempOnPropertyChangedCallback != null && makeModeActivity.getTempObservable() != null) {
            makeModeActivity.getTempObservable().removeOnPropertyChangedCallback(tempOnPropertyChangedCallback);
            tempOnPropertyChangedCallback = null;
        }
        if (timerOnPropertyChangedCallback != null && makeModeActivity.getTimerObservable() != null) {
            makeModeActivity.getTimerObservable().removeOnPropertyChangedCallback(timerOnPropertyChangedCallback);
            timerOnPropertyChangedCallback = null;
        }
        if (timerExpandedOnPropertyChangedCallback != null && makeModeActivity.getTimerObservable() != null) {
            makeModeActivity.getTimerButtonExpandedObservable().removeOnPropertyChangedCallback(timerExpandedOnPropertyChangedCallback);
            timerExpandedOnPropertyChangedCallback = null;
        }
        if (cookingRecipeStateOnPropertyChangedCallback != null && makeModeActivity.getRecipeCookingStateObservable() != null) {
            makeModeActivity.getRecipeCookingStateObservable().removeOnPropertyChangedCallback(cookingRecipeStateOnPropertyChangedCallback);
            cookingRecipeStateOnPropertyChangedCallback = null;
        }
    }

    /**
     * Drops every callback unless keepObservers is raised; reset() registers them again for the
     * current type.
     */
    public void clear() {
        if (!keepObservers) {
            removeObservers();
        }
    }

    /**
     * Uses the current buttonType rather than initialButtonType, so after a type change it adds
     * the callbacks of the new type while keeping those already held.
     */
    public void reset() {
        setupObservers(buttonType);
    }

    private void cleanParentLayout() {
        cleanParentLayout((ButtonType) null);
    }

    /**
     * Collapses the row to just this button, first relaid out as newButtonType when one is given.
     * The count is set to 1 before buttonLayout so the new look uses single-button margins and
     * padding, and keepObservers is raised only while the button is removed and added back. Needs
     * a non-null parentLayout.
     */
    private void cleanParentLayout(final ButtonType newButtonType) {
        setKeepObservers(true);
        parentLayout.removeAllButtons();
        parentLayout.setButtonsNo(1);
        if (newButtonType != null) {
            buttonLayout(newButtonType);
        }
        parentLayout.addButton(this);
        setKeepObservers(false);
    }

    public void setKeepObservers(final boolean keepObservers) {
        this.keepObservers = keepObservers;
    }

    /**
     * Base for click listeners that act once: the first click on a MakeItModeButton sets
     * hasClicked and runs onClicked, and later clicks are dropped until a subclass clears
     * hasClicked. Inside subclasses, parentLayout names this listener's own field, filled from
     * getParentLayout() on the first click, not the button's field. A relayout to a type that
     * installs a listener puts in a fresh one, which re-arms the click.
     */
    private abstract class MakeItModeOnClickListener implements OnClickListener {
        protected MakeItModeActionButtons parentLayout;
        protected boolean hasClicked;

        private boolean isClickable(final View view) {
            return view instanceof MakeItModeButton;
        }

        @Override
        public final void onClick(final View v) {
            if (!isClickable(v)) return;
            if (!hasClicked) {
                hasClicked = true;
                if (parentLayout == null) {
                    parentLayout = getParentLayout();
                }
                onClicked(v);
            }
        }

        public abstract void onClicked(final View v);
    }

    /**
     * Returns the activity only when the view's context is the MakeModeActivity itself; unlike
     * enterInMakeMode it does not look through ContextWrapper base contexts, so a wrapped context
     * yields null and most methods then do nothing.
     */
    private final MakeModeActivity getMakeModeActivity() {
        Context context = getContext();
        if (context instanceof MakeModeActivity) {
            return (MakeModeActivity) getContext();
        } else {
            return null;
        }
    }

    /**
     * Step data comes from the row, so this and getStepNumber return null until parentLayout is
     * set.
     */
    private StepVariant getStepVariant() {
        return parentLayout == null ? null : parentLayout.getStepVariant();
    }

    private Integer getStepNumber() {
        return parentLayout == null ? null : parentLayout.getStepNumber();
    }

    /**
     * Moves make mode forward. On the first step it begins make mode; otherwise it collapses the
     * timer, then a doneness step extends the recipe or else the last step ends make mode through
     * onDonePressed, and in both cases the repeatable cooking state is rolled back. The doneness
     * test comes first, so a doneness step that is also the last step extends and still moves on.
     * Returns moveToNextCookingStep's result, or false on the last step or without the activity.
     */
    public boolean onNextPressed() {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        boolean makeModeStarted = false;
        if (makeModeActivity != null) {
            boolean isLastStep = false;
            if (makeModeActivity.isFirstStep()) {
                makeModeActivity.beginMakeMode();
            } else {
                makeModeActivity.setTimerButtonExpanded(false);
                // A doneness step asks to extend the recipe
                StepVariant stepVariant = getStepVariant();
                if (stepVariant != null && stepVariant.isDonenessStep()) {
                    makeModeActivity.extendRecipe(null, null);
                } else if (makeModeActivity.isLastStep()) {
                    onDonePressed();
                    isLastStep = true;
                }
                makeModeActivity.rollbackRepeatableRecipeCookingState();
            }
            YLog.debug(TAG, "### onNextPressed: ");
            // Make mode has already ended on the last step, so no further step is requested.
            if (!isLastStep) {
                makeModeStarted = makeModeActivity.moveToNextCookingStep();
            }
        }
        return makeModeStarted;
    }

    /**
     * Collapses the timer and ends make mode; true only means the activity was found.
     */
    public boolean onDonePressed() {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        boolean success = false;
        if (makeModeActivity != null) {
            makeModeActivity.setTimerButtonExpanded(false);
            makeModeActivity.doneMakeMode();
            success = true;
        }
        return success;
    }

    private void navigateCurrentStep() {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null) {
            makeModeActivity.moveToCookingStep();
            YLog.debug(TAG, "### navigateCurrentStep: ");
        }
    }

    private void enterInMakeMode() {
        Context context = getContext();
        enterInMakeMode(context);
    }

    /**
     * Walks down ContextWrapper base contexts until it reaches a MakeModeActivity or a
     * RecipeActivity, so the same button can start make mode from either screen. A chain with
     * neither ends without any action.
     */
    private void enterInMakeMode(Context context) {
        if (context instanceof MakeModeActivity) {
            ((MakeModeActivity) context).enterInMakeMode();
            return;
        }
        if (context instanceof RecipeActivity) {
            ((RecipeActivity) context).enterInMakeMode();
            return;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            enterInMakeMode(baseContext);
        }
    }

    private void cancelMakeMode() {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null) {
            makeModeActivity.cancelMakeMode();
        }
    }

    /**
     * Only the two running-timer looks count; START_TIMER, RESTART_TIMER and END_TIMER do not.
     */
    public boolean isTimerButton() {
        return this.buttonType == CONNECTED_TIMER || this.buttonType == UNCONNECTED_TIMER;
    }

    public boolean isTempButton() {
        return this.buttonType == TEMP_COUNTER;
    }

    /**
     * Picks the type a button shows once its timer runs. TEMP_COUNTER stays while preheating is
     * not over and NEXT_STEP stays once the timer is done; START_TIMER becomes CONNECTED_TIMER
     * when the step's timer is connected, ADD_TIME and KEEP_WARM when the recipe is connected, and
     * UNCONNECTED_TIMER otherwise. Timer, restart and end types map to themselves, and any other
     * type gives null, which buttonLayout ignores.
     */
    private ButtonType getTimerButtonType() {
        if (buttonType == null) {
            return null;
        }
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (buttonType == TEMP_COUNTER && (makeModeActivity != null && !makeModeActivity.getRecipeCookingState().isAfterPrehetingState())) {
            return buttonType;
        }
        if (buttonType == NEXT_STEP && makeModeActivity.isTimerDone()) {
            return buttonType;
        }
        switch (buttonType) {
            case START_TIMER:
                return makeModeActivity != null && makeModeActivity.isConnectedTimer(getStepVariant()) ? CONNECTED_TIMER : UNCONNECTED_TIMER;
            case ADD_TIME:
            case KEEP_WARM:
                return makeModeActivity != null && makeModeActivity.isMakeModeConnectedRecipe() ? CONNECTED_TIMER : UNCONNECTED_TIMER;
            case CONNECTED_TIMER:
            case UNCONNECTED_TIMER:
            case RESTART_TIMER:
            case END_TIMER:
                return buttonType;
        }
        return null;
    }

    /**
     * State the timer ends in when cleared. A button first built as ADD_TIME or KEEP_WARM always
     * ends an extension; otherwise the activity derives it from the step's timer, with
     * UNCONNECTED_TIMER_DONE when the activity or step is missing.
     */
    private MakeItModeRecipeCookingState getTimerDoneState() {
        if (initialButtonType == ADD_TIME || initialButtonType == KEEP_WARM) {
            return EXTEND_RECIPE_TIMER_DONE;
        }
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null && getStepVariant() != null) {
            return makeModeActivity.getTimerDoneState(getStepVariant().getTimer());
        } else {
            return UNCONNECTED_TIMER_DONE;
        }
    }

    /**
     * Starts the timer only when notifications are enabled and the remote-control check passes,
     * switching the button to its timer look first. The end time is now plus the duration: a 90
     * second timer ends at now + 90000 ms, and 1000L keeps the product in long arithmetic. Every
     * path other than a started timer returns false, including the alert and the turn-on dialog.
     */
    private boolean startNewTimer(final Timer timer, final boolean resetTimer) {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null) {
            // Enforce Remote Control rules for starting timer
            boolean isConnectedRecipe = makeModeActivity.isMakeModeConnectedRecipe();
            switch (NotificationUtils.getNotificationsState(getContext())) {
                case ENABLED:
                    // Remote control disabled but user is trying to start connected timer?
                    if (isConnectedRecipe &&
                            !makeModeActivity.isIdleRecipeCookingState() &&
                            !makeModeActivity.isRemoteControlEnabled()) {
                        makeModeActivity.showMakeItModeRemoteControlDisabled(R.string.make_it_mode_remote_control_disabled_in_progress_title, -1,
                                MakeItModeAlertFragment.MakeItModeAlertFragmentType.CANCEL_REMOTE_CONTROL_IN_PROGRESS);
                        return false;
                    }
                    buttonLayout(getTimerButtonType());
                    setCompoundDrawables(null, null, null, null);
                    return makeModeActivity.startNewTimer(timer, makeModeActivity.getRecipeCookingState(),
                            System.currentTimeMillis() + (timer.getDurationSeconds() * 1000L), resetTimer);
                case DISABLED:
                case DISABLED_DEVICE:
                case DISABLED_APP:
                    makeModeActivity.showMakeItModeTurnOnDialog(timer);
                    break;
            }
        }
        return false;
    }

    /**
     * Attaches the button to a row and adapts it to what is already running. A start, add-time or
     * keep-warm button whose step owns the activity's current timer, or for which that timer is an
     * extension, collapses the row to itself shown as its timer type; a return-to-step button
     * resets the row. Returns true when the row was changed this way.
     */
    public boolean updateBehaviour(MakeItModeActionButtons parentLayout) {
        this.parentLayout = parentLayout;
        switch (buttonType) {
            case START_TIMER:
            case ADD_TIME:
            case KEEP_WARM: {
                MakeModeActivity makeModeActivity = getMakeModeActivity();
                if (makeModeActivity != null) {
                    Timer currentTimer = makeModeActivity.getCurrentTimer();
                    if (hasTimer(currentTimer) || makeModeActivity.hasExtensionTimer(currentTimer)) {
                        cleanParentLayout(getTimerButtonType());
                        return true;
                    }
                }
                break;
            }
            case RETURN_TO_CURRENT_STEP:
                parentLayout.reset();
                return true;
        }
        return false;
    }

    /**
     * Applies everything that depends on the type: background shape and colours, corners, margins,
     * padding, font, text, icon and click listener, and stores the type in buttonType.
     * START_CONNECTED is shown as STARTING while appliance variations are fetched. Types with no
     * case in the final switch keep the listener they already had, which is why the listeners
     * re-check getButtonType() before acting.
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Override
    public void buttonLayout(ButtonType buttonType) {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (buttonType == null) {
            return;
        } else if (makeModeActivity != null && buttonType == START_CONNECTED &&
                makeModeActivity.getRecipeCookingState() == FETCHING_CONNECTED_VARIATIONS_FOR_APPLIANCE) {
            buttonType = ButtonType.STARTING;
        }

        Integer shapeColor = buttonType.getShapeColor();
        Integer shapeBorderThick = buttonType.getShapeBorderThick();
        Integer shapeBorderColor = buttonType.getShapeBorderColor();
        GradientDrawable gradientDrawable = new GradientDrawable();

        this.buttonType = buttonType;

        // Sizes in dp. With three buttons the margin drops from 16 to 8 and the 30 becomes
        // (int)(30 / 1.5) = 20; that value is later used as the horizontal padding, while the
        // vertical padding is a fixed 10 dp.
        int hMarginDp = DEFAULT_MULTI_BUTTONS_MARGIN_DP;
        int vPaddingDp = 30;
        int btnRadiusDp = 32;
        MakeItModeActionButtons parentLayout = getParentLayout();
        if (parentLayout != null) {
            if (parentLayout.getButtonsNo() == 3) {
                // to fit 3 buttons in one line
                hMarginDp = DEFAULT_MULTI_BUTTONS_MARGIN_DP / 2;
                vPaddingDp = (int) (vPaddingDp / 1.5);
            }
            // In a multi-button row only NEXT_STEP gets side margins, and an expanded
            // RESTART_TIMER gets a negative margin equal to its border thickness so its borders
            // overlap its neighbours; other types are set to 0.
            if (parentLayout.getButtonsNo() > 1) {
                int margin = 0;
                switch (this.buttonType) {
                    case NEXT_STEP:
                        margin = (int) LayoutUtils.convertDpToPixel(hMarginDp, getContext());
                        break;
                    case RESTART_TIMER:
                        if (makeModeActivity.isTimerButtonExpanded()) {
                            float pixel = LayoutUtils.convertDpToPixel(-this.buttonType.getShapeBorderThick(), getContext());
                            margin = (int) pixel;
                        }
                        break;
                }
                setMargins(margin, 0, margin, 0);
            }
        }
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        float btnRadius = LayoutUtils.convertDpToPixel(btnRadiusDp, getContext());
        // BROWSING uses a quarter of the radius, so 32 dp becomes 8 dp; it also gets half the
        // vertical padding and no elevation below.
        if (this.buttonType == BROWSING) {
            btnRadius = btnRadius / 4;
        }
        // In an expanded row the three pieces form one pill. setCornerRadii takes x,y pairs for
        // top-left, top-right, bottom-right and bottom-left: the timer rounds only its left
        // corners, the restart button none, and the end button only its right corners.
        if (parentLayout != null && makeModeActivity != null && makeModeActivity.isTimerButtonExpanded()) {
            switch (buttonType) {
                case UNCONNECTED_TIMER:
                    gradientDrawable.setCornerRadii(new float[]{
                            btnRadius, btnRadius, 0, 0,
                            0, 0, btnRadius, btnRadius
                    });
                    break;
                case RESTART_TIMER:
                    gradientDrawable.setCornerRadii(new float[]{
                            0, 0, 0, 0, 0, 0, 0, 0
                    });
                    break;
                case END_TIMER:
                    gradientDrawable.setCornerRadii(new float[]{
                            0, 0, btnRadius, btnRadius,
                            btnRadius, btnRadius, 0, 0
                    });
                    break;
                default:
                    gradientDrawable.setCornerRadius(btnRadius);
                    break;
            }
        } else {
            gradientDrawable.setCornerRadius(btnRadius);
        }

        int hPaddingPx;
        int vPaddingPx;

        setTypeface(ResourcesCompat.getFont(getContext(), R.font.europa_bold));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hPaddingPx = (int) LayoutUtils.convertDpToPixel(vPaddingDp, getContext());
        vPaddingPx = (int) LayoutUtils.convertDpToPixel(10, getContext());
        if (this.buttonType == BROWSING) {
            vPaddingPx = vPaddingPx / 2;
        }
        setPadding(hPaddingPx, vPaddingPx, hPaddingPx, vPaddingPx);

        // A type without a shape colour gets no fill and never the ripple; the stroke colour is
        // read only when a border thickness is set.
        if (shapeColor != null) {
            gradientDrawable.setColor(getResources().getColor(shapeColor));
        }
        if (shapeBorderThick != null) {
            gradientDrawable.setStroke((int) LayoutUtils.convertDpToPixel(shapeBorderThick, getContext()), getResources().getColor(shapeBorderColor));
        }
        if (shapeColor != null && rippleEffect) {
            int rippleCol = getResources().getColor(shapeColor);
            setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(gradientDrawable,
                    rippleCol,
                    ImageUtils.getPressedColor(rippleCol)));
        } else {
            setBackground(gradientDrawable);
        }

        if (this.buttonType != BROWSING) {
            setElevation(LayoutUtils.convertDpToPixel(8, getContext()));
        }

        setTextColor(getResources().getColor(buttonType.getTextColor()));

        // Timer, temperature and START_CONNECTED buttons get their text elsewhere: live values
        // from refreshText, or the appliance-formatted label below.
        if (buttonType != CONNECTED_TIMER && buttonType != START_CONNECTED &&
                buttonType != UNCONNECTED_TIMER && buttonType != ButtonType.TEMP_COUNTER) {
            setText(buttonType.getLabelId());
        }
        // Icons are cleared for every type; only START_CONNECTED and START_TIMER add the start
        // icon back below.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        switch (buttonType) {
            case NEXT_STEP:
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        // The type check stops a listener left over from NEXT_STEP acting after
                        // the button has become a type that installs no listener of its own.
                        if (parentLayout != null && getButtonType() == ButtonType.NEXT_STEP) {
                            onNextPressed();
                        }
                    }
                });
                break;
            case DONE:
                setButtonPaddings2();
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        // The row is collapsed to this button before make mode is ended.
                        if (parentLayout == null || getButtonType() != DONE) return;
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        cleanParentLayout();
                        onDonePressed();
                    }
                });
                break;
            case STARTING:
            case DISABLED_MAKE_IT:
                setOnClickListener(null);
                break;
            case MAKE_IT:
            case RESUME_MAKE_IT:
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        enterInMakeMode();
                    }
                });
                break;
            case RETURN_TO_CURRENT_STEP:
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        if (getButtonType() == ButtonType.RETURN_TO_CURRENT_STEP) {
                            navigateCurrentStep();
                        }
                        // Re-arms at once, so returning to the current step can be done any number
                        // of times.
                        hasClicked = false;
                    }
                });
                break;
            case CANCEL_RECIPE:
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelMakeMode();
                    }
                });
                break;
            case UNCONNECTED_TIMER:
                // Syncs the row with the expanded flag without resetting it when the timer is
                // stopped; each click flips the flag and lays the button out again.
                updateUnconnectedTimerCompositeButton(makeModeActivity, false);
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        toggleUnconnectedTimerCompositeButton(makeModeActivity, MakeItModeButton.this);
                    }
                });
                break;
            // If the appliance has already started, the button is laid out as NEXT_STEP instead
            // and this call returns, so nothing below runs for START_CONNECTED. Otherwise the
            // label is a format string filled with the appliance unit type, or "Unknown" without
            // the activity.
            case START_CONNECTED: {
                final String applianceUnitType;
                if (makeModeActivity != null) {
                    if (makeModeActivity.isApplianceStarted()) {
                        buttonLayout(NEXT_STEP);
                        return;
                    }
                    applianceUnitType = makeModeActivity.getApplianceUnitType();
                } else {
                    applianceUnitType = "Unknown";
                }
                setText(getResources().getString(buttonType.getLabelId(), applianceUnitType));
                setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.start_icon), null, null, null);
                setButtonPaddings();
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        if (getButtonType() == START_CONNECTED) {
                            final MakeModeActivity makeModeActivity = getMakeModeActivity();
                            // A failed start re-arms the click so the user can try again; a
                            // successful one leaves clicks blocked until a relayout installs a new
                            // listener.
                            if (makeModeActivity != null && !makeModeActivity.startSelectedAppliance()) {
                                hasClicked = false;
                            }
                        }
                    }
                });
                break;
            }
            case START_TIMER:
                setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.start_icon), null, null, null);
                setButtonPaddings();
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        StepVariant stepVariant = getStepVariant();
                        // A step without timers ignores the click; hasClicked stays set, so later
                        // clicks are dropped until the button is laid out again.
                        if (stepVariant == null || !stepVariant.hasTimers()) {
                            return;
                        }
                        if (makeModeActivity != null) {
                            if (makeModeActivity.isMakeModeConnectedRecipe()) {
                                // While a connected timer's step is still preheating, the click
                                // only redraws the text instead of starting the timer.
                                if (makeModeActivity.isConnectedTimer(stepVariant) && makeModeActivity.getRecipeCookingState().isInPrehetingState()) {
                                    refreshText();
                                    return;
                                }
                            }
                        }
                        startNewTimer(stepVariant.getTimer(), false);
                    }
                });
                break;
            case RESTART_TIMER:
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        MakeModeActivity makeModeActivity = getMakeModeActivity();
                        if (makeModeActivity != null && parentLayout != null && getButtonType() == RESTART_TIMER) {
                            Timer timer = makeModeActivity.getCurrentTimer();
                            if (timer != null) {
                                // Restart clears the running timer with the RESTARTING text,
                                // starts the same timer again with resetTimer true, collapses the
                                // expanded flag and replaces the row with a single new
                                // UNCONNECTED_TIMER button built for this row.
                                clearTimer();
                                startNewTimer(timer, true);
                                makeModeActivity.setTimerButtonExpanded(false);
                                parentLayout.removeAllButtons();
                                parentLayout.setButtonsNo(1);
                                parentLayout.addButton(new MakeItModeButton(parentLayout, UNCONNECTED_TIMER));
                            }
                        }
                    }
                });
                break;
            case ADD_TIME:
            case KEEP_WARM:
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        MakeModeActivity makeModeActivity = getMakeModeActivity();
                        if (makeModeActivity != null && parentLayout != null) {
                            // The row is cut to one button before the picker opens and this same
                            // button is put back; the picker's tag, "add-time" or "keep-warm", is
                            // what tells the two apart.
                            parentLayout.removeAllButtons();
                            parentLayout.setButtonsNo(1);
                            switch (getButtonType()) {
                                case ADD_TIME:
                                    new MakeModeExtendedTimerPicker(makeModeActivity.getSupportFragmentManager(), "add-time").show();
                                    break;
                                case KEEP_WARM:
                                    new MakeModeExtendedTimerPicker(makeModeActivity.getSupportFragmentManager(), "keep-warm").show();
                                    break;
                            }
                            parentLayout.addButton(MakeItModeButton.this);
                        }
                    }
                });
                break;
            case END_TIMER:
                setOnClickListener(new MakeItModeOnClickListener() {
                    @Override
                    public void onClicked(final View v) {
                        // The timer is cleared first, with no text; then an extended recipe resets
                        // the row and any other recipe collapses it to this button shown as
                        // NEXT_STEP. The row changes need both the row and the activity.
                        cancelTimer();
                        if (parentLayout != null && makeModeActivity != null) {
                            makeModeActivity.setTimerButtonExpanded(false);
                            if (makeModeActivity.getRecipeCookingState().isExtendedRecipeState()) {
                                parentLayout.reset();
                            } else {
                                cleanParentLayout(NEXT_STEP);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds the row for a running unconnected timer: expanded gives three buttons, this one,
     * RESTART_TIMER and END_TIMER, with the count set to 3 before they are added since
     * buttonLayout reads it for margins and padding; collapsed gives this button alone. When the
     * timer is not running, reset true resets the row and reset false does nothing. Requires both
     * the row and the activity.
     */
    private void updateUnconnectedTimerCompositeButton(final MakeModeActivity makeModeActivity, final boolean reset) {
        if (parentLayout != null) {
            if (makeModeActivity != null) {
                if (makeModeActivity.isTimerRunning()) {
                    if (buttonType == UNCONNECTED_TIMER) {
                        if (makeModeActivity.isTimerButtonExpanded()) {
                            setKeepObservers(true);
                            parentLayout.removeAllButtons();
                            parentLayout.setButtonsNo(3);
                            parentLayout.addButton(this);
                            setKeepObservers(false);
                            parentLayout.addButton(RESTART_TIMER, this);
                            parentLayout.addButton(END_TIMER, this);
                        } else {
                            cleanParentLayout();
                        }
                    }
                } else if (reset) {
                    parentLayout.reset();
                }
            }
        }
    }

    /**
     * Flips the expanded flag and lays this button out again, which switches its corners between
     * full rounding and the left half of the pill; it acts only on the main UNCONNECTED_TIMER
     * button.
     */
    private void toggleUnconnectedTimerCompositeButton(final MakeModeActivity makeModeActivity, final MakeItModeButton mainButton) {
        if (parentLayout != null && makeModeActivity != null && mainButton.getButtonType() == UNCONNECTED_TIMER) {
            makeModeActivity.setTimerButtonExpanded(!makeModeActivity.isTimerButtonExpanded());
            buttonLayout(UNCONNECTED_TIMER);
        }
    }

    /**
     * Clears the running timer into the state from getTimerDoneState, showing RESTARTING while it
     * restarts.
     */
    private void clearTimer() {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null) {
            makeModeActivity.clearTimer(RESTARTING, getTimerDoneState());
        }
    }

    /**
     * Same as clearTimer but with no text, for stopping the timer rather than restarting it.
     */
    public void cancelTimer() {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null) {
            makeModeActivity.clearTimer(null, getTimerDoneState());
        }
    }

    /**
     * True when the timer equals one of this step's timers, compared with equals; false for a null
     * timer, no step or a step without timers.
     */
    public boolean hasTimer(Timer timer) {
        final StepVariant stepVariant = getStepVariant();
        if (timer != null && stepVariant != null && stepVariant.hasTimers()) {
            for (Timer currentStepTimer : stepVariant.getTimers()) {
                if (timer.equals(currentStepTimer)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Caches the view parent as the row the first time it is a MakeItModeActionButtons; once set,
     * the field is not checked again against later parents.
     */
    public MakeItModeActionButtons getParentLayout() {
        if (parentLayout == null) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof MakeItModeActionButtons) {
                parentLayout = (MakeItModeActionButtons) getParent();
            }
        }
        return parentLayout;
    }

    /**
     * Entry point for cooking-state changes from callbacks and refreshText. It ignores states
     * without a table entry and buttons not on the current step: the 1-based step number must be
     * one more than the 0-based cooking position, so step 3 reacts only at position 2. A connected
     * recipe's timer button also waits until that position matches the appliance step. Calls from
     * another thread are posted to the view so the view changes run on the main thread.
     */
    private void setMakeItModeConnectedRecipeState(@NonNull final MakeItModeRecipeCookingState makeItModeRecipeCookingState) {
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null) {
            if (makeItModeRecipeCookingState == null || getStepNumber() == null) return;
            if (!hasButtonTypeDefinition(makeItModeRecipeCookingState)) return;
            if (makeModeActivity.getCookingPosition() != getStepNumber() - 1) return;
            if (isTimerButton() && makeModeActivity.isMakeModeConnectedRecipe()) {
                if (!makeModeActivity.isCookingPositionInSyncWithApplianceStep()) {
                    return;
                }
            }

            if (Looper.myLooper() == Looper.getMainLooper()) {
                setMakeItModeConnectedRecipeState(makeItModeRecipeCookingState, makeModeActivity);
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setMakeItModeConnectedRecipeState(makeItModeRecipeCookingState, makeModeActivity);
                    }
                });
            }
        }
    }

    /**
     * Updates enabled state, the row and the type for a state already filtered by the public
     * overload. NEXT_STEP buttons are only re-enabled and never change type here. After the
     * switch, the table gives the new type, RESET_BUTTON_TYPE means initialButtonType, and a
     * relayout happens only when the type differs, logged with the state, both types and the step
     * number.
     */
    private void setMakeItModeConnectedRecipeState(@NonNull final MakeItModeRecipeCookingState makeItModeRecipeCookingState,
                                                   @NonNull final MakeModeActivity makeModeActivity) {
        if (buttonType == NEXT_STEP) {
            if (!isEnabled()) {
                setEnabled(true);
            }
            return;
        }
        switch (makeItModeRecipeCookingState) {
            case PRECONNECTED_TIMER_READY:
            case PREHEATING_DONE:
            case RECIPE_SENT_ERROR:
            case FETCHING_CONNECTED_VARIATIONS_ERROR:
            case ADVANCE_APPLIANCE_STEP_ERROR:
            case EXTEND_RECIPE_SENT_ERROR:
            case CONNECTED_TIMER_READY:
            case UNCONNECTED_TIMER_READY:
            case EXTEND_RECIPE_TIMER_READY:
                setEnabled(true);
                break;
            case PRECONNECTED_TIMER_DONE:
            case UNCONNECTED_TIMER_DONE:
            case CONNECTED_TIMER_DONE:
            case EXTEND_RECIPE_TIMER_DONE:
            case RECIPE_CANCELED_OK:
            case EXTEND_RECIPE_CANCELED_OK:
                // When a timer ends or the recipe is cancelled, the timer button of the step being
                // cooked rebuilds its row: a doneness step resets it through the row, any other
                // step collapses it to this button.
                StepVariant stepVariant = getStepVariant();
                if (stepVariant != null) {
                    if (stepVariant.equals(makeModeActivity.getCookingStepVariant()) && isTimerButton()) {
                        if (stepVariant.isDonenessStep()) {
                            parentLayout.reset();
                        } else {
                            cleanParentLayout();
                        }
                    }
                }
                setEnabled(true);
                break;
            case PRECONNECTED_TIMER_RUNNING:
            case UNCONNECTED_TIMER_RUNNING:
                setEnabled(true);
                break;
            case CONNECTED_TIMER_RUNNING:
            case EXTEND_RECIPE_TIMER_RUNNING:
                // A running timer on a connected recipe disables the button; otherwise it stays
                // enabled.
                if (makeModeActivity != null && makeModeActivity.isMakeModeConnectedRecipe()) {
                    setEnabled(false);
                } else {
                    setEnabled(true);
                }
                break;
            case PREHEATING:
            case SENDING_RECIPE_TO_APPLIANCE:
            case SENDING_ADVANCE_STEP_TO_APPLIANCE:
            case SENDING_EXTEND_RECIPE_TO_APPLIANCE:
            case FETCHING_CONNECTED_VARIATIONS_FOR_APPLIANCE:
                // During preheating, fetching and sending, a connected recipe disables the button;
                // otherwise its enabled state is left as it was.
                if (makeModeActivity != null && makeModeActivity.isMakeModeConnectedRecipe()) {
                    setEnabled(false);
                }
                break;
        }
        ButtonType newButtonType = getButtonTypeDefinition(makeItModeRecipeCookingState);
        if (newButtonType != null) {
            if (newButtonType == RESET_BUTTON_TYPE) {
                newButtonType = initialButtonType;
            }
            if (this.buttonType != newButtonType) {
                YLog.error(TAG, "setMakeItModeConnectedRecipeState: cookingState = " + makeItModeRecipeCookingState +
                        " buttonType = " + this.buttonType +
                        " newButtonType = " + newButtonType +
                        " stepNumber = " + getStepNumber());
                buttonLayout(newButtonType);
            }
        }
    }

    /**
     * Chooses the table from the first type: START_CONNECTED by whether a connected appliance is
     * selected, START_TIMER only when both the recipe and the step's timer are connected, ADD_TIME
     * and KEEP_WARM by whether the recipe is connected. Any other first type, a missing first type
     * or no activity gives null, so such buttons never change type on state changes.
     */
    private Map<MakeItModeRecipeCookingState, ButtonType> getButtonStatesMap() {
        if (initialButtonType == null) {
            return null;
        }
        MakeModeActivity makeModeActivity = getMakeModeActivity();
        if (makeModeActivity != null) {
            switch (initialButtonType) {
                case START_CONNECTED:
                    return makeModeActivity.isMakeModeConnectedApplianceSelected() ? CONNECTED_STATES_MAP : UNCONNECTED_STATES_MAP;
                case START_TIMER:
                    return makeModeActivity.isMakeModeConnectedRecipe() &&
                            makeModeActivity.isConnectedTimer(getStepVariant()) ? CONNECTED_STATES_MAP : UNCONNECTED_STATES_MAP;
                case ADD_TIME:
                case KEEP_WARM:
                    return makeModeActivity.isMakeModeConnectedRecipe() ? CONNECTED_STATES_MAP : UNCONNECTED_STATES_MAP;
            }
        }
        return null;
    }

    /**
     * The NEXT_STEP rule for START_CONNECTED overrides the table, but it is reached only for
     * states that pass hasButtonTypeDefinition, which checks the table alone.
     */
    private ButtonType getButtonTypeDefinition(@NonNull final MakeItModeRecipeCookingState makeItModeRecipeCookingState) {
        final Map<MakeItModeRecipeCookingState, ButtonType> stateMap = getButtonStatesMap();
        if (stateMap == null) return null;
        // Click 'next' on a post connected (appliance) recipe
        if (initialButtonType == START_CONNECTED && makeItModeRecipeCookingState.isAfterPreconnectedRecipeState()) {
            return NEXT_STEP;
        }
        return stateMap.get(makeItModeRecipeCookingState);
    }

    public boolean hasButtonTypeDefinition(@NonNull final MakeItModeRecipeCookingState makeItModeRecipeCookingState) {
        Map<MakeItModeRecipeCookingState, ButtonType> stateMap = getButtonStatesMap();
        if (stateMap == null) return false;
        return makeItModeRecipeCookingState != null && stateMap.containsKey(makeItModeRecipeCookingState);
    }

    public void setRippleEffect(boolean rippleEffect) {
        this.rippleEffect = rippleEffect;
    }

    /**
     * Lays the button out again for its current type, e.g. after the ripple was turned off.
     */
    public void refresh() {
        // If buttonType is still null, buttonLayout returns without changing anything.
        buttonLayout(buttonType);
    }
}
