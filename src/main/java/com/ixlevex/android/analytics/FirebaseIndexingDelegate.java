package com.ixlevex.android.analytics;

/**
 * Supplies the title and URL for App Indexing actions. A null from either makes createAction
 * return null, so nothing is indexed.
 */
public interface FirebaseIndexingDelegate {
    /**
     * getFirebaseName and getFirebaseWebUrl methods should be both implemented in order to use the App Indexing
     * @return specific firebase name constant, i.e. "Recipe"
     */
    String getFirebaseName();

    /**
     * getFirebaseName and getFirebaseWebUrl methods should be both implemented in order to use the App Indexing
     * @return the context's unique web app url
     */
    String getFirebaseWebUrl();
}
