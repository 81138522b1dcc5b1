/*
 * Holds a display name for a single locale, mapped by Gson from the "en-US" JSON key. It travels
 * between Android components as one string in a Parcel. Its only declared constructor reads from a
 * Parcel, so no default constructor exists. CREATOR routes unparcelling through that constructor.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalizedNames implements Parcelable {

    /**
     * The key contains a hyphen, which a Java field name cannot, so SerializedName is needed to
     * map it.
     */
    @SerializedName("en-US")
    @Expose
    private String enUS;

    /**
     * 
     * @return The enUS
     */
    public String getEnUS() {
        return enUS;
    }

    /**
     * 
     * @param enUS
     *            The en-US
     */
    public void setEnUS(String enUS) {
        this.enUS = enUS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is read back in the Parcel constructor; a null name
        // survives the round trip as null.
        dest.writeString(this.enUS);
    }

    protected LocalizedNames(Parcel in) {
        this.enUS = in.readString();
    }

    public static final Parcelable.Creator<LocalizedNames> CREATOR = new Parcelable.Creator<LocalizedNames>() {
        public LocalizedNames createFromParcel(Parcel source) {
            return new LocalizedNames(source);
        }

        public LocalizedNames[] newArray(int size) {
            return new LocalizedNames[size];
        }
    };
}
