/*
 * Runs the add-item dialog, where the user adds shopping-list items by typing or speaking a query,
 * tapping an autocomplete suggestion, a recently checked item, a promoted essential or a whole
 * recipe. On first creation it adds four child fragments into card containers and decides from
 * repository and database counts whether the recent and promoted cards show; after recreation it
 * looks the restored fragments up instead. Each start wires the search field to a new
 * IngredientAutoSuggestController and slides the cards up in a staggered order. Each add handler
 * ends in showItemAddedUI, which runs a shimmer on the label alongside a badge slide, bounce and
 * fade chain. Closing is left to the host activity through AddItemCardListener.
 */
package com.ixlevex.android.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.AppStateProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.AnalyticsHelper;
import com.ixlevex.android.analytics.DDETracking;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.controllers.IngredientAutoSuggestController;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.model.Ingredients;
import com.ixlevex.android.model.ShoppingListItem;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.ui.shimmer.Shimmer;
import com.ixlevex.android.ui.shimmer.ShimmerTextView;
import com.ixlevex.android.ui.shoppinglist.OnDrawableTouchListener;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.util.TimeUtil;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.util.YLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the listener interfaces of the autosuggest controller and of the recent, category
 * chooser, recipe slider and promoted fragments, so those objects call back into this instance
 * when the user picks or submits something.
 */
