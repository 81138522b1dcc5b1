/*
 * Immutable holder for one cuisine choice; note the constructor takes id before isChecked, which
 * differs from the field order.
 */
package com.ixlevex.android.data.feature.onboarding.model;

public class CuisineItem {

    public final String name;
    public final String imgUrl;
    public final boolean isChecked;
    public final String searchValue;
    public final String id;

    public CuisineItem(String name, String imgUrl, String id, boolean isChecked, String searchValue) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.isChecked = isChecked;
        this.searchValue = searchValue;
        this.id = id;
    }
}
