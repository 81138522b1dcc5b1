/*
 * Forwards app analytics events to the Branch SDK as BranchEvent objects. trackEvent switches on
 * the event type, casts the event to the matching subclass and hands it to one tag or track
 * helper. Each helper names the Branch event, attaches string custom properties and calls
 * logEvent. Every helper receives the application context from the app provider, not the ctx
 * argument passed to trackEvent. Event types without a case are dropped, and the plugin keeps no
 * state between calls.
 */
package com.ixlevex.android.analytics;

import android.content.Context;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.events.AddAYumURBEvent;
import com.ixlevex.android.analytics.events.AddRemoveCollectionEvent;
import com.ixlevex.android.analytics.events.AnalyticsEvent;
import com.ixlevex.android.analytics.events.BranchRecipeViewEvent;
import com.ixlevex.android.analytics.events.CategoriesYumButtonEvent;
import com.ixlevex.android.analytics.events.DietaryPreferencesChangedEvent;
import com.ixlevex.android.analytics.events.ECommerceReferralClickEvent;
import com.ixlevex.android.analytics.events.MadeItEvent;
import com.ixlevex.android.analytics.events.MakeModeEvent;
import com.ixlevex.android.analytics.events.PageViewEvent;
import com.ixlevex.android.analytics.events.ReviewBaseEvent;
import com.ixlevex.android.analytics.events.ScheduleTimeEvent;
import com.ixlevex.android.analytics.events.ShareEvent;
import com.ixlevex.android.analytics.events.ShoppingListAddEvent;
import com.ixlevex.android.analytics.events.YumEvent;
import com.ixlevex.android.analytics.events.YumUnYumBaseEvent;
import com.ixlevex.android.analytics.events.pro.ProAnalyticsEvent;
import com.ixlevex.android.analytics.events.pro.ProSubscriptionPurchaseClickEvent;
import com.ixlevex.android.analytics.events.pro.SubscriptionSignupClickEvent;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.model.FilterCategory;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

public class BranchAnalyticsPlugin implements AnalyticsPlugin {
    /**
     * Doubles as the plugin type string returned by getAnalyticsPluginType.
     */
    private static final String TAG = BranchAnalyticsPlugin.class.getSimpleName();

    @Override
    public String getAnalyticsPluginType() {
        return TAG;
    }

    @Override
    public void trackEvent(AnalyticsEvent event, Context ctx) {
        Context appContext = IxlevexApp.getProvider().provideAppContext();
        // Each case casts to the subclass its type implies, so an event whose runtime class does
        // not match its type throws ClassCastException here.
        switch (event.getType()) {
            case EventSignup:
                tagSignup(appContext);
                break;
            case EventLogin:
                tagLogin(appContext);
                break;
            case EventReviewAdd:
                tagReviewRatingAdded((ReviewBaseEvent) event, appContext);
                break;
            // Recipe page views and generic page views are both routed by source view, and a
            // source view that matches none of the three branches logs nothing.
            case EventRecipePageView:
            case EventPageView:
                PageViewEvent pageView = (PageViewEvent) event;
                // Calling equals on the constant's string lets a null source view fall through
                // instead of throwing.
                if (AnalyticsConstants.ViewType.ARTICLE.toString().equals(pageView.getSourceView())) {
                    // Article page views reuse the standard VIEW_ITEM event, with the content type
                    // fixed to the article view type.
                    tagViewItem(appContext, pageView, AnalyticsConstants.ViewType.ARTICLE.toString());
                } else if (AnalyticsConstants.ViewType.RECIPE_DIRECTIONS.toString()
                        .equals(pageView.getSourceView())) {
                    tagViewRecipeDirections(appContext, pageView);
                } else if (AnalyticsConstants.ViewType.PRO_LANDING.toString()
                        .equals(pageView.getSourceView())) {
                    tagPageViewProLanding(appContext, pageView);
                }
                break;
            // Recipe views carry a recipe object instead of page-view fields, so the two-argument
            // tagViewItem converts the event first.
            case BranchEventViewRecipe:
                final BranchRecipeViewEvent recipeActionEvent = (BranchRecipeViewEvent) event;
                tagViewItem(appContext, recipeActionEvent);
                break;
            case EventDietaryPreferences:
                tagDietaryPrefs((DietaryPreferencesChangedEvent) event, appContext);
                break;
            case EventAddToCollection:
                tagAddToCollection((AddRemoveCollectionEvent) event, appContext);
                break;
            case EventShoppingListAdd:
                final ShoppingListAddEvent shoppingListAddEvent = (ShoppingListAddEvent) event;
                tagRecipeAddIngredient(appContext, shoppingListAddEvent);
                break;
            case EventScheduleSetTime:
                tagScheduleRecipe((ScheduleTimeEvent) event, appContext);
                break;
            case EventYum:
                tagYum((YumEvent) event, appContext);
                break;
            case EventAddAYumURB:
                tagUrbYum((AddAYumURBEvent) event, appContext);
                break;
            case EventMadeItClick:
                tagMadeIt((MadeItEvent) event, appContext);
                break;
            case EventMakeModeStartCooking:
                tagMakeModeStart((MakeModeEvent) event, appContext);
                break;
            case EventMakeModeCompleted:
                tagMakeModeCompleted((MakeModeEvent) event, appContext);
                break;
            case EventShare:
                tagShareEvent(appContext, (ShareEvent) event);
                break;
            case EventBasketfulClick:
                trackBasketfulBuyClickEvent(appContext, (ECommerceReferralClickEvent) event);
                break;
            case EventProSignupClick:
                trackEventProSignupClick(appContext, (SubscriptionSignupClickEvent) event);
                break;
            // Passed as the base type because the helper only reads the Branch screen type.
            case EventProUpsellLearnMoreClick:
                trackProLearnMoreClickEvent(appContext, event);
                break;
            case EventProSubscriptionPurchaseClick:
                trackProSubscriptionPurchaseClick(appContext,
                        (ProSubscriptionPurchaseClickEvent) event);
                break;
            case EventProSubscriptionSuccess:
                trackProSubscriptionSuccess(appContext, (ProAnalyticsEvent) event);
                break;
        }
    }

