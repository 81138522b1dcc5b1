/*
 * Turns yum, collection and sort actions into analytics records. handleYumEvent picks which events
 * a UI YumEvent produces. Each event is built with the caller's view type and gets screen params
 * from YAnalyticsScreenInfo. A private helper then fills in the recipe and collection fields. Each
 * helper sends its event through Analytics.trackEvent and stores a DDETracking record, and adds to
 * a collection and yums also report a Firebase user action. The account user name is read from the
 * repo on each call, and the class keeps no state of its own.
 */
package com.ixlevex.android.analytics;

import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.recipeslist.model.YumEvent;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSortEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.UnYumEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;

public class CollectionsTrackingHelper {
    /**
     * Tracks sorting events on the Collections list.
     *
     * @param analyticsActiveViewType enum value corresponding to sort view type
     * @param sortType                sorting option the user selected
     */
    public static void trackSortOption(AnalyticsConstants.ViewType analyticsActiveViewType, CollectionsSortEnum sortType) {
        // The sort type is always "collections" and the screen params are always "profile/yums",
        // whatever view type is passed. Only the sort value varies, and it comes from the enum's
        // own mapping.
        CollectionsSortEvent evt = new CollectionsSortEvent(analyticsActiveViewType);
        evt.setSortType("collections");
        evt.setSortValue(sortType.getMixpanelValueSortOption());

        evt.setAnalyticsScreenParams(new AnalyticsScreenParams("profile/yums"));

        Analytics.trackEvent(evt);
    }

    /**
     * Maps one UI YumEvent to zero or more tracked events. Its eventType picks the branch, and any
     * type other than the three handled here tracks nothing.
     */
    public static void handleYumEvent(YumEvent yumEvent, TrackingData trackingData, Recipe recipe, YAnalyticsScreenInfo yAnalyticsScreenInfo, AnalyticsConstants.ViewType defaultViewType) {
        switch (yumEvent.eventType) {
            case YUM_UNYUM:
                if (yumEvent.isYummed()) {
                    com.ixlevex.android.tracking.data.model.YumEvent evt = new com.ixlevex.android.tracking.data.model.YumEvent(defaultViewType);
                    yAnalyticsScreenInfo.addScreenParamsForTracking(evt);
                    trackYumRecipe(evt, trackingData, recipe, yumEvent.isFromCheckBox());
                } else {
                    UnYumEvent evt = new UnYumEvent(defaultViewType);
                    yAnalyticsScreenInfo.addScreenParamsForTracking(evt);
                    trackUnYumRecipe(evt, trackingData, recipe, yumEvent.isFromCheckBox());
                }
                break;
            case ADD_REMOVE_TO_COLLECTION:
                if (yumEvent.isAddedToCollections()) {
                    // The collection whose URL is "all-yums" gets no add-to-collection event.
                    // collectionUrl must be non-null here, or equals throws.
                    if (!yumEvent.collectionUrl.equals("all-yums")) {
                        final AddRemoveCollectionEvent evtAddToCollection = new AddRemoveCollectionEvent(AnalyticsConstants.EventType.EventAddToCollection, defaultViewType);
                        yAnalyticsScreenInfo.addScreenParamsForTracking(evtAddToCollection);
                        trackAddToCollection(evtAddToCollection, trackingData, recipe, yumEvent.collectionName);
                    }
                    // An add can also yum the recipe, so both events can fire, with the collection
                    // event first. For example, adding to "all-yums" while yummed sends only the
                    // yum event, and adding to another collection while not yummed sends only the
                    // collection event.
                    if (yumEvent.isYummed()) {
                        final com.ixlevex.android.tracking.data.model.YumEvent evt = new com.ixlevex.android.tracking.data.model.YumEvent(defaultViewType);
                        yAnalyticsScreenInfo.addScreenParamsForTracking(evt);
                        trackYumRecipe(evt, trackingData, recipe, yumEvent.isFromCheckBox());
                    }

                } else /* the action is remove from collection*/ {
                    if (!yumEvent.collectionUrl.equals("all-yums")) {
                        final AddRemoveCollectionEvent collectionEvent = new AddRemoveCollectionEvent(AnalyticsConstants.EventType.EventRemoveFromCollection, defaultViewType);
                        yAnalyticsScreenInfo.addScreenParamsForTracking(collectionEvent);
                        trackRemoveFromCollection(collectionEvent, trackingData, recipe, yumEvent.collectionName);
                    } else {
                        final UnYumEvent evt = new UnYumEvent(defaultViewType);
                        yAnalyticsScreenInfo.addScreenParamsForTracking(evt);
                        trackUnYumRecipe(evt, trackingData, recipe, yumEvent.isFromCheckBox());
                    }
                }
                break;
            case CREATE_COLLECTION: {
                onCollectionAdded(yumEvent, trackingData, recipe, yAnalyticsScreenInfo, defaultViewType);
                break;
            }

        }
    }


