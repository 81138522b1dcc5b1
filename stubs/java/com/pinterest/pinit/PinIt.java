// Stand-in for the Pinterest PinIt SDK (com.pinterest:pinit, not served): opens the pin page for the link and image.
package com.pinterest.pinit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens Pinterest's create-pin page for the url, image and description; the Pinterest app takes
 * the link when it is installed, a browser otherwise.
 */
public class PinIt {

    private static final String TAG = "PinIt";
    private static final String PIN_CREATE_URL = "https://www.pinterest.com/pin/create/button/";

    private String url;
    private String imageUrl;
    private String description;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void doPinIt(Context context) {
        Uri.Builder builder = Uri.parse(PIN_CREATE_URL).buildUpon();
        if (url != null) {
            builder.appendQueryParameter("url", url);
        }
        if (imageUrl != null) {
            builder.appendQueryParameter("media", imageUrl);
        }
        if (description != null) {
            builder.appendQueryParameter("description", description);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app can open the pin page", e);
        }
    }
}
