/*
 * Immutable holder of a recipe's name, time, directions and ingredients that can travel in a
 * Bundle as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the
 * same order (name, time, directions, ingredients), because a Parcel is read back by position, not
 * by key.
 */
package com.ixlevex.android.feature.recipe.directionsteps.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DirectionItemsViewModel implements Parcelable {

    public final String name;
    public final String time;
    public final List<String> directions;
    public final List<String> ingredients;

    public DirectionItemsViewModel(String name, String time, List<String> directions,
                                   List<String> ingredients) {
        this.name = name;
        this.time = time;
        // Lists are kept as passed, not copied, so the final fields still let callers change their
        // contents.
        this.directions = directions;
        this.ingredients = ingredients;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.time);
        // A null list is written as a marker and comes back as null from createStringArrayList, so
        // null survives the round trip.
        dest.writeStringList(this.directions);
        dest.writeStringList(this.ingredients);
    }

    protected DirectionItemsViewModel(Parcel in) {
        this.name = in.readString();
        this.time = in.readString();
        this.directions = in.createStringArrayList();
        this.ingredients = in.createStringArrayList();
    }

    public static final Parcelable.Creator<DirectionItemsViewModel> CREATOR =
            new Parcelable.Creator<DirectionItemsViewModel>() {
        @Override
        public DirectionItemsViewModel createFromParcel(Parcel source) {
            return new DirectionItemsViewModel(source);
        }

        @Override
        public DirectionItemsViewModel[] newArray(int size) {
            return new DirectionItemsViewModel[size];
        }
    };
}
