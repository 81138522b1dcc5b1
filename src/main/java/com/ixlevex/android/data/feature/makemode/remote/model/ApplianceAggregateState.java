/*
 * Pairs an appliance's previous and current ApplianceState snapshots with a timestamp, typed by
 * the IotState subtype they carry, and makes the pair Parcelable. Each snapshot is parcelled
 * through its own creator and the timestamp follows them, so the write order and read order must
 * stay identical.
 */
package com.ixlevex.android.data.feature.makemode.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.makemode.local.entity.IotState;

/**
 * T is the concrete IotState and E is the ApplianceState subtype holding it, so the getters hand
 * back the caller's state type without casts.
 */
public class ApplianceAggregateState<T extends IotState<T>, E extends ApplianceState<T>> implements Parcelable {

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


    protected ApplianceAggregateState(Parcel in) {
        // readParcelable returns whatever type was written, and the cast to E is unchecked. A
        // mismatched E therefore shows up as a ClassCastException only where the caller uses the
        // value.
        this.prevState = (E) in.readParcelable(ApplianceState.class.getClassLoader());
        this.currentState = (E) in.readParcelable(ApplianceState.class.getClassLoader());
        this.timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.prevState, flags);
        dest.writeParcelable(this.currentState, flags);
        // Written last because the constructor reads both states before it reads the long.
        dest.writeLong(this.timestamp);
    }

    /**
     * The creator is declared with the raw type, so the instances it builds carry no type
     * arguments; callers assign them to whatever parameterised type they expect.
     */
    public static final Parcelable.Creator<ApplianceAggregateState> CREATOR = new Parcelable.Creator<ApplianceAggregateState>() {
        @Override
        public ApplianceAggregateState createFromParcel(Parcel source) {
            return new ApplianceAggregateState(source);
        }

        @Override
        public ApplianceAggregateState[] newArray(int size) {
            return new ApplianceAggregateState[size];
        }
    };

    public E getPrevState() {
        return this.prevState;
    }

    public void setPrevState(E prevState) {
        this.prevState = prevState;
    }

    public E getCurrentState() {
        return currentState;
    }

    public void setCurrentState(E currentState) {
        this.currentState = currentState;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
