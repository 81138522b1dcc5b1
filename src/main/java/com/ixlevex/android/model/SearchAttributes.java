/*
 * Holds a user's diet and allergy preferences for search, read by Gson from hyphenated keys and
 * carried between components as a Parcelable. Both lists start empty, and the Parcel constructor
 * and writeToParcel must handle them in the same order.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchAttributes implements Parcelable {

    /**
     * Raw Creator Android uses to rebuild a SearchAttributes through the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public SearchAttributes createFromParcel(Parcel in) {
            return new SearchAttributes(in);
        }

        @Override
        public SearchAttributes[] newArray(int size) {
            return new SearchAttributes[size];
        }
    };

    /**
     * List of user diet preferences.
     */
    @SerializedName("diet-preference")
    ArrayList<String> dietPreferences = new ArrayList<>();

    /**
     * List of user allergies.
     */
    @SerializedName("allergy-preference")
    ArrayList<String> allergyPreferences = new ArrayList<>();

    public SearchAttributes() {
    }

    /**
     * Fills the pre-created lists, diet first and then allergy, as writeToParcel wrote them. A
     * null parcel leaves both lists empty.
     */
    public SearchAttributes(Parcel in) {
        if (in != null) {
            in.readStringList(dietPreferences);
            in.readStringList(allergyPreferences);
        }
    }

    /**
     * Returns the field itself, so changes made by a caller show up in this object and in later
     * parcels.
     */
    public List<String> getDietPreferences() {
        return dietPreferences;
    }

    public List<String> getAllergyPreferences() {
        return allergyPreferences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(dietPreferences);
        dest.writeStringList(allergyPreferences);
    }
}
