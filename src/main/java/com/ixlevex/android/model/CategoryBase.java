/*
 * Abstract base for category-like Gson models, holding a tracking id, background image and tag
 * taken from JSON, plus an object type and parent that Gson skips and callers set themselves.
 * ObjectType maps the API's type strings to constants.
 */
package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;

public abstract  class CategoryBase {
    public static final String CATEGORY_VIDEOS_NO_CASE = "videos";

    public CategoryBase() {
    }

    @SerializedName("tracking-object-id")
    private String trackingObjectId;
    /**
     * Transient, so Gson neither reads nor writes it; it stays null until setObjectType is called.
     * The same holds for parent.
     */
    private transient String objectType;

    public String getTrackingObjectId() {
        return trackingObjectId;
    }

    public void setTrackingObjectId(String trackingObjectId) {
        this.trackingObjectId = trackingObjectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    @SerializedName("background-image")
    private String backgroundImage;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * No SerializedName, so Gson uses the JSON key "tag".
     */
    private String tag;


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    private transient String parent;

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    /**
     * Object type that can be found as response of some API calls.
     */
    public static enum ObjectType {

        CATEGORY("category"),
        CATEGORY_LIST("category_list"),
        CATEGORY_TOPIC("category_topic"),
        STORE("store");

        private final String type;

        ObjectType(String type) {
            this.type = type;
        }

        /**
         * Compares against each constant's wire string, not its enum name: "store" gives STORE,
         * while "STORE", an unknown string or null all fall back to CATEGORY.
         */
        public static ObjectType getByStringValue(String objectTypeString) {

            for ( ObjectType objectType : ObjectType.values() ) {
                if ( objectType.toString().equals(objectTypeString) ) {
                    return objectType;
                }
            }

            return CATEGORY;
        }

        public String toString() {
            return this.type;
        }
    }

    /**
     * Each subclass decides whether it counts as a category.
     */
    public abstract boolean isCategory();
}
