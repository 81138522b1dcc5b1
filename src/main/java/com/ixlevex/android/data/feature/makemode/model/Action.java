/*
 * Holds a named action made of step groups, and moves it between JSON text (through the shared
 * Gson from GsonFactory) and Android Parcels. fromString and toString are inverses over the JSON
 * form. The Parcel constructor reads fields in the same order writeToParcel writes them: name
 * first, then the step-group list. The nested converter does the same JSON round trip for whole
 * lists of actions.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Action implements Parcelable
{

    /**
     * Starts as null, so an Action built with the no-argument constructor, or parsed from JSON
     * without a "stepGroups" key, returns null from getStepGroups.
     */
    @Expose
    @SerializedName("stepGroups")
    private List<StepGroup> stepGroups = null;

    @Expose
    @SerializedName("name")
    private String name;

    public Action()
    {
    }

    /**
     * Rebuilds an Action from a Parcel. The reads must follow the write order in writeToParcel, or
     * the string and list slots would be misread. After this constructor stepGroups is always a
     * fresh list rather than null.
     */
    public Action( Parcel in )
    {
        name = in.readString();
        stepGroups = new ArrayList<>();
        in.readList( stepGroups, StepVariantList.class.getClassLoader() );
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public List<StepGroup> getStepGroups()
    {
        return stepGroups;
    }

    public void setStepGroups( List<StepGroup> stepGroups )
    {
        this.stepGroups = stepGroups;
    }

    /**
     * Returns null for null input instead of passing it to Gson; any other string is parsed as the
     * JSON form that toString produces.
     */
    public static Action fromString( String actionStr )
    {
        if ( actionStr != null )
        {
            return GsonFactory.getGson().fromJson( actionStr, Action.class );
        }
        else
        {
            return null;
        }
    }

    @Override
    public String toString()
    {
        return GsonFactory.getGson().toJson( this );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( name );
        dest.writeList( stepGroups );
    }

    public static final Creator<Action> CREATOR = new Creator<Action>()
    {
        @Override
        public Action createFromParcel( Parcel in )
        {
            return new Action( in );
        }

        @Override
        public Action[] newArray( int size )
        {
            return new Action[size];
        }
    };


    /**
     * TYPE carries the full generic type List<Action>, because a plain List.class would lose the
     * element type to erasure and Gson could not build Action objects from the elements.
     */
    public static class ActionsConverter
    {
        private final static Type TYPE = new TypeToken<List<Action>>()
        {
        }.getType();

        public static List<Action> toActions( String actionsString )
        {
            // Both null and "" give null rather than an empty list.
            return TextUtils.isEmpty( actionsString ) ? null : GsonFactory.getGson().fromJson( actionsString, TYPE );
        }

        public static String toString( List<Action> actionList )
        {
            // A null list maps to null, so toActions(toString(null)) stays null.
            return actionList == null ? null : GsonFactory.getGson().toJson( actionList, TYPE );
        }
    }

    /**
     * Matches the name case-insensitively: "Check" or "CHECK" lowers to "check" and returns true.
     * A null name returns false before toLowerCase is called.
     */
    public boolean isDonenessStep()
    {
        return name != null && "check".equals( name.toLowerCase() );
    }

}
