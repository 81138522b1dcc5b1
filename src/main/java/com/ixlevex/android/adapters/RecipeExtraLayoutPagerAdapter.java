package com.ixlevex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlevex.android.BaseActivity;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.ShoppingListActivity;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.data.model.ShoppingListAddDeleteEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.animations.ShoppingListLinkFadeAnimationHelper;
import com.ixlevex.android.controllers.HelpBubbleController;
import com.ixlevex.android.controllers.ShoppingListCounterAnimationController;
import com.ixlevex.android.fragments.HeadlessFragment;
import com.ixlevex.android.fragments.ReportProblemFragment;
import com.ixlevex.android.fragments.ServingsDialogFragment;
import com.ixlevex.android.model.IngredientLines;
import com.ixlevex.android.model.Matches;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.BadgeView;
import com.ixlevex.android.ui.BiggerTouchAreaHelper;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.ui.HelpBubbleView;
import com.ixlevex.android.ui.ObservableWebView;
import com.ixlevex.android.ui.PlusMinusDrawable;
import com.ixlevex.android.ui.PlusMinusToggle;
import com.ixlevex.android.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * Views for all three pages live in fields on this single adapter, so each public method only
 * works on the page whose fields instantiateItem has already filled.
 */
public class RecipeExtraLayoutPagerAdapter extends PagerAdapter {

    public static final int SCROLL_DISTANCE_TRIGGER_DIRECTIONS_CHANGE = 140;
    /**
     * Passed to the servings dialog as its ServingsMax argument in showServingDialog.
     */
    public static final int SERVINGS_MAX = 25;
    private static final String TAG = RecipeExtraLayoutPagerAdapter.class.getSimpleName();
    /**
     * These directions page views are assigned in the position 2 branch of instantiateItem and
     * stay null until that page is created.
     */
    private RelativeLayout directionsBar, completeDirectionsLayout, directionsEmptyLayout, nutritionEmptyLayout;
    private ImageView directionsForwardButton, directionsBackButton, webviewExpandIcon, directionsOpenChromeButton;
    private ScrollView nutritionLayout;
    private ProgressBar directionsProgress;
    /**
     * True while the directions web view reports progress below 100; the WebChromeClient in
     * handleOpenDirections sets it, and the top over-scroll handler reads it so that an
     * over-scroll during loading neither closes the recipe bar nor expands the directions.
     */
    private boolean directionIsLoading ;
    /**
     * The header title views belong to the ingredients list header; headerTitle doubles as the
     * check for whether that header has been inflated yet.
     */
    private TextView extraContentTitle, extraContentFromTitle, ingredientsServingsCount, ingredientsServingsTitle, headerVariableClickedTitle, headerTitle, headerLinkClickedTitle;
    private LinearLayout ingredientsServings;
    private Context context;
    private LayoutInflater layoutInflater;
    private HelpBubbleView mAddToShoppingListBubble;
    private View mAddToShoppingListBubbleClickMask;
    /**
     * The host seen through its interface; the same object is also stored as context and later as
     * recipeActivity.
     */
    private RecipeExtraLayoutPageInterface recipeActivityInterface;
    /**
     * At most one dialog is tracked: showServingDialog dismisses the previous one first, and
     * setServingsListener re-reads it by tag from the fragment manager.
     */
    private ServingsDialogFragment servingsDialog;
    private ListView ingredientsListView;
    private ViewGroup recipeExtraTitleBarNutrition, recipeExtraTitleBarIngredients, recipeExtraTitleBarDirections;
    private PlusMinusToggle headerToggle;
    /**
     * Assigned on every instantiateItem call; the tracking helpers call methods on it, so they
     * need at least one page to have been created.
     */
    private BaseActivity recipeActivity;

    /**
     * True while the header cross-fade runs; header toggles, ingredient clicks and new fades are
     * all ignored while it is set.
     */
    private boolean isCrossFadeAnimating;
    /**
     * Whether the header currently offers remove all (true) or add all (false); recomputed from
     * storage after refreshes, derived from the ingredient flags on item clicks, and flipped on
     * each header click.
     */
    private boolean headerShouldDelete;

    /**
     * Shopping list counter shown on the ingredients page; it is found in instantiateItem and
     * stays null until position 0 is created.
     */
    private BadgeView badgeView;
    private View actionBarShoppingList;


    public BadgeView getBadgeView(){
        return badgeView;
    }

    /**
     * Drives the header text swap: the title is rewritten from headerShouldDelete only when the
     * second half of the fade starts, not at click time, and the busy flag is cleared when the
     * fade ends.
     */
    ShoppingListLinkFadeAnimationHelper.CrossFadeAnimationListener crossFadeAnimationListener = new ShoppingListLinkFadeAnimationHelper.CrossFadeAnimationListener() {
        @Override
        public void onFirstPartCrossFadeAnimationStart() {
            isCrossFadeAnimating = true;
        }

        @Override
        public void onSecondPartCrossFadeAnimationStart() {
            isCrossFadeAnimating = true;
            updateIngredientsHeader(headerShouldDelete);
        }

        @Override
        public void onCrossFadeAnimationEnd() {
            isCrossFadeAnimating = false;
        }
    };

