/*
 * Gson model of the display object of a search feed item: the name, images, source, profiles,
 * collections, flag and link the item is shown with. Every field comes straight from the JSON, and
 * the getters return it unchanged.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The "display" object of a search feed item.
 */
public class Display {

    @SerializedName("displayName")
    @Expose
    private String displayName;
    /**
     * Images arrive here as plain strings, unlike the Image objects that Details holds.
     */
    @SerializedName("images")
    @Expose
    private List<String> images;
    @SerializedName("source")
    @Expose
    private Source source;
    /**
     * Each entry is a ProfileDto, which also accepts hyphenated key names.
     */
    @SerializedName("profiles")
    @Expose
    private List<ProfileDto> profiles;
    @SerializedName("collections")
    @Expose
    private List<String> collections;
    @SerializedName("collectionName")
    @Expose
    private String collectionName;
    @SerializedName("flag")
    @Expose
    private String flag;
    /**
     * This is a primitive, so a reply without the key reads as false rather than null.
     */
    @SerializedName("explode")
    @Expose
    private boolean explode;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("username")
    @Expose
    private String username;

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getImages() {
        return images;
    }

    public Source getSource() {
        return source;
    }

    public List<ProfileDto> getProfiles() {
        return profiles;
    }

    public List<String> getCollections() {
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

    public String getUsername() {
        return username;
    }
}
