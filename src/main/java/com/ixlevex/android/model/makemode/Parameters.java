/*
 * Wraps a single Temperature value, mapped by Gson from the capitalised "Temperature" JSON key. It
 * is sent across Android components by nesting that value in a Parcel. writeToParcel and the
 * Parcel constructor must handle the same one field. CREATOR routes unparcelling to that
 * constructor.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameters implements Parcelable {

    @SerializedName("Temperature")
    @Expose
    private Temperature temperature;

    /**
     * 
     * @return The temperature
     */
    public Temperature getTemperature() {
        return temperature;
    }

    /**
     * 
     * @param temperature
     *            The Temperature
     */
    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class along with its contents. A null
        // temperature is written as a null marker and reads back as null.
        dest.writeParcelable(this.temperature, flags);
    }

    protected Parameters(Parcel in) {
        // Temperature's class loader is passed so the nested object can be found and rebuilt when
        // the Parcel is read.
        this.temperature = in.readParcelable(Temperature.class.getClassLoader());
    }

    public static final Parcelable.Creator<Parameters> CREATOR = new Parcelable.Creator<Parameters>() {
        public Parameters createFromParcel(Parcel source) {
            return new Parameters(source);
        }

        public Parameters[] newArray(int size) {
            return new Parameters[size];
        }
    };
}
