/*
 * Keeps a local copy of one appliance's control unit attributes (online, name, compatibility),
 * plus a timestamp per attribute, an overall version and timestamp, and the values each merge
 * replaced. Readings arrive as instances whose unset fields hold sentinel defaults. setMetadata
 * fills the per-attribute timestamps from a nested state map, and merge folds a newer reading into
 * this object while copying each overwritten value into prevState. Instances also pass between
 * Android components as a Parcel, and the write and read paths must keep the same field order.
 */
package com.ixlevex.android.data.feature.makemode.local.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.recipe.remote.model.Attribute;

import java.io.Serializable;

/**
 * Holds the control unit attributes of an appliance
 */
public class ApplianceControlUnitState implements Parcelable, Serializable, IotState<ApplianceControlUnitState> {

    /**
     * Log tag used when merge rejects a reading.
     */
    private static final String TAG = ApplianceControlUnitState.class.getName();

    /**
     * Each name is both the Gson key of its field and the attribute name setMetadata switches on,
     * so one constant governs both.
     */
    private static final String IS_ONLINE = "isOnline";
    private static final String APPLIANCE_NAME = "applianceName";
    private static final String IS_COMPATIBLE = "isCompatible";
    /**
     * Key looked up inside each attribute's nested metadata map to obtain that attribute's
     * timestamp.
     */
    private static final String TIMESTAMP_KEY = "timestamp";

    /**
     * Sentinels that mark a field as unset. merge copies a version only when it differs from -1, a
     * timestamp only when it differs from 0, and a string only when it is non-null.
     */
    private static final long DEFAULT_LONG_VALUE = -1;
    private static final long DEFAULT_TIMESTAMP_VALUE = 0;
    private static final String DEFAULT_STRING_VALUE = null;

    /**
     * Boxed so that a missing id stays distinct from any numeric id; the parcel format writes a
     * presence byte for it.
     */
    private Long id = null;
    private String thingId = DEFAULT_STRING_VALUE;
    @Expose
    @SerializedName (IS_ONLINE)
    private boolean isOnline = false;
    @Expose
    @SerializedName (APPLIANCE_NAME)
    private String applianceName = DEFAULT_STRING_VALUE;
    @Expose
    @SerializedName (IS_COMPATIBLE)
    private boolean isCompatible = false;

    // per-attribute timestamps
    private long isOnlineTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long applianceNameTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long isCompatibleTimestamp = DEFAULT_TIMESTAMP_VALUE;

    /**
     * Starts at -1, so a fresh instance accepts any reading whose version is -1 or higher.
     */
    private long version = DEFAULT_LONG_VALUE;
    private long timestamp = DEFAULT_TIMESTAMP_VALUE;

    /**
     * Holds the values overwritten by merge. It is not written to the Parcel, so an unparcelled
     * instance starts with it null.
     */
    private ApplianceControlUnitState prevState = null;


