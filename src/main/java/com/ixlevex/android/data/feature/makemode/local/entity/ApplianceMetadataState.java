/*
 * Mirrors an appliance's metadata attributes (power outage flag, model number, remote control
 * switch, name) in a local object. The object also tracks one timestamp per attribute, an overall
 * version and timestamp, and the values most recently replaced. setMetadata copies per-attribute
 * timestamps out of a nested state map, matching the attribute names listed by the unit. merge
 * applies a newer partial reading onto this instance and records the overwritten values in
 * prevState. Parcel writing and reading walk the same fixed field order, so an instance can be
 * passed between Android components.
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
 * Holds the metadata attributes of an appliance
 */
public class ApplianceMetadataState implements Parcelable, Serializable, IotState<ApplianceMetadataState> {

    /**
     * Tag for the error logged when merge drops a reading.
     */
    private static final String TAG = ApplianceMetadataState.class.getName();

    /**
     * Each name is both the Gson key of its field and the attribute name that setMetadata switches
     * on.
     */
    public static final String IS_POWER_OUTAGE = "isPowerOutage";
    public static final String REMOTE_CONTROL_ENABLED = "remoteControlEnabled";
    public static final String APPLIANCE_NAME = "applianceName";
    public static final String MODEL_NUMBER = "modelNumber";
    /**
     * Looked up inside each attribute's own metadata map, not in the top-level state map.
     */
    private static final String TIMESTAMP_KEY = "timestamp";

    /**
     * Unset markers that merge checks: version -1, timestamp 0 and string null. A field in a
     * reading that still holds its marker is not copied.
     */
    private static final long DEFAULT_LONG_VALUE = -1;
    private static final long DEFAULT_TIMESTAMP_VALUE = 0;
    private static final String DEFAULT_STRING_VALUE = null;

    /**
     * Nullable so that a state with no id round-trips through the Parcel as null rather than 0.
     */
    private Long id = null;
    private String thingId = DEFAULT_STRING_VALUE;
    @Expose
    @SerializedName (IS_POWER_OUTAGE)
    private boolean isPowerOutage = false;
    @Expose
    @SerializedName (MODEL_NUMBER)
    private String modelNumber = DEFAULT_STRING_VALUE;
    @Expose
    @SerializedName (REMOTE_CONTROL_ENABLED)
    private boolean remoteControlEnabled = false;
    @Expose
    @SerializedName (APPLIANCE_NAME)
    private String applianceName = DEFAULT_STRING_VALUE;

    // per-attribute timestamps
    private long isPowerOutageTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long modelNumberTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long remoteControlEnabledTimestamp = DEFAULT_TIMESTAMP_VALUE;
    private long applianceNameTimestamp = DEFAULT_TIMESTAMP_VALUE;

    /**
     * Stays -1 until a reading sets it; merge compares versions before touching any field.
     */
    private long version = DEFAULT_LONG_VALUE;
    private long timestamp = DEFAULT_TIMESTAMP_VALUE;

    /**
     * Not parcelled, so after unparcelling it is null until the next accepted merge recreates it.
     */
    private ApplianceMetadataState prevState = null;

    public ApplianceMetadataState() {
        // no-arg
    }

