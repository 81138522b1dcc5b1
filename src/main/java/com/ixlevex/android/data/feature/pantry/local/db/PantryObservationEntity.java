/*
 * Plain mutable holder for one cached pantry observation row. Its fields match the table's columns
 * by name, and the DAO implementation writes them through the getters and reads them back through
 * the setters. Apart from the id, every field is a nullable string stored as text.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

public class PantryObservationEntity {

    /**
     * Table name used in the DAO's SQL, which spells out the same name as literals.
     */
    public static final String TABLE_PANTRY_CACHED_OBSERVATIONS = "cached_pantry_observations_table";


    /**
     * 0 means no id has been assigned yet: the insert turns 0 into NULL, so the table can supply
     * one.
     */
    private int id;

    private String ingredientId;
    private String ingredientName;
    /**
     * Stored as an unparsed string; nothing here checks its format.
     */
    private String timestamp;
    private String observationType;
    /**
     * Also an unparsed string, held as text exactly like timestamp.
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
