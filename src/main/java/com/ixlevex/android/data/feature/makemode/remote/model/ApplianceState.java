/*
 * Models one appliance state envelope: a version, a timestamp, a map of named states and a
 * matching map of per-state metadata. getReportedState picks the "reported" entry, attaches that
 * entry's metadata for the given Unit, and stamps it with this envelope's version, the Unit's
 * thing id and the timestamp. Parcelling writes both maps as Serializable values followed by the
 * two longs, and the Parcel constructor reads them in that order.
 */
package com.ixlevex.android.data.feature.makemode.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.ixlevex.android.data.feature.makemode.local.entity.IotState;
import com.ixlevex.android.data.feature.makemode.model.Unit;

public class ApplianceState<E extends IotState<E>> implements Parcelable {

    private static final String REPORTED_KEY = "reported";
    @Expose
    @SerializedName("version")
    private long version = 0L;

    @Expose
    @SerializedName("timestamp")
    private long timestamp = 0L;

    /**
     * Keyed by state section name, such as the "reported" key that getReportedState looks up.
     */
    @Expose
    @SerializedName("state")
    private LinkedTreeMap<String, E> state;
    /**
     * Uses the same keys as state; each value is the raw metadata map handed to
     * IotState.setMetadata.
     */
    @Expose
    @SerializedName("metadata")
    private LinkedTreeMap<String, LinkedTreeMap<String, Object>> metadata;

    protected ApplianceState(Parcel in) {
        // Read order must match writeToParcel: state, metadata, version, timestamp.
        this.state = (LinkedTreeMap<String, E>) in.readSerializable();
        this.metadata = (LinkedTreeMap<String, LinkedTreeMap<String, Object>>) in.readSerializable();
        this.version = in.readLong();
        this.timestamp = in.readLong();
    }

    public static final Parcelable.Creator<ApplianceState> CREATOR = new Parcelable.Creator<ApplianceState>() {
        @Override
        public ApplianceState createFromParcel(Parcel source) {
            return new ApplianceState(source);
        }

        @Override
        public ApplianceState[] newArray(int size) {
            return new ApplianceState[size];
        }
    };

    public LinkedTreeMap<String, E> getState() {
        return state;
    }

    public void setState(LinkedTreeMap<String, E> state) {
        this.state = state;
    }

    public LinkedTreeMap<String, LinkedTreeMap<String, Object>> getMetadata() {
        return metadata;
    }

    public void setMetadata(LinkedTreeMap<String, LinkedTreeMap<String, Object>> metadata) {
        this.metadata = metadata;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.state);
        dest.writeSerializable(this.metadata);
        dest.writeLong(this.version);
        dest.writeLong(this.timestamp);
    }

    /**
     * Returns the object stored in the map itself, so the setters below change that cached entry,
     * and each call stamps the same instance again. Returns null when state is null or has no
     * "reported" key; in that case unit is never touched.
     */
    public E getReportedState(Unit unit) {
        if (this.state != null && this.state.containsKey(REPORTED_KEY)) {
            E reportedState = this.state.get(REPORTED_KEY);
            // Metadata is optional: without a "reported" metadata entry, setMetadata is not called
            // and the state keeps whatever metadata it already held.
            if (this.metadata != null && this.metadata.containsKey(REPORTED_KEY)) {
                LinkedTreeMap<String, Object> metadata = this.metadata.get(REPORTED_KEY);
                reportedState.setMetadata(unit,metadata);
            }
            // These three values come from the envelope and the Unit and override what the state
            // object held; for example, an envelope with version 7 yields a reported state whose
            // version is 7.
            reportedState.setVersion(this.version);
            reportedState.setThingId(unit.getThingId());
            reportedState.setTimestamp(timestamp);
            return reportedState;
        }
        return null;
    }
}