    /**
     * Logs a generic "Page view" with only the screen type, unlike logEventWithDefaultHeader,
     * which also adds a platform property.
     */
    private void tagPageViewProLanding(final Context context, final PageViewEvent event) {
        BranchEvent branchEvent = new BranchEvent("Page view");
        branchEvent.addCustomDataProperty("Screen Type",
                event.getBranchScreenType())
                .logEvent(context);

    }

    private static void trackProSubscriptionSuccess(final Context context,
                                                    final ProAnalyticsEvent event) {
        logEventWithDefaultHeader(context, event, "Subscription successful");
    }

    /**
     * The event name comes from the event itself, so the purchase-click event decides what Branch
     * records.
     */
    private static void trackProSubscriptionPurchaseClick(final Context context,
                                                          final ProSubscriptionPurchaseClickEvent event) {
        logEventWithDefaultHeader(context, event, event.getBranchEvent());
    }

    private static void trackProLearnMoreClickEvent(final Context context,
                                                    final AnalyticsEvent event) {
        logEventWithDefaultHeader(context, event, "Ixlevex Pro learn more");
    }

    /**
     * Shared by all four pro helpers: it builds the named event, adds the Branch screen type and a
     * fixed "Android App" platform value, and logs it in one chain.
     */
    private static void logEventWithDefaultHeader(final Context context, final AnalyticsEvent event,
                                                  final String branchEventName) {
        BranchEvent branchEvent = new BranchEvent(branchEventName);
        branchEvent.addCustomDataProperty("Screen Type",
                event.getBranchScreenType())
                .addCustomDataProperty("platform",
                        "Android App").logEvent(context);
    }


    /**
     * Reads the branchEvent field directly, so the recorded name is whatever the signup click
     * event carries.
     */
    private void trackEventProSignupClick(final Context context,
                                          final SubscriptionSignupClickEvent event) {
        logEventWithDefaultHeader(context, event, event.branchEvent);
    }

    private void tagShareEvent(final Context context, final ShareEvent shareEvent) {
        // Only the Collection and Recipe share data types are logged, and any other value passes
        // through with nothing sent; a null share data type throws NullPointerException at this
        // switch.
        switch (shareEvent.getShareDataType()) {
            case Collection:
                final BranchEvent branchEvent = new BranchEvent("Share collection");
                branchEvent.addCustomDataProperty(
                        "Share Type",
                        shareEvent.getShareType())
                        .addCustomDataProperty("Collection Name Unique",
                                shareEvent.getCollectionNameUnique())
                        .logEvent(context);
                break;
            case Recipe:
                // Recipe shares send the author as the source and the content ID, in place of the
                // collection name.
                final BranchEvent branchRecipeEvent = new BranchEvent("Share recipe");
                branchRecipeEvent.
                        addCustomDataProperty("Share Type",
                        shareEvent.getShareType())
                        .addCustomDataProperty("Recipe Source",
                                shareEvent.getAuthor())
                        .addCustomDataProperty("Recipe ID",
                                shareEvent.getContentId())
                        .logEvent(context);
                break;
        }
    }

