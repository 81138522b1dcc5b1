/*
 * Holds a measure unit read by Gson and passes its core part between Android components as a
 * Parcelable. Only the four base fields, id, name, abbreviation and plural abbreviation, have
 * setters. Those four go through writeToParcel and the Parcel constructor in one fixed order. The
 * richer fields are only filled from JSON and have getters alone.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.remote.model.Attribute;

import java.util.List;

/**
 * The measure unit of a shopping list item, sent and stored as its "unit-details". The keys
 * match the unit of an ingredient amount in recipe JSON.
 */
public class Unit implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("abbreviation")
    private String abbreviation;
    @SerializedName("pluralAbbreviation")
    private String pluralAbbreviation;
    /**
     * The fields below come only with the unit of an ingredient amount in recipe JSON (read by
     * FeedMapper); they are not written to the parcel.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("applianceName")
    private String applianceName;
    @SerializedName("nameType")
    private String nameType;
    @SerializedName("plural")
    private String plural;
    @SerializedName("applianceImageUrl")
    private String applianceImageUrl;
    /**
     * This is a Boolean rather than a boolean, so an absent key stays null, which is not the same
     * as false.
     */
    @SerializedName("decimal")
    private Boolean decimal;
    @SerializedName("kind")
    private String kind;
    /**
     * Attribute comes from the recipe remote model package, and this list is null when the JSON
     * sends none.
     */
    @SerializedName("attributes")
    private List<Attribute> attributes;

    public Unit() {
    }

    /**
     * The reads follow the order of writeToParcel exactly. A Unit rebuilt here has null for type,
     * applianceName and the other JSON-only fields, so code that needs those fields must keep the
     * original object.
     */
    protected Unit(Parcel in) {
        id = in.readString();
        name = in.readString();
        abbreviation = in.readString();
        pluralAbbreviation = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public String getNameType() {
        return nameType;
    }

    public String getPlural() {
        return plural;
    }

    public String getApplianceImageUrl() {
        return applianceImageUrl;
    }

    public Boolean getDecimal() {
        return decimal;
    }

    public String getKind() {
        return kind;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getPluralAbbreviation() {
        return pluralAbbreviation;
    }

    public void setPluralAbbreviation(String pluralAbbreviation) {
        this.pluralAbbreviation = pluralAbbreviation;
    }

    @Override
    public int describeContents() {
        // This returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(abbreviation);
        dest.writeString(pluralAbbreviation);
    }

    /**
     * Android looks up this static CREATOR field to rebuild a Unit from a parcel, and newArray
     * backs the creation of typed arrays.
     */
    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel source) {
            return new Unit(source);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };
}
