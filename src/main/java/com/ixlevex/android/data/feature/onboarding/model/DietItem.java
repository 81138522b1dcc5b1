/*
 * Immutable holder for one diet choice; the constructor takes id second and isChecked third, which
 * differs from the field order.
 */
package com.ixlevex.android.data.feature.onboarding.model;

public class DietItem {

    public final String name;
    public final boolean isChecked;
    public final String searchValue;
    public final String id;

    public DietItem(String name, String id,  boolean isChecked, String searchValue) {
        this.name = name;
        this.isChecked = isChecked;
        this.searchValue = searchValue;
        this.id = id;
    }
}
