/*
 * Holds a named capability and its Parameters, which Gson fills from the "name" and "parameters"
 * JSON keys and Android passes between components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order: name first, then parameters.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Capability implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("parameters")
    private Parameters parameters;

    public Capability(String name, Parameters parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The Parameters class loader lets
     * the nested parcelable be rebuilt.
     */
    protected Capability(Parcel in) {
        name = in.readString();
        parameters = in.readParcelable(Parameters.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeParcelable(parameters, i);
    }

    /**
     * Android needs this public static CREATOR field to rebuild single Capability objects and
     * arrays from a Parcel.
     */
    public static final Creator<Capability> CREATOR = new Creator<Capability>() {
        @Override
        public Capability createFromParcel(Parcel in) {
            return new Capability(in);
        }

        @Override
        public Capability[] newArray(int size) {
            return new Capability[size];
        }
    };
}
