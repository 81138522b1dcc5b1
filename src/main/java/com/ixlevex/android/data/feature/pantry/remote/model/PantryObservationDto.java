/*
 * Describes one pantry observation the app sends to the server, such as an add, a removal or an
 * edit. It is built through the no-argument constructor and setters and then serialized by Gson,
 * and PantryRemoteDataStore posts these in lists, one or many at a time. The observation type is
 * one of nine string constants whose values equal their names and go out as "observation_type".
 */
package com.ixlevex.android.data.feature.pantry.remote.model;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PantryObservationDto {

    /**
     * With SOURCE retention the restriction exists only for lint checks on annotated parameters
     * such as setObservationType; at run time any string is accepted.
     */
    @StringDef({IngredientRecognitionAdd, PantryRemove, PantryUIAdd, ShoppingListAdd, ShoppingListFromRecipeAdd, PantryUICategoryEdit, PantryUIExpirationEdit, PantryUIExpirationReset, PantryUIConsumptionReset})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PantryObservationType {}

    public static final String IngredientRecognitionAdd = "IngredientRecognitionAdd";
    public static final String PantryUIAdd = "PantryUIAdd";
    public static final String PantryRemove = "PantryRemove";
    public static final String ShoppingListAdd = "ShoppingListAdd";
    public static final String ShoppingListFromRecipeAdd = "ShoppingListFromRecipeAdd";
    public static final String PantryUICategoryEdit = "PantryUICategoryEdit";
    public static final String PantryUIExpirationEdit = "PantryUIExpirationEdit";
    public static final String PantryUIExpirationReset = "PantryUIExpirationReset";
    public static final String PantryUIConsumptionReset = "PantryUIConsumptionReset";


    private String id;

    @SerializedName("ingredient_id")
    private String ingredientId;

    @SerializedName("ingredient_name")
    private String ingredientName;

    /**
     * Sent as "timestamp_client" although the setter and getter call it timestamp; its format,
     * like that of expirationDate, is whatever string the caller sets.
     */
    @SerializedName("timestamp_client")
    private String timestamp;


    @SerializedName("observation_type")
    private String observationType;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("recipe_url_name")
    private String recipeUrlName;


    /**
     * Every field starts null, and with Gson's default settings null fields are left out of the
     * JSON, so only the fields a caller sets are sent.
     */
    public PantryObservationDto() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }

    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setObservationType(@PantryObservationType String observationType) {
        this.observationType = observationType;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setRecipeUrlName(String recipeUrlName) {
        this.recipeUrlName = recipeUrlName;
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public String getIngredientName() {
        return ingredientName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getObservationType() {
        return observationType;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getRecipeUrlName() {
        return recipeUrlName;
    }

}
