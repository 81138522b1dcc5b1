/*
 * Models one snapshot of an appliance's state as a map of named IoT states, a parallel map of
 * metadata, a version and a timestamp. Gson fills the maps from JSON. The Parcel form stores each
 * map as a Serializable, followed by the two longs. getReportedState picks the "reported" entry
 * out of the state map and stamps it with the snapshot's metadata, version and timestamp and with
 * the unit's thing id.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.storage.entity.IotState;

public class ApplianceState<E extends IotState<E>> implements Parcelable
{

    /**
     * Key used in both the state map and the metadata map for the reported entry.
     */
    private static final String REPORTED_KEY = "reported";

    @Expose
    @SerializedName("state")
    private LinkedTreeMap<String, E> state;

    /**
     * Keyed like state, so metadata.get("reported") holds the metadata for state.get("reported").
     */
    @Expose
    @SerializedName("metadata")
    private LinkedTreeMap<String, LinkedTreeMap<String, Object>> metadata;

    @Expose
    @SerializedName("version")
    private long version = 0L;

    @Expose
    @SerializedName("timestamp")
    private long timestamp = 0L;

    protected ApplianceState( Parcel in )
    {
        // The casts are unchecked: readSerializable returns Object and the element type E cannot
        // be verified at runtime, so a mismatch would only show when an entry is used.
        this.state = (LinkedTreeMap<String, E>) in.readSerializable();
        this.metadata = (LinkedTreeMap<String, LinkedTreeMap<String, Object>>) in.readSerializable();
        this.version = in.readLong();
        this.timestamp = in.readLong();
    }

    public LinkedTreeMap<String, E> getState()
    {
        return state;
    }

    public void setState( LinkedTreeMap<String, E> state )
    {
        this.state = state;
    }

    public LinkedTreeMap<String, LinkedTreeMap<String, Object>> getMetadata()
    {
        return metadata;
    }

    public void setMetadata( LinkedTreeMap<String, LinkedTreeMap<String, Object>> metadata )
    {
        this.metadata = metadata;
    }

    public long getVersion()
    {
        return version;
    }

    public void setVersion( long version )
    {
        this.version = version;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp( long timestamp )
    {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeSerializable( this.state );
        dest.writeSerializable( this.metadata );
        dest.writeLong( this.version );
        dest.writeLong( this.timestamp );
    }

    public static final Creator<ApplianceState> CREATOR = new Creator<ApplianceState>()
    {
        @Override
        public ApplianceState createFromParcel( Parcel source )
        {
            return new ApplianceState( source );
        }

        @Override
        public ApplianceState[] newArray( int size )
        {
            return new ApplianceState[size];
        }
    };

    /**
     * Returns null when state is null or has no "reported" key. Otherwise it modifies and returns
     * the map's own object, so the stamped version, thing id and timestamp stay on that entry for
     * later callers. Metadata is applied only if a matching "reported" metadata entry exists.
     */
    public E getReportedState( Unit unit )
    {
        if ( state != null && state.containsKey( REPORTED_KEY ) )
        {
            E ret = state.get( REPORTED_KEY );
            if ( metadata != null && metadata.containsKey( REPORTED_KEY ) )
            {
                ret.setMetadata( unit, metadata.get( REPORTED_KEY ) );
            }
            // These three setters run whether or not metadata was found; a snapshot with version 5
            // and timestamp 1000 gives a reported state with version 5 and timestamp 1000.
            ret.setVersion( version );
            ret.setThingId( unit.getThingId() );
            ret.setTimestamp( timestamp );
            return ret;
        }
        else
        {
            return null;
        }

    }

}