    private void tagRecipeAddIngredient(Context context, ShoppingListAddEvent event) {
        // The event is built in one chain, may gain the not-in-database property, and is only then
        // logged, so logEvent has to stay last.
        final BranchEvent branchEvent = new BranchEvent("Shopping list add");
        // The add type must be non-null, because toString is called on it directly.
        branchEvent.addCustomDataProperty("add type", event.getAddType().toString())
                .addCustomDataProperty("category", event.getCategory())
                .addCustomDataProperty("ingredient name", event.getIngredientName())
                .addCustomDataProperty("recipe source", event.getAuthor())
                .addCustomDataProperty("promoted", Boolean.toString(event.isPromoted()))
                .
                        addCustomDataProperty("content ID", event.getContentId()).
                addCustomDataProperty("recipe source", event.getRecipeSourceName())
        ;
        // For example, ingredient "saffron" with category "Spices" is recorded as "saffron | to:
        // Spices".
        if (event.isIngredientNotInDatabase()) {
            branchEvent.
                    addCustomDataProperty("ingredient not in database",
                            event.getIngredientName() + " | to: " + event.getCategory());
        }
        branchEvent.logEvent(context);
    }

    /**
     * The start and finish helpers send the same single Recipe ID property under different event
     * names.
     */
    private void tagMakeModeCompleted(MakeModeEvent event, Context context) {
        new BranchEvent("Connected recipe (finish)")
                .addCustomDataProperty("Recipe ID", event.getContentId()).logEvent(context);
    }

    private void tagMakeModeStart(MakeModeEvent event, Context context) {
        new BranchEvent("Connected recipe (start)")
                .addCustomDataProperty("Recipe ID", event.getContentId()).logEvent(context);
    }

    private void tagMadeIt(MadeItEvent event, Context context) {
        // The recorded name is the literal "Made It " including its trailing space, so editing the
        // string changes the name Branch receives.
        new BranchEvent("Made It ").
                addCustomDataProperty("Recipe ID", event.getRecipeId()).
                addCustomDataProperty("Recipe Source", event.getRecipeSource()).
                logEvent(context);
    }

    private void tagYum(YumEvent event, Context context) {
        final BranchEvent branchEvent = new BranchEvent("Yum");
        branchEvent.addCustomDataProperty("Recipe ID", event.getContentId())
                .addCustomDataProperty("Recipe Source", event.getAuthor())
                .addCustomDataProperty("Yum UI Type", event.getYumUiType() == null ? null : event.getYumUiType().toString().toLowerCase())
                .addCustomDataProperty("URB Title", event.getUrbUrl());
        // Yums from the category browse buttons add the browse group on top of the common Yum
        // properties.
        if (event instanceof CategoriesYumButtonEvent) {
            branchEvent.addCustomDataProperty("Browse Group",
                    ((CategoriesYumButtonEvent) event).getCategoryBrowseSCreenType());
        }
        branchEvent.logEvent(context);
    }

    /**
     * Bookmarklet yums reuse the "Yum" event name, put the URB URL in the Recipe ID slot and fix
     * the UI type to the lower-cased bookmarklet value.
     */
    private void tagUrbYum(AddAYumURBEvent event, Context context) {
        new BranchEvent("Yum").addCustomDataProperty("Recipe ID", event.getUrbUrl())
                .addCustomDataProperty("Yum UI Type", YumUnYumBaseEvent.YumUiType.Bookmarklet.toString().toLowerCase())
                .addCustomDataProperty("URB Title", event.getUrbTitle())
                .logEvent(context);
    }

    private void tagScheduleRecipe(ScheduleTimeEvent event, Context context) {
        new BranchEvent("Schedule meal").addCustomDataProperty("Recipe ID", event.getContentId())
                .addCustomDataProperty("Recipe Source", event.getAuthor())
                .logEvent(context);
    }

    /**
     * The content type is the recipe view type constant, whatever the event itself describes.
     */
    private void tagAddToCollection(AddRemoveCollectionEvent event, Context context) {
        new BranchEvent("Collection Add")
                .addCustomDataProperty("content ID", event.getContentId())
                .addCustomDataProperty("content type",
                        AnalyticsConstants.ViewType.RECIPE.toString())
                .addCustomDataProperty("Recipe Source", event.getAuthor())
                .logEvent(context);
    }

