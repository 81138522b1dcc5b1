/*
 * Holds three strings and moves them through a Parcel. writeToParcel and the Parcel constructor
 * must keep the same order, because Parcel strings are read back by position, not by name.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One appliance of the appliance list (read with Gson from the list's JSON) and handed to its
 * details screen as a Parcelable extra.
 */
public class ApplianceModel implements Parcelable {

    private String title;
    private String details;
    private String thumbnailUrl;

    /**
     * Leaves every field null until Gson fills them from JSON.
     */
    public ApplianceModel() {
    }

    /**
     * Reads in the order writeToParcel writes: title, details, thumbnailUrl. Reordering either
     * side would swap fields.
     */
    protected ApplianceModel(Parcel in) {
        title = in.readString();
        details = in.readString();
        thumbnailUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(thumbnailUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    public static final Creator<ApplianceModel> CREATOR = new Creator<ApplianceModel>() {
        @Override
        public ApplianceModel createFromParcel(Parcel in) {
            return new ApplianceModel(in);
        }

        @Override
        public ApplianceModel[] newArray(int size) {
            return new ApplianceModel[size];
        }
    };
}