    /**
     * Tracks a new collection in three steps. The created event is always sent. An
     * add-to-collection event follows when a recipe came with it, and a yum event follows when the
     * YumEvent says yummed.
     */
    private static void onCollectionAdded(YumEvent yumEvent, TrackingData trackingData, Recipe recipe, YAnalyticsScreenInfo yAnalyticsScreenInfo, AnalyticsConstants.ViewType defaultViewType) {
        String collectionName = yumEvent.collectionName;

        final CollectionCreatedEvent evt = new CollectionCreatedEvent(defaultViewType);
        yAnalyticsScreenInfo.addScreenParamsForTracking(evt);
        trackAddCollection(evt, trackingData, recipe, collectionName);

        if (recipe != null) {
            // a collection created for a recipe also gets that recipe added to it
            AddRemoveCollectionEvent evtAddToCollection = new AddRemoveCollectionEvent(AnalyticsConstants.EventType.EventAddToCollection, defaultViewType);
            yAnalyticsScreenInfo.addScreenParamsForTracking(evtAddToCollection);
            CollectionsTrackingHelper.trackAddToCollection(evtAddToCollection, trackingData, recipe, collectionName);
        }

        if (yumEvent.isYummed()) {
            com.ixlevex.android.tracking.data.model.YumEvent evtYum = new com.ixlevex.android.tracking.data.model.YumEvent(defaultViewType);
            yAnalyticsScreenInfo.addScreenParamsForTracking(evtYum);
            // The yum is always recorded with the checkbox UI type here, whatever the YumEvent
            // says. trackYumRecipe reads recipe fields, so recipe must be non-null when the event
            // is yummed.
            trackYumRecipe(evtYum, trackingData, recipe, true);
        }
    }

    /**
     * Track add collection events.
     *
     * @param collectionCreatedEvt the collection created event
     * @param collectionName       the name of the created collection
     */
    public static void trackAddCollection(CollectionCreatedEvent collectionCreatedEvt, String collectionName) {
        // Used without a recipe context, so the DDE record gets null tracking data and a null
        // recipe id.
        trackAddCollection(collectionCreatedEvt, null, null, collectionName);
    }

    private static void trackAddCollection(CollectionCreatedEvent collectionCreatedEvt, TrackingData trackingData, Recipe recipe, String collectionName) {
        String tmUserName = DataInjector.getRepoProvider().provideAccountRepo().getUserName();

        // Unlike the add and remove helpers, this passes the user name and collection name to the
        // event as separate arguments. The profile owner flag is always set to true.
        collectionCreatedEvt.setCollectionNameByOwner(tmUserName, collectionName);
        collectionCreatedEvt.setCollectionNameUnique(collectionName);
        collectionCreatedEvt.setProfileOwner(true);
        Analytics.trackEvent(collectionCreatedEvt);

        // The recipe id is null when the collection was created without a recipe.
        DDETracking.generateCollectionTrackingData("collection-create", collectionName, (recipe != null ? recipe.getId() : null), trackingData).storeEvent();
    }

    private static void trackAddToCollection(AddRemoveCollectionEvent addToCollectionEvt, TrackingData trackingData, Recipe recipe, String collectionName) {
        // With a null recipe nothing is tracked at all: no event, no DDE record and no Firebase
        // action.
        if (recipe != null) {
            final String tmUserName = DataInjector.getRepoProvider().provideAccountRepo().getUserName();
            addToCollectionEvt.setRecipeName(recipe.getName());
            addToCollectionEvt.setContentId(recipe.getId());
            // Builds the owner-qualified name as user/collection, with "?" for an empty user name.
            // For example, user "" and collection "Dinner" give "?/Dinner". getUserName must not
            // return null here.
            addToCollectionEvt.setCollectionNameByOwner(new StringBuilder().append(tmUserName.isEmpty() ? "?" : tmUserName).append("/").append(collectionName).toString());
            // The author falls back to an empty string when the recipe has no source or the source
            // has no display name.
            addToCollectionEvt.setAuthor(recipe.getSource() != null && recipe.getSource().getSourceDisplayName() != null ? recipe.getSource().getSourceDisplayName() : "");
            addToCollectionEvt.setCollectionNameUnique(collectionName);
            addToCollectionEvt.setGuided(recipe.isGuided());
            addToCollectionEvt.setProRecipe(recipe.isProRecipe());
            Analytics.trackEvent(addToCollectionEvt);
            DDETracking.generateCollectionTrackingData("collection-add", collectionName, recipe.getId(), trackingData).storeEvent();
            // If the recipe's Firebase name or web URL is null, createActionTypeAdd returns null
            // and trackActionNow returns early, so only this step is skipped.
            FirebaseAppIndexingHelper.trackActionNow(FirebaseAppIndexingHelper.createActionTypeAdd(recipe.getFirebaseName(), recipe.getFirebaseWebUrl()));
        }
    }

