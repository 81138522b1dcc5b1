/*
 * Collects what changed in the model, namely collection names, unscheduled-recipe integers and a
 * Bundle of other data, so the changes can be passed between Android components as a Parcelable.
 * Both add methods create their list if it is null and skip values already present, so each list
 * keeps insertion order without duplicates. merge folds another instance's names and integers into
 * this one through those same add methods, but leaves its Bundle behind. writeToParcel and the
 * Parcel constructor must use the same order: string list, list, then bundle.
 */
package com.ixlevex.android.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.commons.YLog;

import java.util.ArrayList;

public class ModelUpdates implements Parcelable {

    private static final String TAG = "ModelUpdates";
    private ArrayList<String> updatedCollections = new ArrayList<>();
    private ArrayList<Integer> unscheduledRecipes = new ArrayList<>();
    /**
     * Stays null until addOtherChangedData is first called or a Parcel supplies a bundle, so
     * getOtherChangedData can return null.
     */
    private Bundle otherChangedData;

    public ModelUpdates() {
    }

    /**
     * to make this class parcelable, provide a public member named CREATOR, that obeys 
     * the Parcelable interface
     */
    public static final Parcelable.Creator<ModelUpdates> CREATOR =
            new Parcelable.Creator<ModelUpdates>() {
                public ModelUpdates createFromParcel(Parcel in) {
                    return new ModelUpdates(in);
                }

                public ModelUpdates[] newArray(int size) {
                    return new ModelUpdates[size];
                }
            };

    /**
     * With a null Parcel the field initializers stand (two empty lists, null bundle) and only a
     * log line is written. readList fills an existing list in place, so the recipe list is created
     * before it is read.
     */
    public ModelUpdates(Parcel in) {
        if (in != null) {
            this.updatedCollections = in.createStringArrayList();
            this.unscheduledRecipes = new ArrayList<>();
            in.readList(unscheduledRecipes, Integer.class.getClassLoader());
            this.otherChangedData = in.readBundle();
            YLog.debug(TAG, "ModelUpdates instance deserialized with " + updatedCollections.size() + " collection changes and " + unscheduledRecipes.size() + " unscheduled recipes");
        } else {
            YLog.debug(TAG, "New ModelUpdates instance created");
        }
    }

    /**
     * contains is a linear scan using equals, so adding "a", "b", "a" leaves [a, b].
     */
    public void addUpdatedCollection(String collectionName) {
        if(updatedCollections == null) {
            updatedCollections = new ArrayList<>();
        }
        if (!updatedCollections.contains(collectionName)) {
            updatedCollections.add(collectionName);
        }
    }

    /**
     * Integers are compared by value, so adding 5 twice keeps one entry.
     */
    public void addUnscheduledRecipes(Integer unscheduledRecipe) {
        if(unscheduledRecipes == null) {
            unscheduledRecipes = new ArrayList<>();
        }
        if (!unscheduledRecipes.contains(unscheduledRecipe)) {
            unscheduledRecipes.add(unscheduledRecipe);
        }
    }

    public void addOtherChangedData(Bundle otherChangedData) {
        if(this.otherChangedData == null) {
            this.otherChangedData = new Bundle();
        }
        // Keys already present are overwritten by the incoming bundle's values for the same key.
        this.otherChangedData.putAll(otherChangedData);
    }

    public Bundle getOtherChangedData() {
        return this.otherChangedData;
    }

    /**
     * A null argument is ignored; for example, [a] merged with [a, b] gives [a, b].
     */
    public void merge(ModelUpdates modelUpdates) {
        if(modelUpdates != null) {
            for (String updatedCollection : modelUpdates.getUpdatedCollections()) {
                addUpdatedCollection(updatedCollection);
            }
            for (Integer unscheduledRecipe : modelUpdates.getUnscheduledRecipes()) {
                addUnscheduledRecipes(unscheduledRecipe);
            }
        }
    }

    /**
     * Returns the live list, so changes made by the caller show up in this instance.
     */
    public ArrayList<String> getUpdatedCollections() {
        return updatedCollections;
    }

    public ArrayList<Integer> getUnscheduledRecipes() {
        return unscheduledRecipes;
    }

    /**
     * Clears in place, so any list already returned by getUnscheduledRecipes also becomes empty.
     */
    public void clearUnscheduledRecipes() {
        unscheduledRecipes.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(updatedCollections);
        dest.writeList(unscheduledRecipes);
        dest.writeBundle(otherChangedData);
    }
}
