/*
 * Builds analytics event objects from app models (recipes, essentials items, shopping-list items,
 * collections and the current user) and hands each one to Analytics.trackEvent; several paths
 * first send a matching report through DDETracking. Most shopping-list events pass through
 * trackShoppingListEvent, which stamps the screen type and the current number of shopping-list
 * rows read from AppDataSource before sending, which is why those public methods take a Context.
 * Screen parameters are attached either by the two private helpers, which derive them from the
 * event's Android view type, or inline with the same pattern. The class holds no state, and each
 * call builds fresh events, except the whole-recipe delete, which reuses one event object for
 * every ingredient line.
 */
package com.ixlevex.android.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.recipe.mapper.IngredientLineToIngredientNameMapper;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.search.remote.model.Ingredient;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.EssentialsItems;
import com.ixlevex.android.model.ShoppingListItem;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.AssetCountBuilder;
import com.ixlevex.android.tracking.data.model.LogoutEvent;
import com.ixlevex.android.tracking.data.model.MadeItEvent;
import com.ixlevex.android.tracking.data.model.NotificationPromptClickEvent;
import com.ixlevex.android.tracking.data.model.NotificationPromptViewEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.ReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.ReviewBaseEventWithAssets;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteRecipeEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListIngredientImpression;
import com.ixlevex.android.tracking.data.model.ShoppingListItemsActions;
import com.ixlevex.android.tracking.data.model.ShoppingListManagement;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;

import java.util.List;

/**
 * Holds only static methods and no fields, so calls can come from any screen without an instance.
 */
public class AnalyticsHelper {

    /**
     * Uses the source display name both as author and as promoter, so a Recipe whose getSource()
     * returns null throws a NullPointerException here.
     */
    public static void trackArticlePageViewEvent(Recipe article) {
        trackArticlePageViewEvent(article.getName(), article.getId(),
                article.getSource().getSourceDisplayName(), article.isPromoted(),
                article.getSource().getSourceDisplayName());
    }

    private static void trackArticlePageViewEvent(String articleName, String articleId,
            String author, boolean isPromoted, String promotedBy) {
        PageViewEvent pageViewEvent = new PageViewEvent(AnalyticsConstants.ViewType.ARTICLE);

        pageViewEvent.setContentId(articleId);
        pageViewEvent.setAuthor(author);
        pageViewEvent.setPromoted(isPromoted);
        pageViewEvent.setPromotedBy(promotedBy);

        // The duration is always reported as zero here; nothing in this method measures time on
        // screen.
        pageViewEvent.setScreenDuration(0);
        pageViewEvent.setArticleTitle(articleName);

        Analytics.trackEvent(pageViewEvent);
    }

    /**
     * Reports one recipe ingredient added from the recipe details screen: DDE gets the add flag
     * true with the recipe id, promotion and tracking id, then a RecipeIngredient add event is
     * filled from both the recipe and the ingredient line and sent through trackShoppingListEvent
     * so it also carries the shopping-list row count.
     */
    public static void trackShoppingListAddEvent(Context context, Recipe recipe,
            IngredientLinesDto ingredient) {
        DDETracking.handleShoppingAddRemoveIngredient(true, ingredient.getIngredient(),
                recipe.getId(), recipe.isPromoted(), recipe.getTrackingid());

        ShoppingListAddEvent shoppingListAddEvent =
                new ShoppingListAddEvent(AnalyticsConstants.ViewType.RECIPE);

        shoppingListAddEvent.setPromoted(recipe.isPromoted());
        shoppingListAddEvent.setAuthor(recipe.getSource().getSourceDisplayName());
        shoppingListAddEvent.setContentId(recipe.getId());

        shoppingListAddEvent.setCategory(ingredient.getCategory());
        shoppingListAddEvent.setIngredientName(ingredient.getIngredient());
        shoppingListAddEvent.setIngredientId(ingredient.getIngredientId());
        shoppingListAddEvent.setAddType(ShoppingListAddEvent.AddType.RecipeIngredient);
        shoppingListAddEvent.setRecipeSourceName(recipe.getSource().getSourceDisplayName());

        // The screen params take their screen type from the event's RECIPE view type, and the
        // content id is read back from the event, so setContentId above must run first or the
        // params would get no id.
        AnalyticsScreenParams analyticsScreenParams = new
                AnalyticsScreenParams(shoppingListAddEvent.getAndroidViewType().getDde2ScreenType());
        analyticsScreenParams.setScreenContentId(shoppingListAddEvent.getContentId());
        analyticsScreenParams.setScreenContentType("recipe");
        shoppingListAddEvent.setAnalyticsScreenParams(analyticsScreenParams);

        trackShoppingListEvent(context, shoppingListAddEvent,
                ShoppingListEvent.ScreenType.RecipeDetails);
    }

