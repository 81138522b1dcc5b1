/*
 * Holds a recipe's details: ids, total time, servings, images, brand, attribution, posted time,
 * prices, name, rating and tracking id. None of the fields has a Gson annotation, so Gson would
 * use the field names themselves as JSON keys. Most fields have a getter and a setter, but three
 * are set-only.
 */
package com.ixlevex.android.data.feature.recipe.model;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * The "details" object of a feed item's content, copied onto the Recipe by FeedToRecipeMapper.
 */
public class Details {
    private String id;
    private String globalId;
    private String recipeId;
    private String externalId;
    /**
     * Number keeps the value as it was parsed, whole or fractional, and the caller picks the
     * conversion. For example, 90.5 read through intValue gives 90.
     */
    private Number totalTimeInSeconds;
    private Number numberOfServings;
    private List<Images> images;
    private Brand brand;
    private Attribution attribution;
    /**
     * The posted time is kept as the raw string and is not parsed here.
     */
    private String postedTime;
    /**
     * Both prices are strings, so this class does no arithmetic or currency handling.
     */
    private String price;
    private String listPrice;
    private String name;
    private Number rating;
    /**
     * A JsonElement lets the tracking id be a string, a number or an object without a fixed Java
     * type.
     */
    private JsonElement trackingid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public Number getTotalTimeInSeconds() {
        return totalTimeInSeconds;
    }

    public void setTotalTimeInSeconds(Number totalTimeInSeconds) {
        this.totalTimeInSeconds = totalTimeInSeconds;
    }

    public Number getNumberOfServings() {
        return numberOfServings;
    }

    public void setNumberOfServings(Number numberOfServings) {
        this.numberOfServings = numberOfServings;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Attribution getAttribution() {
        return attribution;
    }

    public void setAttribution(Attribution attribution) {
        this.attribution = attribution;
    }

    public String getPostedTime() {
        return postedTime;
    }

    public void setPostedTime(String postedTime) {
        this.postedTime = postedTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * Name, rating and trackingid have setters but no getters in this class.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setRating(Number rating) {
        this.rating = rating;
    }

    public void setTrackingid(JsonElement trackingid) {
        this.trackingid = trackingid;
    }
}