public class AddItemCardsDialogFragment extends DialogFragment implements IngredientAutoSuggestController.IngredientAutoSuggestControllerListener, RecentCheckedManuallytemsFragment.RecentCheckedItemOnClickListener,
        CategoryChooserDialogFragment.OnCategorySubmittedListener, RecipesImageSliderFragment.OnWholeRecipeAddedListener,
        PromotedProductsFragment.OnEssentialItemClickedListener {

    private static final String TAG = "AddItemCardsDialogFragm";

    /* Parent Activity reference */
    private AddItemCardListener addItemCardListener;

    /* UI Components */
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Each of these four card views is looked up by the same id that the child fragment
     * transactions use as a container, so a card's visibility also shows or hides the fragment
     * inside it.
     */
    private CardView recentItemsCardView;
    private CardView promotedItemsCardView;
    private CardView relatedRecipesCardView;
    private CardView suggestCardView;
    private ScrollView scrollView;
    private CardView searchCardView;
    private RelativeLayout itemsAddedLayout;
    /**
     * The badge slides in from the right while plusOneTextView, drawn over it, stays hidden until
     * the bounce animation starts.
     */
    private ImageView plusOneBadge;
    private TextView plusOneTextView;
    /**
     * Label that shows the added-item message and then the add_to_list text while the shimmer
     * animations run.
     */
    private ShimmerTextView itemAddedTextView;
    private OverlayRelativeLayout cardsOverlayView;

    /* Fragment references */
    private ShoppingListItemSuggestionsFragment shoppingListItemSuggestionsFragment;
    /**
     * Set by initializeFragments on first creation or by reuseFragments after recreation; stays
     * null until onActivityCreated.
     */
    private RecentCheckedManuallytemsFragment recentCheckedManuallytemsFragment;
    private PromotedProductsFragment promotedProductsFragment;
    private RecipesImageSliderFragment recipesImageSliderFragment;
    /**
     * Shown on the activity's fragment manager rather than the child manager, so it is not
     * restored by reuseFragments.
     */
    private CategoryChooserDialogFragment categoryChooserDialogFragment;

    /* Data and Controller */
    private ShoppingItemsRepo shoppingItemsRepo;
    /**
     * Replaced on every onStart by setupSearchView; the text watcher and submitItemFromKeyboard
     * read whichever instance is current.
     */
    private IngredientAutoSuggestController ingredientAutoSuggestController;

    /* Animations */
    private AnimatorSet slideInRight;
    /**
     * Kept as fields so onDismiss can cancel whatever is running; slideInRight, bounceAnimatorSet
     * and fadeOut are replaced on each add, while shimmer is built once and reused.
     */
    private AnimatorSet bounceAnimatorSet;
    private Shimmer shimmer;
    private AlphaAnimation fadeOut;

    /**
     * True while the search field holds text; it decides whether a tap on the right drawable
     * clears the text or starts speech input.
     */
    private boolean isSearchTextEditingMode;
    /**
     * Set after a speech result fills the field and reset by every later text change;
     * onCategorySubmitted reads it to pick the voice or manual analytics type.
     */
    private boolean fromSpeechInput;
    private final int CARD_VIEW_TAG_1 = R.id.card_view_recent_items;
    private final int CARD_VIEW_TAG_2 = R.id.card_view_promoted_items;
    private final int CARD_VIEW_TAG_3 = R.id.card_view_related_recipes;
    private final int SUGGESTION_LIST_TAG = R.id.card_view_suggestions;
    /**
     * Written only by isKeyboardVisible as a cache of its last answer.
     */
    private boolean keyboardVisible;
    /**
     * Both flags are set in initializeFragments or reuseFragments and read by
     * playCardsSlideInAnimation to decide which cards slide in and which stay GONE.
     */
    private boolean shouldShowRecentItemsCard;
    private boolean shouldShowPromotedItemsCard;
    /**
     * Duration in milliseconds of each card's slide, shared by all four cards.
     */
    private final int cardsSlideInAnimationDuration = 500;

    /**
     * Cast from getActivity in onCreateDialog and used for resources, system services and the
     * support fragment manager.
     */
    private BaseActivity activity;
    /**
     * Bundle key under which showCategoryPickerFragment passes the typed item to the category
     * chooser.
     */
    public static final String ITEM_TO_ADD = "ItemToAdd";

    /**
     * Sets the reference to the parent activity
     *
     * @param activity parent activity
     * @see Fragment#onAttach(Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails the attach at once rather than later
        // when the dialog tries to close.
        if (activity instanceof AddItemCardListener) {
            addItemCardListener = (AddItemCardListener)activity;
            // Gives the host a reference to this fragment; onDetach passes null through the same
            // call to clear it.
            addItemCardListener.updateAddItemCardReference(this);
        } else {
            throw new ClassCastException("Parent activity must implement AddItemCardListener");
        }

        // Fetched here because initializeFragments and reuseFragments, which run later in
        // onActivityCreated, read item counts from this repo.
        shoppingItemsRepo = IxlevexApp.getRepoProvider().provideShoppingItemsRepo();
    }

    /**
     * Unsets the reference to the parent activity
     * @see Fragment#onDetach()
     */
    @Override
    public void onDetach() {
        // The host reference is cleared through the listener before the field is nulled, since the
        // call needs the field.
        addItemCardListener.updateAddItemCardReference(null);
        addItemCardListener = null;

        super.onDetach();
    }

    /**
     * Sets up the fragment and main views
     * @param inflater layout inflater
     * @param container parent view group
     * @param savedInstanceState saved state
     * @return the root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields below are read by onStart, setupSearchView and the animations, so every
        // lookup must succeed against this layout.
        View rootView = inflater.inflate(R.layout.add_item_cards_layout, container);

        Crashlytics.log(getClass().getCanonicalName());

        autoCompleteTextView = (AutoCompleteTextView)rootView.findViewById(R.id.add_item_searchview);
        scrollView = (ScrollView)rootView.findViewById(R.id.scroll_view);
        searchCardView = (CardView)rootView.findViewById(R.id.search_card_view);
        recentItemsCardView = (CardView)rootView.findViewById(R.id.card_view_recent_items);
        promotedItemsCardView = (CardView)rootView.findViewById(R.id.card_view_promoted_items);
        relatedRecipesCardView = (CardView)rootView.findViewById(R.id.card_view_related_recipes);
        suggestCardView = (CardView) rootView.findViewById(R.id.card_view_suggestions);
        cardsOverlayView = (OverlayRelativeLayout)rootView.findViewById(R.id.cards_overlay);
        itemsAddedLayout = (RelativeLayout)rootView.findViewById(R.id.items_added_animation_layout);
        itemAddedTextView = (ShimmerTextView)rootView.findViewById(R.id.item_added_textview);
        plusOneBadge = (ImageView)rootView.findViewById(R.id.plus_one_badge);
        plusOneTextView = (TextView)rootView.findViewById(R.id.plus_one_textview);

        // Touching the card area hides the soft keyboard; returning false leaves the event
        // unconsumed so the scroll view still scrolls.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                YLog.debug(TAG, "scrollView touched");
                if(isKeyboardVisible()) {
                    KeyboardUtil.hideKeyboard(autoCompleteTextView);
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Create the fragment dialog layout and styles
     * @param savedInstanceState saved state
     * @return dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Any host that is not a BaseActivity throws ClassCastException here;
        // showCategoryPickerFragment relies on its support fragment manager.
        activity = (BaseActivity)getActivity();
        AppStateProvider appState = IxlevexApp.getProvider().provideAppState();

        // An empty full-size layout used as the dialog's initial content view.
        final RelativeLayout root = new RelativeLayout(activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(activity) {
            @Override
            public void onBackPressed() {
                if(isResumed()) {
                    addItemCardListener.onAddItemCardDismiss();
                }
            }

            @Override
            public void cancel() {
                addItemCardListener.onAddItemCardDismiss();
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        final Window window = dialog.getWindow();
        // A transparent window background lets only the cards and their own backgrounds be drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Phones get a full-screen window; tablets get a window pinned to the left edge that is as
        // wide as its content and full height.
        if(!appState.isTablet()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            window.setGravity(Gravity.LEFT);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null saved state means first creation; otherwise the child fragment manager has
        // already restored the children, and adding them again would place duplicates in the
        // containers.
        if(savedInstanceState == null) {
            initializeFragments();
        } else {
            reuseFragments();
        }

        // Sets the window's enter and exit animation style on its attributes object after the
        // child fragments are set up.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.windowAnimations = R.style.AddItemDialogAnimation;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Resizes the recent card to the adapter's item count before it slides in; skipped when
        // the child fragment or its adapter is not ready yet.
        if(recentCheckedManuallytemsFragment != null && recentCheckedManuallytemsFragment.getSuggestedShoppingListItemAdapter() != null) {
            setRecentItemsCardHeightBasedOnChildren(recentCheckedManuallytemsFragment.getSuggestedShoppingListItemAdapter().getCount());
        }

        // Runs on every start, so a new controller and new field listeners are built each time the
        // dialog becomes visible.
        setupSearchView();
        playCardsSlideInAnimation();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancels the running animations so their end callbacks do not start the next stage after
        // the dialog is dismissed; the shimmer is cancelled only while it is animating.
        super.onDismiss(dialog);

        if(shimmer != null && shimmer.isAnimating()) shimmer.cancel();
        if(slideInRight != null) slideInRight.cancel();
        if(bounceAnimatorSet != null) bounceAnimatorSet.cancel();
        if(fadeOut != null) fadeOut.cancel();
    }

    /**
     * Initialize child fragments
     */
    private void initializeFragments() {
        // ShoppingList Suggestions fragment
        shoppingListItemSuggestionsFragment = new ShoppingListItemSuggestionsFragment();
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of that transaction possibly not being restored.
        getChildFragmentManager().beginTransaction()
                .add(R.id.card_view_suggestions, shoppingListItemSuggestionsFragment)
                .commitAllowingStateLoss();

        // Recent Shopping list items fragment
        recentCheckedManuallytemsFragment = new RecentCheckedManuallytemsFragment();
        // Registers this fragment so taps on a recent item reach onRecentItemClicked.
        recentCheckedManuallytemsFragment.setRecentCheckedItemOnClickListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.card_view_recent_items, recentCheckedManuallytemsFragment)
                .commitAllowingStateLoss();

        // The recent card shows only when the repo reports at least one recently checked item; a
        // count of 0 hides it with GONE so it takes no space.
        int checkedAndHiddenCount = shoppingItemsRepo.getRecentCheckedManuallyItemsCount();

        shouldShowRecentItemsCard = checkedAndHiddenCount > 0;

        if(shouldShowRecentItemsCard) {
            recentItemsCardView.setVisibility(View.VISIBLE);
        } else {
            recentItemsCardView.setVisibility(View.GONE);
        }

        // Promoted Items Fragment
        promotedProductsFragment = new PromotedProductsFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.card_view_promoted_items, promotedProductsFragment)
                .commitAllowingStateLoss();

        // check if there are any data entries in the Essentials DB table
        AppDataSource dataSource = AppDataSource.getInstance(getContext());
        // Counts rows in the essentials table; with 0 rows the promoted card is hidden even though
        // its fragment is still added.
        int essentialsCount = dataSource.getItemCountInDatabase("essentials");

        shouldShowPromotedItemsCard = essentialsCount > 0;
        if(shouldShowPromotedItemsCard) {
            promotedItemsCardView.setVisibility(View.VISIBLE);
        } else {
            promotedItemsCardView.setVisibility(View.GONE);
        }

        // Registers for onEssentialItemAdded and onEssentialItemRemoved from the promoted list.
        promotedProductsFragment.setOnPromotedItemAdded(this);

        // Touching the promoted list hides the keyboard, matching the scroll view's touch
        // listener.
        promotedProductsFragment.setOnPromotedListTouched(() -> {
            YLog.debug(TAG, "promotedList touched");
            if(isKeyboardVisible()) {
                KeyboardUtil.hideKeyboard(autoCompleteTextView);
            }
        });

        // Recipes Image Slider Fragment
        recipesImageSliderFragment = new RecipesImageSliderFragment();
        // The recipe slider reports bulk adds through onWholeRecipeAdded with the number of items
        // added.
        recipesImageSliderFragment.setOnWholeRecipeAddedListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.card_view_related_recipes, recipesImageSliderFragment)
                .commitAllowingStateLoss();
    }

    private void reuseFragments() {
        // Restored children are found by the container ids they were added to in
        // initializeFragments, so those ids must not change between the two methods.
        shoppingListItemSuggestionsFragment = (ShoppingListItemSuggestionsFragment)getChildFragmentManager().findFragmentById(R.id.card_view_suggestions);
        recentCheckedManuallytemsFragment = (RecentCheckedManuallytemsFragment)getChildFragmentManager().findFragmentById(R.id.card_view_recent_items);
        promotedProductsFragment = (PromotedProductsFragment)getChildFragmentManager().findFragmentById(R.id.card_view_promoted_items);
        recipesImageSliderFragment = (RecipesImageSliderFragment)getChildFragmentManager().findFragmentById(R.id.card_view_related_recipes);

        // Listener fields are not part of saved state, so the restored fragments must have
        // this fragment registered again.
        promotedProductsFragment.setOnPromotedItemAdded(this);
        recentCheckedManuallytemsFragment.setRecentCheckedItemOnClickListener(this);
        recipesImageSliderFragment.setOnWholeRecipeAddedListener(this);

        // Card visibility is recomputed from current data rather than restored, so a recreated
        // dialog reflects items added or removed in the meantime.
        int checkedAndHiddenCount = shoppingItemsRepo.getRecentCheckedManuallyItemsCount();

        shouldShowRecentItemsCard = checkedAndHiddenCount > 0;
        if(shouldShowRecentItemsCard) {
            recentItemsCardView.setVisibility(View.VISIBLE);
        } else {
            recentItemsCardView.setVisibility(View.GONE);
        }

        AppDataSource dataSource = AppDataSource.getInstance(getContext());
        int essentialsCount = dataSource.getItemCountInDatabase("essentials");

        shouldShowPromotedItemsCard = essentialsCount > 0;
        if(shouldShowPromotedItemsCard) {
            promotedItemsCardView.setVisibility(View.VISIBLE);
        } else {
            promotedItemsCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the recent card by row count: 1 row gives title plus 1.6 rows, 2 rows give title plus
     * 2.2 rows, 3 or 4 rows give title plus that many rows, and 5 or more use the fixed card
     * height. With a 48 px title and 56 px rows, 1 row gives 48 + 56 × 1.6 = 137.6, truncated to
     * 137; 3 rows give 48 + 168 = 216. A count of 0 falls to the last branch and yields the title
     * height alone.
     */
    private void setRecentItemsCardHeightBasedOnChildren(int numberOfChildItems) {
        if(numberOfChildItems == 1) {
            recentItemsCardView.getLayoutParams().height = (int)((int)getResources().getDimension(R.dimen.card_title_height) + (int)getResources().getDimension(R.dimen.recent_item_height) * 1.6f);
        } else if(numberOfChildItems == 2) {
            recentItemsCardView.getLayoutParams().height = (int)((int)getResources().getDimension(R.dimen.card_title_height) + (int)getResources().getDimension(R.dimen.recent_item_height) * 2.2f);
        } else if (numberOfChildItems >= 5 ) {
            recentItemsCardView.getLayoutParams().height = (int)(getResources().getDimension(R.dimen.shopping_list_cardview_height));
        } else {
            recentItemsCardView.getLayoutParams().height = (int)(getResources().getDimension(R.dimen.card_title_height)) + numberOfChildItems * ((int)getResources().getDimension(R.dimen.recent_item_height));
        }
        // Changing the height in the layout params does not trigger a layout pass by itself, so
        // one is requested here.
        recentItemsCardView.requestLayout();
    }

    @Override
    public void onItemSuggestionClicked(Ingredients ingredient) {
        // The field is cleared before the add so the text watcher resets the icon and controller
        // state.
        clearQueryText();
        addItemFromSuggestionsList(ingredient);
    }

    @Override
    public void onSearchQuerySubmit(String query) {
        // Submits from the controller take the same path as the keyboard search action.
        submitItemFromKeyboard(query);
    }

    /**
     * This method setups the autoCompleteTextView (AutoCompleteTextView is user to search and add items to ShoppingList)
     *
     */
    private void setupSearchView() {
        RequestQueueProvider requestQueueProvider = IxlevexApp.getProvider().provideRequestQueue();

        // The controller receives the suggestions fragment's list view and the search field; this
        // fragment must have been created or reused before onStart for that list view to be
        // available.
        ingredientAutoSuggestController = new IngredientAutoSuggestController(this, shoppingListItemSuggestionsFragment.getListView(),
                autoCompleteTextView, requestQueueProvider.getRequestQueue(), GsonFactory.getGson(), activity);
        ingredientAutoSuggestController.setOnItemSuggestionClickedListener(this);

        autoCompleteTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.search_view_text_color));
        autoCompleteTextView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.raleway_light));
        autoCompleteTextView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.search_view_hint_color));
        // The right drawable acts as clear while text is present and as a microphone otherwise;
        // the left drawable closes the dialog. Each branch returns false.
        autoCompleteTextView.setOnTouchListener(new OnDrawableTouchListener(autoCompleteTextView) {
            @Override
            public boolean onRightDrawableTouch(MotionEvent event) {
                if(isSearchTextEditingMode) {
                    return clearQueryText();
                } else {
                    return promptSpeechInput();
                }
            }

            @Override
            public boolean onLeftDrawableTouch(MotionEvent event) {
                addItemCardListener.onAddItemCardDismiss();
                return false;
            }
        });

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            /**
             * This method is called to notify you that, within s, the count characters beginning
             * at start are about to be replaced by new text with length after.
             * It is an error to attempt to make changes to s from this callback.
             *
             * @param s CharSequence in the EditText widget before it was changed
             * @param start int
             * @param count int
             * @param after int
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                YLog.debug(TAG, "beforeTextChanged");
            }

            /**
             * This method is called to notify you that, within s, the count characters beginning
             * at start have just replaced old text that had length before.
             * It is an error to attempt to make changes to s from this callback.
             *
             * @param s CharSequence in the EditText widget after the change was applied
             * @param start int
             * @param before int
             * @param count int
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                YLog.debug(TAG, "onTextChanged");

                // Always reset the speech input boolean, so that if user directly edits the query, that will be treated as a manual input and not a voice added item
                fromSpeechInput = false;
                // The empty case is handled in afterTextChanged; here only a non-empty field
                // switches to editing mode and shows the clear icon.
                if(s.length() > 0) {
                    isSearchTextEditingMode = true;

                    // show the X to clear text, with 0 for the top and bottom drawables
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_arrow_grey, 0, R.drawable.actionbar_x, 0);
                }

                // Every change, including deletion to an empty string, is forwarded to the
                // controller; an UnsupportedEncodingException from it is logged and the change is
                // otherwise dropped.
                if(ingredientAutoSuggestController != null) {
                    try {
                        ingredientAutoSuggestController.handleQueryChanged(s.toString());
                    } catch(UnsupportedEncodingException e) {
                        YLog.error(TAG, e.getLocalizedMessage(), e);
                    }
                }
            }

            /**
             * This method is called to notify you that, somewhere within s, the text has been changed.
             * It is an error to attempt to make changes to s from this callback.
             *
             * @param s Editable
             */
            @Override
            public void afterTextChanged(Editable s) {
                YLog.debug(TAG, "afterTextChanged");

                // Show only one icon dynamically in accordance with whether the search field has text or not
                if(s.length() == 0) {
                    // Puts the controller into state 2, the same state submitItemFromKeyboard sets
                    // after adding a matched ingredient.
                    ingredientAutoSuggestController.setState(2);
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_arrow_grey, 0, R.drawable.mic, 0);
                    isSearchTextEditingMode = false;
                }
            }
        });

        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Util.checkKeyDownSearchDonePressed decides which actions count as a submit;
                // returning true consumes those actions, and everything else is left to the
                // default handling.
                if(Util.checkKeyDownSearchDonePressed(actionId, keyEvent)) {
                    submitItemFromKeyboard(autoCompleteTextView.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     *
     * Developer Notes: Started an activity with results because entering text using speech
     * sets the search text with the result and same dropdowns like regular typing will be
     * shown.
     * @return false
     */
    private boolean promptSpeechInput() {
        // start the activity with results.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_to_search_item));

        try {
            // Request code 1009 is matched in onActivityResult; starting from the fragment routes
            // the result back to this fragment. A device without a recognizer gets a toast
            // instead.
            startActivityForResult(intent, 1009);
        } catch (ActivityNotFoundException a) {
            // No speech recognizer available on this device
            Toast.makeText(activity, getString(R.string.speech_not_support),
                    Toast.LENGTH_SHORT).show();
        }

        // Always false, so the drawable touch is never consumed.
        return false;
    }

    /**
     * Receiving speech input
     * @param requestCode request code
     * @param resultCode result code
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1009: {
                // Only a successful result with data is used, and only the first recognised phrase
                // is placed in the field.
                if (resultCode == Activity.RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    autoCompleteTextView.setText(result.get(0));
                    // Set after setText because setText fires the text watcher, which resets
                    // fromSpeechInput to false.
                    fromSpeechInput = true;
                }
                break;
            }
        }
    }

    /**
     * Cross-fades from the card list to the suggestions card over 150 ms: the suggestion card's
     * start callback starts the scroll view fade, so both run together, and the scroll view is set
     * GONE once it is transparent. Returns early when the fragment is not added or the card is
     * already visible.
     */
    public void showSuggestionCard() {
        if(!isAdded())
            return;

        if(suggestCardView.getVisibility() != View.VISIBLE) {
            final ViewPropertyAnimator suggestCardAnimator = suggestCardView.animate().setDuration(150).alpha(1.0f);

            final ViewPropertyAnimator scrollViewAnimator = scrollView.animate().setDuration(150).alpha(0.0f);
            scrollViewAnimator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    scrollView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            suggestCardAnimator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    scrollViewAnimator.start();
                    suggestCardView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            suggestCardAnimator.start();
        }

    }

    /**
     * Reverses showSuggestionCard: the scroll view is made visible as its fade-in starts, and the
     * suggestions card becomes GONE only after it has faded out, so both views are never hidden at
     * once during the fade.
     */
    public void hideSuggestionCard() {
        if(suggestCardView.getVisibility() != View.GONE) {
            final ViewPropertyAnimator suggestCardAnimator = suggestCardView.animate().setDuration(150).alpha(0.0f);
            final ViewPropertyAnimator scrollViewAnimator = scrollView.animate().setDuration(150).alpha(1.0f);
            scrollViewAnimator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    scrollView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            suggestCardAnimator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    scrollViewAnimator.start();
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    suggestCardView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            suggestCardAnimator.start();
        }
    }

    /**
     * Hides the keyboard through the window token of the activity's focused view; nothing happens
     * when no view has focus or isKeyboardVisible reports no input.
     */
    public void hideSoftKeyboard(Activity activity) {
        if(isKeyboardVisible()) {
            if(activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Builds an open item with quantity 1 from the ingredient's name and categories, stores it
     * through addShoppingListItemToList, then hides the keyboard, plays the +1 feedback and
     * records an analytics event.
     */
    public void addItemFromSuggestionsList(Ingredients ingredient) {
        ShoppingListItem fromSuggestionsList = new ShoppingListItem();
        fromSuggestionsList.setDescription(ingredient.getIngredient());
        fromSuggestionsList.setShoppingListCategory(ingredient.getCategory());
        fromSuggestionsList.setGroceryCategoryId(ingredient.getCategoryId());
        fromSuggestionsList.setStatus("open");
        fromSuggestionsList.setQuantityNumber(1);
        addShoppingListItemToList(fromSuggestionsList);
        KeyboardUtil.hideKeyboard(autoCompleteTextView);

        showItemAddedUI(1);
        AnalyticsHelper.trackShoppingListAddEventFromSuggestion(getContext(), ingredient);

    }

    /**
     * A count of 1 uses the singular string and "+1"; a larger count such as 3 gives "3 " followed
     * by the items_added string and "+3". A count of 0 or below leaves the previous texts in place
     * but still shows the layout and plays the animations.
     */
    private void showItemAddedUI(int itemCount) {

        if(itemCount == 1) {
            itemAddedTextView.setText(activity.getResources().getString(R.string.an_item_added));
            plusOneTextView.setText("+1");
        } else if(itemCount > 1) {
            String itemCountText = Integer.toString(itemCount) + " " + activity.getResources().getString(R.string.items_added);
            String plusItemCountText= "+" + Integer.toString(itemCount);
            itemAddedTextView.setText(itemCountText);
            plusOneTextView.setText(plusItemCountText);
        }

        itemsAddedLayout.setVisibility(View.VISIBLE);

        // The reused shimmer is cancelled before restarting so a second add during the feedback
        // starts it from the beginning.
        if(shimmer != null && shimmer.isAnimating()) shimmer.cancel();
        playTextShimmerAnimation();
        playBadgeSlideInAnimation();
    }

    /**
     * The forward shimmer runs 1200 ms, then a reverse shimmer runs 1000 ms, about 2200 ms in all;
     * the badge chain runs 730 + 100 + 800 + 800 = 2430 ms, so the two timelines each hide
     * itemsAddedLayout at slightly different times.
     */
    private void playTextShimmerAnimation() {
        itemAddedTextView.setReflectionColor(ContextCompat.getColor(activity, R.color.shoppinglist_item_search_background_color));

        if (shimmer == null) {
            shimmer = new Shimmer();
            shimmer.setRepeatCount(0)
                    .setDuration(1200)
                    .setDirection(0)
                    .setAnimatorListener(new Animator.AnimatorListener() {
                        // Android animators call onAnimationEnd after onAnimationCancel, so this
                        // flag stops a cancelled forward shimmer from starting the reverse one;
                        // onAnimationStart clears it for the next run.
                        private boolean cancelled;

                        @Override
                        public void onAnimationStart(Animator animator) {
                            cancelled = false;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if(cancelled) return;

                            // play the shimmer again in the opposite direction
                            Shimmer reverseShimmer = new Shimmer();
                            reverseShimmer.setRepeatCount(0)
                                    .setDuration(1000)
                                    .setStartDelay(0)
                                    .setDirection(1)
                                    .setAnimatorListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animator) {

                                            // we are now in the middle of the animation
                                            // where the text is fully visible, so we change it
                                            if(itemAddedTextView != null) {
                                                // Swaps the label to the add_to_list text at the
                                                // start of the reverse pass.
                                                itemAddedTextView.setText(activity
                                                        .getResources()
                                                        .getString(R.string.add_to_list));
                                            }
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animator) {
                                            // Hides the feedback layout once the reverse shimmer
                                            // ends, independently of the fade in hideItemAddedUI.
                                            if(itemsAddedLayout != null) {
                                                itemsAddedLayout.setVisibility(View.INVISIBLE);
                                            }
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animator) {
                                            // no-op
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animator) {
                                            // no-op
                                        }
                                    });
                            if(itemAddedTextView != null) {
                                reverseShimmer.start(itemAddedTextView);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            cancelled = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
        }
        // start it
        shimmer.start(itemAddedTextView);

    }

    /**
     * Fades the badge from 0 to 1 while sliding it 200 px in from the right over 730 ms; the count
     * text is hidden at the start and reappears only when the bounce begins.
     */
    private void playBadgeSlideInAnimation() {
        plusOneBadge.setVisibility(View.VISIBLE);

        slideInRight = new AnimatorSet();
        slideInRight.setDuration(730);
        slideInRight.playTogether(ObjectAnimator.ofFloat(plusOneBadge, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(plusOneBadge, "translationX", 200f, 0f));
        slideInRight.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if(plusOneTextView != null) {
                    plusOneTextView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The bounce starts only after the slide ends, so the count appears once the badge
                // is in place.
                playPlusOneBounceAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        slideInRight.start();
    }

    /**
     * After a 100 ms delay, scales the count over 800 ms through keyframes where X and Y move in
     * opposite directions (1.35 against 0.75, then 0.75 against 1.35) and both settle back at 1.
     */
    private void playPlusOneBounceAnimation() {
        bounceAnimatorSet = new AnimatorSet();

        bounceAnimatorSet.setDuration(800).setStartDelay(100);
        bounceAnimatorSet.playTogether(ObjectAnimator.ofFloat(plusOneTextView, "scaleX", 1f, 1.35f,0.75f,1.05f,1f),
                ObjectAnimator.ofFloat(plusOneTextView, "scaleY", 1f, 0.75f, 1.35f, 0.85f, 1f));

        bounceAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if(plusOneTextView != null) {
                    plusOneTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Starts the fade-out only after the bounce has finished.
                hideItemAddedUI();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        bounceAnimatorSet.start();
    }

    private void hideItemAddedUI() {

        // Fades the layout over 800 ms; because fillAfter is false the alpha returns to 1
        // afterwards, so the end callback sets INVISIBLE to keep it hidden.
        fadeOut = new AlphaAnimation(1.0f , 0.0f) ;
        fadeOut.setDuration(800);
        fadeOut.setFillAfter(false);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(itemsAddedLayout != null) {
                    itemsAddedLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if(itemAddedTextView != null) {
            itemsAddedLayout.startAnimation(fadeOut);
        }
    }

    private void addShoppingListItemToList(ShoppingListItem shoppingListItem) {
        // Stamps the edit time in epoch seconds and a fresh item id before the repo stores the
        // item; the suggestion, recent and essential add paths all go through here.
        shoppingListItem.setEpochLastModifiedTime(TimeUtil.getEpochTimeInSeconds());
        shoppingListItem.setShoppingListItemId(Util.getNewShoppingListItemId());
        shoppingItemsRepo.addManuallyShoppingListItem(shoppingListItem);
    }

    public void submitItemFromKeyboard(String itemName) {
        // Blank or whitespace-only input only hides the keyboard; the field keeps its contents.
        if (TextUtils.isEmpty(itemName.trim())) {
            KeyboardUtil.hideKeyboard(autoCompleteTextView);
            return;
        }

        Ingredients matchedIngredient = new Ingredients(itemName);

        boolean ingredientFound = false;
        // Compares the trimmed, lower-cased input with each suggestion from the controller's
        // current list; the loop does not stop, so when several suggestions match, the last one
        // wins. For example " Milk " matches a suggestion "milk".
        if (ingredientAutoSuggestController.getIngredientsList() != null && ingredientAutoSuggestController.getIngredientsList().size() > 0) {
            for (Ingredients ingredient: ingredientAutoSuggestController.getIngredientsList()) {
                if (itemName.trim().toLowerCase().equals(ingredient.getIngredient().trim().toLowerCase())) {
                    matchedIngredient = ingredient;
                    ingredientFound = true;
                }
            }
        }

        // A matched suggestion is added right away with its known category; unmatched text becomes
        // a new item whose category the user picks in the chooser dialog.
        if (ingredientFound) {
            addItemFromSuggestionsList(matchedIngredient);
            ingredientAutoSuggestController.setState(2);
        } else {
            ShoppingListItem enteredItem = new ShoppingListItem(itemName.trim());
            showCategoryPickerFragment(enteredItem);
        }
        // The field is cleared on both paths. That fires the text watcher, which puts the
        // microphone icon back. fromSpeechInput is kept for the category callback.
        boolean spokenItem = fromSpeechInput;
        this.autoCompleteTextView.setText("");
        fromSpeechInput = spokenItem;
        KeyboardUtil.hideKeyboard(autoCompleteTextView);
    }

    /**
     * Returns false so the drawable touch is not consumed; the icon and mode are reset here
     * directly as well as by the text watcher.
     */
    public boolean clearQueryText() {
        autoCompleteTextView.setText("");
        autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_arrow_grey, 0, R.drawable.mic, 0);
        isSearchTextEditingMode = false;
        return false;
    }

    private boolean isKeyboardVisible() {
        // Uses isAcceptingText as the keyboard-visibility test and records the answer in
        // keyboardVisible.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager.isAcceptingText()) {
            keyboardVisible = true;
        } else {
            keyboardVisible = false;
        }
        return keyboardVisible;
    }

    /**
     * Staggers the cards 100 ms apart. With both optional cards shown the offsets are search 0,
     * recent 100, promoted 200, recipes 300; with recent hidden they are 0, promoted 100, recipes
     * 200; with only promoted hidden recipes still starts at 300.
     */
    private void playCardsSlideInAnimation() {
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1f);

        // Cards start INVISIBLE so they keep their layout space but do not flash before sliding
        // in. A hidden recent or promoted card stays GONE and is not animated.
        searchCardView.setVisibility(View.INVISIBLE);
        promotedItemsCardView.setVisibility(shouldShowPromotedItemsCard ? View.INVISIBLE : View.GONE);

        if(shouldShowRecentItemsCard) {
            recentItemsCardView.setVisibility(View.INVISIBLE);
        } else {
            recentItemsCardView.setVisibility(View.GONE);
        }

        relatedRecipesCardView.setVisibility(View.INVISIBLE);

        int initialDelay = 0;
        int delayBetweenAnimations = 100;

        // Each card starts 3000 px below its place and decelerates upward over 500 ms, becoming
        // visible as its animation starts.
        TranslateAnimation searchCard = new TranslateAnimation(0f, 0f, 3000f, 0f);
        searchCard.setInterpolator(decelerateInterpolator);
        searchCard.setDuration(cardsSlideInAnimationDuration);
        searchCard.setStartOffset(initialDelay);
        searchCard.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                searchCardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // no-op
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // no-op
            }
        });
        searchCardView.startAnimation(searchCard);

        int delay = initialDelay; // variable that changes to factor delayBetweenAnimations

        if(shouldShowRecentItemsCard) {
            TranslateAnimation recentItems = new TranslateAnimation(0f, 0f, 3000f, 0f);
            recentItems.setDuration(cardsSlideInAnimationDuration);
            // The assignment inside the argument advances delay, so the later cards offset from
            // the recent card only when it is shown.
            recentItems.setStartOffset(delay = delay + delayBetweenAnimations);
            recentItems.setInterpolator(decelerateInterpolator);
            recentItems.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    recentItemsCardView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // no-op
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // no-op
                }
            });
            recentItemsCardView.startAnimation(recentItems);
        }

        TranslateAnimation promotedItems = new TranslateAnimation(0f, 0f, 3000f, 0f);
        promotedItems.setDuration(cardsSlideInAnimationDuration);
        promotedItems.setStartOffset(delay + delayBetweenAnimations);
        promotedItems.setInterpolator(decelerateInterpolator);
        promotedItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                promotedItemsCardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // no-op
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // no-op
            }
        });
        // The promoted animation is always built but started only when the card is shown, so a
        // GONE card stays hidden.
        if(shouldShowPromotedItemsCard) {
            promotedItemsCardView.startAnimation(promotedItems);
        }

        TranslateAnimation relatedRecipes = new TranslateAnimation(0f, 0f, 3000f, 0f);
        relatedRecipes.setDuration(cardsSlideInAnimationDuration);
        relatedRecipes.setStartOffset(delay + delayBetweenAnimations + delayBetweenAnimations);
        relatedRecipes.setInterpolator(decelerateInterpolator);
        relatedRecipes.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                relatedRecipesCardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // no-op
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // no-op
            }
        });
        relatedRecipesCardView.startAnimation(relatedRecipes);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // After this, getRecipesImageSliderFragment returns null, and the shimmer is no longer
        // held.
        this.recipesImageSliderFragment = null;

        this.shimmer = null;
        super.onDestroy();
    }

    @Override
    public void onRecentItemClicked(Ingredients ingredient) {
        // Removes the item from the recently checked list by name before adding it back as an open
        // item, so the recent list no longer offers it.
        shoppingItemsRepo.removeRecentCheckedShoppingListItemByName(ingredient.getIngredient());
        KeyboardUtil.hideKeyboard(autoCompleteTextView);

        // Create a ShoppingListItem and set appropriate fields
        ShoppingListItem fromRecentCheckedList = new ShoppingListItem();
        fromRecentCheckedList.setDescription(ingredient.getIngredient());
        fromRecentCheckedList.setShoppingListCategory(ingredient.getCategory());
        fromRecentCheckedList.setGroceryCategoryId(ingredient.getCategoryId());
        fromRecentCheckedList.setStatus("open");
        fromRecentCheckedList.setQuantityNumber(1);

        addShoppingListItemToList(fromRecentCheckedList);
        showItemAddedUI(1);
        AnalyticsHelper.trackShoppingListAddEventFromRecentList(getContext(), ingredient);
    }

    /* Getter methods */
    public PromotedProductsFragment getPromotedProductsFragment() {
        // Null until onActivityCreated has set the field.
        return promotedProductsFragment;
    }

    public RecipesImageSliderFragment getRecipesImageSliderFragment() {
        return recipesImageSliderFragment;
    }

    /**
     * Hides the keyboard, then opens the category chooser on the activity's fragment manager with
     * the item's toString form under ITEM_TO_ADD; this fragment registers to hear the chosen
     * category through onCategorySubmitted.
     */
    public void showCategoryPickerFragment(ShoppingListItem shoppingListItem) {
        this.hideSoftKeyboard(activity);

        // Create a bundle and pack the item name in it
        // so that the category of the item can be chosen
        Bundle bundle = new Bundle();
        bundle.putString(ITEM_TO_ADD, shoppingListItem.toString());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        categoryChooserDialogFragment = new CategoryChooserDialogFragment();
        categoryChooserDialogFragment.setOnCategorySubmittedListener(this);
        categoryChooserDialogFragment.setArguments(bundle);
        categoryChooserDialogFragment.show(fragmentManager, "CategoryChooserDialogFragment");
    }

    /* Category Chooser listener method */
    @Override
    public void onCategorySubmitted(final String inputIngredient, String selectedIngredientCategory) {
        // Chooses the voice or manual add type from fromSpeechInput, which submitItemFromKeyboard
        // keeps across clearing the field so it still describes the submitted text here.
        DDETracking.handleShoppingAddRemoveIngredient(getContext(), true, inputIngredient);

        if (fromSpeechInput) {
            AnalyticsHelper.trackShoppingListAddEvent(getContext(), ShoppingListAddEvent.AddType.IngredientSearchVoice, inputIngredient, selectedIngredientCategory, true);
        } else {
            AnalyticsHelper.trackShoppingListAddEvent(getContext(), ShoppingListAddEvent.AddType.IngredientSearchManual, inputIngredient, selectedIngredientCategory, true);
        }
        showItemAddedUI(1);
    }

    /* Promoted cards listener methods */
    @Override
    public void onWholeRecipeAdded(int numberOfItems) {
        // The recipe slider's count drives the feedback text, so adding five recipe items shows
        // "+5".
        showItemAddedUI(numberOfItems);
    }

    @Override
    public void onEssentialItemAdded(ShoppingListItem essentialsItem) {
        // The essential item is stamped and stored like any other add, then the +1 feedback plays.
        addShoppingListItemToList(essentialsItem);
        showItemAddedUI(1);
    }

    @Override
    public void onEssentialItemRemoved(String itemName) {
        // Removing an essential only deletes it from the repo by name; no feedback animation is
        // played.
        shoppingItemsRepo.removeShoppingListItemByName(itemName);
    }

    /* Parent activity interface */
    public interface AddItemCardListener {
        void onAddItemCardDismiss();
        void updateAddItemCardReference(AddItemCardsDialogFragment addItemCardsDialogFragment);
    }
}