    public ApplianceControlUnitState() {
        // no-arg
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: presence byte and optional id,
     * thingId, isOnline, applianceName, isCompatible, the three attribute timestamps, version,
     * timestamp. Changing either side alone puts every later value into the wrong field.
     */
    protected ApplianceControlUnitState(Parcel in) {
        // A zero byte means the id was null when written; any other value is followed by the id
        // itself.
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

    /**
     * Required by Parcelable to rebuild instances and arrays from a Parcel.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence flag goes first because a Parcel long cannot carry null.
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
     * The method considers each attribute that the unit declares and that also appears in state.
     * For each one, the value under that name must be a map holding a numeric timestamp, and the
     * long value goes into the matching timestamp field. Example: state {"isOnline": {"timestamp":
     * 1700}} sets isOnlineTimestamp to 1700 and leaves the other two timestamps untouched. Names
     * outside the three keys match no case and change nothing.
     */
    @Override
    public void setMetadata(Unit unit, LinkedTreeMap<String, Object> state) {
        for (Attribute attr : unit.getAttributes()) {
            if (!state.containsKey(attr.getName()))
                continue;
            LinkedTreeMap<String, Object> metadata = (LinkedTreeMap) state.get(attr.getName());
            // Casting through Number accepts whatever numeric type the parser produced, such as
            // Double, and truncates it to long.
            long ts = ((Number) metadata.get(TIMESTAMP_KEY)).longValue();
            switch (attr.getName()) {
                case IS_ONLINE:
                    isOnlineTimestamp = ts;
                    break;
                case APPLIANCE_NAME:
                    applianceNameTimestamp = ts;
                    break;
                case IS_COMPATIBLE:
                    isCompatibleTimestamp = ts;
                    break;
            }
        }
    }

    /**
     * Mutates and returns this object rather than building a new one. A null reading, or one with
     * a lower version, is logged and ignored; an equal version is accepted. Example: at version 5,
     * a reading at version 4 is skipped, while one at 5 or 6 is applied field by field.
     */
    @Override
    public ApplianceControlUnitState merge(ApplianceControlUnitState newState) {
        if (newState == null
                || getVersion() > newState.getVersion()) {
            YLog.error(TAG, "Skipping out-of-band state");
            return this;
        }
        // Created on the first accepted merge and then reused. It keeps the last replaced value of
        // each field, so fields untouched by this merge still show values from earlier merges.
        if (prevState == null) {
            prevState = new ApplianceControlUnitState();
        }
        // The id changes only when the reading carries a non-null id that differs from the current
        // one.
        if (newState.getId() != null && !newState.getId().equals(this.getId())) {
            prevState.setId(this.getId());
            this.setId(newState.getId());
        }
        // The != compares against null, so any non-null thingId, even an unchanged one, replaces
        // the current value and is recorded in prevState.
        if (newState.getThingId() != DEFAULT_STRING_VALUE) {
            prevState.setThingId(this.getThingId());
            this.setThingId(newState.getThingId());
        }
        // Booleans have no unset sentinel, so only a true reading is applied; a false in newState
        // leaves the current value as it is.
        if (newState.isOnline()) {
            prevState.setOnline(this.isOnline());
            this.setOnline(newState.isOnline());
        }
        if (newState.getApplianceName() != DEFAULT_STRING_VALUE) {
            prevState.setApplianceName(this.getApplianceName());
            this.setApplianceName(newState.getApplianceName());
        }
        if (newState.isCompatible()) {
            prevState.setCompatible(this.isCompatible());
            this.setCompatible(newState.isCompatible());
        }
        // A zero attribute timestamp is treated as unset, so the stored timestamp is kept.
        if (newState.getIsOnlineTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setIsOnlineTimestamp(this.getIsOnlineTimestamp());
            this.setIsOnlineTimestamp(newState.getIsOnlineTimestamp());
        }
        if (newState.getApplianceNameTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setApplianceNameTimestamp(this.getApplianceNameTimestamp());
            this.setApplianceNameTimestamp(newState.getApplianceNameTimestamp());
        }
        if (newState.getIsCompatibleTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setIsCompatibleTimestamp(this.getIsCompatibleTimestamp());
            this.setIsCompatibleTimestamp(newState.getIsCompatibleTimestamp());
        }
        // A reading whose version is the -1 default gets past the version check only when this
        // version is at most -1, and then it leaves the version unchanged.
        if (newState.getVersion() != DEFAULT_LONG_VALUE) {
            prevState.setVersion(this.getVersion());
            this.setVersion(newState.getVersion());
        }
        if (newState.getTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setTimestamp(this.getTimestamp());
            this.setTimestamp(newState.getTimestamp());
        }
        return this;
    }

    @Override
    public ApplianceControlUnitState getPrevState() {
        return prevState;
    }

    @Override
    public void setPrevState(ApplianceControlUnitState newState) {
        prevState = newState;
    }
}