    /**
     * Mirror of the single-ingredient add with the DDE flag set to false; the delete event records
     * only delete type, category, ingredient name and recipe id, without author, promotion or
     * ingredient id.
     */
    public static void trackShoppingListDeleteEvent(Context context, Recipe recipe,
            IngredientLinesDto ingredient) {
        DDETracking.handleShoppingAddRemoveIngredient(false, ingredient.getIngredient(),
                recipe.getId(), recipe.isPromoted(), recipe.getTrackingid());

        ShoppingListDeleteEvent shoppingListDeleteEvent =
                new ShoppingListDeleteEvent(AnalyticsConstants.ViewType.RECIPE);

        shoppingListDeleteEvent
                .setDeleteType(ShoppingListDeleteEvent.DeleteType.RecipeIngredient);
        shoppingListDeleteEvent.setCategory(ingredient.getCategory());
        shoppingListDeleteEvent.setIngredient(ingredient.getIngredient());
        shoppingListDeleteEvent.setContentId(recipe.getId());

        AnalyticsScreenParams analyticsScreenParams = new
                AnalyticsScreenParams(shoppingListDeleteEvent.getAndroidViewType().getDde2ScreenType());
        analyticsScreenParams.setScreenContentId(shoppingListDeleteEvent.getContentId());
        analyticsScreenParams.setScreenContentType("recipe");
        shoppingListDeleteEvent.setAnalyticsScreenParams(analyticsScreenParams);

        trackShoppingListEvent(context, shoppingListDeleteEvent,
                ShoppingListEvent.ScreenType.RecipeDetails);
    }

    /**
     * Reports removal of every ingredient of a recipe: one delete event object is reused, its
     * ingredient overwritten and resent per line, then one recipe-level event follows. A recipe
     * with 3 ingredient lines gives 3 delete events and 1 recipe event, 4 sends in all; an empty
     * list sends only the recipe event. Each send re-reads the shopping-list row count.
     */
    public static void trackShoppingListDeleteRecipeEvent(Context context, Recipe recipe) {
        ShoppingListDeleteEvent deleteEvent =
                new ShoppingListDeleteEvent(AnalyticsConstants.ViewType.RECIPE);
        deleteEvent.setDeleteType(ShoppingListDeleteEvent.DeleteType.AllRecipeIngredient);
        deleteEvent.setContentId(recipe.getId());

        AnalyticsScreenParams analyticsScreenParams =
                new AnalyticsScreenParams(
                        deleteEvent.getAndroidViewType().getDde2ScreenType());
        analyticsScreenParams.setScreenContentId(recipe.getId());
        analyticsScreenParams.setScreenContentType("recipe");
        deleteEvent.setAnalyticsScreenParams(analyticsScreenParams);

        // A null ingredient list would throw here, after the screen params were built but before
        // anything is sent.
        for (IngredientLinesDto ingredient : recipe.getIngredientLines()) {
            deleteEvent.setIngredient(ingredient.getIngredient());
            trackShoppingListEvent(context, deleteEvent,
                    ShoppingListEvent.ScreenType.RecipeDetails);
        }

        // Passes the same screen params object already attached to the per-ingredient delete
        // event, so both event kinds share one instance.
        trackShoppingListRemoveRecipe(recipe.getId(), recipe.isGuided(),
                recipe.isProRecipe(), analyticsScreenParams);
    }

    /**
     * Sends the recipe-level delete directly to Analytics rather than through
     * trackShoppingListEvent, so no screen type or row count is set on it here; content type is
     * fixed to "recipe".
     */
    private static void trackShoppingListRemoveRecipe(String recipeId, boolean isGuided, boolean isProRecipe,
                                                      AnalyticsScreenParams analyticsScreenParams) {
        ShoppingListDeleteRecipeEvent shoppingListDeleteRecipeEvent = new ShoppingListDeleteRecipeEvent(
                AnalyticsConstants.ViewType.RECIPE, "recipe", isGuided, isProRecipe);

        shoppingListDeleteRecipeEvent.setContentId(recipeId);
        shoppingListDeleteRecipeEvent.setAnalyticsScreenParams(analyticsScreenParams);

        Analytics.trackEvent(shoppingListDeleteRecipeEvent);
    }

