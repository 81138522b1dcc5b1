/*
 * Gson model of an IoT setup response holding Cognito, region, AWSIot and IoTCredentials parts and
 * a list of appliance locations, exposed through plain getters and setters.
 */
package com.ixlevex.android.data.feature.iot.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IoT {
    private Cognito cognito;
    private String region;
    @SerializedName("iot")
    private AWSIot awsIot;
    private IoTCredentials credentials;
    /**
     * Filled from the JSON "locations" array.
     */
    @SerializedName("locations")
    private List<AppliancesLocationsApiResult> appliancesLocationsApiResult;


    public Cognito getCognito() {
        return cognito;
    }

    public void setCognito(Cognito cognito) {
        this.cognito = cognito;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public AWSIot getAwsIot() {
        return awsIot;
    }

    public void setAwsIot(AWSIot awsIot) {
        this.awsIot = awsIot;
    }

    public IoTCredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(IoTCredentials credentials) {
        this.credentials = credentials;
    }

    /**
     * Exposes only the first location; an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public AppliancesLocationsApiResult getAppliances() {
        return appliancesLocationsApiResult.get(0);
    }

    @Override
    public String toString() {
        // Joins the parts with "**". It calls toString on cognito, awsIot and credentials, so each
        // of them must be non-null here.
        return  cognito.toString() + "**" + region + "**" + getAwsIot().toString() + "**" + getCredentials().toString();
    }
}
