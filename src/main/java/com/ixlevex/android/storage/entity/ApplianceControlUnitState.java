/*
 * Holds an appliance control unit's online flag, name and compatibility flag, each with its own
 * timestamp, plus a version and an overall timestamp, and can pass through Android parcels and
 * Java serialization. setMetadata copies per-attribute timestamps from a metadata map keyed by the
 * public attribute names. merge then folds an incoming state into this instance field by field,
 * treating default values as unset, and keeps each replaced value in prevState so callers can see
 * what changed.
 */
package com.ixlevex.android.storage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.recipe.remote.model.Attribute;
import com.ixlevex.android.util.YLog;

import java.io.Serializable;

public class ApplianceControlUnitState implements Parcelable, Serializable, IotState<ApplianceControlUnitState> {

    private static final String TAG = ApplianceControlUnitState.class.getCanonicalName();
    /**
     * Null marks an unset string; merge tests the incoming name and thingId against it with !=, so
     * any non-null value, the empty string included, counts as set.
     */
    private static final String DEFAULT_STRING_VALUE = null;
    /**
     * -1 marks an unset version; an incoming state that still holds it leaves this version
     * untouched in merge.
     */
    private static final long DEFAULT_LONG_VALUE = -1L;
    /**
     * 0 marks an unset timestamp, for the overall timestamp and for each per-attribute one alike.
     */
    private static final long DEFAULT_TIMESTAMP_VALUE = 0L;
    private static final String TIMESTAMP_KEY = "timestamp";

    /**
     * These names serve as the Gson serialized names, as the keys looked up in the metadata map
     * and as the cases in setMetadata, so renaming one changes all three.
     */
    public static final String IS_ONLINE = "isOnline";
    public static final String APPLIANCE_NAME = "applianceName";
    public static final String IS_COMPATIBLE = "isCompatible";
    private Long id = null;
    private String thingId = DEFAULT_STRING_VALUE;
    @Expose
    @SerializedName(IS_ONLINE)
    private boolean isOnline = false;
    @Expose
    @SerializedName(APPLIANCE_NAME)
    private String applianceName = DEFAULT_STRING_VALUE;
    @Expose
    @SerializedName(IS_COMPATIBLE)
    private boolean isCompatible = false;

    /**
     * Per-attribute timestamps filled by setMetadata; merge copies them only when non-zero and
     * uses them to tell an explicit false flag from an unset one.
     */
    private long isOnlineTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long applianceNameTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long isCompatibleTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long version = DEFAULT_LONG_VALUE;
    private long timestamp = DEFAULT_TIMESTAMP_VALUE;

