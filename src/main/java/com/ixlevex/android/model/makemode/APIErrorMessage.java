/*
 * Carries the detail of an API error: an error code, a status, raw JSON headers and parameters,
 * and a parsed body. Gson fills it from JSON. For Parcels each part is flattened into an int, a
 * string or a nested Parcelable, and the protected constructor undoes this in the same order. Only
 * the code, status and body have accessors; headers and paramsPassed are still carried through the
 * Parcel.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

public class APIErrorMessage implements Parcelable
{

    @Expose
    @SerializedName("error")
    private APIError.APIErrorCode errorCode = null;

    @SerializedName("status")
    private int status;

    @SerializedName("headers")
    private JsonObject headers;

    @SerializedName("body")
    private APIErrorMessageBody body;

    @SerializedName("params-passed")
    private JsonObject paramsPassed;


    public APIError.APIErrorCode getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode( APIError.APIErrorCode errorCode )
    {
        this.errorCode = errorCode;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus( int status )
    {
        this.status = status;
    }

    public APIErrorMessageBody getBody()
    {
        return body;
    }

    public void setBody( APIErrorMessageBody body )
    {
        this.body = body;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // A null code is written as -1 because an ordinal is never negative; for example
        // INVALID_CAPABILITY_INVOCATION goes out as 1.
        dest.writeInt( this.errorCode == null ? -1 : this.errorCode.ordinal() );
        dest.writeInt( this.status );
        // JsonObject is not Parcelable, so headers and paramsPassed travel as their JSON text, and
        // null is kept as a null string.
        dest.writeString( this.headers == null ? null : headers.toString() );
        dest.writeParcelable( this.body, flags );
        dest.writeString( this.paramsPassed != null ? paramsPassed.toString() : null );
    }

    protected APIErrorMessage( Parcel in )
    {
        int tmpErrorCode = in.readInt();
        // Reverses the -1 sentinel: any negative value gives null, and otherwise the ordinal
        // indexes values(), so 1 reads back as INVALID_CAPABILITY_INVOCATION.
        this.errorCode = tmpErrorCode < 0 ? null : APIError.APIErrorCode.values()[tmpErrorCode];
        this.status = in.readInt();
        String tempHeadersStr = in.readString();
        // The JSON text is parsed back into a JsonObject with the shared Gson; a null string skips
        // parsing and restores null.
        this.headers = tempHeadersStr == null ? null : GsonFactory.getGson().fromJson( tempHeadersStr, JsonObject.class );
        this.body = in.readParcelable( APIErrorMessageBody.class.getClassLoader() );
        String tempParamsStr = in.readString();
        this.paramsPassed = tempParamsStr != null ? GsonFactory.getGson().fromJson( tempParamsStr, JsonObject.class ) : null;
    }

    public static final Parcelable.Creator<APIErrorMessage> CREATOR = new Parcelable.Creator<APIErrorMessage>()
    {
        @Override
        public APIErrorMessage createFromParcel( Parcel source )
        {
            return new APIErrorMessage( source );
        }

        @Override
        public APIErrorMessage[] newArray( int size )
        {
            return new APIErrorMessage[size];
        }
    };
}
