package com.ixlevex.android.analytics;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.ixlevex.android.R;
import com.ixlevex.android.data.util.EndpointUtil;

/**
 * Builds Firebase App Indexing actions and reports them as ended through FirebaseUserActions.
 */
public class FirebaseAppIndexingHelper {

    /**
     * Define a Firebase app indexing action with the provided arguments
     *
     * @param actionType      e.g.: LikeAction
     * @param firebaseTitle   the title of the indexed object
     * @param firebaseWebUrl  the web url of the indexed object
     * @param requestUpload   Suggestion to index the action.
     * @return Action object, or null if any of the strings is null
     */
    private static Action createAction(String actionType, String firebaseTitle, String firebaseWebUrl, boolean requestUpload) {
        // A null argument yields null instead of an action. trackActionNow(Action) ignores null,
        // so a recipe without a name or URL records nothing.
        if (actionType == null || firebaseTitle == null || firebaseWebUrl == null) {
            return null;
        }
        return new Action.Builder(actionType)
                .setObject(firebaseTitle, firebaseWebUrl)
                .setMetadata(new Action.Metadata.Builder().setUpload(requestUpload))
                .build();
    }

    /**
     * Tracks the given action now.
     *
     * @param actionType      e.g.: "ActivateAction"
     * @param firebaseTitle   the title of the indexed object
     * @param firebaseWebUrl  the web url of the indexed object
     */
    private static void trackActionNow(String actionType, String firebaseTitle, String firebaseWebUrl) {
        // get app indexing client
        FirebaseUserActions firebaseAppIndexingClient = FirebaseUserActions.getInstance(FirebaseApp.getInstance().getApplicationContext());

        // track action
        Action firebaseAction = new Action.Builder(actionType).setObject(firebaseTitle, firebaseWebUrl).build();
        // end() reports the action as completed. This action is built without the upload metadata
        // that createAction adds.
        firebaseAppIndexingClient.end(firebaseAction);
    }

    /**
     * Tracks the given action now.
     *
     * @param action A {@link Action} such as the one built in {@link #createActionTypeLike}
     */
    public static void trackActionNow(Action action) {
        // createAction returns null when an argument was null; nothing is tracked then.
        if (action == null) {
            return;
        }
        // get app indexing client
        FirebaseUserActions firebaseAppIndexingClient = FirebaseUserActions.getInstance(FirebaseApp.getInstance().getApplicationContext());

        // track action
        firebaseAppIndexingClient.end(action);
    }

    /**
     * Tracks an ActivateAction for the home screen.
     *
     * @param context help for getting app indexing resources
     */
    public static void typeActivate(Context context) {
        // The home screen is indexed as an ActivateAction, titled from a string resource and
        // pointing at the web URL from EndpointUtil.
        trackActionNow(
                "ActivateAction",
                context.getString(R.string.app_indexing_action_title_home),
                EndpointUtil.getIxlevexWebUrl());
    }

    /**
     * Create an action that represents a like on a recipe.
     *
     * @param firebaseTitle - Name of recipe.
     * @param firebaseWebUrl - Url of recipe.
     * @return Action that represents the like, or null if an argument is null
     */
    public static Action createActionTypeLike(String firebaseTitle, String firebaseWebUrl) {
        // Upload is not requested for likes or adds; both pass false.
        return createAction("LikeAction", firebaseTitle, firebaseWebUrl, false);
    }

    /**
     * Create an action that represents adding a recipe.
     *
     * @param firebaseTitle - Name of recipe.
     * @param firebaseWebUrl - Url of recipe.
     * @return Action that represents the add, or null if an argument is null
     */
    public static Action createActionTypeAdd(String firebaseTitle, String firebaseWebUrl) {
        return createAction("AddAction", firebaseTitle, firebaseWebUrl, false);
    }

}
