/*
 * Pairs the string resource ids for a review error's title and message, as stored in
 * ReviewErrorHelper's table.
 */
package com.ixlevex.android.util.network;

public class ReviewErrorMapping {
    public final int titleRes;
    public final int descriptionRes;

    public ReviewErrorMapping(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }
}
