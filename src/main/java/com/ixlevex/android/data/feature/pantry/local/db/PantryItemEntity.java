/*
 * Room entity for one row of the pantry table, keyed by a non-null string id, with an optional
 * name, three dates, a category id and name, and a list of matching ingredient ids. Room fills
 * rows through the single-argument constructor and then the setters. The converters named on the
 * class let the date and list fields be stored as columns.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ixlevex.android.data.feature.account.local.db.converters.LocalesAvailableInConverter;

import java.util.Date;
import java.util.List;

/**
 * The Pantry local model
 * A definition as an entity in the Pantry DB table
 * Using Room framework
 */
@Entity(tableName = PantryItemEntity.TABLE_PANTRY)
@TypeConverters({PantryConverter.class, LocalesAvailableInConverter.class})
public class PantryItemEntity {
    /**
     * Must stay equal to the table name written out literally in PantryDao's queries.
     */
    public static final String TABLE_PANTRY = "pantry_table";

    /**
     * The ingredient id, or the name for a custom ingredient.
     */
    @PrimaryKey
    @NonNull
    public String id;
    // Every column except id starts null when an entity is built and stays null until its setter
    // runs.
    private String name;
    // Room cannot store a Date column by itself, so this field relies on the type converters
    // declared on the class.
    private Date expirationDate;
    private Date expirationSoonDate;
    private Date runningLowDate;
    private String categoryId;
    private String categoryName;
    // A List column likewise needs one of the class's type converters to be persisted.
    private List<String> matchingIngredientIds;

    // Room can use this constructor because its parameter name matches the id field.
    public PantryItemEntity(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getExpirationSoonDate() {
        return expirationSoonDate;
    }

    public void setExpirationSoonDate(Date expirationSoonDate) {
        this.expirationSoonDate = expirationSoonDate;
    }

    public Date getRunningLowDate() {
        return runningLowDate;
    }

    public void setRunningLowDate(Date runningLowDate) {
        this.runningLowDate = runningLowDate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    // Returns the stored list itself, so a caller's changes to it also change this entity.
    public List<String> getMatchingIngredientIds() {
        return matchingIngredientIds;
    }

    // Keeps the given reference rather than a copy.
    public void setMatchingIngredientIds(List<String> matchingIngredientIds) {
        this.matchingIngredientIds = matchingIngredientIds;
    }
}
