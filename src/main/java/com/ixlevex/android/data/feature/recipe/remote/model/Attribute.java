/*
 * Wraps the name of an appliance unit's attribute. Gson reads it from the "name" key, and it moves
 * between components as a Parcelable holding that one string.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A named attribute of an appliance unit; its name is the key of the attribute's state in the
 * appliance's reported state.
 */
public class Attribute implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    public Attribute() {
    }

    protected Attribute(Parcel in) {
        // Reads the single string that writeToParcel writes, so a null name survives the round
        // trip.
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    /**
     * Android uses this static CREATOR to rebuild Attribute objects from a Parcel. newArray leaves
     * every slot null.
     */
    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
