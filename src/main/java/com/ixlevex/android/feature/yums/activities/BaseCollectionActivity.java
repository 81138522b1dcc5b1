/*
 * Base screen for showing one saved recipe collection, with search inside it, renaming and
 * sharing. onStart sends a signed-out user to the home screen, looks up the current user, and
 * loads the collection by its URL from the local data source to get its name and cover image.
 * onResume reattaches the share dialog listener, reopens the rename popup if it was open, and acts
 * on the search the suggestions controller last recorded, either opening a recipe or starting a
 * search results screen. onPause undoes these: it detaches the listener, closes the popup and
 * hides the keyboard. Share requests go through canShareCurrentCollection, then the app chooser
 * fragment, whose listener builds a different share for each chosen app and logs an analytics
 * event.
 */
package com.ixlevex.android.feature.yums.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.pinterest.pinit.PinIt;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SearchableActivity;
import com.ixlevex.android.activities.YumsSearchActivity;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.events.MyYumsSearchEvent;
import com.ixlevex.android.analytics.events.ShareEvent;
import com.ixlevex.android.controllers.BaseSuggestionsController;
import com.ixlevex.android.controllers.YumsSuggestionsController;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.fragments.ShareAppChooserFragment;
import com.ixlevex.android.interfaces.GridItemBgInterface;
import com.ixlevex.android.interfaces.ShowAppChooserInterface;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.social.AuthenticationController;
import com.ixlevex.android.social.SocialAuthActivityInterface;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.CustomSearchView;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.util.PinItHelper;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.view.binding.EditTextBinding;
import com.ixlevex.android.util.YLog;
import com.ixlevex.android.util.recipe.CollectionsHelper;

