package com.ixlevex.android.social;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.widget.ShareDialog;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * This is a helper class that performs various social network actions such as post messages
 */
public class SocialActionsHelper {

    /**
     * LogCat tag
     */
    private static final String TAG = SocialActionsHelper.class.getSimpleName();

    // Linking action
    private static final String FACEBOOK_LINK_ACTION = "me/feed";

    // Yum action
    private static final String FACEBOOK_YUM_ACTION = "yummlyfood:wants_to_cook";

    // Facebook access permissions
    public static final List<String> PUBLISH_STREAM = Arrays.asList("publish_actions");

    private boolean pendingAnnounce;

    /**
     * Posts a recipe link to the user's Facebook feed
     * @param activity the activity tasked to handle this
     * @param recipeName the recipe name
     * @param url the recipe URL
     * @param picture the picture URL
     */
    public void shareToFacebook(BaseActivity activity, String recipeName, String url, String picture, String caption, String description) {
        // Is Facebook connected ?
        AccountManager accountManager = AccountManager.getInstance(activity.getApplicationContext());
        // Only logged. The post is still attempted when Facebook is not connected.
        if(!accountManager.isFacebookConnected()) {
            Log.e(TAG, "Facebook is not connected!");
        }

        // Confirm Facebook permissions
        boolean confirmPermissionNeeded = facebookConfirmPostPermission(activity, PUBLISH_STREAM);
        // The value is true when a login for missing publish permissions was started. The request
        // below is sent either way.
        Log.i(TAG, "### Permission granted to post to Facebook: " + confirmPermissionNeeded);

        Bundle postParams = new Bundle();
        postParams.putString("name", recipeName + " recipe");
        postParams.putString("caption", caption);
        postParams.putString("link", url);
        postParams.putString("picture", picture);

        // Define the request we will use to create the new post
        GraphRequest.Callback callback = new GraphRequest.Callback() {

            @Override
            public void onCompleted(GraphResponse response) {
                Log.i(TAG, "### Got response from Facebook: " + response);
                FacebookRequestError error = response.getError();
                // An error shows a toast without returning, so the JSON branch below can still
                // run.
                if(error != null) {
                    // There is some kind of error, report it to the user.
                    Toast.makeText(activity.getApplicationContext(),
                                   activity.getApplicationContext().getResources().getString(R.string.error_title) + ": " + error.getErrorMessage(),
                                   Toast.LENGTH_SHORT).show();
                }
                if(response != null && response.getJSONObject() != null) {
                    final JSONObject graphResponse = response.getJSONObject();
                    Log.i(TAG, "### Got JSON from Facebook: "+ graphResponse);
                    String id = graphResponse != null ? graphResponse.toString() : response.toString();
                    Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.success) + ": " + id, Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Ask Facebook to create a new post
        final GraphRequest requestMealPost = new GraphRequest(AccessToken.getCurrentAccessToken(), FACEBOOK_LINK_ACTION, postParams, HttpMethod.POST, callback);
        // Sent asynchronously. This method returns before the callback runs.
        final GraphRequestAsyncTask task = new GraphRequestAsyncTask(requestMealPost);
        task.execute();
    }

    /**
     * Shares a recipe to Facebook as an Open Graph "wants to cook" action
     */
    public void postToFacebookOpenGraph(BaseActivity activity, String link, String picture) {
        // Is Facebook connected ?
        AccountManager accountManager = AccountManager.getInstance(activity.getApplicationContext());
        // Only logged. The share dialog is still shown when Facebook is not connected.
        if(!accountManager.isFacebookConnected()) {
            Log.e(TAG, "Facebook is not connected!");
        }

        // Confirm Facebook permissions
        boolean permissionNeeded = facebookConfirmPostPermission(activity, PUBLISH_STREAM);
        Log.i(TAG, "### Permission needed: " + permissionNeeded);

        // The action type and the "recipe" property must match the action defined for the app on
        // Facebook. The preview property names the same "recipe" key.
        final ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
                .setActionType(FACEBOOK_YUM_ACTION)
                .putString("recipe", link)
                .build();
        final ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName("recipe")
                .setAction(action)
                .build();

        // Shown even when a permission login was just started above.
        ShareDialog.show(activity, content);
    }

    /**
     * Shows an error toast to the user.
     */
    private void handleError(FacebookRequestError error, final GraphResponse graphResponse, final BaseActivity activity) {
        String dialogBody = null;

        // A null error still gets a toast with the default text.
        if (error == null) {
            dialogBody = activity.getString(R.string.error_dialog_default_text);
        } else {
            switch (error.getCategory()) {
                // Recoverable login errors start the SDK's recovery flow and also show the reopen
                // message.
                case LOGIN_RECOVERABLE:
                    LoginManager.getInstance().resolveError(activity, graphResponse);
                    dialogBody = activity.getString(R.string.error_authentication_reopen);
                    break;
                case TRANSIENT:
                    dialogBody = activity.getString(R.string.error_server);
                    break;
                default:
                    dialogBody = activity.getString(R.string.error_unknown, error.getErrorMessage());
                    break;
            }
        }

        Toast.makeText(activity.getApplicationContext(), dialogBody, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when a login for missing permissions was started. With no current access
     * token nothing is requested and it returns false.
     */
    public boolean facebookConfirmPostPermission(BaseActivity activity, List<String> PERMISSIONS) {
        boolean loginStarted = false;
        final AccessToken session = AccessToken.getCurrentAccessToken();

        if(session != null) {
            final Set<String> permissionsPresent = session.getPermissions();
            Log.i(TAG, "### facebookConfirmPostPermission(): Facebook session has permissions -> " + permissionsPresent);
            if(!isSubsetOf(PERMISSIONS, permissionsPresent)) {
                LoginManager.getInstance().logInWithPublishPermissions(activity, PERMISSIONS);
                loginStarted = true;
            }
        }
        return loginStarted;
    }

    /**
     * Checks can one collection be contained within yet another one
     * @param subset the subset
     * @param superset the superset
     * @return true if subset can be contained within superset
     */
    private boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {
        // An empty subset counts as contained, so an empty permission list never starts a login.
        for (String string : subset) {
            if (!superset.contains(string)) {
                return false;
            }
        }
        return true;
    }

}
