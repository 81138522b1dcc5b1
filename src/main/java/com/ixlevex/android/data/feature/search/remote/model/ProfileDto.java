/*
 * Holds a profile as read by Gson and lets it travel between Android components as a Parcelable.
 * Gson fills the four strings from JSON that may use either camelCase or hyphenated keys.
 * writeToParcel writes the strings, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the profile a recipe or review is shown with: its name (the key of the profile
 * page), display name and page URL.
 */
public class ProfileDto implements Parcelable {

    /**
     * alternate lets Gson read either key form, while serialization writes the primary camelCase
     * name.
     */
    @SerializedName(value = "profileName", alternate = {"profile-name"})
    @Expose
    private String profileName;
    @SerializedName(value = "displayName", alternate = {"display-name"})
    @Expose
    private String displayName;
    @SerializedName(value = "profileUrl", alternate = {"profile-url"})
    @Expose
    private String profileUrl;
    @SerializedName(value = "pictureUrl", alternate = {"picture-url"})
    @Expose
    private String pictureUrl;

    public ProfileDto() {
    }

    /**
     * The reads must follow the exact order of writeToParcel, because a Parcel holds values by
     * position. Swapping two of these lines would, for example, put the display name into
     * profileName.
     */
    protected ProfileDto(Parcel in) {
        profileName = in.readString();
        displayName = in.readString();
        profileUrl = in.readString();
        pictureUrl = in.readString();
    }

    public static final Creator<ProfileDto> CREATOR = new Creator<ProfileDto>() {
        @Override
        public ProfileDto createFromParcel(Parcel in) {
            return new ProfileDto(in);
        }

        @Override
        public ProfileDto[] newArray(int size) {
            return new ProfileDto[size];
        }
    };

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    /**
     * pictureUrl has no setter, so only Gson or a parcel sets it.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileName);
        dest.writeString(displayName);
        dest.writeString(profileUrl);
        dest.writeString(pictureUrl);
    }
}