    /**
     * Fills the same fields as trackAddToCollection but stores the DDE record under
     * "collection-remove". A null recipe tracks nothing.
     */
    public static void trackRemoveFromCollection(AddRemoveCollectionEvent removeFromCollectionEvt, TrackingData trackingData, Recipe recipe, String collectionName) {
        if (recipe != null) {
            final String tmUserName = DataInjector.getRepoProvider().provideAccountRepo().getUserName();
            removeFromCollectionEvt.setRecipeName(recipe.getName());
            removeFromCollectionEvt.setContentId(recipe.getId());
            removeFromCollectionEvt.setCollectionNameByOwner(new StringBuilder().append(tmUserName.isEmpty() ? "?" : tmUserName).append("/").append(collectionName).toString());
            removeFromCollectionEvt.setAuthor(recipe.getSource() != null && recipe.getSource().getSourceDisplayName() != null ? recipe.getSource().getSourceDisplayName() : "");
            removeFromCollectionEvt.setCollectionNameUnique(collectionName);
            removeFromCollectionEvt.setGuided(recipe.isGuided());
            removeFromCollectionEvt.setProRecipe(recipe.isProRecipe());
            Analytics.trackEvent(removeFromCollectionEvt);
            DDETracking.generateCollectionTrackingData("collection-remove", collectionName, recipe.getId(), trackingData).storeEvent();
            FirebaseAppIndexingHelper.trackActionNow(FirebaseAppIndexingHelper.createActionTypeAdd(recipe.getFirebaseName(), recipe.getFirebaseWebUrl()));
        }
    }

    /**
     * Requires a non-null recipe, since every step below reads it. Sends the yum event first, then
     * a DDE record flagged true for a yum. It then sends a Firebase LikeAction, which is skipped
     * when the recipe's Firebase name or URL is null.
     */
    private static void trackYumRecipe(com.ixlevex.android.tracking.data.model.YumEvent yumEvt, TrackingData trackingData, Recipe recipe, boolean isFromCheckbox) {
        yumEvt.setYumUiType(isFromCheckbox ? YumUnYumBaseEvent.YumUiType.Checkbox : YumUnYumBaseEvent.YumUiType.Button);
        // associate yum event with the recipe data
        yumEvt.setPro(recipe.isProRecipe());
        yumEvt.setGuided(recipe.isGuided());
        // RecipeAnalyticsHelper fills the fields that yum and un-yum events share;
        // trackUnYumRecipe makes the same call.
        RecipeAnalyticsHelper.setupYumUnYumBaseEvent(recipe, yumEvt);

        yumEvt.setContentType(RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()));

        Analytics.trackEvent(yumEvt);

        DDETracking.generateYumUnyumRecipeTrackingData(true, recipe.getId(), trackingData, recipe.getTrackingid()).storeEvent();

        FirebaseAppIndexingHelper.trackActionNow(FirebaseAppIndexingHelper.createActionTypeLike(recipe.getFirebaseName(), recipe.getFirebaseWebUrl()));
    }

    /**
     * Mirrors trackYumRecipe for an un-yum, and also needs a non-null recipe. It sets no pro or
     * guided flags, sends no Firebase action, and flags the DDE record false.
     */
    private static void trackUnYumRecipe(UnYumEvent unYumEvt, TrackingData trackingData, Recipe recipe, boolean isFromCheckbox) {
        unYumEvt.setYumUiType(isFromCheckbox ? YumUnYumBaseEvent.YumUiType.Checkbox : YumUnYumBaseEvent.YumUiType.Button);
        unYumEvt.setContentType(RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()));

        // associate yum event with the recipe data
        RecipeAnalyticsHelper.setupYumUnYumBaseEvent(recipe, unYumEvt);

        Analytics.trackEvent(unYumEvt);

        DDETracking.generateYumUnyumRecipeTrackingData(false, recipe.getId(), trackingData, recipe.getTrackingid()).storeEvent();
    }
}