    private void tagDietaryPrefs(final DietaryPreferencesChangedEvent event, final Context context) {
        // Only additions are logged, so a removal produces no event.
        if (event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add) {
            final BranchEvent branchEvent = new BranchEvent("Dietary preferences set");

            // Each known category writes the changed value under its own key, and any other
            // category returns before anything is logged.
            if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient) {
                branchEvent.addCustomDataProperty("Disliked Ingredient", event.getChangedPreferenceValue());
            } else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet) {
                branchEvent.addCustomDataProperty("Diet", event.getChangedPreferenceValue());
            } else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy) {
                branchEvent.addCustomDataProperty("Allergy", event.getChangedPreferenceValue());
            } else {
                return;
            }

            branchEvent.addCustomDataProperty("Screen Type", event.getSourceView());
            // The three totals come from the event's per-category filter counts and are sent as
            // strings, so getCategoryFiltersSize must return a non-null value for toString to
            // succeed.
            branchEvent.addCustomDataProperty("Total Disliked Ingredients Set",
                    event.getCategoryFiltersSize(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED).toString());
            branchEvent.addCustomDataProperty("Total Diets Set",
                    event.getCategoryFiltersSize(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DIETS).toString());
            branchEvent.addCustomDataProperty("Total Allergies Set",
                    event.getCategoryFiltersSize(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_ALLERGIES).toString());

            // Inside this branch the change type is always Add, so this property is always "true".
            branchEvent.addCustomDataProperty("Add preference",
                    Boolean.toString(event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add));
            // This event sends "Android" under "Platform", while the pro events send "Android App"
            // under a lower-case "platform" key.
            branchEvent.addCustomDataProperty("Platform", "Android");
            branchEvent.logEvent(context);
        }
    }

    /**
     * Used for page views whose source view is the recipe directions view.
     */
    private void tagViewRecipeDirections(Context context, PageViewEvent event) {
        new BranchEvent("Source view")
                .addCustomDataProperty("Recipe Source", event.getAuthor())
                .addCustomDataProperty("Recipe ID", event.getContentId())
                .logEvent(context);

    }

    /**
     * Copies the recipe's author and ID into a fresh PageViewEvent so both recipe paths share the
     * three-argument tagViewItem.
     */
    private void tagViewItem(Context context, BranchRecipeViewEvent event) {
        PageViewEvent viewEvent = new PageViewEvent(null);
        viewEvent.setAuthor(event.getRecipe().getSource().getSourceDisplayName());
        viewEvent.setContentId(event.getRecipe().getId());
        String contentType = "";
        // The four recipe-like item types map to the recipe view type, and Video and Article map
        // to their own types; any other item type leaves the empty string, and a null item type
        // throws NullPointerException here.
        switch (event.getRecipe().getItemType()) {
            case SingleRecipe:
            case UrbUrl:
            case SingleBlueApronRecipe:
            case GuidedOrConnected:
                contentType = AnalyticsConstants.ViewType.RECIPE.toString();
                break;
            case Video:
                contentType = AnalyticsConstants.ViewType.VIDEO.toString();
                break;
            case Article:
                contentType = AnalyticsConstants.ViewType.ARTICLE.toString();
                break;
        }

        viewEvent.setSourceView(event.getSourceView());
        tagViewItem(context, viewEvent, contentType);

    }

    /**
     * Logs Branch's standard VIEW_ITEM event, taking the content type from the caller and not from
     * the event.
     */
    private void tagViewItem(Context context, PageViewEvent event, final String contentType) {
        final BranchEvent branchEvent = new BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM);
        branchEvent.addCustomDataProperty("content type", contentType)
                .addCustomDataProperty("content ID", event.getContentId())
                .addCustomDataProperty("Recipe Source", event.getAuthor())
                .logEvent(context);
    }

    /**
     * Uses the standard RATE event and sends the recipe source and the content ID.
     */
    private void tagReviewRatingAdded(ReviewBaseEvent event, Context context) {
        new BranchEvent(BRANCH_STANDARD_EVENT.RATE).addCustomDataProperty("Recipe Source", event.getRecipeSourceName())
                .addCustomDataProperty("content ID", event.getContentId()).logEvent(context);
    }

    /**
     * Login uses a custom event name, while tagSignup uses the standard COMPLETE_REGISTRATION
     * event; both send the same authentication method.
     */
    private void tagLogin(Context context) {
        final BranchEvent branchEvent = new BranchEvent("Log In");
        branchEvent.addCustomDataProperty("Authentication Method",
                getAuthenticationMethod());
        branchEvent.logEvent(context);
    }

    private void tagSignup(Context context) {
        new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                .addCustomDataProperty("Authentication Method", getAuthenticationMethod())
                .logEvent(context);
    }

    /**
     * Checks email, then Facebook, then Google and returns the first one connected, so an account
     * with both Facebook and Google connected reports Facebook. With none connected it returns the
     * empty string.
     */
    private String getAuthenticationMethod() {
        final AuthRepo authRepo = IxlevexApp.getRepoProvider().provideAuthRepo();
        return authRepo.isEmailConnected() ? AnalyticsConstants.LoginVendor.EMAIL.toString() :
                authRepo.isFacebookConnected() ? AnalyticsConstants.LoginVendor.FACEBOOK.toString() :
                        authRepo.isGoogleConnected() ? AnalyticsConstants.LoginVendor.GOOGLE.toString() : "";
    }

    /**
     * Sends only the event name, with no custom properties.
     */
    private void trackBasketfulBuyClickEvent(Context context, ECommerceReferralClickEvent event) {
        new BranchEvent("Shopping cart click").logEvent(context);
    }
}
