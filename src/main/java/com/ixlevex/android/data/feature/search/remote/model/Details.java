/*
 * Gson model of the details object inside a search feed item's content. It holds the item's ids,
 * name, timing, servings, rating, images, brand, attribution and price texts. Gson fills the
 * private fields from the JSON keys named in @SerializedName, and the getters return them
 * unchanged, so a key missing from the reply leaves its field null.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The "details" object of a search feed item's content.
 */
public class Details {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("globalId")
    @Expose
    private String globalId;
    @SerializedName("recipeId")
    @Expose
    private String recipeId;
    @SerializedName("externalId")
    @Expose
    private String externalId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Number accepts either an integer or a decimal from the JSON, and the field counts seconds,
     * so 5400 means 90 minutes. Callers convert it with intValue() or doubleValue() and must check
     * it for null first.
     */
    @SerializedName("totalTimeInSeconds")
    @Expose
    private Number totalTimeInSeconds;
    @SerializedName("numberOfServings")
    @Expose
    private Number numberOfServings;
    @SerializedName("rating")
    @Expose
    private Number rating;
    @SerializedName("images")
    @Expose
    private List<Image> images;
    @SerializedName("brand")
    @Expose
    private Brand brand;
    @SerializedName("attribution")
    @Expose
    private Attribution attribution;
    /**
     * The JSON key contains a hyphen, so this annotation is what maps it onto the camelCase field.
     */
    @SerializedName("tracking-id")
    @Expose
    private String trackingId;
    @SerializedName("postedTime")
    @Expose
    private String postedTime;
    /**
     * Prices are kept as the text the reply sends, and nothing here parses them into numbers.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("listPrice")
    @Expose
    private String listPrice;

    public String getId() {
        return id;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getName() {
        return name;
    }

    public Number getTotalTimeInSeconds() {
        return totalTimeInSeconds;
    }

    public Number getNumberOfServings() {
        return numberOfServings;
    }

    public Number getRating() {
        return rating;
    }

    public List<Image> getImages() {
        return images;
    }

    public Brand getBrand() {
        return brand;
    }

    public Attribution getAttribution() {
        return attribution;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getPostedTime() {
        return postedTime;
    }

    public String getPrice() {
        return price;
    }

    public String getListPrice() {
        return listPrice;
    }
}
