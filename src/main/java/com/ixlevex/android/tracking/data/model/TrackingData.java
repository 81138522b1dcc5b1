/*
 * Builds one tracking record as a Gson JsonObject, one key at a time, and hands it to the
 * DDERepository when storeEvent is called. Most setters write a fixed hyphenated key at the top
 * level. The setAction... family also writes "action" and nests a small object under a key equal
 * to the action string, so the details sit under the action's own name. Setting the same key again
 * replaces the earlier value. Nothing reaches the repository until storeEvent, so all setters must
 * run before it.
 */
package com.ixlevex.android.tracking.data.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlevex.android.tracking.data.DDERepository;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.di.TrackingDIHolder;

public class TrackingData {

    private static final String POSITION = "position";
    private static final String ROW = "row";
    private static final String COLUMN = "column";
    /**
     * The single backing object for every setter and getter; getInternalData and toString expose
     * this same instance.
     */
    private final JsonObject internalData = new JsonObject();

    // ddeRepository is used only to store the tracking object, it doesn't serve any other purpose
    private final DDERepository ddeRepository = TrackingDIHolder.getRepositoryModule().provideDDERepository();

    public void setCustomObject(String custommField, JsonElement customObject) {
        internalData.add(custommField, customObject);
    }

    public void setTimestamp(String dateStr) {
        internalData.addProperty("time-stamp", dateStr);
    }

    public void setAction(String action) {
        internalData.addProperty("action", action);
    }

    /**
     * Example: setActionRecipeUrl("u", "open") yields {"action":"open","open":{"recipeUrl":"u"}}.
     * A later action call with another name replaces "action" but leaves this nested object in
     * place.
     */
    public void setActionRecipeUrl(String recipeUrl, String action) {
        setAction(action);

        JsonObject innerData = new JsonObject();
        innerData.addProperty("recipeUrl", recipeUrl);
        internalData.add(action, innerData);
    }

    public void setActionRecipeUrlIngredient(String recipeUrl, String ingredient, String action) {
        setAction(action);

        JsonObject innerData = new JsonObject();
        innerData.addProperty("recipeUrl", recipeUrl);
        innerData.addProperty("ingredient", ingredient);
        internalData.add(action, innerData);
    }

    /**
     * The id key inside the nested object depends on the content type: Video writes "videoId",
     * Article writes "articleId", and every other type writes "recipeUrl". A null type makes the
     * switch throw NullPointerException.
     */
    public void setActionShare(String url, TrackingRecipeType trackingRecipeType, String shareType, String action) {
        setAction(action);

        JsonObject innerData = new JsonObject();
        switch (trackingRecipeType) {
            case Video:
                innerData.addProperty("videoId", url);
                break;
            case Article:
                innerData.addProperty("articleId", url);
                break;
            default:
                innerData.addProperty("recipeUrl", url);
        }

        innerData.addProperty("share-type", shareType);
        internalData.add(action, innerData);
    }

    public void setActionCollection(String recipeUrl, String action) {
        setAction(action);

        JsonObject innerData = new JsonObject();
        innerData.addProperty("recipeUrl", recipeUrl);
        internalData.add(action, innerData);
    }

    /**
     * Sets "action" as a side effect but does not attach the object it returns. Each caller adds
     * its extra fields first and then stores the object under the action key.
     */
    private JsonObject prepareVideoURL(String videoURL, String action) {
        setAction(action);

        JsonObject innerData = new JsonObject();
        innerData.addProperty("videoUrl", videoURL);
        return innerData;
    }

    public void setActionVideoURL(String videoURL, String action) {
        JsonObject innerData = prepareVideoURL(videoURL, action);
        internalData.add(action, innerData);
    }

    public void setActionVideoPlayTime(String videoURL, int videoDuration, String action) {
        JsonObject innerData = prepareVideoURL(videoURL, action);
        innerData.addProperty("video-duration", videoDuration);
        internalData.add(action, innerData);
    }

    public void setActionVideoScroll(String videoURL, int secondsScrolled, String action) {
        JsonObject innerData = prepareVideoURL(videoURL, action);
        innerData.addProperty("seconds-scrolled", secondsScrolled);
        internalData.add(action, innerData);
    }

    public void setAdtracking(JsonElement adtracking) {
        internalData.add("ad-tracking", adtracking);
    }

    public void setScreen(String screen) {
        internalData.addProperty("screen", screen);
    }

    public void setDeviceOrientation(String deviceorientation) {
        internalData.addProperty("device-orientation", deviceorientation);
    }

    /**
     * Reads back a value written by setPosition. If setPosition was never called, get returns null
     * and getAsInt throws NullPointerException; getRow and getColumn behave the same way.
     */
    public int getPosition() {
        return internalData.get(POSITION).getAsInt();
    }

    public void setPosition(int value) {
        internalData.addProperty(POSITION, value);
    }

    public int getRow() {
        return internalData.get(ROW).getAsInt();
    }

    public void setRow(int value) {
        internalData.addProperty(ROW, value);
    }

    public int getColumn() {
        return internalData.get(COLUMN).getAsInt();
    }

    public void setColumn(int value) {
        internalData.addProperty(COLUMN, value);
    }

    public void setCurrentUrl(String url) {
        internalData.addProperty("current-url", url);
    }

    public void setPreviousUrl(String url) {
        internalData.addProperty("prev-url", url);
    }

    public void setViewedObjects(JsonArray viewedObjects) {
        internalData.add("viewed-objects", viewedObjects);
    }

    public void setPromoted(boolean promoted) {
        internalData.addProperty("promoted", promoted);
    }

    public void setTrackingObjectId(JsonElement obj) {
        internalData.add("tracking-object-id", obj);
    }

    public void setRecipeUrl(String recipeUrl) {
        internalData.addProperty("recipe-url", recipeUrl);
    }
    public void setIngredient(String ingredient){
        internalData.addProperty("ingredient", ingredient);
    }

    public void setCollectionName(String collectionName) {
        internalData.addProperty("collection-name", collectionName);

    }

    public void setOldCollectionName(String oldCollectionName) {
        internalData.addProperty("old-collection-name", oldCollectionName);
    }

    public void setNewCollectionName(String newCollectionName) {
        internalData.addProperty("new-collection-name", newCollectionName);

    }
    public void setListDeepestViewedRow(int listDeepestViewedRow) {
        internalData.addProperty("list-deepest-viewed-row", listDeepestViewedRow);
    }

    public void setHelpBubbleType(String bubbleType) {
        internalData.addProperty("bubble-type", bubbleType);
    }

    public void setExperiments(String experiments) {
        internalData.addProperty("mixpanel-experiments", experiments);
    }

    public void setReviewId(String reviewId) {
        internalData.addProperty("review-id", reviewId);
    }

    public void setRatingInStars(int ratingInStars) {
        internalData.addProperty("rating-in-stars", ratingInStars);
    }

    public void setReviewLength(int reviewLength) {
        internalData.addProperty("review-length", reviewLength);
    }

    /**
     * Returns the live object, not a copy, so changes made through it show up in toString and in
     * what storeEvent passes on.
     */
    public JsonObject getInternalData() {
        return internalData;
    }

    @Override
    public String toString() {
        // Serializes the JSON as it stands, so the output holds only the keys set so far.
        return internalData.toString();
    }

    public void storeEvent() {
        // Hands over internalData itself, with no copy made here; calling storeEvent twice passes
        // the same object twice.
        ddeRepository.addTrackingData(internalData);
    }
}
