/*
 * Holds a user's notification, diet and allergy preference strings, read from JSON by Gson through
 * the hyphenated keys and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the three lists in the same order.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Attributes implements Parcelable{

    /**
     * Each list starts empty, so a JSON response that omits a key leaves an empty list rather than
     * null.
     */
    @SerializedName("notification-preference")
    private ArrayList<String> notificationPreferences = new ArrayList<>();

    @SerializedName("diet-preference")
    private ArrayList<String> dietPreferences = new ArrayList<>();

    @SerializedName("allergy-preference")
    private ArrayList<String> allergyPreferences = new ArrayList<>();

    public ArrayList<String> getNotificationPreferences() {
        return notificationPreferences;
    }

    public void setNotificationPreferences(ArrayList<String> notificationPreferences) {
        this.notificationPreferences = notificationPreferences;
    }

    public ArrayList<String> getDietPreferences() {
        return dietPreferences;
    }

    public void setDietPreferences(ArrayList<String> dietPreferences) {
        this.dietPreferences = dietPreferences;
    }

    public ArrayList<String> getAllergyPreferences() {
        return allergyPreferences;
    }

    public void setAllergyPreferences(ArrayList<String> allergyPreferences) {
        this.allergyPreferences = allergyPreferences;
    }

    public Attributes() {
    }

    /**
     * Fills the lists created by the field initializers, in the order writeToParcel wrote them:
     * notification, then diet, then allergy.
     */
    public Attributes (Parcel in){
        // A null parcel leaves all three lists empty.
        if (in != null) {
            in.readStringList(notificationPreferences);
            in.readStringList(dietPreferences);
            in.readStringList(allergyPreferences);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(notificationPreferences);
        dest.writeStringList(dietPreferences);
        dest.writeStringList(allergyPreferences);
    }

    /**
     * Raw Creator used by Android to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator(){

        @Override
        public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };
}
