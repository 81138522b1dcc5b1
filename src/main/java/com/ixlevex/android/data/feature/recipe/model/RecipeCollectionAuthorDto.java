/*
 * Holds a recipe collection author's display name and image URL. It converts to and from JSON
 * through the shared Gson from GsonFactory, and it can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the two strings in the same
 * order, image URL first and display name second. equals and hashCode compare both fields and
 * accept nulls.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

public class RecipeCollectionAuthorDto implements Parcelable {

    /**
     * recipe collection author display name
     */
    @SerializedName("ownerDisplayName")
    private String ownerDisplayName;

    /**
     * recipe collection author display image
     */
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    public void setOwnerDisplayName(String ownerDisplayName) {
        this.ownerDisplayName = ownerDisplayName;
    }

    public static RecipeCollectionAuthorDto fromJsonString(String json) {
        if (json != null) {
            Gson gson = GsonFactory.getGson();
            return gson.fromJson(json, RecipeCollectionAuthorDto.class);
        } else {
            return null;
        }
    }

    public String toJsonString() {
        Gson gson = GsonFactory.getGson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; if only one side changed, the URL and the
        // name would swap when the object is rebuilt.
        dest.writeString(this.imageUrl);
        dest.writeString(this.ownerDisplayName);
    }

    protected RecipeCollectionAuthorDto(Parcel in) {
        this.imageUrl = in.readString();
        this.ownerDisplayName = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecipeCollectionAuthorDto)) return false;
        RecipeCollectionAuthorDto that = (RecipeCollectionAuthorDto) o;
        return Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(ownerDisplayName, that.ownerDisplayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageUrl, ownerDisplayName);
    }

    /**
     * The Android framework uses CREATOR to rebuild instances from a Parcel through the protected
     * constructor; newArray only allocates an empty array.
     */
    public static final Creator<RecipeCollectionAuthorDto> CREATOR = new Creator<RecipeCollectionAuthorDto>() {
        @Override
        public RecipeCollectionAuthorDto createFromParcel(Parcel source) {
            return new RecipeCollectionAuthorDto(source);
        }

        @Override
        public RecipeCollectionAuthorDto[] newArray(int size) {
            return new RecipeCollectionAuthorDto[size];
        }
    };
}
