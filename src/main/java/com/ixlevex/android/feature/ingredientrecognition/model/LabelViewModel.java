/*
 * Pairs a raw detector label with the name currently shown for it, and is parcelable so it can be
 * passed between Android components. copy keeps the raw label and replaces the shown name.
 * Equality and hashing use both strings, while toString returns only the shown name.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LabelViewModel implements Parcelable {
    /**
     * The raw label, used as the key in the view model's label and pantry maps.
     */
    final String initialLabel;
    public final String currentLabel;

    public LabelViewModel(String initialLabel, String currentLabel) {
        this.initialLabel = initialLabel;
        this.currentLabel = currentLabel;
    }

    public LabelViewModel copy(String newLabel) {
        return new LabelViewModel(initialLabel, newLabel);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelViewModel)) {
            return false;
        }
        LabelViewModel labelViewModel = (LabelViewModel) other;
        // Equal only when both labels match, so the same shown name coming from different raw
        // labels stays distinct in sets.
        return initialLabel.equals(labelViewModel.initialLabel) &&
                currentLabel.equals(labelViewModel.currentLabel);
    }

    @Override
    public String toString() {
        return currentLabel;
    }

    @Override
    public int hashCode() {
        return Objects.hash(initialLabel, currentLabel);
    }

    protected LabelViewModel(Parcel in) {
        // Reads the fields in the same order writeToParcel writes them: raw label first, then
        // shown name.
        initialLabel = in.readString();
        currentLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(initialLabel);
        dest.writeString(currentLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelViewModel> CREATOR = new Creator<LabelViewModel>() {
        @Override
        public LabelViewModel createFromParcel(Parcel source) {
            return new LabelViewModel(source);
        }

        @Override
        public LabelViewModel[] newArray(int size) {
            return new LabelViewModel[size];
        }
    };
}
