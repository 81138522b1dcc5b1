/*
 * Gson model of a guided variation of a recipe: its id, a connected flag, its attributes, its
 * actions, an optional ConnectedVariation and an appliance unit type code. All of these are read
 * exactly as the JSON gives them.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;
import java.util.List;

/**
 * A guided (step by step) variation of a recipe.
 */
public class GuidedVariation {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * This is a primitive, so a missing key reads as false.
     */
    @SerializedName("connected")
    @Expose
    private boolean connected;
    /**
     * This is a raw List, so Gson fills it with its default types: JSON objects become maps and
     * JSON numbers become Double.
     */
    @SerializedName("variationAttributes")
    @Expose
    private List variationAttributes;
    @SerializedName("actions")
    @Expose
    private List<Action> actions;
    @SerializedName("connectedVariation")
    @Expose
    private ConnectedVariation connectedVariation;
    @SerializedName("applianceUnitTypeCode")
    @Expose
    private String applianceUnitTypeCode;

    public String getId() {
        return id;
    }

    public boolean getConnected() {
        return connected;
    }

    public List getVariationAttributes() {
        return variationAttributes;
    }

    public List<Action> getActions() {
        return actions;
    }

    public ConnectedVariation getConnectedVariation() {
        return connectedVariation;
    }

    public String getApplianceUnitTypeCode() {
        return applianceUnitTypeCode;
    }
}
