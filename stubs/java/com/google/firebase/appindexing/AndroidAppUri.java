// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing, not served): reads an android-app:// referrer uri.
package com.google.firebase.appindexing;

import android.net.Uri;

/**
 * An android-app://package/scheme/host/path uri, as sent in the referrer of an app-indexing open.
 */
public class AndroidAppUri {

    private final Uri uri;

    private AndroidAppUri(Uri uri) {
        this.uri = uri;
    }

    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        if (uri == null || !"android-app".equals(uri.getScheme())) {
            throw new IllegalArgumentException("android-app scheme is required: " + uri);
        }
        if (uri.getAuthority() == null || uri.getAuthority().isEmpty()) {
            throw new IllegalArgumentException("Package name is empty: " + uri);
        }
        return new AndroidAppUri(uri);
    }

    public String getPackageName() {
        return uri.getAuthority();
    }
}
