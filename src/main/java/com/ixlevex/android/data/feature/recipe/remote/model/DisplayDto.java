/*
 * Gson fills these fields from a feed item's "display" object, using the key named in each
 * SerializedName. A key missing from the JSON leaves its field null, or false in the case of
 * explode. Getters expose most fields, and setters let code build or patch a display without any
 * JSON. Profiles arrive both as a single profile and as a list, and collections arrive as a set of
 * strings plus a name.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.search.remote.model.ProfileDto;

import java.util.List;
import java.util.Set;

/**
 * Gson model of how a feed item is shown: names, texts, images, source, profiles and card layout.
 */
public class DisplayDto {

    @SerializedName("displayName")
    private String displayName;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("source")
    private Source source;
    /**
     * Both the single profile and the profile list are kept. Nothing here reconciles the two, so a
     * reader has to check each one.
     */
    @SerializedName("profile")
    private ProfileDto profile;
    @SerializedName("profiles")
    private List<ProfileDto> profiles;
    /**
     * A Set drops repeated entries from the JSON array. For example, ["a","b","a"] becomes two
     * entries.
     */
    @SerializedName("collections")
    private Set<String> collections;
    @SerializedName("collectionName")
    private String collectionName;
    @SerializedName("flag")
    private String flag;
    /**
     * A primitive boolean, so a missing or null "explode" key leaves it false.
     */
    @SerializedName("explode")
    private boolean explode;
    @SerializedName("url")
    private String url;
    @SerializedName("ctaText")
    private String ctaText;
    @SerializedName("cardType")
    private String cardType;
    @SerializedName("textLocation")
    private String textLocation;
    @SerializedName("username")
    private String username;

    public String getDisplayName() {
        return displayName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public Source getSource() {
        return source;
    }

    public ProfileDto getProfile() {
        return profile;
    }

    public List<ProfileDto> getProfiles() {
        return profiles;
    }

    public Set<String> getCollections() {
        return collections;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isExplode() {
        return explode;
    }

    public String getUrl() {
        return url;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getCardType() {
        return cardType;
    }

    public String getTextLocation() {
        return textLocation;
    }

    /**
     * Setters exist for displayName, images, source, profiles, collections, collectionName, flag,
     * explode, url and username. Title, description, profile, ctaText, cardType and textLocation
     * have no setter, so they are filled by Gson. Username has a setter but no getter.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setProfiles(List<ProfileDto> profiles) {
        this.profiles = profiles;
    }

    public void setCollections(Set<String> collections) {
        this.collections = collections;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setExplode(boolean explode) {
        this.explode = explode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
