/*
 * Holds a collection author's image URL and display name, and converts it to and from JSON through
 * the shared Gson from GsonFactory and to and from an Android Parcel. The parcel constructor reads
 * the fields in the same order that writeToParcel writes them. equals and hashCode compare both
 * fields with null-safe checks, so two instances holding the same pair of values, nulls included,
 * are equal and hash alike.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

public class RecipeCollectionAuthorDto implements Parcelable {

    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("ownerDisplayName")
    private String ownerDisplayName;

    /**
     * Reads imageUrl and then ownerDisplayName. This order must match writeToParcel, or the two
     * strings come back swapped.
     */
    protected RecipeCollectionAuthorDto(Parcel in) {
        this.imageUrl = in.readString();
        this.ownerDisplayName = in.readString();
    }

    public static final Creator<RecipeCollectionAuthorDto> CREATOR = new Creator<RecipeCollectionAuthorDto>() {
        @Override
        public RecipeCollectionAuthorDto createFromParcel(Parcel in) {
            return new RecipeCollectionAuthorDto(in);
        }

        @Override
        public RecipeCollectionAuthorDto[] newArray(int size) {
            return new RecipeCollectionAuthorDto[size];
        }
    };

    /**
     * A null argument returns null without calling Gson. A non-null string is parsed as JSON into
     * a new instance, and only the keys named in the SerializedName annotations fill the fields.
     */
    public static RecipeCollectionAuthorDto fromJsonString(String ownerRecipe) {
        if (ownerRecipe != null) {
            return GsonFactory.getGson().fromJson(ownerRecipe, RecipeCollectionAuthorDto.class);
        }
        return null;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJsonString() {
        return GsonFactory.getGson().toJson(this);
    }

    /**
     * Writes the fields in the same order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.ownerDisplayName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecipeCollectionAuthorDto)) return false;
        RecipeCollectionAuthorDto dto = (RecipeCollectionAuthorDto) o;
        return Objects.equals(imageUrl, dto.imageUrl) &&
                Objects.equals(ownerDisplayName, dto.ownerDisplayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageUrl, ownerDisplayName);
    }

}
