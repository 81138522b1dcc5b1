package com.ixlevex.android.data.feature.makemode.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.model.makemode.ApplianceImage;

import java.util.List;

/**
 * The "model" object of an appliance in the locations response: its units and its image
 * (read by AppliancesLocationsApiResult).
 */
public class Model {
    @SerializedName("units")
    private List<Unit> units;
    @SerializedName("applianceImage")
    private ApplianceImage applianceImage;

    public List<Unit> getUnits() {
        return units;
    }

    public ApplianceImage getApplianceImage() {
        return applianceImage;
    }
}
