/*
 * Holds an appliance's metadata: power-outage flag, model number, remote-control flag and name,
 * each paired with its own timestamp, plus a version and an overall timestamp, and can pass
 * through Android parcels and Java serialization. setMetadata reads per-attribute timestamps out
 * of a metadata map keyed by the public attribute names. merge folds an incoming state into this
 * instance, copying only fields whose incoming values differ from the defaults, and records each
 * overwritten value in prevState. Both boolean flags can only be raised by merge, never cleared.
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

public class ApplianceMetadataState implements Parcelable, Serializable, IotState<ApplianceMetadataState> {

    private static final String TAG = ApplianceMetadataState.class.getCanonicalName();
    /**
     * Null marks an unset string; merge compares incoming thingId, model number and name to it
     * with !=, so an empty string still counts as a value.
     */
    private static final String DEFAULT_STRING_VALUE = null;
    /**
     * -1 marks an unset version; merge copies the incoming version only when it differs from this.
     */
    private static final long DEFAULT_LONG_VALUE = -1L;
    /**
     * 0 marks an unset timestamp, both for the overall timestamp and for the four per-attribute
     * ones.
     */
    private static final long DEFAULT_TIMESTAMP_VALUE = 0L;
    private static final String TIMESTAMP_KEY = "timestamp";

    /**
     * Each name is at once the Gson serialized name, the metadata map key and a case in
     * setMetadata's switch, so they must stay in step.
     */
    public static final String IS_POWER_OUTAGE = "isPowerOutage";
    public static final String MODEL_NUMBER = "modelNumber";
    public static final String REMOTE_CONTROL_ENABLED = "remoteControlEnabled";
    public static final String APPLIANCE_NAME = "applianceName";
    private Long id = null;
    private String thingId = DEFAULT_STRING_VALUE;
    @Expose
    @SerializedName(IS_POWER_OUTAGE)
    private boolean isPowerOutage = false;
    @Expose
    @SerializedName(MODEL_NUMBER)
    private String modelNumber = DEFAULT_STRING_VALUE;
    @Expose
    @SerializedName(REMOTE_CONTROL_ENABLED)
    private boolean remoteControlEnabled = false;
    @Expose
    @SerializedName(APPLIANCE_NAME)
    private String applianceName = DEFAULT_STRING_VALUE;
    /**
     * Per-attribute timestamps, written by setMetadata and copied by merge only when non-zero.
     */
    private long isPowerOutageTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long modelNumberTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long remoteControlEnabledTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long applianceNameTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long version = DEFAULT_LONG_VALUE;
    private long timestamp = DEFAULT_TIMESTAMP_VALUE;

    /**
     * Values this instance held before the last merge replaced them; writeToParcel does not
     * include it, so a parceled copy has none.
     */
    private ApplianceMetadataState prevState = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id is preceded by a presence byte because a Parcel long cannot be null; the order of the
     * twelve writes must match the Parcel constructor read for read.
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
        dest.writeByte((byte) (isPowerOutage ? 1 : 0));
        dest.writeString(modelNumber);
        dest.writeByte((byte) (remoteControlEnabled ? 1 : 0));
        dest.writeString(applianceName);
        dest.writeLong(isPowerOutageTimestamp);
        dest.writeLong(modelNumberTimestamp);
        dest.writeLong(remoteControlEnabledTimestamp);
        dest.writeLong(applianceNameTimestamp);
        dest.writeLong(version);
        dest.writeLong(timestamp);
    }

    public ApplianceMetadataState() {
    }

    /**
     * Mirrors writeToParcel's order; a 0 presence byte leaves id null.
     */
    protected ApplianceMetadataState(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        thingId = in.readString();
        isPowerOutage = in.readByte() != 0;
        modelNumber = in.readString();
        remoteControlEnabled = in.readByte() != 0;
        applianceName = in.readString();
        isPowerOutageTimestamp = in.readLong();
        modelNumberTimestamp = in.readLong();
        remoteControlEnabledTimestamp = in.readLong();
        applianceNameTimestamp = in.readLong();
        version = in.readLong();
        timestamp = in.readLong();
    }

    public static final Creator<ApplianceMetadataState> CREATOR = new Creator<ApplianceMetadataState>() {
        @Override
        public ApplianceMetadataState createFromParcel(Parcel in) {
            return new ApplianceMetadataState(in);
        }

        @Override
        public ApplianceMetadataState[] newArray(int size) {
            return new ApplianceMetadataState[size];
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

    public boolean isPowerOutage() {
        return isPowerOutage;
    }

    public void setPowerOutage(boolean powerOutage) {
        this.isPowerOutage = powerOutage;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public boolean isRemoteControlEnabled() {
        return remoteControlEnabled;
    }

    public void setRemoteControlEnabled(boolean remoteControlEnabled) {
        this.remoteControlEnabled = remoteControlEnabled;
    }

    public long getIsPowerOutageTimestamp() {
        return isPowerOutageTimestamp;
    }

    public void setIsPowerOutageTimestamp(long isPowerOutageTimestamp) {
        this.isPowerOutageTimestamp = isPowerOutageTimestamp;
    }

    public long getModelNumberTimestamp() {
        return modelNumberTimestamp;
    }

    public void setModelNumberTimestamp(long modelNumberTimestamp) {
        this.modelNumberTimestamp = modelNumberTimestamp;
    }

    public long getRemoteControlEnabledTimestamp() {
        return remoteControlEnabledTimestamp;
    }

    public void setRemoteControlEnabledTimestamp(long remoteControlEnabledTimestamp) {
        this.remoteControlEnabledTimestamp = remoteControlEnabledTimestamp;
    }

    public long getApplianceNameTimestamp() {
        return applianceNameTimestamp;
    }

    public void setApplianceNameTimestamp(long applianceNameTimestamp) {
        this.applianceNameTimestamp = applianceNameTimestamp;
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
     * Walks the unit's attributes, and for each one present in metadata reads the nested map's
     * timestamp as a Number, which covers Gson's double parsing, then stores it in the field
     * chosen by name. Attributes missing from metadata are skipped, and names other than the four
     * constants match no case. Example: {modelNumber: {timestamp: 900.0}, applianceName:
     * {timestamp: 950.0}} sets modelNumberTimestamp to 900 and applianceNameTimestamp to 950.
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
                case IS_POWER_OUTAGE:
                    isPowerOutageTimestamp = timestamp;
                    break;
                case MODEL_NUMBER:
                    modelNumberTimestamp = timestamp;
                    break;
                case REMOTE_CONTROL_ENABLED:
                    remoteControlEnabledTimestamp = timestamp;
                    break;
                case APPLIANCE_NAME:
                    applianceNameTimestamp = timestamp;
                    break;
            }
        }
    }

    /**
     * A null state, or one with a lower version than this, is logged and ignored, returning this
     * as it was; an equal version is merged. An incoming version left at -1 is thus rejected
     * whenever this already has a version of 0 or more. Otherwise every set incoming field
     * replaces the current one, the old value goes into prevState, and this same instance is
     * returned.
     */
    @Override
    public ApplianceMetadataState merge(ApplianceMetadataState primState) {
        ApplianceMetadataState incomingState = primState;
        if (incomingState == null || this.getVersion() > incomingState.getVersion()) {
            YLog.error(TAG, "Skipping out-of-band state");
            return this;
        }
        // prevState is made once and reused, so it can mix values from this merge with values from
        // earlier ones.
        if (prevState == null) {
            prevState = new ApplianceMetadataState();
        }
        // A null incoming id never clears the current one, and a matching id leaves prevState's id
        // unchanged.
        if (incomingState.getId() != null && !incomingState.getId().equals(this.getId())) {
            prevState.setId(this.getId());
            this.setId(incomingState.getId());
        }
        if (incomingState.getThingId() != DEFAULT_STRING_VALUE) {
            prevState.setThingId(this.getThingId());
            this.setThingId(incomingState.getThingId());
        }
        // Only a true incoming power-outage flag is copied; a false one, with or without a
        // timestamp, leaves the current value, so merge never turns this flag back to false.
        if (incomingState.isPowerOutage()) {
            prevState.setPowerOutage(this.isPowerOutage());
            this.setPowerOutage(incomingState.isPowerOutage());
        }
        if (incomingState.getModelNumber() != DEFAULT_STRING_VALUE) {
            prevState.setModelNumber(this.getModelNumber());
            this.setModelNumber(incomingState.getModelNumber());
        }
        // Same rule for remoteControlEnabled. Example: current true, incoming false with
        // remoteControlEnabledTimestamp 42 gives a flag still true, while the timestamp step below
        // still moves it to 42.
        if (incomingState.isRemoteControlEnabled()) {
            prevState.setRemoteControlEnabled(this.isRemoteControlEnabled());
            this.setRemoteControlEnabled(incomingState.isRemoteControlEnabled());
        }
        if (incomingState.getApplianceName() != DEFAULT_STRING_VALUE) {
            prevState.setApplianceName(this.getApplianceName());
            this.setApplianceName(incomingState.getApplianceName());
        }
        // Timestamps move only when the incoming one is non-zero, so a state built without
        // metadata keeps the stored ones.
        if (incomingState.getIsPowerOutageTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setIsPowerOutageTimestamp(this.getIsPowerOutageTimestamp());
            this.setIsPowerOutageTimestamp(incomingState.getIsPowerOutageTimestamp());
        }
        if (incomingState.getModelNumberTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setModelNumberTimestamp(this.getModelNumberTimestamp());
            this.setModelNumberTimestamp(incomingState.getModelNumberTimestamp());
        }
        if (incomingState.getRemoteControlEnabledTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setRemoteControlEnabledTimestamp(this.getRemoteControlEnabledTimestamp());
            this.setRemoteControlEnabledTimestamp(incomingState.getRemoteControlEnabledTimestamp());
        }
        if (incomingState.getApplianceNameTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setApplianceNameTimestamp(this.getApplianceNameTimestamp());
            this.setApplianceNameTimestamp(incomingState.getApplianceNameTimestamp());
        }
        // Given the version guard above, a set incoming version is at least this one, so the
        // stored version never decreases.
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
    public ApplianceMetadataState getPrevState() {
        return prevState;
    }

    @Override
    public void setPrevState(ApplianceMetadataState prevState) {
        this.prevState = prevState;
    }
}
