/*
 * Gson model for one guided variation that also travels through Android Parcels; the Parcel
 * constructor and writeToParcel handle the same six fields in the same order. isConnected combines
 * the stored flag with whether a connectedVariation is present.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;

import java.util.List;

/**
 * Parcelable Gson model.
 */
public class GuidedVariation implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @SerializedName("connected")
    private boolean connected;
    @Expose
    @SerializedName("variationAttributes")
    private List variationAttributes;
    @Expose
    @SerializedName("actions")
    private List<Action> actions = null;
    @Expose
    @SerializedName("connectedVariation")
    private ConnectedVariation connectedVariation;
    @Expose
    @SerializedName("applianceUnitTypeCode")
    private String applianceUnitTypeCode;

    public GuidedVariation() {
    }

    /**
     * Reads in the writeToParcel order: id, connected byte, actions, connectedVariation,
     * applianceUnitTypeCode, variationAttributes.
     */
    protected GuidedVariation(Parcel in) {
        this.id = in.readString();
        this.connected = in.readByte() != 0;
        // Pairs with writeTypedList: a null list is written as a length of -1 and read back as
        // null, and each element is rebuilt through Action.CREATOR.
        this.actions = in.createTypedArrayList(Action.CREATOR);
        this.connectedVariation = in.readParcelable(ConnectedVariation.class.getClassLoader());
        this.applianceUnitTypeCode = in.readString();
        // The class loader lets the Parcel resolve any Parcelable elements in the untyped list.
        this.variationAttributes = in.readArrayList(GuidedVariation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Written as 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (connected ? 1 : 0));
        dest.writeTypedList(this.actions);
        dest.writeParcelable(this.connectedVariation, flags);
        dest.writeString(this.applianceUnitTypeCode);
        dest.writeList(this.variationAttributes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * For example, after setConnected(false) with a non-null connectedVariation this still returns
     * true; it returns false only when both are unset.
     */
    public boolean isConnected() {
        // Connected either by the flag or by having a connectedVariation object.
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

    /**
     * The public static CREATOR required by Parcelable, used by readParcelable and typed-list
     * reads to rebuild instances.
     */
    public static final Parcelable.Creator<GuidedVariation> CREATOR = new Parcelable.Creator<GuidedVariation>() {
        @Override
        public GuidedVariation createFromParcel(Parcel in) {
            return new GuidedVariation(in);
        }

        @Override
        public GuidedVariation[] newArray(int size) {
            return new GuidedVariation[size];
        }
    };
}