    /**
     * Must consume values in the same order writeToParcel produces them. Adding a field means
     * inserting its read and its write at the same position, or every later value lands in the
     * wrong field.
     */
    protected ApplianceMetadataState(Parcel in) {
        // Zero flags a null id, in which case no long follows.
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

    /**
     * Parcelable hook that rebuilds an instance by delegating to the Parcel constructor.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a flag byte ahead of the id because the long slot has no null form.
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
        isPowerOutage = powerOutage;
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
     * Fills only the four attribute timestamps and leaves the attribute values, version and
     * overall timestamp as they were. For each attribute in the unit that state also contains, the
     * entry must be a map with a numeric timestamp, or the cast or the longValue call throws.
     * Example: the unit lists modelNumber and isPowerOutage, and state holds only {"modelNumber":
     * {"timestamp": 42}}. Then modelNumberTimestamp becomes 42 and isPowerOutageTimestamp is
     * unchanged.
     */
    @Override
    public void setMetadata(Unit unit, LinkedTreeMap<String, Object> state) {
        for (Attribute attr : unit.getAttributes()) {
            if (!state.containsKey(attr.getName()))
                continue;
            LinkedTreeMap<String, Object> metadata = (LinkedTreeMap) state.get(attr.getName());
            // The parser may return a Double or another Number subtype, so the value is read
            // through Number and truncated to long.
            long ts = ((Number) metadata.get(TIMESTAMP_KEY)).longValue();
            // Attribute names other than the four constants fall through without effect.
            switch (attr.getName()) {
                case IS_POWER_OUTAGE:
                    isPowerOutageTimestamp = ts;
                    break;
                case MODEL_NUMBER:
                    modelNumberTimestamp = ts;
                    break;
                case REMOTE_CONTROL_ENABLED:
                    remoteControlEnabledTimestamp = ts;
                    break;
                case APPLIANCE_NAME:
                    applianceNameTimestamp = ts;
                    break;
            }
        }
    }

    /**
     * Applies newState onto this instance in place and returns it. A null reading, or one with a
     * lower version, is logged and discarded without touching prevState; equal versions pass.
     * Example: this is at version 3 with modelNumber "A". A reading at version 3 with modelNumber
     * "B" sets modelNumber to "B" and stores "A" in prevState, while a reading at version 2 is
     * dropped.
     */
    @Override
    public ApplianceMetadataState merge(ApplianceMetadataState newState) {
        if (newState == null
                || getVersion() > newState.getVersion()) {
            YLog.error(TAG, "Skipping out-of-band state");
            return this;
        }
        // Allocated on the first accepted merge and reused afterwards. It is a per-field record of
        // the latest replacement, not a full snapshot of any single earlier state.
        if (prevState == null) {
            prevState = new ApplianceMetadataState();
        }
        // An id is taken only when present and different. equals is called on newState's id, which
        // is known to be non-null, because this object's id may be null.
        if (newState.getId() != null && !newState.getId().equals(this.getId())) {
            prevState.setId(this.getId());
            this.setId(newState.getId());
        }
        // Reference comparison with null: any non-null thingId in the reading is applied, and the
        // old value, possibly null, goes to prevState.
        if (newState.getThingId() != DEFAULT_STRING_VALUE) {
            prevState.setThingId(this.getThingId());
            this.setThingId(newState.getThingId());
        }
        // A boolean in the reading counts as set only when true; a false value leaves
        // isPowerOutage as it is.
        if (newState.isPowerOutage()) {
            prevState.setPowerOutage(this.isPowerOutage());
            this.setPowerOutage(newState.isPowerOutage());
        }
        if (newState.getModelNumber() != DEFAULT_STRING_VALUE) {
            prevState.setModelNumber(this.getModelNumber());
            this.setModelNumber(newState.getModelNumber());
        }
        // Follows the same rule as isPowerOutage: only a true value is carried over.
        if (newState.isRemoteControlEnabled()) {
            prevState.setRemoteControlEnabled(this.isRemoteControlEnabled());
            this.setRemoteControlEnabled(newState.isRemoteControlEnabled());
        }
        if (newState.getApplianceName() != DEFAULT_STRING_VALUE) {
            prevState.setApplianceName(this.getApplianceName());
            this.setApplianceName(newState.getApplianceName());
        }
        // Each attribute timestamp is applied only when the reading's value is non-zero. When a
        // reading has no metadata for an attribute, the stored timestamp is kept.
        if (newState.getIsPowerOutageTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setIsPowerOutageTimestamp(this.getIsPowerOutageTimestamp());
            this.setIsPowerOutageTimestamp(newState.getIsPowerOutageTimestamp());
        }
        if (newState.getModelNumberTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setModelNumberTimestamp(this.getModelNumberTimestamp());
            this.setModelNumberTimestamp(newState.getModelNumberTimestamp());
        }
        if (newState.getRemoteControlEnabledTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setRemoteControlEnabledTimestamp(this.getRemoteControlEnabledTimestamp());
            this.setRemoteControlEnabledTimestamp(newState.getRemoteControlEnabledTimestamp());
        }
        if (newState.getApplianceNameTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setApplianceNameTimestamp(this.getApplianceNameTimestamp());
            this.setApplianceNameTimestamp(newState.getApplianceNameTimestamp());
        }
        // A reading still at -1 gets here only when this version is -1 as well, and it then leaves
        // the version unchanged.
        if (newState.getVersion() != DEFAULT_LONG_VALUE) {
            prevState.setVersion(this.getVersion());
            this.setVersion(newState.getVersion());
        }
        // The overall timestamp follows the same non-zero rule as the attribute timestamps.
        if (newState.getTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
            prevState.setTimestamp(this.getTimestamp());
            this.setTimestamp(newState.getTimestamp());
        }
        return this;
    }

    @Override
    public ApplianceMetadataState getPrevState() {
        return prevState;
    }

    @Override
    public void setPrevState(ApplianceMetadataState newState) {
        prevState = newState;
    }
}
