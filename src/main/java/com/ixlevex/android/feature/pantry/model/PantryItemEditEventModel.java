/*
 * Carries one pantry edit from the edit dialog to tracking and observers: the edited item, whether
 * the expiration date and category changed, the new category name, and the new and old dates. It
 * has no setters, and its constructor is package-private, so only code in this package can create
 * one.
 */
package com.ixlevex.android.feature.pantry.model;

import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;

import java.util.Date;

public class PantryItemEditEventModel {

    private PantryItemModel item;
    private boolean expiryDateEdited;
    private boolean categoryEdited;
    private String newCategoryName;
    /**
     * When built by EditPantryItemViewModel's save, both dates have their time removed, and a
     * missing date is replaced by the current date, so neither is null.
     */
    private Date newDate;
    private Date oldDate;

    PantryItemEditEventModel(PantryItemModel item,
                             boolean expiryDateEdited,
                             boolean categoryEdited,
                             String newCategoryName,
                             Date newDate,
                             Date oldDate) {
        this.item = item;
        this.expiryDateEdited = expiryDateEdited;
        this.categoryEdited = categoryEdited;
        this.newCategoryName = newCategoryName;
        this.newDate = newDate;
        this.oldDate = oldDate;
    }

    public PantryItemModel getItem() {
        return item;
    }

    public boolean isExpiryDateEdited() {
        return expiryDateEdited;
    }

    public boolean isCategoryEdited() {
        return categoryEdited;
    }

    public String getNewCategoryName() {
        return newCategoryName;
    }

    public Date getNewDate() {
        return newDate;
    }

    public Date getOldDate() {
        return oldDate;
    }
}
