/*
 * Parcelable value holding an ingredient name with an optional image URL, category and category
 * id, so ingredients can travel in Android bundles and intents.
 */
package com.ixlevex.android.data.feature.recognition.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IngredientItem implements Parcelable {

    public final String ingredient;
    public final String imageUrl;
    public final String category;
    public final String categoryId;

    /**
     * Short form for callers with no category data; both category fields stay null.
     */
    public IngredientItem(String ingredient, String imageUrl) {
        this.ingredient = ingredient;
        this.imageUrl = imageUrl;
        this.category = null;
        this.categoryId = null;
    }

    public IngredientItem(String ingredient, String imageUrl, String category, String categoryId) {
        this.ingredient = ingredient;
        this.imageUrl = imageUrl;
        this.category = category;
        this.categoryId = categoryId;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other mixes up the fields.
     */
    protected IngredientItem(Parcel in) {
        ingredient = in.readString();
        imageUrl = in.readString();
        this.category = in.readString();
        this.categoryId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ingredient);
        dest.writeString(imageUrl);
        dest.writeString(category);
        dest.writeString(categoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild items and arrays of items from
     * a parcel.
     */
    public static final Creator<IngredientItem> CREATOR = new Creator<IngredientItem>() {
        @Override
        public IngredientItem createFromParcel(Parcel in) {
            return new IngredientItem(in);
        }

        @Override
        public IngredientItem[] newArray(int size) {
            return new IngredientItem[size];
        }
    };
}
