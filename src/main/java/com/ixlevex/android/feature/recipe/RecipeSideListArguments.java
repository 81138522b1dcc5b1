/*
 * Holds, in final fields, the values the recipe side list is built from, either copied from
 * RecipeDetailsIntentData or set to fixed defaults. It implements Parcelable so it can travel in a
 * fragment's argument Bundle. writeToParcel and the Parcel constructor move the fields in one
 * shared order, and CREATOR lets Android rebuild the object from that stream.
 */
package com.ixlevex.android.feature.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RecipeSideListArguments implements Parcelable {
    public final int totalRecipesInSource;
    public final String collectionUrl;
    public final String localSourceArea;
    public final String localContentId;
    public final String previousRelatedContent;
    public final String previousMoreFromAuthorContent;
    public final String recipeSourceFilter;
    public final int recipePosition;
    public final int recipeLocalSource;
    public final String externalUsername;
    public final int listOffset;

    /**
     * Defaults used when no intent data exists: null strings, zero count and position, 1 for the
     * local source and -1 for the offset.
     */
    public RecipeSideListArguments() {
        this.totalRecipesInSource = 0;
        this.collectionUrl = null;
        this.localSourceArea = null;
        this.localContentId = null;
        this.previousRelatedContent = null;
        this.previousMoreFromAuthorContent = null;
        this.recipeSourceFilter = null;
        this.recipePosition = 0;
        this.recipeLocalSource = 1;
        this.externalUsername = null;
        this.listOffset = -1;
    }

    /**
     * Copies each value from the intent data once; data must not be null.
     */
    public RecipeSideListArguments(@NonNull RecipeDetailsIntentData data) {
        this.totalRecipesInSource = data.getRecipeSourceTotalCount();
        this.collectionUrl = data.getCollectionUrl();
        this.localSourceArea = data.getLocalSourceArea();
        this.localContentId = data.getLocalContentId();
        this.previousRelatedContent = data.getPreviousRelatedContent();
        this.previousMoreFromAuthorContent = data.getPreviousMoreFromAuthorContent();
        this.recipeSourceFilter = data.getRecipeSourceFilter();
        this.recipePosition = data.getRecipePosition();
        this.recipeLocalSource = data.getRecipeLocalSource();
        this.externalUsername = data.getExternalUsername();
        this.listOffset = data.getListOffset();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The order is an int, six strings, two ints, a string and an int. The Parcel constructor must
     * read in exactly this order, or values land in the wrong fields, so any new field has to be
     * added to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalRecipesInSource);
        dest.writeString(this.collectionUrl);
        dest.writeString(this.localSourceArea);
        dest.writeString(this.localContentId);
        dest.writeString(this.previousRelatedContent);
        dest.writeString(this.previousMoreFromAuthorContent);
        dest.writeString(this.recipeSourceFilter);
        dest.writeInt(this.recipePosition);
        dest.writeInt(this.recipeLocalSource);
        dest.writeString(this.externalUsername);
        dest.writeInt(this.listOffset);
    }

    protected RecipeSideListArguments(Parcel in) {
        this.totalRecipesInSource = in.readInt();
        this.collectionUrl = in.readString();
        this.localSourceArea = in.readString();
        this.localContentId = in.readString();
        this.previousRelatedContent = in.readString();
        this.previousMoreFromAuthorContent = in.readString();
        this.recipeSourceFilter = in.readString();
        this.recipePosition = in.readInt();
        this.recipeLocalSource = in.readInt();
        this.externalUsername = in.readString();
        this.listOffset = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<RecipeSideListArguments> CREATOR = new Parcelable.Creator<RecipeSideListArguments>() {
        @Override
        public RecipeSideListArguments createFromParcel(Parcel source) {
            return new RecipeSideListArguments(source);
        }

        @Override
        public RecipeSideListArguments[] newArray(int size) {
            return new RecipeSideListArguments[size];
        }
    };
}
