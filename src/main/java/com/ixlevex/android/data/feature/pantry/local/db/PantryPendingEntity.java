/*
 * Room entity for pantry observations queued locally. The pending DAO reads these rows back all at
 * once and clears them together. Each row holds the ingredient, the kind of observation, its time,
 * and optional expiration, category and recipe details, all as strings. Mappers fill it from
 * recommendations or observation DTOs and turn it back into DTOs.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The Pending Pantry local model
 * A definition as an entity in the Pending Pantry DB table
 * Using Room framework
 */
@Entity(tableName = PantryPendingEntity.TABLE_PANTRY_CACHED_OBSERVATIONS)
public class PantryPendingEntity {
    /**
     * Table name shared by the entity annotation; the pending DAO's hand-written SQL spells the
     * same name, so the two must change together.
     */
    public static final String TABLE_PANTRY_CACHED_OBSERVATIONS = "cached_pantry_observations_table";

    /**
     * Left at 0 on new objects so the insert binds NULL and SQLite assigns the next key. A row
     * read back carries its stored key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String ingredientId;
    private String ingredientName;
    /**
     * Kept as text rather than Date, so no converter applies and the string is stored exactly as
     * given.
     */
    private String timestamp;
    private String observationType;
    /**
     * Also plain text, unlike the Date columns of pantry_table, so it is never compared or parsed
     * by the database.
     */
    private String expirationDate;

    private String categoryId;
    private String recipeUrlName;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }

    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getObservationType() {
        return observationType;
    }

    public void setObservationType(String observationType) {
        this.observationType = observationType;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getRecipeUrlName() {
        return recipeUrlName;
    }

    public void setRecipeUrlName(String recipeUrlName) {
        this.recipeUrlName = recipeUrlName;
    }
}
