/*
 * Gson model for ads shown with shopping lists. It keeps each ad as a raw JsonObject, and
 * postProcess copies the first ad's image and URL into plain string fields. toString and
 * createSLFromJson turn an instance into JSON and back with the app's shared Gson.
 */
package com.ixlevex.android.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.remote.deserializer.PostProcessingEnabler;
import com.ixlevex.android.util.StringUtils;

import java.util.List;

public class ShoppingListsAds implements PostProcessingEnabler.PostProcessable {

    /**
     * Left as raw JSON so postProcess can check each key before reading it.
     */
    private List<JsonObject> ads;

    private String backgroundImgUrl;

    private String authorId;

    private String brandName;

    private String adLogoUrl;

    /**
     * Typed as JsonElement so any JSON shape under "tracking-id" can be stored.
     */
    @SerializedName("tracking-id")
    private JsonElement trackingId;

    public List<JsonObject> getAds() {
        return ads;
    }

    public void setAds(List<JsonObject> ads) {
        this.ads = ads;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public JsonElement getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(JsonElement trackingId) {
        this.trackingId = trackingId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    public static ShoppingListsAds createSLFromJson(String slJson) {
        // A null string gives null without calling Gson.
        return slJson != null ? IxlevexApp.getGson().fromJson(slJson, ShoppingListsAds.class) : null;
    }
    @Override
    public String toString() {
        // The fields set by postProcess are not transient, so they are written to the JSON output
        // too.
        return IxlevexApp.getGson().toJson(this);
    }

    @Override
    public void postProcess(){
        if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
            JsonObject ad = ads.get(0);
            if (ad.has("content")) {
                JsonElement adContent = ad.get("content");
                if (adContent.isJsonObject()) {
                    JsonObject adObject = adContent.getAsJsonObject();
                    if (adObject.has("img")) {
                        backgroundImgUrl = StringUtils.replaceSpaceWithEncodedChar(adObject.get("img").getAsString());
                    }
                    if (adObject.has("url")) {
                        // The ad's "url" value is stored in authorId.
                        authorId = StringUtils.replaceSpaceWithEncodedChar(adObject.get("url").getAsString());
                    }
                }
            }
        }
    }
}
