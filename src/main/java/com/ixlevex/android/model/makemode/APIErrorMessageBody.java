/*
 * Holds the body of an API error (a transaction id, a status and a message), filled by Gson from
 * JSON keys such as "transaction_id". It can be sent through a Parcel, and toString prints it back
 * as JSON through the shared Gson.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

public class APIErrorMessageBody implements Parcelable
{

    @Expose
    @SerializedName("transaction_id")
    private int transactionId;

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getTransactionId()
    {
        return transactionId;
    }

    public void setTransactionId( int transactionId )
    {
        this.transactionId = transactionId;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus( int status )
    {
        this.status = status;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage( String message )
    {
        this.message = message;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes int, string, int in that order, which differs from the field declaration order. The
     * Parcel constructor must read transactionId, then message, then status, or the slots would no
     * longer line up.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeInt( this.transactionId );
        dest.writeString( this.message );
        dest.writeInt( this.status );
    }

    /**
     * Mirrors the order in writeToParcel exactly, because Parcel data carries no field names, only
     * positions.
     */
    protected APIErrorMessageBody( Parcel in )
    {
        this.transactionId = in.readInt();
        this.message = in.readString();
        this.status = in.readInt();
    }

    @Override
    public String toString()
    {
        // Produces the JSON form with the same Gson that builds these models, so field names come
        // out as their @SerializedName keys.
        return GsonFactory.getGson().toJson( this );
    }

    public static final Parcelable.Creator<APIErrorMessageBody> CREATOR = new Parcelable.Creator<APIErrorMessageBody>()
    {
        @Override
        public APIErrorMessageBody createFromParcel( Parcel source )
        {
            return new APIErrorMessageBody( source );
        }

        @Override
        public APIErrorMessageBody[] newArray( int size )
        {
            return new APIErrorMessageBody[size];
        }
    };
}
