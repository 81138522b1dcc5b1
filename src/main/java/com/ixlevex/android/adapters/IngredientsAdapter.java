/*
 * Shows a recipe's ingredient lines in a list, with a plus/minus toggle on each row that adds or
 * removes that ingredient from the shopping list through ShoppingItemsRepo. A header toggle adds
 * or removes every ingredient at once, and a footer button opens the pantry view. Each row also
 * shows pantry status from a map keyed by ingredient id, and rows in the pantry get a shaded
 * background. After a change, a local broadcast carries the signed count for a badge, and a cross
 * fade swaps a row or header title for a message that links to the shopping list. Both toggle
 * handlers dereference the recipe, so setRecipe must come before any click.
 * updateIngredientsHeader writes to the header views, so getHeaderView must run before setData or
 * any fade that calls it.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.analytics.DDETrackingUtils;
import com.ixlevex.android.analytics.ShoppingListTrackingHelper;
import com.ixlevex.android.animations.AnimationConstants;
import com.ixlevex.android.animations.ShoppingListLinkFadeAnimationHelper;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.util.StringUtils;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.ui.BiggerTouchAreaHelper;
import com.ixlevex.android.ui.PlusMinusDrawable;
import com.ixlevex.android.ui.PlusMinusToggle;
import com.ixlevex.android.ui.PlusMinusToggleExperiment;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.view.listener.OnSingleClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"MethodCanBeStatic", "OverlyLongMethod"})
public class IngredientsAdapter extends BaseAdapter {
    // Action of every badge broadcast sent here; the "count" extra is the signed change, positive
    // for adds and negative for removals.
    public static final String ACTION = "com.ixlevex.android.BADGE_COUNTER_UPDATE";
    private static final String TAG = "IngredientsAdapter";

    // Toggle background colours, resolved once in the constructor and reused on every row bind.
    private final int minusGrey;
    private final int plusGreen;
    private final ShoppingItemsRepo shoppingItemsRepo;
    private final RecipeDetailsStickyScrollViewAdapter.RecipeStickyListInterface recipeActivityInterface;
    private View headerView;
    // True when every ingredient is in the shopping list, which makes the header toggle mean
    // "remove all"; recomputed by updateIngredientsHeader and flipped by the remove-all click.
    private boolean headerShouldDelete;
    // Chooses the units used for row text and for single-ingredient adds; bulk adds ask the
    // activity interface instead.
    private boolean areMeasurementsImperial;
    private final Context context;
    private List<IngredientLinesDto> data;
    private final int layoutResourceId;
    private PlusMinusToggleExperiment headerToggle;
    private View footerView;
    private TextView headerTitle;
    private TextView headerLinkTitle;
    private Recipe recipe;

    // May be null; isInPantry then reports no ingredient as being in the pantry.
    private Map<String, PantryItemModel> additionalPantryData;

    // True from the first part of the header fade until its end. While set, header clicks are
    // ignored and getView rebinds even rows whose item is unchanged.
    private boolean isCrossFadeAnimating;

    /**
     * Cross fade animation listener for the header; refreshes the rows and the header during the animation.
     */
    ShoppingListLinkFadeAnimationHelper.CrossFadeAnimationListener crossFadeAnimationListener =
            new ShoppingListLinkFadeAnimationHelper.CrossFadeAnimationListener() {

                /**
                 * Called when the first part of the cross fade starts.
                 */
                @Override
                public void onFirstPartCrossFadeAnimationStart() {
                    isCrossFadeAnimating = true;
                }

                /**
                 * Called when the second part of the cross fade starts; the rows and the header are refreshed here.
                 */
                @Override
                public void onSecondPartCrossFadeAnimationStart() {
                    isCrossFadeAnimating = true;
                    // isCrossFadeAnimating is already true at this point, so getView rebinds every
                    // visible row and picks up statuses changed in bulk; the header toggle and
                    // title are then recomputed from the data.
                    IngredientsAdapter.this.notifyDataSetChanged();
                    updateIngredientsHeader();
                }

                /**
                 * Called when the cross fade ends.
                 */
                @Override
                public void onCrossFadeAnimationEnd() {
                    isCrossFadeAnimating = false;
                }
            };

    /**
     * Ingredients are fed from the selected recipe.
     *
     * @param context          activity context the adapter is instantiated in
     * @param layoutResId      the resource id of the ingredient row item
     * @param ingredientList   the ingredients to display
     * @param additionalPantry the pantry items keyed by ingredient id
     */
    public IngredientsAdapter(Context context, int layoutResId, List<IngredientLinesDto> ingredientList,
                              Map<String, PantryItemModel> additionalPantry) {
        this.data = ingredientList;
        this.additionalPantryData = additionalPantry;
        this.context = context;
        // The context must implement RecipeStickyListInterface, or this cast throws
        // ClassCastException.
        this.recipeActivityInterface = (RecipeDetailsStickyScrollViewAdapter.RecipeStickyListInterface) context;
        this.layoutResourceId = layoutResId;
        plusGreen = ContextCompat.getColor(context, R.color.teal);
        minusGrey = ContextCompat.getColor(context, R.color.toggle_grey);
        this.shoppingItemsRepo = IxlevexApp.getRepoProvider().provideShoppingItemsRepo();
        // The initial header state comes from the incoming list, so the list must not be null; an
        // empty list gives false, and the header then offers add-all.
        headerShouldDelete = areAllIngredientsInShoppingList();
    }

    /**
     * the wiring between the adapter/ingredient line and the activity for measurement conversion
     *
     * @param imperial true for imperial, false for metric
     */
    public void setAreMeasurementsImperial(boolean imperial) {
        areMeasurementsImperial = imperial;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IngredientLinesDto getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Creates and configures a new row item
     *
     * @param position    the index of the row to be created
     * @param convertView a null or reusable view
     * @param parent      the parent view container
     * @return a new row of the parent view
     */
    @Override
    @SuppressWarnings({"ObjectAllocationInLoop", "OverlyLongLambda"})
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final IngredientLinesDto item = getItem(position);
        final IngredientLineHolder holder;
        // New rows cache their child views in a holder stored as the view's tag; recycled rows
        // reuse that holder, and its ingredient is the item last bound to the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new IngredientLineHolder();
            holder.toggle = convertView.findViewById(R.id.item_toggle);
            holder.expandableIngredientTitle = convertView.findViewById(R.id.expand_text_view);
            holder.linkTitle = convertView.findViewById(R.id.item_link_title);
            holder.pantryInfo = convertView.findViewById(R.id.pantry_info);
            holder.separator = convertView.findViewById(R.id.ingredient_line_view);
            convertView.setTag(holder);
            convertView.setTag(convertView.getId(), position);
        } else {
            holder = (IngredientLineHolder) convertView.getTag();
        }

        // A new drawable is built on every bind, including for recycled rows.
        final PlusMinusDrawable drawable = new PlusMinusDrawable.PlusMinusDrawableBuilder()
                .strokeWidth(context.getResources().getDimensionPixelSize(R.dimen.toggle_stroke_width))
                .plusColor(Color.WHITE).minusColor(Color.WHITE).plusBgColor(plusGreen).minusBgColor(minusGrey)
                .solidBackground(true).build();

        holder.toggle.setPlusMinusDrawable(drawable);
        BiggerTouchAreaHelper biggerTouchAreaHelper = new BiggerTouchAreaHelper();
        biggerTouchAreaHelper.enlargeTouchArea(holder.toggle);

        final IngredientLineHolder holderForClick = holder;
        // The listener is replaced on every bind and captures this bind's item and position.
        holder.toggle.setOnClickListener(view -> {
            // The toggle's grandparent is taken to be the row view, whose tag holds the holder
            // that updateShoppingListBadgeAndAnimateMessages reads.
            final View rowParent = ((View) view.getParent().getParent());
            if (holderForClick.ingredient != null) {
                // Checked means the ingredient is in the list, so this click deletes it by its
                // shopping list item id. Only a true result marks it closed and sends a badge
                // change of -1.
                if (holderForClick.toggle.isChecked()) {
                    // Repo work runs on the io scheduler and the result is handled on the main
                    // thread, where views may be touched.
                    shoppingItemsRepo.deleteItem(holderForClick.ingredient.getShoppingListItemId(), 1)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((i) -> {
                        if (i) {
                            item.setStatus("closed");
                            holderForClick.ingredient.setStatus("closed");
                            updateShoppingListBadgeAndAnimateMessages(rowParent, -1);
                            ShoppingListTrackingHelper.trackShoppingListDeleteEvent(recipe, holderForClick.ingredient);
                        }
                    });
                } else {
                    // getRecipe() must not be null here. The callback receives the new shopping
                    // list item id and stores it, with status "open", on both the bound item and
                    // the holder's ingredient.
                    shoppingItemsRepo.addIngredientAsShoppingListItem(recipe, holderForClick.ingredient,
                                                                      position, areMeasurementsImperial,
                                                                      getRecipe().getNumberOfServings().intValue())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((s) -> {
                        item.setShoppingListItemId(s);
                        item.setStatus("open");

                        holderForClick.ingredient.setShoppingListItemId(s);
                        holderForClick.ingredient.setStatus("open");

                        updateShoppingListBadgeAndAnimateMessages(rowParent, 1);
                        ShoppingListTrackingHelper.trackShoppingListAddEvent(recipe, holderForClick.ingredient);
                    });
                }
            }
            // The toggle flips at once, before the repo call above completes.
            holderForClick.toggle.toggle();
        });

        // An equal item leaves the text and toggle alone, except while the header fade runs, when
        // rows follow the bulk status change. A notifyDataSetChanged then does not otherwise
        // overwrite the toggle state the click handler set.
        if (item != null && (!item.equals(holder.ingredient) || isCrossFadeAnimating)) {
            String displayLine = item.getFullDisplayableIngredientLine(areMeasurementsImperial);
            holder.expandableIngredientTitle.setText(StringUtils.toCapitalized(displayLine));
            boolean inShoppingList = item.isInShoppingList();
            holder.toggle.setChecked(inShoppingList);
            holder.ingredient = item;
        }

        // Runs on every bind, so a recycled row's old pantry text is always cleared or replaced.
        addPantryDataToIngredient(holder.pantryInfo, item);

        final boolean isInPantry = isInPantry(item.getIngredientId());
        convertView.setBackgroundColor(isInPantry ? ContextCompat.getColor(context, R.color.ixlevex_pro_lighter_gray) :
                                       ContextCompat.getColor(context, R.color.white));

        // The separator shows only when this row and the next share pantry status. For pantry
        // flags [yes, yes, no], row 0 is VISIBLE, row 1 is GONE, and the last row keeps whatever
        // visibility it already had.
        final int iIndex = position + 1;
        if (iIndex < getCount()) {
            final IngredientLinesDto item2 = getItem(iIndex);
            final boolean isInPantryNext = isInPantry(item2.getIngredientId());
            holder.separator.setVisibility(isInPantry == isInPantryNext ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    // The badge is cleared and the view hidden first, so an ingredient that is not in the pantry
    // shows nothing. Otherwise the first matching case wins, in this order: expired, running low,
    // expiring soon, plain in pantry.
    private void addPantryDataToIngredient(TextView view, IngredientLinesDto ingredient) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                                                     null);
        view.setVisibility(View.GONE);

        if (isInPantry(ingredient.getIngredientId())) {
            PantryItemModel pantryItem = additionalPantryData.get(ingredient.getIngredientId());

            // Each flag is true once its date has passed, so an item whose expiring-soon date has
            // passed but whose expiration date has not is shown as expiring soon.
            boolean expired = DateUtils.isInThePast(pantryItem.getExpirationDate());
            boolean lowOnStock = DateUtils.isInThePast(pantryItem.getRunningLowDate());
            boolean expiringSoon = DateUtils.isInThePast(pantryItem.getExpirationSoonDate());
            String pantryItemName = com.ixlevex.android.util.StringUtils
                    .capitalizeWords(pantryItem.getName());

            if (expired) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_red_badge, 0, 0,
                                                             0);
                view.setText(R.string.recipe_ingredients_expired);
            } else if (lowOnStock) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_red_badge, 0, 0,
                                                             0);
                view.setText(context.getString(R.string.recipe_ingredients_running_low,
                                               pantryItemName));
            } else if (expiringSoon) {
                // Days are counted to the expiration date, not the expiring-soon date. A count of
                // 3 formats the plural form for 3 with the name, 0 uses the "today" string, and a
                // negative count leaves the text empty.
                int numberOfDaysExpiringSoon = DateUtils
                        .numberOfDaysUntilDate(pantryItem.getExpirationDate());
                String days = context.getResources().getQuantityString(R.plurals.days,
                                                                       numberOfDaysExpiringSoon);
                String quantity = "";
                if (numberOfDaysExpiringSoon > 0) {
                    quantity = context.getString(R.string.expires_soon_subtext_rdp,
                                                 numberOfDaysExpiringSoon, days, pantryItemName);
                } else if (numberOfDaysExpiringSoon == 0) {
                    quantity = context.getString(R.string.expires_soon_subtext_today_rdp,
                                                 pantryItemName);
                }
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_yellow_badge, 0, 0,
                                                             0);
                view.setText(quantity);
            } else {
                view.setText(context.getString(R.string.recipe_ingredients_in_pantry,
                                               pantryItemName));
            }
            view.setVisibility(View.VISIBLE);
        }
    }

    private boolean isInPantry(String id) {
        return additionalPantryData != null && additionalPantryData.containsKey(id);
    }

    /**
     * Gets the footer view to be inserted at the end of the list View
     *
     * @return the footer view
     */
    @SuppressWarnings("AnonymousInnerClass")
    public View getFooterView() {
        // Inflated on the first call only; later calls return the same view and listener.
        if (footerView == null) {
            footerView = View.inflate(context, R.layout.ingredient_second_footer_row, null);
            View footerBtn = footerView.findViewById(R.id.footer_btn);

            footerBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onClicked(View v) {
                    // Opens the ingredients tab on its pantry view and tags Recipe as the tracking
                    // source.
                    NavigateUtil.openStandaloneTabActivity(BottomNavTab.USER_INGREDIENTS, context, new ArrayMap<String, Serializable>() {{
                        put("ViewToOpen", "pantry_view");
                        put("tracking_view_source", VPEntryPoint.Recipe.name());
                        put("isStandaloneTab", true);
                    }});
                }
            });
        }
        return footerView;
    }

    /**
     * Gets the header view to be inserted at the top of the list View
     *
     * @return the header view
     */
    @SuppressWarnings("AnonymousInnerClass")
    public View getHeaderView() {
        // Built on the first call only; the toggle, title and link title fields are set here and
        // used by every later header update.
        if (headerView == null) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                                              R.layout.ingredient_header_row, null, false);

            headerView = binding.getRoot();
            headerToggle = headerView.findViewById(R.id.header_toggle);

            headerTitle = headerView.findViewById(R.id.header_title);
            headerLinkTitle = headerView.findViewById(R.id.header_link_title);

            BiggerTouchAreaHelper biggerTouchAreaHelper = new BiggerTouchAreaHelper();
            biggerTouchAreaHelper.enlargeTouchArea(headerToggle);
            headerToggle.setOnClickListener(view -> {
                if (isCrossFadeAnimating) {
                    return;
                }
                // wasChecked true means every ingredient was in the list, so this click removes
                // them all; false means it adds them all.
                boolean wasChecked = headerToggle.isChecked();
                headerToggle.toggle();
                // The notification type is a one-shot tag set by addAllToShoppingList; it is
                // cleared after reading, so an ordinary tap tracks null.
                AnalyticsConstants.NotificationType notificationType = null;
                if (headerToggle.getTag(R.id.notification_type) != null) {
                    notificationType = (AnalyticsConstants.NotificationType) headerToggle.getTag(R.id.notification_type);
                    headerToggle.setTag(R.id.notification_type, null);
                }
                recipe.setIngredientLines(data);
                // Counted before any status changes. With 5 ingredients, 3 of them open, a remove
                // gives 3 * -1 = -3; an add of the same list gives +2.
                int badgeUpdateCount = countAddOrRemoveIngredients(wasChecked);
                if (wasChecked) {
                    // Local statuses are closed right away rather than waiting for the repo, and
                    // the header flag is flipped to match.
                    shoppingItemsRepo.clearShoppingListItemsInRecipe(recipe.getId()).subscribe();
                    for (IngredientLinesDto ingredient : data) {
                        ingredient.setStatus("closed");
                    }
                    headerShouldDelete = !headerShouldDelete;
                    ShoppingListTrackingHelper.trackShoppingListDeleteRecipeEvent(recipe);

                    DDETracking.handleShoppingAddRemoveRecipe(
                            false,
                            recipe.getId(),
                            recipe.isPromoted(),
                            recipe.getTrackingid(),
                            recipeActivityInterface.getRecipeLocalSource() == RecipeActivity.RECIPE_SOURCE_HOME
                    );
                } else {
                    // This branch leaves local statuses and headerShouldDelete unchanged; the
                    // activity reloads the ingredients once the repo completes.
                    shoppingItemsRepo.addRecipeAsShoppingListItems(recipe,
                                                                   recipeActivityInterface.areMeasurementsImperial())
                                     .doOnComplete(recipeActivityInterface::refreshRecipeIngredients)
                                     .subscribe();
                    ShoppingListTrackingHelper.trackShoppingListAddRecipeEvent(recipe,
                                                                               AnalyticsConstants.ViewType.RECIPE,
                                                                               ShoppingListEvent.ScreenType.RecipeDetails,
                                                                               null,
                                                                               ShoppingListAddEvent.AddType.AllRecipeIngredient,
                                                                               recipeActivityInterface.getRecipeLocalSource(),
                                                                               notificationType,
                                                                               recipe.getNumberOfServings().intValue()
                                                                       );

                    TrackingData trackingData = new TrackingData();
                    trackingData.setScreen(AnalyticsConstants.ViewType.RECIPE.toString().toLowerCase());
                    DDETrackingUtils.handleAdTrackingEvent(context,
                                                           trackingData,
                                                           "ad-click-110-add-all-to-shopping-list",
                                                           recipe
                                                   );
                }
                // Starts the header fade, whose second part recomputes the header from the data.
                updateShoppingListBadge(badgeUpdateCount);
                // Overrides the toggle() above with the stored flag: after a remove, the flag has
                // just been flipped to false; after an add, it still holds the state from before
                // the click.
                headerToggle.setChecked(headerShouldDelete);
            });

            // Sets the header toggle and title from the current data as soon as the views exist.
            updateIngredientsHeader();
            binding.executePendingBindings();
        }

        return headerView;
    }

    // Single-ingredient variant: sends a ±1 badge broadcast and then shows the added or removed
    // message, with its shopping list link, in the tapped row.
    private void updateShoppingListBadgeAndAnimateMessages(View rowParent, int badgeUpdateCount) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("count", badgeUpdateCount);
        LocalBroadcastManager.getInstance(rowParent.getContext()).sendBroadcast(intent);

        // Relies on the row's tag being the holder that getView stored.
        final IngredientLineHolder holder = (IngredientLineHolder) rowParent.getTag();

        final String title = context.getString(badgeUpdateCount < 0
                                                       ? R.string.item_removed_from_shopping_list
                                                       : R.string.item_added_to_shopping_list);
        final String link = context.getString(R.string.shopping_list_highlight);
        com.ixlevex.android.util.StringUtils.setTextLink(holder.linkTitle, title, link, R.color.teal, linkClickedAction);
        startShoppingListLinkFadeAnimation(holder);
    }

    // A new helper is built per call. If a header fade is already running, no second fade starts
    // and the rows are only refreshed.
    private void startShoppingListLinkFadeAnimation() {
        ShoppingListLinkFadeAnimationHelper animationHelper =
                new ShoppingListLinkFadeAnimationHelper(headerLinkTitle, headerTitle,
                                                        AnimationConstants.SHOPPING_LIST_LINK_FADE_ANIMATION_DURATION);
        animationHelper.setCrossFadeAnimationListener(crossFadeAnimationListener);
        if (!isCrossFadeAnimating) {
            animationHelper.startCrossFadeAnimation();
        } else {
            notifyDataSetChanged();
        }
    }

    // The per-holder flag tracks a fade on that one row, so a second tap during a running fade
    // refreshes the list instead of starting another fade.
    private void startShoppingListLinkFadeAnimation(final IngredientLineHolder holder) {
        ShoppingListLinkFadeAnimationHelper animationHelper =
                new ShoppingListLinkFadeAnimationHelper(holder.linkTitle, holder.expandableIngredientTitle,
                                                        AnimationConstants.SHOPPING_LIST_LINK_FADE_ANIMATION_DURATION);
        animationHelper.setCrossFadeAnimationListener(new ShoppingListLinkFadeAnimationHelper.CrossFadeAnimationListener() {
            @Override
            public void onFirstPartCrossFadeAnimationStart() {
                holder.isCrossFadeAnimating = true;
            }

            @Override
            public void onSecondPartCrossFadeAnimationStart() {
                holder.isCrossFadeAnimating = true;
            }

            @Override
            public void onCrossFadeAnimationEnd() {
                holder.isCrossFadeAnimating = false;
            }
        });
        // A single-ingredient change can complete or break the full set, so the header is
        // recomputed before the row fade.
        updateIngredientsHeader();
        if (!holder.isCrossFadeAnimating) {
            animationHelper.startCrossFadeAnimation();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * getter for the ingredients data
     *
     * @return ingredient list of IngredientLinesDto
     */
    public List<IngredientLinesDto> getData() {
        return data;
    }

    /**
     * this is used for updating the shopping list badge
     *
     * @param setToDeleted the indicator of intent
     * @return the number of state changes, negative when removing
     */
    public int countAddOrRemoveIngredients(final boolean setToDeleted) {
        // A null status counts as closed. Only items whose state would change are counted, and the
        // sign is negative for removals.
        int count = 0;
        for (IngredientLinesDto item : data) {
            boolean isDeleted = item.getStatus() == null || item.getStatus().equals("closed");
            if (isDeleted != setToDeleted) {
                count++;
            }
        }
        return count * (setToDeleted ? -1 : 1);
    }

    // Bulk variant: broadcasts the count through the adapter's context and shows its message in
    // the header. A count of 0 is not below 0, so it shows the "all added" message.
    private void updateShoppingListBadge(int badgeUpdateCount) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("count", badgeUpdateCount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        final String title = context.getString(badgeUpdateCount < 0
                                                       ? R.string.all_items_removed_from_shopping_list
                                                       : R.string.all_items_added_to_shopping_list);
        final String link = context.getString(R.string.shopping_list_highlight);
        com.ixlevex.android.util.StringUtils.setTextLink(headerLinkTitle, title, link, R.color.teal, linkClickedAction);
        startShoppingListLinkFadeAnimation();
    }

    // Stores the recomputed state, so that a later remove-all click flips a current value.
    private void updateIngredientsHeader() {
        boolean currentToggleState = areAllIngredientsInShoppingList();
        headerShouldDelete = currentToggleState;
        updateIngredientsHeader(currentToggleState);
    }

    // Needs the header views built by getHeaderView; the title offers remove-all when every item
    // is in the list and add-all otherwise.
    private synchronized void updateIngredientsHeader(boolean headerShouldDelete) {
        headerToggle.setChecked(headerShouldDelete);
        headerTitle.setText(headerShouldDelete
                                    ? R.string.remove_all_from_shopping_list
                                    : R.string.add_all_to_shopping_list);
    }

    // Runs the header click handler. It does nothing when the header is checked, does
    // nothing during the header fade, and does nothing before the header exists.
    void addAllToShoppingList(AnalyticsConstants.NotificationType notificationType) {
        if (headerToggle != null && !headerToggle.isChecked()) {
            // The click handler reads this tag, clears it, and passes it to add-recipe tracking.
            headerToggle.setTag(R.id.notification_type, notificationType);
            headerToggle.performClick();
        }
    }

    /**
     * replaces old data with new data and notifies the views of the change
     *
     * @param newDataList             the set of new ingredients the adapter will be composed of
     * @param newAdditionalPantryData the pantry items keyed by ingredient id
     */
    public void setData(List<IngredientLinesDto> newDataList, Map<String, PantryItemModel> newAdditionalPantryData) {
        // A change is detected with List.equals and Objects.equals on the map, so an equal list
        // and map cause no refresh. newDataList must not be null.
        final boolean dataHasChanged = !newDataList.equals(data) || !Objects.equals(newAdditionalPantryData, additionalPantryData);
        if (dataHasChanged) {
            data = newDataList;
            additionalPantryData = newAdditionalPantryData;
            updateIngredientsHeader();
            notifyDataSetChanged();
        }
    }

    public Recipe getRecipe() {
        return recipe;
    }

    // Must be set before any toggle click, since both click handlers dereference the recipe.
    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    private boolean areAllIngredientsInShoppingList() {
        // An empty list counts as not all in the list, so the header offers add-all.
        if (data.size() < 1) {
            return false;
        }
        for (IngredientLinesDto item : data) {
            if (!item.isInShoppingList()) {
                return false;
            }
        }
        return true;
    }

    // Row view cache. ingredient is the item last bound, compared in getView to skip rebinding;
    // isCrossFadeAnimating covers only this row's fade.
    class IngredientLineHolder {
        IngredientLinesDto ingredient;
        PlusMinusToggle toggle;
        ExpandableTextView expandableIngredientTitle;
        TextView linkTitle;

        TextView pantryInfo;
        View separator;
        boolean isCrossFadeAnimating;
    }

    // Shared by the row and header messages; the link opens the ingredients tab on its shopping
    // list view.
    private final Action linkClickedAction = new Action() {
        @Override
        public void run() {
            NavigateUtil.openStandaloneTabActivity(BottomNavTab.USER_INGREDIENTS, context, new ArrayMap<String, Serializable>() {{
                put("ViewToOpen", "shopping_view");
                put("isStandaloneTab", true);
            }});
        }
    };
}
