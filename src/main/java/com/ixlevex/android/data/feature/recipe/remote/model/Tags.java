/*
 * Keeps a recipe's tags in two lists, nutrition tags and all other tags, where each tag has a
 * display name and a URL. Tags moves between components as a Parcelable and is saved as a JSON
 * string. getJsonString writes it with a default Gson, and createFromBlob reads that string back.
 * addOtherTags appends to the second list and creates the list on first use.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A recipe's tags: the nutrition tags apart, every other category together (see TagsDeserializer).
 * Stored in the local database as the JSON of this object (getJsonString / createFromBlob).
 */
public class Tags implements Parcelable {

    private List<Tag> nutritionTags;
    private List<Tag> otherTags;

    public Tags() {
    }

    protected Tags(Parcel in) {
        // When writeTypedList was given a null list, createTypedArrayList returns null. So a Tags
        // without nutrition tags comes back with null after the round trip, not an empty list.
        nutritionTags = in.createTypedArrayList(Tag.CREATOR);
        otherTags = in.createTypedArrayList(Tag.CREATOR);
    }

    public static final Creator<Tags> CREATOR = new Creator<Tags>() {
        @Override
        public Tags createFromParcel(Parcel in) {
            return new Tags(in);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };

    /**
     * Reads tags written by {@link #getJsonString()}.
     */
    public static Tags createFromBlob(String blob) {
        // Gson returns null for a null blob. Tag keys are matched through SerializedName, so
        // either "display-name" or "displayName" fills a tag's name.
        return new Gson().fromJson(blob, Tags.class);
    }

    public String getJsonString() {
        return new Gson().toJson(this);
    }

    public List<Tag> getNutritionTags() {
        return nutritionTags;
    }

    public void setNutritionTags(List<Tag> nutritionTags) {
        this.nutritionTags = nutritionTags;
    }

    public List<Tag> getOtherTags() {
        return otherTags;
    }

    public void addOtherTags(List<Tag> tags) {
        if (otherTags == null) {
            otherTags = new ArrayList<>();
        }
        // addAll throws NullPointerException when tags is null. An empty list adds nothing, but
        // otherTags is still created.
        otherTags.addAll(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(nutritionTags);
        dest.writeTypedList(otherTags);
    }

    public static class Tag implements Parcelable {

        /**
         * Reading accepts either spelling of each key. Writing, as getJsonString does, uses
         * "display-name" and "tag-url".
         */
        @SerializedName(value = "display-name", alternate = {"displayName"})
        private String displayName;
        @SerializedName(value = "tag-url", alternate = {"tagUrl"})
        private String tagUrl;

        public Tag() {
        }

        protected Tag(Parcel in) {
            displayName = in.readString();
            tagUrl = in.readString();
        }

        public static final Creator<Tag> CREATOR = new Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel in) {
                return new Tag(in);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getTagUrl() {
            return tagUrl;
        }

        public void setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(displayName);
            dest.writeString(tagUrl);
        }
    }
}
