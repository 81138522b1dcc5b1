/*
 * Holds a display name for one locale, where only the "en-US" entry is mapped, and makes it
 * Parcelable by writing that single string.
 */
package com.ixlevex.android.data.feature.makemode.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalizedNames implements Parcelable {


    /**
     * Gson fills this only from the exact key "en-US", and other locale keys in the JSON are
     * ignored.
     */
    @SerializedName("en-US")
    @Expose
    private String enUS;

    public String getEnUS() {
        return this.enUS;
    }

    public void setEnUS(String enUS) {
        this.enUS = enUS;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.enUS);
    }

    protected LocalizedNames(Parcel in) {
        // Reads the one string that writeToParcel wrote, so a null name comes back as null.
        this.enUS = in.readString();
    }

    public static final Creator<LocalizedNames> CREATOR = new Creator<LocalizedNames>() {
        @Override
        public LocalizedNames createFromParcel(Parcel source) {
            return new LocalizedNames(source);
        }

        @Override
        public LocalizedNames[] newArray(int size) {
            return new LocalizedNames[size];
        }
    };
}
