/*
 * Groups the two optional extensions of a cook step, mapped from the JSON keys "add-time" and
 * "keep-warm", and carries them across a Parcel. Either field may be null: writeParcelable records
 * a null marker, and readParcelable turns that marker back into null.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VariationExtensions implements Parcelable {
    /**
     * The Gson annotations below use these key names, so the annotations and any caller looking up
     * the same JSON key share one spelling.
     */
    public static final String EXTENSION_ADD_TIME = "add-time";
    public static final String EXTENSION_KEEP_WARM = "keep-warm";

    public static final Creator<VariationExtensions> CREATOR = new Creator<VariationExtensions>() {
        @Override
        public VariationExtensions createFromParcel(final Parcel in) {
            return new VariationExtensions(in);
        }

        @Override
        public VariationExtensions[] newArray(final int size) {
            return new VariationExtensions[size];
        }
    };

    @SerializedName(EXTENSION_ADD_TIME)
    private VariationExtension addTime;
    @SerializedName(EXTENSION_KEEP_WARM)
    private VariationExtension keepWarm;

    /**
     * Reads add-time before keep-warm, the same order writeToParcel uses. The class loader lets
     * the Parcel find VariationExtension's CREATOR.
     */
    protected VariationExtensions(final Parcel in) {
        this.addTime = in.readParcelable(VariationExtension.class.getClassLoader());
        this.keepWarm = in.readParcelable(VariationExtension.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(this.addTime, flags);
        dest.writeParcelable(this.keepWarm, flags);
    }

    public VariationExtension getAddTime() {
        return this.addTime;
    }

    public void setAddTime(final VariationExtension addTime) {
        this.addTime = addTime;
    }

    public VariationExtension getKeepWarm() {
        return this.keepWarm;
    }

    public void setKeepWarm(final VariationExtension keepWarm) {
        this.keepWarm = keepWarm;
    }

    @Override
    public String toString() {
        return "VariationExtensions{" +
                "addTime=" + this.addTime +
                ", keepWarm=" + this.keepWarm +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
