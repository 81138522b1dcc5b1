/*
 * Holds one pantry entry on the app side: the ingredient's id and name, the ids that match it,
 * three optional dates, an optional category and a shopping-list flag. It carries the same data as
 * PantryItemDto but keeps dates as Date objects rather than strings, and adds the flag the DTO
 * lacks. The id, name and matching ids are fixed at construction, while the dates, category and
 * flag have setters so an item can be updated in place.
 */
package com.ixlevex.android.data.feature.pantry.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

public class PantryItemModel {

    /**
     *  ingredientId
     */
    @NonNull
    private String id;

    @NonNull
    private String name;

    @NonNull
    private List<String> matchingIds;

    @Nullable
    private Date expirationDate;

    @Nullable
    private Date expirationSoonDate;

    @Nullable
    private Date runningLowDate;

    @Nullable
    private String categoryId;

    @Nullable
    private String categoryName;

    /**
     * Not set by the constructor, so each new item starts as false until setInShoppingList is
     * called.
     */
    private boolean isInShoppingList;

    /**
     * categoryId and categoryName are taken and set separately, so nothing here keeps the two
     * consistent with each other.
     */
    public PantryItemModel(@NonNull String id, @NonNull String name,
                           @Nullable Date expirationDate,
                           @Nullable Date expirationSoonDate,
                           @Nullable Date runningLowDate,
                           @Nullable String categoryId, @Nullable String categoryName,
                           @NonNull List<String> matchingIds) {
        this.id = id;
        this.name = name;
        this.expirationDate = expirationDate;
        this.expirationSoonDate = expirationSoonDate;
        this.runningLowDate = runningLowDate;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        // Stores the caller's list itself, not a copy.
        this.matchingIds = matchingIds;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public Date getExpirationDate() {
        return expirationDate;
    }

    @Nullable
    public Date getExpirationSoonDate() {
        return expirationSoonDate;
    }

    @Nullable
    public Date getRunningLowDate() {
        return runningLowDate;
    }

    @Nullable
    public String getCategoryId() {
        return categoryId;
    }

    @Nullable
    public String getCategoryName() {
        return categoryName;
    }


    public boolean isInShoppingList() {
        return isInShoppingList;
    }

    public void setInShoppingList(boolean inShoppingList) {
        isInShoppingList = inShoppingList;
    }

    public void setRunningLowDate(@Nullable Date runningLowDate) {
        this.runningLowDate = runningLowDate;
    }

    public void setExpirationDate(@Nullable Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpirationSoonDate(@Nullable Date expirationSoonDate) {
        this.expirationSoonDate = expirationSoonDate;
    }

    public void setCategoryId(@Nullable String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(@Nullable String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the stored list object, so a caller that changes it changes this model too.
     */
    @NonNull
    public List<String> getMatchingIds() {
        return matchingIds;
    }

}
