/*
 * Holds the content of a server error: an APIErrorCode, a numeric status, raw header and parameter
 * JSON, and a parsed APIErrorMessageBody. writeToParcel writes five values in a fixed order, and
 * the Parcel constructor reads them back in that same order. On the way out the two JsonObject
 * fields are turned into JSON text, and on the way in that text is parsed with the shared Gson
 * from GsonFactory.
 */
package com.ixlevex.android.data.feature.makemode.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.model.makemode.APIErrorMessageBody;

public class APIErrorMessage implements Parcelable {

    @SerializedName("error")
    @Expose
    private APIError.APIErrorCode errorCode = null;

    @SerializedName("status")
    private int status;

    /**
     * Kept as an untyped JsonObject with no getter; it only travels with the object when it is
     * parcelled.
     */
    @SerializedName("headers")
    private JsonObject headers;

    @SerializedName("body")
    private APIErrorMessageBody body;

    @SerializedName("params-passed")
    private JsonObject paramsPassed;

    public APIError.APIErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(APIError.APIErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public APIErrorMessageBody getBody() {
        return body;
    }

    public void setBody(APIErrorMessageBody body) {
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored as its ordinal, with -1 standing for null; for example
        // INVALID_CAPABILITY_INVOCATION is written as 1. Reordering or inserting constants in
        // APIErrorCode changes these numbers, so a parcel written before such a change reads back
        // a different constant.
        dest.writeInt(this.errorCode == null ? -1 : APIError.APIErrorCode.values()[this.errorCode.ordinal()].ordinal()); // Code for APIErrorCode
        dest.writeInt(this.status);
        // JsonObject is not Parcelable, so headers cross as JSON text, and a missing object is
        // written as a null string.
        dest.writeString(this.headers == null ? null : this.headers.toString()); // Code for Headers
        dest.writeParcelable(this.body, flags);
        dest.writeString(this.paramsPassed != null ? this.paramsPassed.toString() : null); // Code for params-passed
    }

    protected APIErrorMessage(Parcel in) {
        int tmpErrorCode = in.readInt();
        // Any negative int maps back to null. Other values index values() directly, so they must
        // fall within the enum's range.
        this.errorCode = tmpErrorCode < 0 ? null : APIError.APIErrorCode.values()[tmpErrorCode];
        this.status = in.readInt();
        String str = in.readString();
        // Parses the text that writeToParcel wrote back into a JsonObject; the null check mirrors
        // the null string written for absent headers.
        this.headers = str == null ? null : GsonFactory.getGson().fromJson(str,JsonObject.class);
        this.body = in.readParcelable(APIErrorMessageBody.class.getClassLoader());
        String paramPassedStr = in.readString();
        // Same text round trip as headers, applied to the passed parameters.
        this.paramsPassed = paramPassedStr != null ? GsonFactory.getGson().fromJson(paramPassedStr, JsonObject.class) : null;
    }

    public static final Parcelable.Creator<APIErrorMessage> CREATOR = new Parcelable.Creator<APIErrorMessage>() {
        @Override
        public APIErrorMessage createFromParcel(Parcel source) {
            return new APIErrorMessage(source);
        }

        @Override
        public APIErrorMessage[] newArray(int size) {
            return new APIErrorMessage[size];
        }
    };
}