    /**
     * Values this instance held before the last merge replaced them; it is not written to the
     * parcel, so a parceled copy starts with none.
     */
    private ApplianceControlUnitState prevState = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A presence byte goes before id because a Parcel long cannot be null; the field order here
     * must match the Parcel constructor exactly, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(thingId);
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeString(applianceName);
        dest.writeByte((byte) (isCompatible ? 1 : 0));
        dest.writeLong(isOnlineTimestamp);
        dest.writeLong(applianceNameTimestamp);
        dest.writeLong(isCompatibleTimestamp);
        dest.writeLong(version);
        dest.writeLong(timestamp);
    }

    public ApplianceControlUnitState() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a 0 presence byte restores a
     * null id.
     */
    protected ApplianceControlUnitState(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        thingId = in.readString();
        isOnline = in.readByte() != 0;
        applianceName = in.readString();
        isCompatible = in.readByte() != 0;
        isOnlineTimestamp = in.readLong();
        applianceNameTimestamp = in.readLong();
        isCompatibleTimestamp = in.readLong();
        version = in.readLong();
        timestamp = in.readLong();
    }

    public static final Creator<ApplianceControlUnitState> CREATOR = new Creator<ApplianceControlUnitState>() {
        @Override
        public ApplianceControlUnitState createFromParcel(Parcel in) {
            return new ApplianceControlUnitState(in);
        }

        @Override
        public ApplianceControlUnitState[] newArray(int size) {
            return new ApplianceControlUnitState[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThingId() {
        return thingId;
    }

    @Override
    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public boolean isCompatible() {
        return isCompatible;
    }

    public void setCompatible(boolean compatible) {
        isCompatible = compatible;
    }

    public long getIsOnlineTimestamp() {
        return isOnlineTimestamp;
    }

    public void setIsOnlineTimestamp(long isOnlineTimestamp) {
        this.isOnlineTimestamp = isOnlineTimestamp;
    }

    public long getApplianceNameTimestamp() {
        return applianceNameTimestamp;
    }

    public void setApplianceNameTimestamp(long applianceNameTimestamp) {
        this.applianceNameTimestamp = applianceNameTimestamp;
    }

    public long getIsCompatibleTimestamp() {
        return isCompatibleTimestamp;
    }

    public void setIsCompatibleTimestamp(long isCompatibleTimestamp) {
        this.isCompatibleTimestamp = isCompatibleTimestamp;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public void setVersion(long version) {
        this.version = version;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * For each attribute of the unit that has an entry in metadata, reads that entry as a nested
     * map and takes its timestamp as a Number, since Gson may have parsed it as a double, then
     * stores it in the matching timestamp field. Names absent from metadata are skipped, and names
     * outside the three constants fall through the switch. Example: metadata {isOnline:
     * {timestamp: 1500.0}} sets isOnlineTimestamp to 1500 and leaves the other two as they were.
     */
    @Override
    public void setMetadata(Unit unit, LinkedTreeMap<String, Object> metadata) {
        for (Attribute attr : unit.getAttributes()) {
            if (!metadata.containsKey(attr.getName())) {
                continue;
            }
            LinkedTreeMap<String, Object> attrMetadata = (LinkedTreeMap<String, Object>) metadata.get(attr.getName());
            long timestamp = ((Number) attrMetadata.get(TIMESTAMP_KEY)).longValue();
            switch (attr.getName()) {
                case IS_ONLINE:
                    isOnlineTimestamp = timestamp;
                    break;
                case APPLIANCE_NAME:
                    applianceNameTimestamp = timestamp;
                    break;
                case IS_COMPATIBLE:
                    isCompatibleTimestamp = timestamp;
                    break;
            }
        }
    }

    /**
     * Rejects a null state or one whose version is lower than this one's, logging and returning
     * this unchanged; equal versions are merged. Because an unset version is -1, an incoming state
     * without a version is rejected once this holds a version of 0 or more, e.g. this 3, incoming
     * -1. Otherwise this instance is mutated in place and returned.
     */
    @Override
    public ApplianceControlUnitState merge(ApplianceControlUnitState primState) {
        ApplianceControlUnitState incomingState = primState;
        if (incomingState == null || this.getVersion() > incomingState.getVersion()) {
            YLog.error(TAG, "Skipping out-of-band state");
            return this;
        }
        // prevState is created once and then reused, so fields this merge does not touch keep
        // whatever earlier merges stored there.
        if (prevState == null) {
            prevState = new ApplianceControlUnitState();
        }
        // A null incoming id never clears the current one, and an equal id leaves prevState's id
        // alone.
        if (incomingState.getId() != null && !incomingState.getId().equals(this.getId())) {
            prevState.setId(this.getId());
            this.setId(incomingState.getId());
        }
        if (incomingState.getThingId() != DEFAULT_STRING_VALUE) {
            prevState.setThingId(this.getThingId());
            this.setThingId(incomingState.getThingId());
        }
        // A true flag, or any flag that comes with a set timestamp, is copied. A false incoming
        // flag without a timestamp counts as unset and keeps the current value.
        if (incomingState.isOnline() || incomingState.getIsOnlineTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setOnline(this.isOnline());
            this.setOnline(incomingState.isOnline());
        }
        if (incomingState.getApplianceName() != DEFAULT_STRING_VALUE) {
            prevState.setApplianceName(this.getApplianceName());
            this.setApplianceName(incomingState.getApplianceName());
        }
        // Example: a true current flag with incoming false and isCompatibleTimestamp 42 becomes
        // false; with timestamp 0 it stays true.
        if (incomingState.isCompatible() || incomingState.getIsCompatibleTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setCompatible(this.isCompatible());
            this.setCompatible(incomingState.isCompatible());
        }
        // Timestamps are copied only when non-zero, so an incoming state without metadata never
        // wipes the stored ones.
        if (incomingState.getIsOnlineTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setIsOnlineTimestamp(this.getIsOnlineTimestamp());
            this.setIsOnlineTimestamp(incomingState.getIsOnlineTimestamp());
        }
        if (incomingState.getApplianceNameTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setApplianceNameTimestamp(this.getApplianceNameTimestamp());
            this.setApplianceNameTimestamp(incomingState.getApplianceNameTimestamp());
        }
        if (incomingState.getIsCompatibleTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setIsCompatibleTimestamp(this.getIsCompatibleTimestamp());
            this.setIsCompatibleTimestamp(incomingState.getIsCompatibleTimestamp());
        }
        // With the version guard above, a set incoming version is never lower than this one, so
        // the stored version never decreases.
        if (incomingState.getVersion() != DEFAULT_LONG_VALUE) {
            prevState.setVersion(this.getVersion());
            this.setVersion(incomingState.getVersion());
        }
        if (incomingState.getTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setTimestamp(this.getTimestamp());
            this.setTimestamp(incomingState.getTimestamp());
        }
        return this;
    }

    @Override
    public ApplianceControlUnitState getPrevState() {
        return prevState;
    }

    @Override
    public void setPrevState(ApplianceControlUnitState prevState) {
        this.prevState = prevState;
    }
}
