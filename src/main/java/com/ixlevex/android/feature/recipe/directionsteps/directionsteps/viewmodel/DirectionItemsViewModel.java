/*
 * Carries a recipe's name, time, direction texts and ingredient texts as final fields in one
 * Parcelable value. This lets the value travel in a fragment's argument Bundle and be rebuilt from
 * a Parcel through CREATOR.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DirectionItemsViewModel implements Parcelable {

    public final String name;
    public final String time;
    public final List<String> directions;
    public final List<String> ingredients;

    public DirectionItemsViewModel(String name,  String time,  List<String> directions, List<String> ingredients) {
        this.name = name;
        this.time = time;
        this.directions = directions;
        this.ingredients = ingredients;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (name, time, directions, ingredients) must match the read order in
        // the Parcel constructor, because Parcel values are read back by position.
        dest.writeString(this.name);
        dest.writeString(this.time);
        dest.writeStringList(this.directions);
        dest.writeStringList(this.ingredients);
    }

    protected DirectionItemsViewModel(Parcel in) {
        this.name = in.readString();
        this.time = in.readString();
        // createStringArrayList returns null when a null list was written, so directions and
        // ingredients can be null after unparceling.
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
