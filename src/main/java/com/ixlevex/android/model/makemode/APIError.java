/*
 * Wraps an error payload from a remote API, where the JSON key "error-msg" holds the details, and
 * lets it travel inside a Parcel. Its only Parcel content is the nested APIErrorMessage, so
 * writing and reading delegate entirely to that class.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APIError implements Parcelable
{

    @Expose
    @SerializedName("error-msg")
    private APIErrorMessage errorMessage;

    public APIErrorMessage getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage( APIErrorMessage errorMessage )
    {
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( this.errorMessage, flags );
    }

    protected APIError( Parcel in )
    {
        this.errorMessage = in.readParcelable( APIErrorMessage.class.getClassLoader() );
    }

    public static final Creator<APIError> CREATOR = new Creator<APIError>()
    {
        @Override
        public APIError createFromParcel( Parcel source )
        {
            return new APIError( source );
        }

        @Override
        public APIError[] newArray( int size )
        {
            return new APIError[size];
        }
    };

    public enum APIErrorCode
    {
        @SerializedName("appliance-offline")
        APPLIANCE_OFFLINE,

        @SerializedName("invalid-capability-invocation")
        INVALID_CAPABILITY_INVOCATION
    }
}
