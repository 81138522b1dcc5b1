/*
 * Describes one category entry: a tracking id, a view type string, a promoted flag and its display
 * block. The class also defines the allowed view types and two category kinds as string constants.
 * The JSON fields map onto final fields. objectType can be reassigned, and parent is transient, so
 * neither Gson nor Java serialization writes it and it has to be set again after any round trip.
 */
package com.ixlevex.android.data.feature.category.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public final class CategoryDto implements Serializable {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on this shared constant throws
     * UnsupportedOperationException.
     */
    public static final List<String> ALLOWED_CATEGORIES = Arrays.asList(ViewType.CATEGORY, ViewType.CATEGORY_LIST, ViewType.ARTICLE);
    public static final String CATEGORY_TAG_DIGITAL_COOKBOOK = "list.collection.other.cookbook";
    
    /**
     * A hyphen cannot appear in a Java identifier, so the annotation maps the JSON key
     * "tracking-id" onto trackingId.
     */
    @SerializedName("tracking-id")
    public final String trackingId;
    @SerializedName("type")
    public final String viewType;
    public final boolean promoted;
    @SerializedName("display")
    public final CategoryDisplayDto display;
    
    public String objectType;
    
    /**
     * transient keeps this out of Gson and Java serialization, so it is null on any copy that has
     * been serialized and read back.
     */
    public transient String parent;
    
    public CategoryDto(String trackingId, String type, boolean promoted, CategoryDisplayDto display, String objectType) {
        this.trackingId = trackingId;
        this.viewType = type;
        this.promoted = promoted;
        this.display = display;
        this.objectType = objectType;
    }
    
    /**
     * Used only as a holder for string constants: members of an annotation type are implicitly
     * public static final.
     */
    public @interface ViewType {
        String CATEGORY = "category";
        String CATEGORY_LIST = "category-list";
        String ARTICLE = "article";
    }
    
    public @interface CategoryType {
        String EXPLORE = "explore";
        String STORE = "store";
    }
}
