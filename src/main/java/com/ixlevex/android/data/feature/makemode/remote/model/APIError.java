/*
 * Wraps a server error reply whose "error-msg" object Gson maps into an APIErrorMessage, and lets
 * the wrapper be passed between Android components as a Parcelable. The parcel carries only the
 * nested message, which is written with writeParcelable and rebuilt through APIErrorMessage's own
 * creator.
 */
package com.ixlevex.android.data.feature.makemode.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APIError implements Parcelable {
    /**
     * Gson matches the hyphenated JSON strings to these constants through their SerializedName
     * values. A string that matches no constant leaves the field null instead of failing.
     */
    public enum APIErrorCode {
        @SerializedName("appliance-offline")
        APPLIANCE_OFFLINE,
        @SerializedName("invalid-capability-invocation")
        INVALID_CAPABILITY_INVOCATION;
    }


    @SerializedName("error-msg")
    @Expose
    private APIErrorMessage errorMessage;

    public APIErrorMessage getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(APIErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.errorMessage, flags);
    }

    protected APIError(Parcel in) {
        // Reads back the single value that writeToParcel wrote, so a null message comes back as
        // null.
        this.errorMessage = in.readParcelable(APIErrorMessage.class.getClassLoader());
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<APIError> CREATOR = new Parcelable.Creator<APIError>() {
        @Override
        public APIError createFromParcel(Parcel source) {
            return new APIError(source);
        }

        @Override
        public APIError[] newArray(int size) {
            return new APIError[size];
        }
    };
}