public abstract class BaseCollectionActivity extends SearchableActivity implements
        ShowAppChooserInterface, SocialAuthActivityInterface, GridItemBgInterface {
    /**
     * Bundle key under which navigatedAway is saved in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String NAVIGATED_AWAY = "navigatedAway";
    /**
     * Fragment tag for the share chooser; onResume uses it to find a chooser that survived
     * recreation and reattach its listener.
     */
    private static final String SHAREAPP_DIALOG_TAG = "collections:shareDialog";

    /**
     * Fragment tag for the empty-collection alert, so repeated share taps reuse one alert instead
     * of stacking copies.
     */
    private static final String SHARING_ALERT_TAG = "collections:shareAlert";

    /**
     * Image sent with a Pinterest share; onStart sets it from the collection's first recipe, and
     * subclasses may also set it.
     */
    protected String collectionCoverImageUrl;

    /**
     * Collection loaded in onStart when doCollectionProcessing is true; null if the lookup failed,
     * and many readers fall back to defaults in that case.
     */
    protected Collection currentCollection;

    /**
     * Set when a text search is launched from onResume, so the search view is expanded again once
     * and then cleared.
     */
    private boolean didSearch;

    /**
     * For the signed-in user's own collections, onStart overwrites this with the current user's
     * username; for external collections it keeps whatever a subclass assigned.
     */
    public String username;

    /**
     * When true, onStart skips the sign-in check and does not take the username from the current
     * user, and the email share switches to the non-"my" subject.
     */
    public boolean externalCollectionRecipes = false;

    private String collectionName;

    private String collectionUrl;

    public String ownerDisplayName;

    /**
     * Turns off the collection lookup in onStart and the share menu lookup in onCreateOptionsMenu
     * for subclasses that do not show one stored collection.
     */
    public boolean doCollectionProcessing = true;

    /**
     * Last user seen by onStart, compared on the next start to detect that the account changed.
     */
    private UserEntity user;

    private RecipeRepo recipeRepo;

    /**
     * Share chooser being shown, or null; the listener is attached only while the activity is
     * between onResume and onPause.
     */
    private ShareAppChooserFragment shareAppChooser;

    /**
     * Plain collection link, rebuilt at the start of each share path before it is put into the
     * message.
     */
    private String collectionURLIxlevex;

    /**
     * Raised by onStart when the signed-in user differs from the one seen before; subclasses read
     * and reset it through the getter and setter.
     */
    private boolean shouldReloadDataNewUser = false;

    /**
     * Rename popup; non-null also acts as a flag that onResume should reopen it.
     */
    private PopupWindow collectionPw;

    private MenuItem shareMenuItem;

    private MenuItem addMenuItem;

    /**
     * Assigned in onShareAppSelected before getCollectionCampaignUrl reads it, so campaign URLs
     * can only be built after that assignment.
     */
    private SharingFormatter formatter;

    /**
     * Saved across recreation in the instance state; read and written by callers through the
     * accessors below.
     */
    private boolean navigatedAway = false;



    public boolean isNavigatedAway() {
        return navigatedAway;
    }



    public void setNavigatedAway(boolean navigatedAway) {
        this.navigatedAway = navigatedAway;
    }



    @Override
    public BaseSuggestionsController createSuggestionsController(CustomSearchView searchView, ComponentName componentName, MenuItem searchesMenuItem, RequestQueue requestQueue, Context context) {
        // Yums suggestions need the username to scope suggestions, so it is passed in here; this
        // uses the value of username at the time the controller is created.
        YumsSuggestionsController controller = new YumsSuggestionsController(searchView,componentName,searchesMenuItem,requestQueue,context);
        controller.setUsername(username);
        return controller;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated activity has a saved flag; a fresh launch keeps the false default.
        if(savedInstanceState != null) {
            this.navigatedAway = savedInstanceState.getBoolean(NAVIGATED_AWAY, false);
        }
    }

    @Override
    protected void inject() {
        super.inject();
        // The recipe repo is used in onResume to check whether the chosen suggestion's pro content
        // may be opened.
        recipeRepo = IxlevexApp.getRepoProvider().provideRecipeRepo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(NAVIGATED_AWAY, this.navigatedAway);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The old user is kept before refreshing so a change of account can be detected below.
        UserEntity oldUser = user;
        user = accountRepo.getCurrentUser();
        // External collections can be viewed without signing in, so only the user's own
        // collections require a connected account.
        if (!externalCollectionRecipes) {
            if (!authRepo.isConnected()) {
                // CLEAR_TOP with SINGLE_TOP returns to an existing home screen instead of stacking
                // a new one; finish and return skip the collection loading below.
                Intent homeActivity = new Intent(this, BottomNavActivity.class);
                homeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(homeActivity);
                finish();
                return;
            } else if (oldUser != null && !user.equals(oldUser)) {
                shouldReloadDataNewUser = true;
            }
            username = user.ixlevexUsername;
        }

        if (doCollectionProcessing) {
            // Looks up the collection stored locally under the current collection URL.
            currentCollection = AppDataSource.getInstance(getApplicationContext()).getCollection(getCollectionUrl());
            if(currentCollection != null) {
                setCollectionName(currentCollection.getName());
                // The cover image comes from the first recipe only; an empty or null recipe list
                // leaves any earlier cover URL unchanged.
                if(currentCollection.getRecipes() != null && !currentCollection.getRecipes().isEmpty()) {
                    collectionCoverImageUrl = ImageUtils.getImageUrlBasedOnSize(currentCollection.getRecipes().get(0),getResources().getInteger(R.integer.full_image_size));
                }
            } else {
                YLog.error("SearchableActivity", "### CRASH: " + getCollectionUrl() + " failed to bring the collection!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // After recreation the dialog fragment is restored by the fragment manager, so it is found
        // by tag and given this activity's listener again.
        shareAppChooser = (ShareAppChooserFragment) getSupportFragmentManager().findFragmentByTag(
                SHAREAPP_DIALOG_TAG);
        if (shareAppChooser != null) {
            shareAppChooser.setListener(shareAppChooserListener);
        }

        // Reopens the rename popup when onPause closed it without clearing the field.
        shouldOpenEditCollection();

        if (searchController != null) {
            // The suggestions controller keeps the last selection and query; they are read once
            // here and used by the branch below.
            String recipeUrl = ((YumsSuggestionsController) searchController).getSelectedRecipeURL();
            String recipeName = ((YumsSuggestionsController) searchController).getSelectedRecipeName();
            Recipe selectedRecipe = ((YumsSuggestionsController) searchController).getSelectedRecipe();
            String lastQuery = ((YumsSuggestionsController) searchController).getLastQuery();

            // Scope name for analytics: the collection's name, or "My Yums" when no collection was
            // loaded.
            String myYumsString = null;
            if(currentCollection != null) {
                myYumsString = currentCollection.getName();
            } else {
                myYumsString = "My Yums";
            }


            // Both branches set searchType to "other" and store it, so the same search is not
            // handled again on the next resume.
            switch (searchType) {
                case "Text Auto-Complete Entry":
                    // Pro content that is not available shows the blocking dialog instead of
                    // opening the recipe, and searchType stays unchanged.
                    if(recipeRepo.isProContentAvailable(selectedRecipe)) {
                        searchType = "other";
                        searchController.storeLastQueryAndSearchTypePrefs(searchType);

                        // Marks that the user left for a recipe, so onPause skips the list-exit
                        // tracking event.
                        navigatedToRecipe = true;
                        // Clears the temporary search-result tables before the new navigation.
                        AppDataSource.getInstance(getApplicationContext()).deleteAllContent("temporary_search_results");
                        AppDataSource.getInstance(getApplicationContext()).deleteAllContent("temporary_search_results_ingredients");
                        trackMyYumsSearchSuggestionClick(recipeName, myYumsString);
                        String currentUrl = DDETracking.generateRecipeCurrentUrl(recipeUrl);
                        DDETracking.handleOpenRecipe(getApplicationContext(), currentUrl, false);
                        // The recipe screen gets the selected recipe URL as its id, and the last
                        // query as its source filter.
                        Intent recipeDetailIntent = RecipeActivity.buildRecipeActivityLaunchIntent(BaseCollectionActivity.this, new RecipeDetailsIntentData.Builder()
                                .setRecipeId(recipeUrl)
                                .setRecipeLocalSource(4)
                                .setRecipeSourceFilter(lastQuery)
                                .create());
                        startActivityForResult(recipeDetailIntent, ActivityRequestCodes.RECIPE_DETAILS);
                        break;
                    } else {
                        handleProContentBlockedDialogDisplayed(selectedRecipe);
                        break;
                    }
                case "Text Entry":
                    searchType = "other";
                    searchController.storeLastQueryAndSearchTypePrefs(searchType);
                    // A text entry without a stored query only resets searchType and opens
                    // nothing.
                    if (lastQuery != null) {
                        didSearch = true;
                        AppDataSource.getInstance(getApplicationContext()).deleteAllContent("temporary_search_results");
                        AppDataSource.getInstance(getApplicationContext()).deleteAllContent("temporary_search_results_ingredients");
                        trackMyYumsSearchEvent(lastQuery, myYumsString);
                        Intent intent = new Intent(this, YumsSearchActivity.class);
                        intent.putExtra("yums_search_query", lastQuery);
                        // Search results screen is started for a result so this activity is told
                        // when it returns.
                        startActivityForResult(intent, 1006);
                    }
                    break;
            }

            // Re-expand the search view when it had focus or a search was just started
            if ((searchController.hasFocus() || didSearch) && searchType.equals("other")) {
                showActivityOverlay(true);
                searchController.expandSearchView(lastQuery);
                didSearch = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching the listener keeps the chooser from calling into a paused activity; onResume
        // attaches it again.
        if(shareAppChooser != null) {
            shareAppChooser.setListener(null);
            shareAppChooser = null;
        }

        // A list-exit event with the last visible row is sent only when the user is not leaving
        // for a recipe.
        if(currentCollectionsGrid != null && !navigatedToRecipe) {
            DDETracking.handleListExitedEvent(getApplicationContext(), currentCollectionsGrid.getLastVisibleRow());
        }

        // Closes the popup but keeps collectionPw set, so onResume can reopen it.
        closeEditCollection();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(searchController != null) {
            // Hides the keyboard attached to the search view's window so it is not left open over
            // the next screen.
            imm.hideSoftInputFromWindow(searchController.getSearchView().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item is looked up only for collection screens; otherwise it stays null and the
        // show and hide methods skip it.
        if(doCollectionProcessing) {
            shareMenuItem = menu.findItem(R.id.menu_share_item);
        }
        addMenuItem = menu.findItem(R.id.menu_add_item);
        // The items are looked up before the superclass's menu setup runs.
        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share_item:
                // Closes the drawer before the share chooser opens.
                closeDrawerIfOpen(true);
                showCustomAppChooser();
                break;
        }

        // The share item is also passed on to the superclass, so its handling runs as well.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showExtraMenuItems() {
        if(shareMenuItem != null) {
            shareMenuItem.setVisible(true);
        }
        if(addMenuItem != null) {
            addMenuItem.setVisible(true);
        }
    }


    @Override
    public void hideExtraMenuItems() {
        if(shareMenuItem != null) {
            shareMenuItem.setVisible(false);
        }
        if(addMenuItem != null) {
            addMenuItem.setVisible(false);
        }
    }

    /**
     * Builds a focusable full-width popup whose top strip holds the name field and whose lower
     * area is a tap-to-dismiss cover over the grid; the view sizes it needs are read at call time,
     * so the grid and toolbar must already be laid out.
     */
    public void openEditCollection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        collectionPw = new PopupWindow(
                inflater.inflate(R.layout.collections_edit_popup, null, false),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // Clearing the field on a normal dismiss tells onResume not to reopen the popup.
        collectionPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                collectionPw = null;
            }
        });

        View collectionNameLayout
                = collectionPw.getContentView().findViewById(R.id.collection_name_layout);
        // The name strip is made as tall as the action bar plus the title bar, so it lies over
        // that area.
        collectionNameLayout.getLayoutParams().height
                = actionBarLayout.getHeight() + getTitleBarHeight();

        View dismissLayout = collectionPw.getContentView().findViewById(R.id.dismiss_layout);
        // The dismiss area is given the grid's height so a tap anywhere over the grid closes the
        // popup.
        dismissLayout.getLayoutParams().height = currentCollectionsGrid.getHeight();

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectionPw != null) {
                    collectionPw.dismiss();
                    collectionPw = null;
                }
            }
        });

        final EditText editCollectionName
                = (EditText)collectionPw.getContentView().findViewById(R.id.collections_name);
        final ImageView emptyEditText = (ImageView)collectionPw.getContentView().findViewById(R.id.empty_collection_button);
        emptyEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               if(editCollectionName != null) {
                   editCollectionName.getText().clear();
               }
            }
        });

        // The clear button is hidden when the current name is empty, matching the rule in the text
        // watcher below.
        if(getCollectionName().isEmpty()){
            emptyEditText.setVisibility(View.GONE);
        } else {
            emptyEditText.setVisibility(View.VISIBLE);
        }

        editCollectionName.setText(getCollectionName());
        // Puts the cursor at the end of the current name.
        editCollectionName.setSelection(editCollectionName.getText().length());

        final CollectionsHelper collectionsHelper = new CollectionsHelper(BaseCollectionActivity.this);
        editCollectionName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only a search or done key press completes the rename; other editor actions
                // return false and keep the default handling.
                if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)) {
                    if (collectionPw != null) {
                        collectionPw.dismiss();
                        collectionPw = null;
                    }
                    // The name is trimmed before comparing, so "Desserts " is treated the same as
                    // "Desserts".
                    String editCollection = editCollectionName.getText().toString().trim();
                    // The compare ignores case, so changing "Desserts" to "desserts" counts as no
                    // change and nothing is saved.
                    if (!editCollection.equalsIgnoreCase(getCollectionName())) {
                        // A name already used by any stored collection shows the duplicate message
                        // instead of saving.
                        if (collectionsHelper.isCollectionNameDuplicate(
                                AppDataSource.getInstance(getApplicationContext()).getAllCollections(), editCollection)) {
                            showConfirmationMessageDialog(String.format(
                                    getResources().getString(R.string.dialog_message_add_collection_duplicate),
                                    editCollection),
                                    null);
                        } else {
                            // The rename is passed the collection URL, the old name and the new
                            // name.
                            updateCollection(getCollectionUrl(), getCollectionName(), editCollection);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        editCollectionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                // Keeps the clear button visible only while there is text to clear.
                if(s.length() > 0) {
                    emptyEditText.setVisibility(View.VISIBLE);
                } else {
                    emptyEditText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        collectionPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        // INPUT_METHOD_NEEDED lets the popup's text field take keyboard input.
        collectionPw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        View v = (View)currentCollectionsGrid.getParent();
        // Showing is posted to the grid's parent so it runs after the views are laid out, when the
        // toolbar's measured height is known.
        v.post(new Runnable() {

            @Override
            public void run() {
                // The post may run after the screen has stopped showing or is finishing; in those
                // cases nothing is shown.
                if(!isShowing()) {
                    return;
                }
                if (!isFinishing()) {
                    // The negative y offset equal to the toolbar's height moves the popup up onto
                    // the toolbar instead of below it.
                    collectionPw.showAsDropDown(actionBarToolbar, 0, -actionBarToolbar.getMeasuredHeight());
                    KeyboardUtil.showKeyboard(editCollectionName);
                }
            }
        });
    }

    /**
     * The dismiss listener is removed first so dismissing does not null collectionPw; that kept
     * reference is what makes onResume reopen the popup.
     */
    private void closeEditCollection() {
        if (collectionPw != null) {
            collectionPw.setOnDismissListener(null);
            collectionPw.dismiss();
        }
    }

    /**
     * Called from onResume: a non-null popup means one was open when the activity paused, so a new
     * one is built in its place.
     */
    private void shouldOpenEditCollection() {
        if (collectionPw != null) {
            openEditCollection();
        }

    }

    @Override
    public AuthenticationController getAuthController() {
        return authHelper;
    }

    /**
     * Builds a tracked link for one share channel; it passes the collection URL twice and reads
     * formatter, which onShareAppSelected sets first.
     */
    private String getCollectionCampaignUrl(String share_channel) {
        return formatter.getCollectionCampaignURL(username,
                getCollectionUrl(), share_channel, getCollectionUrl());
    }

    /**
     * Each share path builds its own message for the chosen app, and the selection path logs one
     * share event at the end.
     */
    ShareAppChooserFragment.ShareAppChooserListener shareAppChooserListener = new ShareAppChooserFragment.ShareAppChooserListener() {

        @Override
        public void onShareAppSelected(ResolveInfo appInfo) {
            ShareEvent shareAppEvent = new ShareEvent(getAnalyticsActiveViewType());
            // The share event's second value joins the username and collection name with a slash.
            shareAppEvent.setCollectionShareData(getCollectionName(), username + "/" + getCollectionName());

            formatter = new SharingFormatter(BaseCollectionActivity.this, null);
            collectionURLIxlevex=formatter.getCollectionURL(username,getCollectionUrl());


            // The component pins the send intent to the exact activity the user picked, not a
            // system chooser.
            ComponentName name = new ComponentName(appInfo.activityInfo.applicationInfo.packageName,
                    appInfo.activityInfo.name);
            String name_string = appInfo.activityInfo.packageName;
            // Branches go by the lowercased package name: exact matches for the Facebook and Gmail
            // apps, prefixes for the Twitter, Pinterest and MMS apps, suffixes for mail apps, and
            // everything else falls to the plain-link share.
            if (name_string.toLowerCase().equals("com.facebook.katana")) {
                shareAppEvent.setShareType("facebook");
                String url = getCollectionCampaignUrl("facebook");
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .build();
                // Facebook shares go through the Facebook SDK dialog with the campaign link, not
                // through a send intent.
                ShareDialog.show(BaseCollectionActivity.this, content);
            } else if (name_string.toLowerCase().startsWith("com.twitter")) {
                shareAppEvent.setShareType("twitter");
                String url = getCollectionCampaignUrl("twitter");
                Intent twitter = new Intent(Intent.ACTION_SEND);
                // Tweet text joins the "my" string, the name, the "collection on" string, the
                // campaign link, the mention and the hashtag string in that order.
                twitter.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.my) + getCollectionName() +
                        getResources().getString(R.string.collection_on_ixlevex) + url + " @ixlevex" +
                        getResources().getString(R.string.hashtag_recipe));
                twitter.setComponent(name);
                startActivity(twitter);
            }
            else if (name_string.toLowerCase().startsWith("com.pinterest")) {
                shareAppEvent.setShareType("pinterest");
                String url = getCollectionCampaignUrl("pinterest");
                PinItHelper pinItHelper = new PinItHelper();
                // Pins use the cover image from onStart; if the collection had no recipes it may
                // still be null.
                PinIt p = pinItHelper.getPinIt();
                p.setImageUrl(collectionCoverImageUrl);
                p.setUrl(url);
                p.setDescription(getResources().getString(R.string.my) + getCollectionName() +
                        getResources().getString(R.string.collection_on_ixlevex) + " @ixlevex" +
                        getResources().getString(R.string.hashtag_recipe));
                p.doPinIt(BaseCollectionActivity.this);
            } else if (name_string.toLowerCase().endsWith(".email") ||
                    name_string.toLowerCase().endsWith(".exchange") ||
                    name_string.toLowerCase().equals("com.google.android.gm")) {
                shareAppEvent.setShareType("email");
                Intent email = new Intent(Intent.ACTION_SEND);

                // External collections use the general subject; the user's own collections use the
                // "my collection" subject.
                String emailSubject =
                        getResources().getString(
                                externalCollectionRecipes
                                        ? R.string.share_collection_email_subject
                                        : R.string.share_my_collection_email_subject);

                email.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                String collection = formatter.getShareCollectionEmail(externalCollectionRecipes
                        , ownerDisplayName, collectionURLIxlevex, getCollectionName(), currentCollection != null ? currentCollection.getTotalCount() : 0);
                // The formatter returns HTML, which is converted to styled text for the mail body.
                email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(collection));

                // Send straight to the chosen mail app
                email.setComponent(name);

                startActivity(email);
            } else if (name_string.toLowerCase().startsWith("com.android.mms")) {
                shareAppEvent.setShareType("sms");
                Intent text = new Intent(Intent.ACTION_SEND);
                text.putExtra(Intent.EXTRA_TEXT,
                        getResources().getString(R.string.share_collection_default_content1)
                                + getCollectionName() +
                                getResources().getString(R.string.share_collection_default_content2)
                                + collectionURLIxlevex);
                text.setComponent(name);
                startActivity(text);
            } else {
                // Unmatched apps are logged as "unknown/" followed by the package name, for
                // example "unknown/com.example.chat".
                shareAppEvent.setShareType("unknown" + "/" + name_string.toLowerCase());
                Intent shareBy = new Intent(Intent.ACTION_SEND);

                // Other apps get only the plain collection link.
                shareBy.putExtra(Intent.EXTRA_TEXT, collectionURLIxlevex);
                shareBy.setComponent(name);
                startActivity(shareBy);
            }

            Analytics.trackEvent(shareAppEvent);

            // The chooser is released after a pick, so the next share request creates a new one.
            shareAppChooser.setListener(null);
            shareAppChooser = null;
        }

        @Override
        public void onAppSharingHeaderClicked() {
            // The header tap is only logged as an app-invite share; nothing is opened here.
            ShareEvent shareAppEvent = new ShareEvent(getAnalyticsActiveViewType());
            shareAppEvent.setCollectionShareData(getCollectionName(), username + "/" + getCollectionName());
            shareAppEvent.setShareType("Google App Invite");
            Analytics.trackEvent(shareAppEvent);
        }

        @Override
        public void onCancel() {
            shareAppChooser.setListener(null);
            shareAppChooser = null;
        }

        @Override
        public void onShareViaGmailClicked() {
            String collectionName = getCollectionName();
            // A local formatter is used here, so the field used by getCollectionCampaignUrl is
            // left as it was.
            SharingFormatter formatter = new SharingFormatter(BaseCollectionActivity.this, null);
            collectionURLIxlevex=formatter.getCollectionURL(username,getCollectionUrl());

            // An empty recipient leaves the address for the user to fill in.
            String to = "";

            String emailSubject =
                    getResources().getString(
                            externalCollectionRecipes
                                    ? R.string.share_collection_email_subject
                                    : R.string.share_my_collection_email_subject);

            String content = formatter.getShareCollectionEmail(externalCollectionRecipes
                    , ownerDisplayName, collectionURLIxlevex, collectionName, currentCollection != null ? currentCollection.getTotalCount() : 0);

            Intent emailIntent = ShareUtils.getTextEmailIntent( to, emailSubject,
                    String.valueOf(Html.fromHtml(content)));

            startActivity(emailIntent);
        }
    };

    @Override
    public void showCustomAppChooser() {
        // An empty collection shows an alert and stops here, before any chooser is created.
        if (!canShareCurrentCollection()) {
            return;
        }

        // A chooser that is already showing is not shown a second time.
        if (shareAppChooser == null) {
            shareAppChooser = new ShareAppChooserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title",
                    getResources().getString(R.string.share_collection_dialog_title));
            shareAppChooser.setArguments(bundle);
            shareAppChooser.show(getSupportFragmentManager(), SHAREAPP_DIALOG_TAG);
            shareAppChooser.setListener(shareAppChooserListener);
        }
    }

    @Override
    public void showDarkenBackground(View childViewNotToDarken) {
        // Darkens the content except the given child view, so that view stays fully visible above
        // the overlay.
        contentFrame.setChildViewToNotOverlay(childViewNotToDarken);
        contentFrame.showOverlay(true);
    }

    @Override
    public void hideDarkenBackground() {
        // The overlay stays while the search view has focus, since the open search also uses it.
        if (searchController == null || !searchController.hasFocus()) {
            contentFrame.showOverlay(false);
        }
    }

    private boolean canShareCurrentCollection() {
        // Only a loaded collection with fewer than one recipe is blocked; a null collection is
        // allowed to share.
        if (currentCollection != null && currentCollection.getTotalCount() < 1) {
            AlertFragment fragment = (AlertFragment) getSupportFragmentManager().findFragmentByTag(
                    SHARING_ALERT_TAG);
            if (fragment == null) {
                fragment = new AlertFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("message", R.string.oops_title);
                bundle.putString("detailsString",
                        getString(R.string.ALERT_SHARE_EMPTY_COLLECTION_DETAILS));
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), SHARING_ALERT_TAG);
                // Running the transaction now lets findFragmentByTag see the alert at once, so a
                // quick second tap does not add another.
                getSupportFragmentManager().executePendingTransactions(); // make sure to execute for idempotence
            }
            return false;
        }

        return true;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getCollectionUrl() {
        return collectionUrl;
    }

    public void setCollectionUrl(String collectionUrl) {
        this.collectionUrl = collectionUrl;
    }

    public int getCurrentCollectionCount() {
        // Zero when no collection was loaded.
        return (currentCollection != null ? currentCollection.getTotalCount() : 0);
    }

    public void setCollectionCoverImageUrl(String collectionCoverImageUrl) {
        this.collectionCoverImageUrl = collectionCoverImageUrl;
    }

    public boolean getShouldReloadDataNewUser() {
        return shouldReloadDataNewUser;
    }

    public void setShouldReloadDataNewUser(boolean shouldReloadDataNewUser) {
        this.shouldReloadDataNewUser = shouldReloadDataNewUser;
    }

    public void trackMyYumsSearchSuggestionClick(String suggestionName, String searchScopeName) {
        trackMyYumsSearchEvents(AnalyticsConstants.EventType.EventMyYumsSearchSuggestionClickEvent, suggestionName, searchScopeName);
    }

    public void trackMyYumsSearchEvent(String suggestionName, String searchScopeName) {
        trackMyYumsSearchEvents(AnalyticsConstants.EventType.EventMyYumsSearchEvent, suggestionName, searchScopeName);
    }

    public void trackMyYumsSearchEvents(AnalyticsConstants.EventType eventType, String suggestionName, String searchScopeName) {
        MyYumsSearchEvent e = new MyYumsSearchEvent(eventType, getAnalyticsActiveViewType());
        e.setSearchSuggestionString(suggestionName);
        // The scope name becomes the view type; with no scope the active view type's string is
        // used instead.
        if(searchScopeName != null) {
            e.setViewType(searchScopeName);
        } else {
            e.setViewType(getAnalyticsActiveViewType().toString());
        }

        // Adds the screen's parameters to the event before it is sent.
        addScreenParamsForTracking(e);
        Analytics.trackEvent(e);
    }
}
