/*
 * Pairs a previous and a current ApplianceState snapshot with a timestamp, typed by the kind of
 * IoT state they hold, and exposes both snapshots to callers. Gson fills it from the keys
 * "previous", "current" and "timestamp". The Parcel form writes prev, current and then timestamp,
 * and the protected constructor reads them back in that order.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.storage.entity.IotState;

public class ApplianceAggregateState<T extends IotState<T>, E extends ApplianceState<T>> implements Parcelable
{
    /**
     * Stays 0 when the JSON has no "timestamp" key.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp = 0L;
    @Expose
    @SerializedName("previous")
    private E prevState;
    @Expose
    @SerializedName("current")
    private E currentState;

    /**
     * Both snapshots are read with ApplianceState's class loader and then typed as E by the
     * generic field. The timestamp must be read last because it was written last.
     */
    protected ApplianceAggregateState( Parcel in )
    {
        this.prevState = in.readParcelable( ApplianceState.class.getClassLoader() );
        this.currentState = in.readParcelable( ApplianceState.class.getClassLoader() );
        this.timestamp = in.readLong();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( this.prevState, flags );
        dest.writeParcelable( this.currentState, flags );
        dest.writeLong( this.timestamp );
    }

    public E getPrevState()
    {
        return prevState;
    }

    public void setPrevState( E prevState )
    {
        this.prevState = prevState;
    }

    public E getCurrentState()
    {
        return currentState;
    }

    public void setCurrentState( E currentState )
    {
        this.currentState = currentState;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp( long timestamp )
    {
        this.timestamp = timestamp;
    }

    /**
     * The Creator uses the raw type, so the type arguments T and E are not checked when an
     * instance is rebuilt from a Parcel.
     */
    public static final Creator<ApplianceAggregateState> CREATOR = new Creator<ApplianceAggregateState>()
    {
        @Override
        public ApplianceAggregateState createFromParcel( Parcel source )
        {
            return new ApplianceAggregateState( source );
        }

        @Override
        public ApplianceAggregateState[] newArray( int size )
        {
            return new ApplianceAggregateState[size];
        }
    };
}
