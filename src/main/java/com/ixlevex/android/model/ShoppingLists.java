/*
 * Gson model for a shopping lists response. Gson fills the items, response message and raw
 * recipes-info object. postProcess then turns each recipes-info value into a Recipe using the
 * app's Gson, and getRecipeContainers returns the result. Until postProcess has run,
 * getRecipeContainers returns null.
 */
package com.ixlevex.android.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.remote.deserializer.PostProcessingEnabler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShoppingLists implements PostProcessingEnabler.PostProcessable {

    /**
     * Status block of the response; its code can be compared with the message constants at the end
     * of this class.
     */
    @SerializedName("response-message")
    private ResponseMessage responseMessage;

    public List<ShoppingListItem> getItems() {
        return items;
    }

    public void setItems(List<ShoppingListItem> items) {
        this.items = items;
    }

    private List<ShoppingListItem> items;

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public static class ResponseMessage {
        private String description;
        private String code;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Kept as a raw JsonObject so postProcess can parse each value separately and skip the ones
     * that fail.
     */
    @SerializedName("recipes-info")
    private JsonObject recipesInfo;

    public void setRecipesInfo(JsonObject recipesInfo) {
        this.recipesInfo = recipesInfo;
    }

    /**
     * Transient, so Gson ignores it; only postProcess assigns it.
     */
    private transient List<Recipe> recipeContainers;

    @Override
    public void postProcess() {
        // recipesInfo may be null. A null or empty object leaves recipeContainers null, so
        // getRecipeContainers can return null.
        if (recipesInfo != null && recipesInfo.entrySet().size() > 0) {
            recipeContainers = new ArrayList<>();
            Set<Map.Entry<String, JsonElement>> entrySet = recipesInfo.entrySet();
            // The object's keys are dropped; the list follows the order of the keys in the JSON.
            for (Map.Entry<String, JsonElement> elementEntry : entrySet) {
                // Outside the try, so a value that is not a JSON object throws out of postProcess.
                JsonObject recipeObject = elementEntry.getValue().getAsJsonObject();
                try {
                    Recipe recipe = IxlevexApp.getGson().fromJson(recipeObject, Recipe.class);
                    recipeContainers.add(recipe);
                } catch (Exception e) {
                }
            }
        }
    }

    public List<Recipe> getRecipeContainers() {
        return recipeContainers;
    }

    /**
     * Pairs a recipe URL with the recipe's JSON text, made with JsonElement.toString. A null
     * recipe throws in the constructor.
     */
    public static class RecipeContainer {
        private String recipeUrl;
        private String recipeJson;

        public RecipeContainer(String recipeUrl, JsonElement recipe) {
            this.recipeUrl = recipeUrl;
            this.recipeJson = recipe.toString();
        }

        public String getRecipeUrl() {
            return recipeUrl;
        }

        public String getRecipeJson() {
            return recipeJson;
        }
    }

    public static final String NO_ERROR_MESSAGE = "NO_ERROR";
    public static final String INVALID_DEVICE_TIME_ERROR_MESSAGE = "INVALID_DEVICE_TIME";
    public static final String CURRENT_SHOPPING_LIST_ON_SERVER_MESSAGE = "Current shopping list on server";
}
