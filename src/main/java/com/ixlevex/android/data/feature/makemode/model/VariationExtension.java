/*
 * Holds one cook-mode step made of a mode name, a duration in seconds and a temperature. Gson
 * reads it from JSON through the serialized names, and it can be passed between Android components
 * as a Parcelable. Two shared presets are built with the package-private constructor. The Parcel
 * constructor and writeToParcel must keep the same field order. Equality and hashing use all three
 * fields, so two instances with the same values match wherever they came from.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VariationExtension implements Parcelable {
    public static final Creator<VariationExtension> CREATOR = new Creator<VariationExtension>() {
        @Override
        public VariationExtension createFromParcel(final Parcel in) {
            return new VariationExtension(in);
        }

        @Override
        public VariationExtension[] newArray(final int size) {
            return new VariationExtension[size];
        }
    };
    /**
     * Arguments go in the order mode, seconds, temperature, so ADD_TIME is "Bake" with numSeconds
     * 120 and temperature 425. These are single shared instances, so calling their setters changes
     * them for every caller that holds them.
     */
    public static final VariationExtension ADD_TIME = new VariationExtension("Bake", 120, 425);
    public static final VariationExtension KEEP_WARM = new VariationExtension("Bake", 1800, 175);

    @Expose
    @SerializedName("temperature")
    private int temperature;
    @Expose
    @SerializedName("numSeconds")
    private int numSeconds;
    @Expose
    @SerializedName("cookMode")
    private String cookMode;

    VariationExtension(final String cookMode, final int numSeconds, final int temperature) {
        this.cookMode = cookMode;
        this.numSeconds = numSeconds;
        this.temperature = temperature;
    }

    /**
     * Reads temperature, then seconds, then mode, mirroring writeToParcel. If the order changes in
     * only one place, the two int fields are swapped with no error.
     */
    protected VariationExtension(final Parcel in) {
        this.temperature = in.readInt();
        this.numSeconds = in.readInt();
        this.cookMode = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.temperature);
        dest.writeInt(this.numSeconds);
        dest.writeString(this.cookMode);
    }

    public int getTemperature() {
        return this.temperature;
    }

    public void setTemperature(final int temperature) {
        this.temperature = temperature;
    }

    public int getNumSeconds() {
        return this.numSeconds;
    }

    public void setNumSeconds(final int numSeconds) {
        this.numSeconds = numSeconds;
    }

    public String getCookMode() {
        return this.cookMode;
    }

    public void setCookMode(final String cookMode) {
        this.cookMode = cookMode;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check stops a subclass instance from equaling a plain instance even when
        // all three fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final VariationExtension that = (VariationExtension) o;
        return this.temperature == that.temperature
                && this.numSeconds == that.numSeconds
                && Objects.equals(this.cookMode, that.cookMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.temperature, this.numSeconds, this.cookMode);
    }

    @Override
    public String toString() {
        return "VariationExtension{" +
                "temperature=" + this.temperature +
                ", numSeconds=" + this.numSeconds +
                ", cookMode='" + this.cookMode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