    /**
     * Shared by the directions web view in both the fresh-load and the reattach branches of
     * handleOpenDirections, so its callbacks always work on the current directionsLayout field.
     */
    private WebViewClient webviewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            directionsLayout.resetWebView();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // When history clearing is requested, history is wiped on every visit callback, and
            // the flag is only dropped once a URL other than about:blank is recorded. Because the
            // blank page loaded in handleQuickChangeRecipeDirections keeps the flag set, the next
            // real directions URL also clears everything before it, so back navigation cannot
            // reach an earlier recipe.
            if(directionsLayout.isShouldClearHistory()){
                directionsLayout.clearHistory();
                if(!url.equals("about:blank")){
                    directionsLayout.setShouldClearHistory(false);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Marks the directions as loaded on the host and installs the over-scroll callback
            // only after a page has finished, so it is re-installed on each finished load.
            recipeActivityInterface.setHasLoadedDirections(true);
            directionsLayout.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
                @Override
                public void onScroll(int l, int t, int oldl, int oldt) {}
                @Override
                public void onOverScrollTop(boolean fromTouch) {
                    // While the directions are not expanded and nothing is loading, a touch
                    // over-scroll at the top closes the recipe bar and a non-touch one expands the
                    // directions; while they are expanded, only a touch over-scroll contracts them
                    // and a non-touch one is ignored.
                    if(!recipeActivityInterface.directionsContentExpanded()){
                        if(!directionIsLoading){
                            if (fromTouch) {
                                recipeActivityInterface.closeRecipeBar();
                            }
                            else {
                                recipeActivityInterface.expandCurrentDirections();
                            }
                        }
                    }else{
                        if(fromTouch){
                            recipeActivityInterface.contractCurrentDirections();
                        }
                    }
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The web view's own error page is replaced and the empty directions layout is shown,
            // then the failure is recorded on the host for later checks of
            // failedLoadingDirections.
            hideErrorPage(view);
            recipeActivityInterface.setFailedLoadingDirections(true);
        }

        private void hideErrorPage(WebView view){
            String customErrorPageHtml = "<html></html>";
            // Loading minimal HTML over the failed page keeps the web view from displaying the
            // platform error content behind the empty layout.
            view.loadData(customErrorPageHtml, "text/html", null);
            showEmptyDirections();
        }
    };

    /**
     * parent must also be a Context, since it is cast here and used for resources, inflation,
     * storage and broadcasts throughout the adapter.
     */
    public RecipeExtraLayoutPagerAdapter(RecipeExtraLayoutPageInterface parent) {
        recipeActivityInterface = parent;
        context = (Context) parent;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count is fixed at three and matches the three cases handled in instantiateItem.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is enough to
        // match a view with its key.
        return view == object;
    }

    /**
     * Header and footer rows of the ingredients list, inflated in instantiateItem; updateFooter
     * recolours the footer and the header holds the toggle and title views.
     */
    private View header, footer;
    /**
     * The directions web view; it may be an object stored in the HeadlessFragment by an earlier
     * adapter instance rather than the one inflated with the current page.
     */
    private ObservableWebView directionsLayout;

    /**
     * A new helper is built on each call over the variable, link and main header titles, but the
     * fade only starts when none is running, so a second call during a fade is dropped.
     */
    private void startShoppingListLinkFadeAnimation(){
        ShoppingListLinkFadeAnimationHelper shoppingListLinkFadeAnimationHelper = new ShoppingListLinkFadeAnimationHelper(headerVariableClickedTitle, headerLinkClickedTitle, headerTitle, 600);
        shoppingListLinkFadeAnimationHelper.setCrossFadeAnimationListener(crossFadeAnimationListener);
        if(!isCrossFadeAnimating){
            shoppingListLinkFadeAnimationHelper.startCrossFadeAnimation();
        }
    }

    /**
     * Reloads display ingredients into the existing adapter and recomputes headerShouldDelete from
     * storage; it does not redraw the header, which the cross-fade listener does when the fade's
     * second half starts.
     */
    public void updateIngredientsDataAndRefresh() {
        if (ingredientsListView != null) {

            // ListView wraps its adapter in a HeaderViewListAdapter once header or footer views
            // are added, so the real IngredientsAdapter has to be unwrapped.
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) ingredientsListView.getAdapter();

            if (headerViewListAdapter != null) {
                IngredientsAdapter ingredientsAdapter = (IngredientsAdapter) headerViewListAdapter.getWrappedAdapter();
                List<IngredientLines> ingredients = recipeActivityInterface.ingredients(true);
                if (ingredientsAdapter != null) {
                    ingredientsAdapter.setData(ingredients);
                    ingredientsAdapter.notifyDataSetChanged();
                }
                // The remove-all state holds only when storage reports every ingredient of the
                // adapter's current data as already on the shopping list.
                headerShouldDelete = AppDataSource.getInstance(context).areAllIngredientsInShoppingList(((IngredientsAdapter) ingredientsAdapter).getData());
            } else {
                Log.e(TAG, "Cannot restore ingredients list view's adapter!");
            }
        }
    }

