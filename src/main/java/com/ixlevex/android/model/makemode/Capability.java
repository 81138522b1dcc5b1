/*
 * Describes a named capability together with its Parameters, filled by Gson from "name" and
 * "parameters". It travels through a Parcel as the name string followed by the nested Parameters,
 * and the protected constructor reads them back in that order.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Capability implements Parcelable
{

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("parameters")
    private Parameters parameters;

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public Parameters getParameters()
    {
        return parameters;
    }

    public void setParameters( Parameters parameters )
    {
        this.parameters = parameters;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.name );
        dest.writeParcelable( this.parameters, flags );
    }

    protected Capability( Parcel in )
    {
        this.name = in.readString();
        // Parameters is read with its own class loader, and a null written by writeParcelable
        // reads back as null.
        this.parameters = in.readParcelable( Parameters.class.getClassLoader() );
    }

    public static final Creator<Capability> CREATOR = new Creator<Capability>()
    {
        @Override
        public Capability createFromParcel( Parcel source )
        {
            return new Capability( source );
        }

        @Override
        public Capability[] newArray( int size )
        {
            return new Capability[size];
        }
    };
}
