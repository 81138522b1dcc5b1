/*
 * Holds one line of free text for a single list entry, set once at construction.
 */
package com.ixlevex.android.data.feature.basketful.remote.model;

public class BasketfulItemDto implements java.io.Serializable {
    public final String text;

    public BasketfulItemDto(String text) {
        this.text = text;
    }
}