    /**
     * Counts ingredient lines whose status equals closed when adding, or all other lines when
     * removing, and returns removals as a negative number. For example 5 lines with 2 closed give
     * 2 when shouldRemove is false and -3 when it is true. The sign is what
     * updateShoppingListBadge uses to choose between the added and removed messages.
     */
    public int countAddOrRemoveIngredients(boolean shouldRemove){
        List<IngredientLines> ingredients = recipeActivityInterface.ingredients(false);
        int ingredientCount = 0;
        for(IngredientLines il : ingredients){
            // A null status counts as not closed, so such a line is counted only on removal.
            if(il.getStatus() != null && il.getStatus().equals("closed")){
                if(!shouldRemove){
                    ingredientCount++;
                }
            }else{
                if(shouldRemove){
                    ingredientCount++;
                }
            }
        }
        return !shouldRemove ? ingredientCount : ingredientCount*(-1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are simply detached from the container; the fields that point at their views keep
        // their last values.
        container.removeView((View) object);
    }

    /**
     * Offers to open the current directions page outside the app; it does nothing until the
     * directions page has created its web view.
     */
    private void showOpenBrowserDialog(){
        if(directionsLayout != null) {
            String message = context.getResources().getString(R.string.recipe_dialog_browser_text);
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
            // Each button uses its string resource id both as label and as id, which
            // onButtonPressed compares against; only the yes button acts.
            builder.setMessage(message)
                    .setMessageIcon(R.drawable.browse_icon)
                    .addButton(R.string.recipe_dialog_browser_yes, R.string.recipe_dialog_browser_yes)
                    .addButton(R.string.recipe_dialog_browser_cancel, R.string.recipe_dialog_browser_cancel)
                    .setDialogListener(new CustomAlertDialog.AlertDialogListener(){
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onButtonPressed(int resourceButtonPressed) {
                            if (resourceButtonPressed == R.string.recipe_dialog_browser_yes) {
                                // The current URL is tried first; if starting the activity throws,
                                // for example because Uri.parse gets a null URL or nothing can
                                // handle the intent, the original URL is tried, and a second
                                // failure is swallowed.
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(directionsLayout.getUrl()));
                                    context.startActivity(i);
                                } catch (Exception e) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(directionsLayout.getOriginalUrl()));
                                        context.startActivity(i);
                                    }
                                    catch(Exception e1){}
                                }
                            }
                        }
                    });
            CustomAlertDialog dialog = builder.build();
            dialog.show();
        }
    }

    /**
     * Replaces any dialog that is showing with a new one whose arguments carry the recipe's
     * default servings, the SERVINGS_MAX limit and the host's current servings choice; nothing is
     * shown when the host has no recipe.
     */
    public void showServingDialog(){
        if(servingsDialog != null){
            servingsDialog.dismiss();
            servingsDialog = null;
        }
        if(recipeActivityInterface.recipe() != null){
            servingsDialog = new ServingsDialogFragment();
            Bundle args = new Bundle();
            args.putInt("DefaultServings",recipeActivityInterface.recipe().getNumberOfServings().intValue());
            args.putInt("ServingsMax", SERVINGS_MAX);
            args.putInt("CurrentServings", recipeActivityInterface.newRecipeServings());
            servingsDialog.setArguments(args);
            servingsDialog.show(recipeActivityInterface.fragmentManager(), "recipe:servingsDialog");
            // The listener is attached to the same instance that was just shown, so choices and
            // dismissal come back to this adapter.
            servingsDialog.setListener(servingsListener);
        }
    }

    /**
     * Reattaches servingsListener to a dialog the fragment manager holds under the
     * recipe:servingsDialog tag, since a fragment restored by the framework has no reference to
     * this adapter's listener.
     */
    public void setServingsListener(){
        servingsDialog = (ServingsDialogFragment) recipeActivityInterface.fragmentManager().findFragmentByTag("recipe:servingsDialog");
        if(servingsDialog != null){
            servingsDialog.setListener(servingsListener);
        }
    }

    ServingsDialogFragment.ServingsOptionChangedListener servingsListener = new ServingsDialogFragment.ServingsOptionChangedListener() {
        @Override
        public void onNewServingsSelected(int newServingsNumber) {
            // The new servings count is stored on the host first, because changeServings reads it
            // back through newRecipeServings.
            recipeActivityInterface.setNewRecipeServings(newServingsNumber);
            changeServings();
        }

        @Override
        public void onDialogDismissed() {
            // Restores the normal colours that the servings touch listener changed to pressed
            // tints when the dialog was opened.
            ingredientsServingsCount.setTextColor(context.getResources().getColor(R.color.recipe_extra_ingredient_servings_count));
            ingredientsServingsTitle.setTextColor(context.getResources().getColor(R.color.recipe_extra_ingredient_servings));
        }
    };


    /**
     * Shows the host's chosen servings when non-zero, else the recipe's, else 4; for example a
     * recipe for 6 with no choice shows 6, and a choice of 10 shows 10. The adapter then receives
     * the base servings, the recipe value or 4, together with the chosen count so it can scale
     * amounts, and is set on the list again.
     */
    public void changeServings(){
        if(ingredientsServingsCount != null && recipeActivityInterface.recipe() != null) {

            if (recipeActivityInterface.newRecipeServings() != 0)
                ingredientsServingsCount.setText("" + recipeActivityInterface.newRecipeServings());
            else
                if (recipeActivityInterface.recipe().getNumberOfServings() != null) {
                    ingredientsServingsCount.setText("" + recipeActivityInterface.recipe().getNumberOfServings().intValue());
                } else {
                    ingredientsServingsCount.setText("4");
                }

            ingredientsServingsCount.setTextColor(context.getResources().getColor(R.color.recipe_extra_ingredient_servings_count));
            ingredientsServingsTitle.setTextColor(context.getResources().getColor(R.color.recipe_extra_ingredient_servings));

            IngredientsAdapter ingredientsAdapter;
            // A null adapter means no adapter has been set yet, so a fresh one is built from the
            // display ingredients; otherwise the wrapped adapter is reused and its data replaced.
            if (ingredientsListView.getAdapter() == null) {
                ingredientsAdapter = new IngredientsAdapter(context, R.layout.ingredient_item_row, recipeActivityInterface.ingredients(true));
            } else {
                ingredientsAdapter = (IngredientsAdapter) ((HeaderViewListAdapter) ingredientsListView.getAdapter()).getWrappedAdapter();
                ingredientsAdapter.setData(recipeActivityInterface.ingredients(true));
                // The adapter's recipe is filled in once, with the host's non-display ingredient
                // lines attached, for adapters that do not have one yet.
                if(ingredientsAdapter.getRecipe() == null) {
                    Matches recipe = recipeActivityInterface.recipe();
                    recipe.setIngredientLines(recipeActivityInterface.ingredients(false));
                    ingredientsAdapter.setRecipe(recipe);
                }
            }

            // The item click listener is set again on every refresh so a newly built adapter also
            // reports clicks to this adapter.
            ingredientsAdapter.setOnIngredientItemClicked(onIngredientItemClickedListner);

            if (recipeActivityInterface.recipe().getNumberOfServings() != null) {
                ingredientsAdapter.setServingsData(recipeActivityInterface.recipe().getNumberOfServings().intValue(), recipeActivityInterface.newRecipeServings());
            } else {
                ingredientsAdapter.setServingsData(4, recipeActivityInterface.newRecipeServings());
            }

            ingredientsAdapter.setAreMeasurementsImperial(recipeActivityInterface.areMeasurementsImperial());
            // Setting the adapter again re-binds the list, header and footer with the new servings
            // data.
            ingredientsListView.setAdapter(ingredientsAdapter);
        }
    }

    /**
     * Redraws the header from the current headerShouldDelete, but only once the ingredients header
     * title has been inflated.
     */
    public void updateIngredientsHeader(){
        if(headerTitle != null){
            if(headerTitle != null) {
                updateIngredientsHeader(headerShouldDelete);
            }
        }
    }

    /**
     * Builds a fresh plus/minus drawable in the requested state and updates toggle and title
     * together: true shows the remove all text and a checked toggle, false the add all text. The
     * colours and stroke width are the same ones instantiateItem uses for the initial drawable.
     */
    private synchronized void updateIngredientsHeader(boolean turnSelected){

        int plusColor = context.getResources().getColor(R.color.toggle_green);
        int minusColor = context.getResources().getColor(R.color.toggle_grey);

        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.toggle_stroke_width);

        PlusMinusDrawable plusMinusDrawable = new PlusMinusDrawable.PlusMinusDrawableBuilder().strokeWidth(strokeWidth).plusColor(plusColor).minusColor(minusColor).plusBgColor(plusColor).minusBgColor(minusColor).solidBackground(false).build();
        plusMinusDrawable.setChecked(turnSelected);
        headerToggle.setChecked(turnSelected);
        headerToggle.setPlusMinusDrawable(plusMinusDrawable);
        headerTitle.setText(turnSelected ? context.getString(R.string.remove_all_from_shopping_list) : context.getString(R.string.add_all_to_shopping_list));
    }

    /**
     * Assumes the ingredients page exists; the servings count view is only found in the position 0
     * branch of instantiateItem.
     */
    public void updateIngredientsServingsCount(String servingsCount){
        ingredientsServingsCount.setText(servingsCount);
    }

    /**
     * savedState false, or a web view that has no URL, means a fresh load: progress reset,
     * expanded and loaded flags cleared, and the directions URL loaded with a Referer header.
     * Otherwise the web view already holds a page, so only the client is reattached and the
     * progress bar synced to it.
     */
    public void handleOpenDirections(boolean savedState){
        if (directionsLayout != null) {
            directionsProgress.setVisibility(View.VISIBLE);
            webviewExpandIcon.setVisibility(View.VISIBLE);
            completeDirectionsLayout.setVisibility(View.VISIBLE);
            recipeExtraTitleBarDirections.setVisibility(View.VISIBLE);
            extraContentTitle.setVisibility(View.VISIBLE);
            extraContentFromTitle.setVisibility(View.VISIBLE);
            String colorHex = ""+context.getResources().getColor(R.color.directions_from);
            // The line reads from followed by the source display name, falling back to the literal
            // Inline when the recipe, its source or the name is missing.
            extraContentFromTitle.setText(Html.fromHtml("<font color='" + colorHex + "'>" + context.getResources().getString(R.string.recipe_extra_section_from) + "</font> " + (recipeActivityInterface.recipe() != null && recipeActivityInterface.recipe().getSource() != null && recipeActivityInterface.recipe().getSource().getSourceDisplayName() != null ? recipeActivityInterface.recipe().getSource().getSourceDisplayName() : "Inline")));
            // The progress bar follows page progress, and the loading flag used by the over-scroll
            // handler is true for any value under 100.
            directionsLayout.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        directionsProgress.setProgress(newProgress);
                        if (newProgress >= 100) {
                            directionIsLoading = false;
                            directionsProgress.setVisibility(View.INVISIBLE);
                        }
                        else{
                            directionIsLoading = true;
                            directionsProgress.setVisibility(View.VISIBLE);
                        }
                    }
                });
            if (!savedState || (savedState && directionsLayout.getUrl() == null)) {
                directionsProgress.setProgress(0);
                recipeActivityInterface.setIsDirectionExpanded(false);
                // The loaded flag is cleared just before the check, so the load branch runs
                // whenever the host has a recipe; onPageFinished sets the flag again once the page
                // completes.
                recipeActivityInterface.setHasLoadedDirections(false);
                if (!recipeActivityInterface.hasLoadedDirections() && recipeActivityInterface.recipe() != null) {
                    // A Referer request header is sent along with the directions URL.
                    final ArrayMap<String, String> extraHeaders = new ArrayMap<>();
                    extraHeaders.put("Referer", "http://www.recipes.example/");
                    // History is cleared on visit callbacks until the directions URL itself is
                    // recorded, see doUpdateVisitedHistory.
                    directionsLayout.setShouldClearHistory(true);
                    directionsLayout.loadUrl(recipeActivityInterface.recipe().getDirectionsUrl() , extraHeaders);
                    directionsLayout.setWebViewClient(webviewClient);
                    // Pinch zoom is enabled while the on-screen zoom buttons are hidden.
                    directionsLayout.getSettings().setBuiltInZoomControls(true);
                    directionsLayout.getSettings().setDisplayZoomControls(false);
                }else{
                    if(recipeActivityInterface.failedLoadingDirections()){
                        showEmptyDirections();
                    }
                }
            } else {
                // The web view came from an earlier page, so its current progress decides whether
                // the bar stays visible; at 100 or more it is hidden at once.
                directionsLayout.setWebViewClient(webviewClient);
                directionsProgress.setProgress(directionsLayout.getProgress());
                if (directionsLayout.getProgress() >= 100) {
                    directionsProgress.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Inflates the page for position 0, 1 or 2, stores its views in fields for the public update
     * methods, adds it to the container and returns the view itself as the page key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = null;
        // The host is cast to BaseActivity here because the tracking helpers and the feedback
        // popup need it.
        recipeActivity = (BaseActivity) context;
        switch (position) {
            case 0: // ingredients page
                itemView = layoutInflater.inflate(R.layout.fragment_recipe_extra_layout_ingredients, container, false);
                recipeExtraTitleBarIngredients = (LinearLayout) itemView.findViewById(R.id.extra_content_title_bar);
                ingredientsListView = (ListView) itemView.findViewById(R.id.ingredients_list);
                // Header and footer are inflated without a parent because ListView attaches them
                // itself through addHeaderView and addFooterView.
                header = layoutInflater.inflate(R.layout.ingredient_header_row, null);
                footer = layoutInflater.inflate(R.layout.ingredient_footer_row, null);
                headerToggle = (PlusMinusToggle) header.findViewById(R.id.header_toggle);
                int plusColor = context.getResources().getColor(R.color.toggle_green);
                int minusColor = context.getResources().getColor(R.color.toggle_grey);
                int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.toggle_stroke_width);
                // The initial toggle drawable uses green for plus and grey for minus with the same
                // stroke as updateIngredientsHeader, so the later redraws look the same.
                PlusMinusDrawable plusMinusDrawable = new PlusMinusDrawable.PlusMinusDrawableBuilder().strokeWidth(strokeWidth).plusColor(plusColor).minusColor(minusColor).plusBgColor(plusColor).minusBgColor(minusColor).solidBackground(false).build();
                headerToggle.setPlusMinusDrawable(plusMinusDrawable);
                headerTitle = (TextView) header.findViewById(R.id.header_title);
                headerVariableClickedTitle = (TextView) header.findViewById(R.id.header_title_clicked_variable);
                headerLinkClickedTitle = (TextView) header.findViewById(R.id.header_title_clicked_link);
                // The link shown during the cross-fade opens the shopping list screen, passing the
                // extra ShoppingListActivity set to true.
                headerLinkClickedTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.openActivity(context, ShoppingListActivity.class, new ArrayMap<String, Serializable>() {{
                            put("ShoppingListActivity", true);
                        }});
                    }
                });
                // The toggle's touch area is enlarged by the helper so the small control is easier
                // to hit.
                BiggerTouchAreaHelper biggerTouchAreaHelper = new BiggerTouchAreaHelper();
                biggerTouchAreaHelper.enlargeTouchArea(headerToggle);
                headerToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored mid-fade. The host's ingredient lines are attached to
                        // the recipe first, since the storage insert and the tracking events read
                        // them from the recipe.
                        if(!isCrossFadeAnimating) {
                            Matches recipe = recipeActivityInterface.recipe();
                            List<IngredientLines> ingredientLines = recipeActivityInterface.ingredients(false);
                            recipe.setIngredientLines(ingredientLines);
                            IngredientsAdapter ingredientsAdapter = ((IngredientsAdapter) ((HeaderViewListAdapter) ingredientsListView.getAdapter()).getWrappedAdapter());
                            // Checked means everything is on the list: the recipe's items are
                            // cleared from storage by recipe id, one delete event is tracked per
                            // line, and a DDETracking removal is recorded for the recipe.
                            if (headerToggle.isChecked()) {
                                headerToggle.toggle();
                                AppDataSource.getInstance(context).clearShoppingListItemsInRecipe(recipe.getId());
                                headerShouldDelete = !headerShouldDelete;
                                for (IngredientLines ingredientLine : ingredientLines) {
                                    trackShoppingListDeleteRecipeEvent(recipe, ingredientLine.getIngredient());
                                }
                                DDETracking.handleShoppingAddRemoveRecipe(context, false, recipe.getId(), recipe.isPromoted(), recipe.getTrackingid());
                            } else {
                                headerToggle.toggle();
                                // Stored quantities are scaled by current over base servings; for
                                // example a recipe for 4 shown for 6 servings gives a multiplier
                                // of 1.5.
                                float multiplier = new Float((ingredientsAdapter.getCurrentServing() * 1.0f) / ingredientsAdapter.getBaseServing());
                                AppDataSource.getInstance(context).insertRecipeAsShoppingListItems(recipe, recipeActivityInterface.areMeasurementsImperial(), multiplier);
                                headerShouldDelete = !headerShouldDelete;
                                for (IngredientLines ingredientLine : ingredientLines) {
                                    trackShoppingListAddIngredientEvent(recipe, ingredientLine.getIngredient());
                                }
                                // After one add event per ingredient, a single recipe-level add
                                // event and an ad tracking event for the recipe details screen are
                                // sent.
                                trackShoppingListAddRecipeEvent(recipe);
                                TrackingData trackingData = new TrackingData();
                                trackingData.setScreen(AnalyticsConstants.ViewType.RECIPE_DETAILS.toString().toLowerCase());
                                DDETracking.handleAdTrackingEvent(context, trackingData, "ad-click-110-add-all-to-shopping-list", recipe);
                            }

                            // After toggle(), checked means items were just added, so the positive
                            // add count is used; unchecked gives the negative removal count.
                            int ingredientCount = countAddOrRemoveIngredients(headerToggle.isChecked() ? false : true);
                            updateShoppingListBadge(ingredientCount);

                            ((IngredientsAdapter) ingredientsAdapter).setOnIngredientItemClicked(onIngredientItemClickedListner);
                            // Refreshes the list and recomputes headerShouldDelete from storage,
                            // ready for the header redraw at the next fade's second half.
                            updateIngredientsDataAndRefresh();
                        }
                    }
                });
                // The header is added before any adapter is set, which is why later code always
                // finds a HeaderViewListAdapter on this list.
                ingredientsListView.addHeaderView(header);
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer opens the problem report popup with the recipe's name and
                        // URL, so it needs the host to still have a recipe.
                        ReportProblemFragment.showFeedbackPopup(recipeActivity, recipeActivityInterface.recipe().getName(), recipeActivityInterface.recipe().getRecipeUrl());
                    }
                });
                ingredientsListView.addFooterView(footer);
                ingredientsServings = (LinearLayout) itemView.findViewById(R.id.ingredients_servings);
                ingredientsServingsCount = (TextView) itemView.findViewById(R.id.ingredients_servings_count);
                ingredientsServingsTitle = (TextView) itemView.findViewById(R.id.ingredients_servings_title);
                // On down the servings texts switch to pressed tints after their current colours
                // are saved; on up or cancel the saved colours return, and only up opens the
                // dialog. Returning true consumes the whole gesture so the up and cancel events
                // reach this listener.
                ingredientsServings.setOnTouchListener(new View.OnTouchListener() {
                    int initialTextColorCount;
                    int initialTextColorTitle;
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            initialTextColorCount = ingredientsServingsCount.getCurrentTextColor();
                            initialTextColorTitle = ingredientsServingsTitle.getCurrentTextColor();
                            ingredientsServingsCount.setTextColor(context.getResources().getColor(R.color.recipe_ingredients_number_clicked));
                            ingredientsServingsTitle.setTextColor(context.getResources().getColor(R.color.recipe_ingredients_servings_clicked));
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            ingredientsServingsCount.setTextColor(initialTextColorCount);
                            ingredientsServingsTitle.setTextColor(initialTextColorTitle);
                            if(event.getAction() == MotionEvent.ACTION_UP){
                                showServingDialog();
                            }
                        }
                        return true;
                    }
                });
                // The badge starts at zero and is updated by
                // ShoppingListCounterAnimationController; this cast requires the host to be a
                // RecipeActivity.
                badgeView = (BadgeView) itemView.findViewById(R.id.actionbar_shoppinglist_badge);
                final RecipeActivity activity = (RecipeActivity) context;
                ShoppingListCounterAnimationController.updateShoppingListBadge(activity, badgeView, 0);
                // The shopping list shortcut on the ingredients page is made visible here and
                // opens the same screen as the header link.
                actionBarShoppingList = itemView.findViewById(R.id.recipe_details_ingredients_shoppinglist);
                actionBarShoppingList.setVisibility(View.VISIBLE);
                actionBarShoppingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.openActivity(context, ShoppingListActivity.class, new ArrayMap<String, Serializable>() {{
                            put("ShoppingListActivity", true);
                        }});
                    }
                });
                mAddToShoppingListBubble = (HelpBubbleView) itemView.findViewById(R.id.add_all_to_shopping_help_bubble);
                mAddToShoppingListBubbleClickMask = itemView.findViewById(R.id.add_all_to_shopping_help_bubble_container);
                // The add-all help bubble and its click mask are shown together only when the
                // controller says so, and hidden together otherwise.
                if (HelpBubbleController.getInstance(activity).shouldShowAddIngredientsToShoppingListBubble()) {
                    mAddToShoppingListBubbleClickMask.setVisibility(View.VISIBLE);
                    mAddToShoppingListBubble.setVisibility(View.VISIBLE);
                    mAddToShoppingListBubble.setOnActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissal is recorded through setYumBubbleDismissed before both the
                            // bubble and its mask are hidden.
                            HelpBubbleController.getInstance(activity).setYumBubbleDismissed(activity);
                            mAddToShoppingListBubbleClickMask.setVisibility(View.GONE);
                            mAddToShoppingListBubble.setVisibility(View.GONE);
                        }
                    });
                } else {
                    mAddToShoppingListBubbleClickMask.setVisibility(View.GONE);
                    mAddToShoppingListBubble.setVisibility(View.GONE);
                }
                // Fills the new page with servings, ingredients, header state and footer colour,
                // now that the list and header fields exist.
                updateIngredients();
                break;
            case 1: // nutrition page
                itemView = layoutInflater.inflate(R.layout.fragment_recipe_extra_layout_nutrition, container, false);
                recipeExtraTitleBarNutrition = (RelativeLayout) itemView.findViewById(R.id.extra_content_title_bar);
                nutritionLayout = (ScrollView) itemView.findViewById(R.id.nutrition_facts);
                nutritionEmptyLayout = (RelativeLayout) itemView.findViewById(R.id.empty_nutrition_facts);

                // The nutrition fields are filled right away, since this page has no later load
                // step of its own.
                processRecipeNutrition();

                break;
            case 2: // directions page
                // A HeadlessFragment with the webView_fragment tag in the fragment manager counts
                // as saved state; without one, a new fragment is added and the page starts fresh.
                boolean savedState = true;

                HeadlessFragment externalStorageFragmentBitmaps = (HeadlessFragment) recipeActivityInterface.fragmentManager().findFragmentByTag("webView_fragment");
                if(externalStorageFragmentBitmaps == null) {
                    savedState = false;
                    externalStorageFragmentBitmaps = new HeadlessFragment();
                    // The commit runs asynchronously, but the new fragment object is already used
                    // directly below to hold the web view.
                    recipeActivityInterface.fragmentManager().beginTransaction()
                            .add(externalStorageFragmentBitmaps, "webView_fragment")
                            .commit();
                }

                itemView = layoutInflater.inflate(R.layout.fragment_recipe_extra_layout_directions, container, false);
                extraContentFromTitle = (TextView) itemView.findViewById(R.id.extra_content_from_title);
                extraContentTitle = (TextView) itemView.findViewById(R.id.extra_content_title);
                recipeExtraTitleBarDirections = (RelativeLayout) itemView.findViewById(R.id.extra_content_title_bar);
                completeDirectionsLayout = (RelativeLayout) itemView.findViewById(R.id.complete_directions_layout);

                // On first use the inflated web view is stored in the fragment. Otherwise the
                // inflated one is removed from its parent and the stored web view, detached from
                // its old parent, is added in its place, so its loaded page and history carry
                // over.
                if(externalStorageFragmentBitmaps.getSavedObject() == null) {
                    directionsLayout = (ObservableWebView) itemView.findViewById(R.id.directions_layout);
                    externalStorageFragmentBitmaps.setSavedObject(directionsLayout);
                }else{
                    // swap the freshly inflated web view for the retained one
                    directionsLayout = (ObservableWebView) itemView.findViewById(R.id.directions_layout);
                    ViewGroup parent = (ViewGroup) directionsLayout.getParent();
                    parent.removeView(directionsLayout);
                    directionsLayout = (ObservableWebView) externalStorageFragmentBitmaps.getSavedObject();
                    ViewGroup directionViewParent = (ViewGroup) directionsLayout.getParent();
                    // The stored view must leave its old parent first, because Android's addView
                    // throws when a view already has a parent.
                    directionViewParent.removeView(directionsLayout);
                    parent.addView(directionsLayout);
                }
                directionsEmptyLayout = (RelativeLayout) itemView.findViewById(R.id.empty_directions_content);
                directionsBar = (RelativeLayout) itemView.findViewById(R.id.directions_bar);
                directionsProgress = (ProgressBar) itemView.findViewById(R.id.directions_progress_load);
                directionsProgress.setProgress(0);
                webviewExpandIcon = (ImageView) itemView.findViewById(R.id.webview_expand_button);
                // The expand button only acts when the directions page, index 2, is the selected
                // content and the host is not animating.
                webviewExpandIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(recipeActivityInterface.currentSelectedExtraContent() == 2 && !recipeActivityInterface.isAnimating()){
                            recipeActivityInterface.handleDirectionsFullScreenMode();
                        }

                    }
                });
                directionsOpenChromeButton = (ImageView) itemView.findViewById(R.id.directions_open_chrome_button);
                directionsOpenChromeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOpenBrowserDialog();
                    }
                });
                directionsBackButton = (ImageView) itemView.findViewById(R.id.directions_back_button);
                directionsBackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back and forward act on the web view's own history, which the clearing
                        // in doUpdateVisitedHistory limits to the current recipe.
                        if(directionsLayout.canGoBack()){
                            directionsLayout.goBack();
                        }
                    }
                });
                directionsForwardButton = (ImageView) itemView.findViewById(R.id.directions_forward_button);
                directionsForwardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(directionsLayout.canGoForward()){
                            directionsLayout.goForward();
                        }
                    }
                });

                // savedState tells handleOpenDirections whether to reuse the web view's page or
                // load the directions URL.
                handleOpenDirections(savedState);

                break;
        }

        // The page is added to the container here, after the switch, so every case hands back a
        // view that is already attached.
        container.addView(itemView);

        return itemView;
    }

    /**
     * Hides the web view area, progress bar, title bar and expand icon and shows only the empty
     * directions layout; called on load errors.
     */
    private void showEmptyDirections(){
        directionsProgress.setVisibility(View.GONE);
        completeDirectionsLayout.setVisibility(View.GONE);
        recipeExtraTitleBarDirections.setVisibility(View.GONE);
        extraContentTitle.setVisibility(View.GONE);
        extraContentFromTitle.setVisibility(View.GONE);
        directionsEmptyLayout.setVisibility(View.VISIBLE);
        webviewExpandIcon.setVisibility(View.GONE);
    }

    /**
     * For recipes where isURBRecipe is false, loads about:blank with history clearing on, so the
     * old recipe's page disappears and its history is wiped before the next directions load.
     */
    public void handleQuickChangeRecipeDirections(){
        if(!recipeActivityInterface.recipe().isURBRecipe()) {
            directionsLayout.setShouldClearHistory(true);
            directionsLayout.loadUrl("about:blank");
        }
    }

    /**
     * Builds a new adapter each time. Servings are the recipe's value and the host's choice when
     * both exist, the recipe's value twice when no choice was made, and 1 and 1 when the recipe
     * has none; for example a recipe for 4 with no choice gets 4 and 4, so amounts stay unscaled.
     */
    public void displayRecipeIngredients(){
        if (ingredientsListView != null && recipeActivityInterface != null) {
            Matches recipe = recipeActivityInterface.recipe();
            if (recipe != null) {
                IngredientsAdapter ingredientsAdapter = new IngredientsAdapter(context, R.layout.ingredient_item_row, recipeActivityInterface.ingredients(true));
                if (recipeActivityInterface.newRecipeServings() != 0 && recipe.getNumberOfServings() != null) {
                    ingredientsAdapter.setServingsData(recipe.getNumberOfServings().intValue(), recipeActivityInterface.newRecipeServings());
                } else
                if (recipe.getNumberOfServings() != null) {
                    ingredientsAdapter.setServingsData(recipe.getNumberOfServings().intValue(), recipe.getNumberOfServings().intValue());
                } else {
                    ingredientsAdapter.setServingsData(1, 1);
                }

                ingredientsAdapter.setAreMeasurementsImperial(recipeActivityInterface.areMeasurementsImperial());
                // The recipe gets the host's non-display ingredient lines before being handed to
                // the adapter for later shopping list actions.
                recipe.setIngredientLines(recipeActivityInterface.ingredients(false));
                ingredientsAdapter.setRecipe(recipe);
                ingredientsListView.setAdapter(ingredientsAdapter);
                // The header state comes from storage: remove all only when every ingredient in
                // the adapter's data is already on the shopping list.
                headerShouldDelete = AppDataSource.getInstance(context).areAllIngredientsInShoppingList(ingredientsAdapter.getData());
                updateIngredientsHeader(headerShouldDelete);
                ingredientsAdapter.setOnIngredientItemClicked(onIngredientItemClickedListner);
                // The ingredients title bar is only made visible when the ingredients page, index
                // 0, is the selected content.
                if (recipeActivityInterface.currentSelectedExtraContent() == 0) {
                    recipeExtraTitleBarIngredients.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Counts host ingredient lines flagged as in the shopping list. All flagged gives remove all;
     * none flagged, a partial selection, and a null or empty list all give add all, because
     * fillAll starts false and only the all-flagged case sets it.
     */
    private IngredientsAdapter.OnIngredientItemClicked onIngredientItemClickedListner = new IngredientsAdapter.OnIngredientItemClicked() {
        @Override
        public void onIngredientItemClicked() {
            if(!isCrossFadeAnimating) {
                List<IngredientLines> ingredients = recipeActivityInterface.ingredients(false);
                // -1 marks a null list, so neither the all-found nor the none-found test can pass.
                int nrIngredients = -1; //means no ingredients
                int nrFound = 0;
                boolean fillAll = false;
                if (ingredients != null) {
                    nrIngredients = ingredients.size();
                    for (IngredientLines il : ingredients) {
                        if (il.isInShoppingList()) {
                            nrFound++;
                        }
                    }
                }
                if (nrIngredients > 0 && nrFound > 0 && nrIngredients == nrFound) { //all found
                    fillAll = true;
                }
                else if (nrIngredients > 0 && nrFound == 0) { //none found
                    fillAll = false;
                }
                headerShouldDelete = fillAll;
                updateIngredientsHeader(headerShouldDelete);
            }
        }
    };

    /**
     * Updates the servings count only when a chosen or recipe value exists, leaving the text as it
     * is when both are missing, then rebuilds the list and recolours the footer.
     */
    public void updateIngredients(){
        if (ingredientsListView != null && recipeActivityInterface.recipe() != null) {
            if (recipeActivityInterface.newRecipeServings() != 0) {
                updateIngredientsServingsCount("" + recipeActivityInterface.newRecipeServings());
            } else if (recipeActivityInterface.recipe().getNumberOfServings() != null) {
                updateIngredientsServingsCount("" + recipeActivityInterface.recipe().getNumberOfServings().intValue());
            }
            displayRecipeIngredients();
            updateFooter();
        }
    }

    /**
     * The footer colour follows the parity of the host's ingredient count; for example 7 lines
     * give the odd colour and 6 lines or a null list give the even one.
     */
    private void updateFooter(){
        int ingredientCount = 0;
        List<IngredientLines> ingredients = recipeActivityInterface.ingredients(false);
        if (ingredients != null) {
            ingredientCount = ingredients.size();
        }
        if (ingredientCount%2 == 1) {
            footer.setBackgroundColor(context.getResources().getColor(R.color.ingredients_item_odd));
        }
        else {
            footer.setBackgroundColor(context.getResources().getColor(R.color.ingredients_item_even));
        }
    }

    /**
     * Shows the facts panel and title bar when the recipe has at least one nutrition estimate, and
     * the empty layout otherwise. The text fields are filled in both cases, after
     * shouldInitializeNutritionData has been called on the recipe.
     */
    public void processRecipeNutrition(){
        Matches recipe = recipeActivityInterface.recipe();
        if (nutritionLayout != null && recipe != null) {
            if(recipe != null && recipe.getNutritionEstimates() != null && recipe.getNutritionEstimates().size() > 0){
                recipeExtraTitleBarNutrition.setVisibility(View.VISIBLE);
                nutritionLayout.setVisibility(View.VISIBLE);
                nutritionEmptyLayout.setVisibility(View.GONE);
            }else{
                recipeExtraTitleBarNutrition.setVisibility(View.GONE);
                nutritionLayout.setVisibility(View.GONE);
                nutritionEmptyLayout.setVisibility(View.VISIBLE);
            }
            recipe.shouldInitializeNutritionData();
            ((TextView)nutritionLayout.findViewById(R.id.nutrition_calories)).setText(recipe.getNutritionCalories(context));
            ((TextView)nutritionLayout.findViewById(R.id.nutrition_calories_fat)).setText(recipe.getNutritionFatCalories(context));
            ((TextView)nutritionLayout.findViewById(R.id.total_fat)).setText(recipe.getTotalFat(context));
            ((TextView)nutritionLayout.findViewById(R.id.total_fat_percentage)).setText(recipe.getTotalFatPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.saturated_fat)).setText(recipe.getSaturatedFat(context));
            ((TextView)nutritionLayout.findViewById(R.id.saturated_fat_percentage)).setText(recipe.getSaturatedFatPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.trans_fat)).setText(recipe.getTransFat(context));
            ((TextView)nutritionLayout.findViewById(R.id.trans_fat_percentage)).setText(recipe.getTransFatPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.cholesterol)).setText(recipe.getCholesterol(context));
            ((TextView)nutritionLayout.findViewById(R.id.cholesterol_percentage)).setText(recipe.getCholesterolPercentage(context));
            ((TextView)nutritionLayout.findViewById(R.id.sodium)).setText(recipe.getSodium(context));
            ((TextView)nutritionLayout.findViewById(R.id.sodium_percentage)).setText(recipe.getSodiumPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.potassium)).setText(recipe.getPotassium(context));
            ((TextView)nutritionLayout.findViewById(R.id.potassium_percentage)).setText(recipe.getPotassiumPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.total_carbohydrate)).setText(recipe.getTotalCarbohydrates(context));
            ((TextView)nutritionLayout.findViewById(R.id.total_carbohydrate_percentage)).setText(recipe.getTotalCarbohydratesPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.dietary_fiber)).setText(recipe.getDietaryFiber(context));
            ((TextView)nutritionLayout.findViewById(R.id.dietary_fiber_percentage)).setText(recipe.getDietaryFiberPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.sugars)).setText(recipe.getSugars(context));
            ((TextView)nutritionLayout.findViewById(R.id.sugars_percentage)).setText(recipe.getSugarsPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.protein)).setText(recipe.getProtein(context));
            ((TextView)nutritionLayout.findViewById(R.id.protein_percentage)).setText(recipe.getProteinPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.vitamin_a_percentage)).setText(recipe.getVitaminAPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.vitamin_c_percentage)).setText(recipe.getVitaminCPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.calcium_percentage)).setText(recipe.getCalciumPercentage());
            ((TextView)nutritionLayout.findViewById(R.id.iron_percentage)).setText(recipe.getIronPercentage());
        }
    }

    /**
     * Runs after the directions have expanded: the expand icon switches to minimize and the
     * navigation bar appears. The null guard skips it before the directions page exists.
     */
    public void directionExpandAnimationEnd(){
        if (directionsLayout != null){
            webviewExpandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.full_screen_icon_minimize));
            directionsBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The navigation bar is hidden as soon as contraction starts, before the contract animation
     * runs.
     */
    public void directionContractAnimationStart(){
        if (directionsLayout != null){
            directionsBar.setVisibility(View.GONE);
        }
    }

    /**
     * The full-screen icon is only restored once contraction has finished.
     */
    public void directionContractAnimationEnd(){
        if (directionsLayout != null) {
            webviewExpandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.full_screen_icon));
        }
    }

    /**
     * One delete event per ingredient line; the ingredient name is only set when non-empty, and
     * recipeActivity must already be assigned by instantiateItem.
     */
    private void trackShoppingListDeleteRecipeEvent(Matches recipe, String ingredient) {
        final ShoppingListDeleteEvent event = new ShoppingListDeleteEvent(AnalyticsConstants.ViewType.RECIPE_DETAILS);
        event.setDeleteType(ShoppingListDeleteEvent.DeleteType.AllRecipeIngredient);
        event.setRecipeId(recipe.getId());
        if (!TextUtils.isEmpty(ingredient)) {
            event.setIngredient(ingredient);
        }
        event.setScreenType(ShoppingListEvent.ScreenType.RecipeDetails);
        event.setRecipeDetailsTab(ShoppingListAddDeleteEvent.RecipeDetailsTab.RecipeIngredients);
        recipeActivity.trackShoppingListDeleteEvent(event);
    }

    /**
     * Mirrors the delete event for additions, adding the recipe source display name and promoted
     * flag; the source must be non-null here.
     */
    private void trackShoppingListAddIngredientEvent(Matches recipe, String ingredient) {
        final ShoppingListAddEvent event = new ShoppingListAddEvent(AnalyticsConstants.ViewType.RECIPE_DETAILS);
        event.setAddType(ShoppingListAddEvent.AddType.AllRecipeIngredient);
        event.setRecipeSource(recipe.getSource().getSourceDisplayName());
        event.setRecipeId(recipe.getId());
        event.setPromoted(recipe.isPromoted());
        if (!TextUtils.isEmpty(ingredient)) {
            event.setIngredientName(ingredient);
        }
        event.setScreenType(ShoppingListEvent.ScreenType.RecipeDetails);
        event.setRecipeDetailsTab(ShoppingListAddDeleteEvent.RecipeDetailsTab.RecipeIngredients);
        recipeActivity.trackShoppingListAddEvent(event);
    }

    /**
     * Records the DDETracking addition for the recipe and a recipe-level event whose item total is
     * the size of the recipe's ingredient lines, which the header click sets just before.
     */
    private void trackShoppingListAddRecipeEvent(Matches recipe) {
        DDETracking.handleShoppingAddRemoveRecipe(context, true, recipe.getId(), recipe.isPromoted(), recipe.getTrackingid());
        ShoppingListAddRecipeEvent shoppingListAddRecipeEvent = new ShoppingListAddRecipeEvent(AnalyticsConstants.ViewType.RECIPE_DETAILS);
        shoppingListAddRecipeEvent.setRecipeId(recipe.getId());
        shoppingListAddRecipeEvent.setRecipeSource(recipe.getSource().getSourceDisplayName());
        shoppingListAddRecipeEvent.setTotalAddedItems(recipe.getIngredientLines().size());
        shoppingListAddRecipeEvent.setPromoted(recipe.isPromoted());
        shoppingListAddRecipeEvent.setAddType(ShoppingListAddEvent.AddType.AllRecipeIngredient);
        shoppingListAddRecipeEvent.setRecipeDetailsTab(ShoppingListAddDeleteEvent.RecipeDetailsTab.RecipeIngredients);
        shoppingListAddRecipeEvent.setScreenType(ShoppingListEvent.ScreenType.RecipeDetails);
        recipeActivity.trackShoppingListAddRecipeEvent(shoppingListAddRecipeEvent);
    }

    /**
     * Broadcasts the signed count locally for badge listeners, picks the removed message for a
     * negative count and the added message otherwise, and then starts the header cross-fade that
     * shows it.
     */
    private void updateShoppingListBadge(int ingredientCount){
        Intent intent = new Intent("com.ixlevex.android.BADGE_COUNTER_UPDATE");
        intent.putExtra("count", ingredientCount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        if(ingredientCount < 0){
            headerVariableClickedTitle.setText(R.string.all_items_removed_from_shopping_list);
        }else{
            headerVariableClickedTitle.setText(R.string.all_items_added_to_shopping_list);
        }
        startShoppingListLinkFadeAnimation();
    }

    /**
     * Host contract; the implementer must also be a Context, a BaseActivity and a RecipeActivity
     * because the adapter casts it to each of these.
     */
    public interface RecipeExtraLayoutPageInterface {
        public void openRecipeBar();

        public boolean directionsContentExpanded();

        public void closeRecipeBar();

        public void expandCurrentDirections();

        public void contractCurrentDirections();

        public void setIsDirectionExpanded(boolean isExpanded);

        public void setHasLoadedDirections(boolean hasLoaded);

        public boolean hasLoadedDirections();

        public Matches recipe();

        public int currentSelectedExtraContent();

        public void handleDirectionsFullScreenMode();

        public boolean failedLoadingDirections();

        public void setFailedLoadingDirections(boolean value);

        /**
         * The flag picks between the list used for display and the one used for counting and
         * storage; both come from the host.
         */
        public List<IngredientLines> ingredients(boolean forDisplay);

        /**
         * Zero means no servings have been chosen, in which case the recipe's own servings are
         * shown.
         */
        public int newRecipeServings();

        public boolean areMeasurementsImperial();

        public FragmentManager fragmentManager();

        public void setNewRecipeServings(int servings);

        public boolean isAnimating();
    }
}