    /**
     * Reports a whole recipe removed from the shopping list screen: DDE receives a recipe-level
     * remove with its last flag false, and the event uses the AllRecipeSimilarIngredient delete
     * type with the caller's list screen type.
     */
    public static void trackShoppingListDeleteEvent(Context context, Recipe recipe,
            ShoppingListEvent.ShoppingListScreenType shoppingListScreenType) {

        DDETracking.handleShoppingAddRemoveRecipe(false,
                recipe.getId(), recipe.isPromoted(), recipe.getTrackingid(), false);

        ShoppingListDeleteEvent shoppingListDeleteEvent =
                new ShoppingListDeleteEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);

        shoppingListDeleteEvent
                .setDeleteType(ShoppingListDeleteEvent.DeleteType.AllRecipeSimilarIngredient);
        shoppingListDeleteEvent.setContentId(recipe.getId());
        shoppingListDeleteEvent.setShoppingListScreenType(shoppingListScreenType);

        // Unlike the recipe details paths, these screen params carry no content id or content
        // type, only the SHOPPING_LIST screen type.
        AnalyticsScreenParams analyticsScreenParams = new
                AnalyticsScreenParams(shoppingListDeleteEvent.getAndroidViewType().getDde2ScreenType());
        shoppingListDeleteEvent.setAnalyticsScreenParams(analyticsScreenParams);

