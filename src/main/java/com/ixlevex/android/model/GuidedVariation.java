/*
 * Holds one guided variation read from JSON by Gson and passed between Android components as a
 * Parcelable. Gson fills the fields through their SerializedName keys. The Parcel constructor and
 * writeToParcel copy the same six fields in matching order.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;

import java.util.List;

public class GuidedVariation implements Parcelable {
    @SerializedName("variationAttributes")
    @Expose
    private List variationAttributes;

    @SerializedName("actions")
    @Expose
    private List<Action> actions = null;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("connected")
    private boolean connected;

    @SerializedName("connectedVariation")
    @Expose
    private ConnectedVariation connectedVariation;

    @SerializedName("applianceUnitTypeCode")
    @Expose
    private String applianceUnitTypeCode;

    public GuidedVariation() {
    }

    /**
     * The read order must match writeToParcel: id, connected byte, actions, connectedVariation,
     * applianceUnitTypeCode, variationAttributes.
     */
    protected GuidedVariation(Parcel in) {
        this.id = in.readString();
        this.connected = in.readByte() != 0;
        this.actions = in.createTypedArrayList(Action.CREATOR);
        this.connectedVariation = in.readParcelable(ConnectedVariation.class.getClassLoader());
        this.applianceUnitTypeCode = in.readString();
        this.variationAttributes = in.readArrayList(GuidedVariation.class.getClassLoader());
    }

    public static final Creator<GuidedVariation> CREATOR = new Creator<GuidedVariation>() {
        @Override
        public GuidedVariation createFromParcel(Parcel in) {
            return new GuidedVariation(in);
        }

        @Override
        public GuidedVariation[] newArray(int size) {
            return new GuidedVariation[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isConnected() {
        // True when the flag is set or a connected variation is present, so setConnected(false)
        // alone does not make this false while a connected variation exists.
        return connected || getConnectedVariation() != null;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public List getVariationAttributes() {
        return variationAttributes;
    }

    public void setVariationAttributes(List variationAttributes) {
        this.variationAttributes = variationAttributes;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public ConnectedVariation getConnectedVariation() {
        return connectedVariation;
    }

    public void setConnectedVariation(ConnectedVariation connectedVariation) {
        this.connectedVariation = connectedVariation;
    }

    public String getApplianceUnitTypeCode() {
        return applianceUnitTypeCode;
    }

    public void setApplianceUnitTypeCode(String applianceUnitTypeCode) {
        this.applianceUnitTypeCode = applianceUnitTypeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A boolean goes out as one byte, 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (connected ? 1 : 0));
        // A null actions list is written as a marker that createTypedArrayList reads back as null,
        // and each Action is rebuilt through Action.CREATOR.
        dest.writeTypedList(this.actions);
        dest.writeParcelable(this.connectedVariation, flags);
        dest.writeString(this.applianceUnitTypeCode);
        // writeList writes each element of the raw list by its runtime type, so every element must
        // be a type a Parcel can write; readArrayList in the constructor restores them with this
        // class's loader.
        dest.writeList(this.variationAttributes);
    }
}