        trackShoppingListEvent(context, shoppingListDeleteEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Reports an essentials item added from the shopping list; DDE gets only the display name, and
     * the event is flagged as an essential with its promotion and category.
     */
    public static void trackShoppingListAddEvent(Context context, EssentialsItems essentialsItem) {
        DDETracking.handleShoppingAddRemoveIngredient(true, essentialsItem.getDisplayName());

        ShoppingListAddEvent shoppingListAddEvent =
                new ShoppingListAddEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListAddEvent.setIsShoppingListEssential(true);
        shoppingListAddEvent.setPromoted(essentialsItem.isPromoted());
        shoppingListAddEvent.setCategory(essentialsItem.getCategory());
        shoppingListAddEvent.setIngredientName(essentialsItem.getDisplayName());

        addAnalyticsScreenParams(shoppingListAddEvent);

        trackShoppingListEvent(context, shoppingListAddEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Delete counterpart of the essentials add, using the ShoppingListEssential delete type and
     * the same essential flag, promotion and category fields.
     */
    public static void trackShoppingListDeleteEvent(Context context, EssentialsItems essentialsItem) {
        DDETracking.handleShoppingAddRemoveIngredient(false, essentialsItem.getDisplayName());

        ShoppingListDeleteEvent shoppingListDeleteEvent =
                new ShoppingListDeleteEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListDeleteEvent.setDeleteType(ShoppingListDeleteEvent.DeleteType.ShoppingListEssential);
        shoppingListDeleteEvent.setIsShoppingListEssential(true);
        shoppingListDeleteEvent.setPromoted(essentialsItem.isPromoted());
        shoppingListDeleteEvent.setCategory(essentialsItem.getCategory());
        shoppingListDeleteEvent.setIngredient(essentialsItem.getDisplayName());

        addAnalyticsScreenParams(shoppingListDeleteEvent);

        trackShoppingListEvent(context, shoppingListDeleteEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Reports a single shopping-list item removed, whether or not it came from a recipe; DDE is
     * told about the removal by item description only.
     */
    public static void trackShoppingListRemoveSingleItemEvent(Context context,
            ShoppingListItem item, boolean isSortByRecipe,
            ShoppingListEvent.ShoppingListScreenType shoppingListScreenType) {

        DDETracking.handleShoppingAddRemoveIngredient(false, item.getDescription());

        ShoppingListDeleteEvent shoppingListDeleteEvent =
                new ShoppingListDeleteEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);

        shoppingListDeleteEvent
                .setDeleteType(ShoppingListDeleteEvent.DeleteType.SLRecipeIngredient);
        // TextUtils.isEmpty treats both null and "" as empty, so items without a recipe name leave
        // the content id unset; when present, the id sent is the recipe URL name, not the display
        // name.
        if (!TextUtils.isEmpty(item.getRecipeName())) {
            shoppingListDeleteEvent.setContentId(item.getRecipeUrlName());
        }
        shoppingListDeleteEvent.setCategory(item.getShoppingListCategory());
        // The checked state is only recorded in aisle view; when sorted by recipe the field stays
        // at whatever default the event holds.
        if (!isSortByRecipe) {
            shoppingListDeleteEvent.setChecked(item.isChecked());
        }

        shoppingListDeleteEvent.setIngredient(item.getDescription());
        shoppingListDeleteEvent.setShoppingListScreenType(shoppingListScreenType);

        AnalyticsScreenParams analyticsScreenParams = new
                AnalyticsScreenParams(shoppingListDeleteEvent.getAndroidViewType().getDde2ScreenType());
        shoppingListDeleteEvent.setAnalyticsScreenParams(analyticsScreenParams);

        trackShoppingListEvent(context, shoppingListDeleteEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Convenience overload: passes -1 as check-in id, no notification type and the recipe's own
     * serving count, so the reported servings size equals the default. getNumberOfServings() is
     * unboxed with intValue(), so a null value throws.
     */
    public static void trackShoppingListAddRecipeEvent(Context context, Recipe recipe,
                                                       AnalyticsConstants.ViewType viewType, ShoppingListEvent.ScreenType screenType,
                                                       ShoppingListEvent.ShoppingListScreenType shoppingListScreenType,
                                                       ShoppingListAddEvent.AddType addType) {
        trackShoppingListAddRecipeEvent(context, recipe, viewType, screenType, shoppingListScreenType,
                addType, -1, null, recipe.getNumberOfServings().intValue());
    }

    public static void trackShoppingListAddRecipeEvent(Context context, Recipe recipe,
                                                       AnalyticsConstants.ViewType viewType, ShoppingListEvent.ScreenType screenType,
                                                       ShoppingListEvent.ShoppingListScreenType shoppingListScreenType,
                                                       ShoppingListAddEvent.AddType addType, int checkInId,
                                                       AnalyticsConstants.NotificationType notificationType, int servingsSize) {

        // DDE is only told about whole-recipe adds; other add types skip it. Its last flag is true
        // only when checkInId is exactly 1, so the -1 passed by the short overload always gives
        // false.
        if (addType == ShoppingListAddEvent.AddType.AllRecipeIngredient) {
            DDETracking.handleShoppingAddRemoveRecipe(true, recipe.getId(),
                    recipe.isPromoted(), recipe.getTrackingid(), checkInId == 1);
        }

        // The view type comes from the caller here, unlike most methods in this class, so the
        // screen type later derived from it depends on where the add happened.
        ShoppingListAddRecipeEvent shoppingListAddEvent = new ShoppingListAddRecipeEvent(viewType);

        shoppingListAddEvent.setContentId(recipe.getId());
        shoppingListAddEvent.setAuthor(recipe.getSource().getSourceDisplayName());
        // The total counts every ingredient line of the recipe, e.g. 8 lines give 8, taken from
        // the list size rather than from what the shopping list now stores.
        shoppingListAddEvent.setTotalAddedItems(recipe.getIngredientLines().size());
        shoppingListAddEvent
                .setIngredientsNames(new IngredientLineToIngredientNameMapper().apply(recipe.getIngredientLines()));
        shoppingListAddEvent.setPromoted(recipe.isPromoted());
        shoppingListAddEvent.setAddType(addType);
        shoppingListAddEvent.setGuided(recipe.isGuided());
        shoppingListAddEvent.setProRecipe(recipe.isProRecipe());

        // A null list screen type is skipped so the event keeps its own default for that field.
        if (shoppingListScreenType != null) {
            shoppingListAddEvent.setShoppingListScreenType(shoppingListScreenType);
        }
        // A non-null notification type marks the add as coming from the notification center:
        // source view, notification flag and type are all set together.
        if (notificationType != null) {
            shoppingListAddEvent.setSourceView(AnalyticsConstants.ViewType.NOTIFICATION_CENTER.toString());
            shoppingListAddEvent.setFromNotification(true);
            shoppingListAddEvent.setNotificationType(notificationType);
        }

        // tracking servings info
        shoppingListAddEvent.setServingsSize(servingsSize);
        // Sending both values lets chosen and default servings be compared; a cook who scales a
        // 4-serving recipe to 6 produces servingsSize 6 and servingsSizeDefault 4.
        shoppingListAddEvent.setServingsSizeDefault(recipe.getNumberOfServings().intValue());

        // addContentScreenType reads the content id from the event, so it must stay after
        // setContentId at the top of this method.
        addContentScreenType(shoppingListAddEvent);

        trackShoppingListEvent(context, shoppingListAddEvent, screenType);
    }

    /**
     * Reports a whole recipe added from the shopping list, with the caller's list screen type;
     * unlike the richer recipe-add overloads, no DDE report, ingredient names or servings are
     * sent.
     */
    public static void trackShoppingListAddEvent(Context context, Recipe recipe,
            ShoppingListEvent.ShoppingListScreenType shoppingListScreenType) {
        ShoppingListAddEvent shoppingListAddEvent =
                new ShoppingListAddEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListAddEvent.setAddType(ShoppingListAddEvent.AddType.AllRecipeIngredient);
        shoppingListAddEvent.setAuthor(recipe.getSource().getSourceDisplayName());
        shoppingListAddEvent.setContentId(recipe.getId());
        shoppingListAddEvent.setShoppingListScreenType(shoppingListScreenType);

        addAnalyticsScreenParams(shoppingListAddEvent);

        trackShoppingListEvent(context, shoppingListAddEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Reports a manually entered item; the not-in-database flag records whether the name matched a
     * known ingredient, and the list screen type is fixed to AddToList.
     */
    public static void trackShoppingListAddEvent(Context context,
            ShoppingListAddEvent.AddType addType, String ingredientName, String category,
            boolean isIngredientNotInDB) {
        ShoppingListAddEvent shoppingListAddEvent =
                new ShoppingListAddEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListAddEvent.setAddType(addType);
        shoppingListAddEvent.setCategory(category);
        shoppingListAddEvent.setIngredientName(ingredientName);
        shoppingListAddEvent.setIngredientNotInDatabase(isIngredientNotInDB);
        shoppingListAddEvent.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.AddToList);

        addAnalyticsScreenParams(shoppingListAddEvent);

        trackShoppingListEvent(context, shoppingListAddEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Virtual pantry adds bypass trackShoppingListEvent, so no Context is needed and no
     * shopping-list row count is attached; the VirtualPantry screen type is set directly instead.
     */
    public static void trackShoppingListAddFromVPEvent(String ingredientName, String category, boolean isIngredientNotInDB) {
        ShoppingListAddEvent shoppingListAddEvent =
                new ShoppingListAddEvent(AnalyticsConstants.ViewType.VIRTUAL_PANTRY);
        shoppingListAddEvent.setAddType(ShoppingListAddEvent.AddType.VirtualPantry);
        shoppingListAddEvent.setCategory(category);
        shoppingListAddEvent.setIngredientName(ingredientName);
        shoppingListAddEvent.setIngredientNotInDatabase(isIngredientNotInDB);
        shoppingListAddEvent.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.VirtualPantry);

        addAnalyticsScreenParams(shoppingListAddEvent);

        shoppingListAddEvent.setScreenType(ShoppingListEvent.ScreenType.VirtualPantry);
        Analytics.trackEvent(shoppingListAddEvent);
    }

    /**
     * Reports an item picked from a suggestion: DDE gets the ingredient name first, then the event
     * is sent with the caller's add type and not-in-database fixed to false, since the ingredient
     * object already carries a category.
     */
    public static void trackShoppingListAddEventFromSuggestion(Context context,
            Ingredient ingredient, ShoppingListAddEvent.AddType addType) {
        DDETracking.handleShoppingAddRemoveIngredient(true, ingredient.getName());

        ShoppingListAddEvent shoppingListAddEvent =
                new ShoppingListAddEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListAddEvent.setAddType(addType);
        shoppingListAddEvent.setCategory(ingredient.getCategory());
        shoppingListAddEvent.setIngredientName(ingredient.getName());
        shoppingListAddEvent.setIngredientNotInDatabase(false);
        shoppingListAddEvent.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.AddToList);

        addAnalyticsScreenParams(shoppingListAddEvent);

        trackShoppingListEvent(context, shoppingListAddEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Reports an item added through ingredient recognition; only the item description is sent as
     * the name, with no category and no DDE report.
     */
    public static void trackShoppingListAddFromIngredientRecognition(Context context,
            ShoppingListItem item) {
        ShoppingListAddEvent shoppingListAddEvent =
                new ShoppingListAddEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListAddEvent.setAddType(ShoppingListAddEvent.AddType.IngredientRecognition);
        shoppingListAddEvent.setIngredientName(item.getDescription());
        shoppingListAddEvent.setIngredientNotInDatabase(false);
        shoppingListAddEvent.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.AddToList);

        addAnalyticsScreenParams(shoppingListAddEvent);

        trackShoppingListEvent(context, shoppingListAddEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Same as the whole-recipe add above but with the list screen type fixed to AddToList instead
     * of taken from the caller.
     */
    public static void trackShoppingListAddEvent(Context context, Recipe recipe) {
        ShoppingListAddEvent shoppingListAddEvent =
                new ShoppingListAddEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListAddEvent.setAddType(ShoppingListAddEvent.AddType.AllRecipeIngredient);
        shoppingListAddEvent.setAuthor(recipe.getSource().getSourceDisplayName());
        shoppingListAddEvent.setContentId(recipe.getId());
        shoppingListAddEvent.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.AddToList);

        addAnalyticsScreenParams(shoppingListAddEvent);

        trackShoppingListEvent(context, shoppingListAddEvent,
                ShoppingListEvent.ScreenType.ShoppingList);
    }

    /**
     * Reports a made-it click; screen params use the fixed screen name "recipe/recipe" rather than
     * one derived from a view type, and the Context is not used.
     */
    public static void trackMadeItButtonClick(Context context, Recipe recipe) {
        MadeItEvent madeItEvent = new MadeItEvent(recipe.getId(),
                recipe.getSource().getSourceDisplayName(), recipe.isGuided(), recipe.isProRecipe());
        madeItEvent.setAnalyticsScreenParams(new AnalyticsScreenParams("recipe/recipe"));
        Analytics.trackEvent(madeItEvent);
    }

    /**
     * Builds a review-add event with star rating, review length and asset counts, then hands it to
     * trackReviewBase with a null username, which sets the shared recipe fields again from the
     * same recipe before sending.
     */
    public static void trackReviewAdd(AnalyticsConstants.ViewType viewType, Recipe recipe,
                                      int ratingInStars, int reviewLength, AssetCountBuilder assetCounts) {
        ReviewBaseEventWithAssets reviewAddEvent = new ReviewBaseEventWithAssets(
                AnalyticsConstants.EventType.EventReviewAdd, viewType);
        reviewAddEvent.setRatingInStars(ratingInStars);
        reviewAddEvent.setReviewLength(reviewLength);
        reviewAddEvent.setAssetCounts(assetCounts);
        reviewAddEvent.setRecipeSourceName(recipe.getSource().getSourceDisplayName());
        reviewAddEvent.setGuided(recipe.isGuided());
        reviewAddEvent.setIsRecipePro(recipe.isProRecipe());

        trackReviewBase(reviewAddEvent, recipe, null);
    }

    /**
     * Fills the fields every review event shares from the recipe and sends it; package-private so
     * other helpers in this package can pass their own ReviewBaseEvent subtypes and usernames.
     */
    static void trackReviewBase(ReviewBaseEvent baseReviewEvent, Recipe recipe, String userName) {

        baseReviewEvent.setContentId(recipe.getId());
        baseReviewEvent.setAuthor(recipe.getSource().getSourceDisplayName());
        baseReviewEvent.setUsername(userName);
        baseReviewEvent.setPromoted(recipe.isPromoted());
        baseReviewEvent.setIsRecipePro(recipe.isProRecipe());
        // The promoter is copied from the author read back from the event, so setAuthor must run
        // before this line or the promoter would be whatever the event held before.
        baseReviewEvent.setPromotedBy(baseReviewEvent.getAuthor());
        baseReviewEvent.setGuided(recipe.isGuided());

        Analytics.trackEvent(baseReviewEvent);
    }

    /**
     * Reports sign-out: the current user is fetched from the account repository and turned into
     * user data by UserAnalyticsHelper; screen params are added only when screen info is given.
     * The Analytics event is sent before the DDE "sign-out" report.
     */
    public static void trackLogoutEvent(Context context, YAnalyticsScreenInfo analyticsScreenInfo) {
        UserEntity user = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
        LogoutEvent logoutEvent = new LogoutEvent(AnalyticsConstants.ViewType.SETTINGS_MY_ACCOUNT,
                new UserAnalyticsHelper().createUserData(user));
        if (analyticsScreenInfo != null) {
            analyticsScreenInfo.addScreenParamsForTracking(logoutEvent);
        }

        Analytics.trackEvent(logoutEvent);
        DDETracking.handleSignEvent("sign-out");
    }

    /**
     * Only "top-banner" and "callout" prompts are reported, mapped to "Top Banner" and "Callout
     * Bubble"; any other name, including null, returns early and nothing is sent.
     */
    public static void trackSlReminderPromptView(Context context, AnalyticsConstants.ViewType viewType, String promptName) {
        NotificationPromptViewEvent event = new NotificationPromptViewEvent(viewType);
        event.setPromptType(AnalyticsConstants.PromptType.NOTIFICATION);
        if ("top-banner".equals(promptName)) {
            event.setNotificationType("Top Banner");
        } else if ("callout".equals(promptName)) {
            event.setNotificationType("Callout Bubble");
        } else {
            return;
        }

        Analytics.trackEvent(event);
    }

    /**
     * Uses the same prompt-name mapping and early return as the view event, then records the
     * action: CLOSE gets label "X", CTA gets "See Shopping List", and any other action is sent
     * with no label set.
     */
    public static void trackSlReminderPromptClick(Context context, AnalyticsConstants.ViewType viewType, String promptName, AnalyticsConstants.PromptAction action) {
        NotificationPromptClickEvent event = new NotificationPromptClickEvent(viewType);
        event.setPromptType(AnalyticsConstants.PromptType.NOTIFICATION);
        if ("top-banner".equals(promptName)) {
            event.setNotificationType("Top Banner");
        } else if ("callout".equals(promptName)) {
            event.setNotificationType("Callout Bubble");
        } else {
            return;
        }

        event.setPromptAction(action);

        if (action == AnalyticsConstants.PromptAction.CLOSE) {
            event.setPromptLabel("X");
        } else if (action == AnalyticsConstants.PromptAction.CTA) {
            event.setPromptLabel("See Shopping List");
        }
        Analytics.trackEvent(event);
    }

    /**
     * Sends the given ingredient names as one impression event under the fixed screen name
     * "shopping_list"; no Context is taken and no row count is attached.
     */
    public static void trackShoppingListIngredientImpression(List<String> ingredients) {
        ShoppingListIngredientImpression ingredientImpressionEvent = new ShoppingListIngredientImpression(ingredients);
        ingredientImpressionEvent.setAnalyticsScreenParams(new AnalyticsScreenParams("shopping_list"));
        Analytics.trackEvent(ingredientImpressionEvent);
    }

    /**
     * Reports a recipe-scoped clear from the recipe-sorted shopping list, carrying the clear mode,
     * recipe id and guided and pro flags; sent directly, so no row count is attached.
     */
    public static void trackShoppingListDeleteRecipeEvent(ShoppingListManagement.ClearList clearList,
                                                          String recipeId, boolean isRecipeGuided, boolean isProRecipe){
        ShoppingListManagement shoppingListManagement = new ShoppingListManagement(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListManagement.setClearList(clearList);
        shoppingListManagement.setRecipeId(recipeId);
        shoppingListManagement.setScreenType(ShoppingListEvent.ScreenType.ShoppingList);
        shoppingListManagement.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.RecipeSort);
        shoppingListManagement.setGuidedRecipe(isRecipeGuided);
        shoppingListManagement.setProRecipe(isProRecipe);

        addAnalyticsScreenParams(shoppingListManagement);
        Analytics.trackEvent(shoppingListManagement);
    }

    /**
     * The Boolean parameter is unboxed in the if below, so passing null throws a
     * NullPointerException; true maps to RecipeSort and false to AisleSort.
     */
    public static void trackShoppingListClearEvent(Boolean isSortByRecipe) {
        ShoppingListManagement shoppingListManagement = new ShoppingListManagement(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListManagement.setClearList(ShoppingListManagement.ClearList.ClearAll);
        shoppingListManagement.setScreenType(ShoppingListEvent.ScreenType.ShoppingList);
        if (isSortByRecipe) {
            shoppingListManagement.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.RecipeSort);
        } else {
            shoppingListManagement.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.AisleSort);
        }

        addAnalyticsScreenParams(shoppingListManagement);
        Analytics.trackEvent(shoppingListManagement);
    }

    /**
     * Puts the item name in either the checked or the unchecked field depending on the flag, and
     * always in the item name field as well, so both field layouts are populated.
     */
    public static void trackItemChecked(boolean checked, String itemName) {
        ShoppingListItemsActions shoppingListItemsActions = new ShoppingListItemsActions(AnalyticsConstants.ViewType.SHOPPING_LIST);
        shoppingListItemsActions.setScreenType(ShoppingListEvent.ScreenType.ShoppingList);
        shoppingListItemsActions.setItemIsChecked(checked);
        if (checked) {
            shoppingListItemsActions.setItemChecked(itemName);
        } else {
            shoppingListItemsActions.setItemUnchecked(itemName);
        }
        shoppingListItemsActions.setItemName(itemName);
        addAnalyticsScreenParams(shoppingListItemsActions);
        Analytics.trackEvent(shoppingListItemsActions);
    }

    /**
     * Attaches screen params built only from the event's own view type, with no content id or
     * content type.
     */
    private static void addAnalyticsScreenParams(ShoppingListEvent event) {
        event.setAnalyticsScreenParams(new
                AnalyticsScreenParams(event.getAndroidViewType().getDde2ScreenType()));
    }

    /**
     * Attaches screen params that also carry the event's content id and content type "recipe"; the
     * event's content id must already be set when this is called.
     */
    private static void addContentScreenType(ShoppingListAddRecipeEvent ev) {
        AnalyticsScreenParams analyticsScreenParams = new
                AnalyticsScreenParams(ev.getAndroidViewType().getDde2ScreenType());
        analyticsScreenParams.setScreenContentId(ev.getContentId());
        analyticsScreenParams.setScreenContentType("recipe");
        ev.setAnalyticsScreenParams(analyticsScreenParams);
    }

    /**
     * Common sending path for most shopping-list events: sets the screen type, then attaches the
     * number of rows in the "shopping_list" table as read from AppDataSource at the time of the
     * call, so the count reflects whatever state the list is in when tracking runs.
     */
    private static void trackShoppingListEvent(Context context, ShoppingListEvent shoppingListEvent,
            ShoppingListEvent.ScreenType screenType) {
        shoppingListEvent.setScreenType(screenType);
        shoppingListEvent.setShoppingListItems(
                AppDataSource.getInstance(context).getItemCountInDatabase("shopping_list"));

        Analytics.trackEvent(shoppingListEvent);
    }

    /**
     * Reports a collections page view: the view type and screen params come from the activity, the
     * collection sort option from the collection repository is sent in its mapped form, and the
     * profile id is null when no user is signed in.
     */
    public static void trackCollectionPageViewEvent(BaseActivity activity) {
        PageViewEvent pageViewEvent = new PageViewEvent(activity.getAnalyticsActiveViewType());
        UserEntity user = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();

        pageViewEvent.setCollectionView(IxlevexApp.getRepoProvider()
                .provideCollectionRepo().retrieveCollectionSortOption().getMixpanelValueSortOption());
        pageViewEvent.setProfileId(user != null ? user.getIxlevexId() : null);
        activity.addScreenParamsForTracking(pageViewEvent);

        Analytics.trackEvent(pageViewEvent);
    }

    /**
     * Reports a view of one collection's recipes; profile id is set only for a signed-in user, and
     * the collection fields only when a collection is given.
     */
    public static void trackCollectionRecipePageViewEvent(BaseActivity activity, CollectionDto collectionDto, String userName) {
        PageViewEvent pageViewEvent = new PageViewEvent(activity.getAnalyticsActiveViewType());

        UserEntity user = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
        if (user != null) {
            pageViewEvent.setProfileId(user.getIxlevexId());
        }

        CollectionRecipesSortEnum recipeSortEnum =
                IxlevexApp.getRepoProvider().provideRecipeRepo().retrieveCollectionRecipesSortOption();

        if (collectionDto != null) {
            pageViewEvent.setCollectionName(collectionDto.getName());
            // Joins owner and collection URL name with a slash, e.g. "cook" and "soups" give
            // "cook/soups".
            pageViewEvent.setCollectionNameByOwner(userName + "/" + collectionDto.getUrlName());
        }

        // The recipe sort option was fetched before the collection check above, so it is sent
        // whether or not a collection was given.
        pageViewEvent.setRecipeView(recipeSortEnum.getMixpanelValueSortOption());
        activity.addScreenParamsForTracking(pageViewEvent);

        Analytics.trackEvent(pageViewEvent);
    }
}
