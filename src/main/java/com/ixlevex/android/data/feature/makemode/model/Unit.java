/*
 * Holds one unit that Gson fills from JSON or that is rebuilt from a Parcel, with measure fields
 * and appliance fields side by side. A single placeholder object, built lazily and marked by the
 * thing id NOT_CONNECTED_ID, is told apart from real units by isNotConnectedInstance. Parceling
 * writes the twelve strings and then the attribute and capability lists in one fixed order, which
 * the Parcel constructor reads back. Equality and hashing use only id, thing id and name.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.remote.model.Attribute;
import com.ixlevex.android.data.feature.recipe.remote.model.Capability;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A unit in both of its uses: the measure unit of an ingredient amount (name, plural,
 * abbreviations) and a unit of a user's appliance (thing id, appliance name and image, type,
 * attributes), filled in by AppliancesLocationsApiResult.
 */
public class Unit implements Parcelable {

    /**
     * Id and thing id of the placeholder entry that stands for "no appliance".
     */
    private static final String NOT_CONNECTED_ID = "not_connected";

    /**
     * Null until the first call to getNotConectedInstance, then the same object for every later
     * call.
     */
    private static Unit notConnectedInstance;

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("thingId")
    private String thingId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("applianceName")
    private String applianceName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("nameType")
    private String nameType;
    @Expose
    @SerializedName("plural")
    private String plural;
    @Expose
    @SerializedName("abbreviation")
    private String abbreviation;
    @Expose
    @SerializedName("pluralAbbreviation")
    private String pluralAbbreviation;
    @Expose
    @SerializedName("applianceImageUrl")
    private String applianceImageUrl;
    @Expose
    @SerializedName("decimal")
    private String decimal;
    @Expose
    @SerializedName("kind")
    private String kind;
    @Expose
    @SerializedName("attributes")
    private List<Attribute> attributes;
    @Expose
    @SerializedName("capabilities")
    private List<Capability> capabilities;

    public Unit() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each list is rebuilt through its element
     * type's CREATOR, and a list written as null comes back as null.
     */
    protected Unit(Parcel in) {
        id = in.readString();
        thingId = in.readString();
        type = in.readString();
        applianceName = in.readString();
        name = in.readString();
        nameType = in.readString();
        plural = in.readString();
        abbreviation = in.readString();
        pluralAbbreviation = in.readString();
        applianceImageUrl = in.readString();
        decimal = in.readString();
        kind = in.readString();
        attributes = in.createTypedArrayList(Attribute.CREATOR);
        capabilities = in.createTypedArrayList(Capability.CREATOR);
    }

    /**
     * The shared placeholder listed first among the appliances, for cooking without one.
     */
    public static synchronized Unit getNotConectedInstance() {
        // The method is synchronized on the class, so two threads calling at once cannot both see
        // null and build two different placeholders.
        if (notConnectedInstance == null) {
            notConnectedInstance = new Unit();
            // Id and thing id both take the marker, and isNotConnectedInstance checks the thing
            // id.
            notConnectedInstance.id = NOT_CONNECTED_ID;
            notConnectedInstance.thingId = NOT_CONNECTED_ID;
            // The appliance choice lists it by name like the others (its row shows its own image).
            notConnectedInstance.name = "";
            // Given an empty attribute list rather than null, so code that walks the attributes
            // finds none; its capabilities stay null.
            notConnectedInstance.attributes = new ArrayList<>();
        }
        return notConnectedInstance;
    }

    public boolean isNotConnectedInstance() {
        // Tests the thing id rather than object identity, so a copy rebuilt from a Parcel still
        // counts as the placeholder. A null thing id gives false because equals is called on the
        // constant.
        return NOT_CONNECTED_ID.equals(thingId);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThingId() {
        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameType() {
        return nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public String getPlural() {
        return plural;
    }

    public void setPlural(String plural) {
        this.plural = plural;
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

    public String getApplianceImageUrl() {
        return applianceImageUrl;
    }

    public void setApplianceImageUrl(String applianceImageUrl) {
        this.applianceImageUrl = applianceImageUrl;
    }

    public String getDecimal() {
        return decimal;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public List<Capability> getCapabilities() {
        return capabilities;
    }

    /**
     * Units are equal when id, thing id and name are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Unit unit = (Unit) o;
        // Objects.equals treats two nulls as equal. Example: two units with the same id, thing id
        // and name but different abbreviations are equal, while the placeholder and a unit with
        // another thing id are not.
        return Objects.equals(id, unit.id) && Objects.equals(thingId, unit.thingId)
                && Objects.equals(name, unit.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so hash-based sets and maps agree
        // with equals.
        return Objects.hash(id, thingId, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format, so changing it means changing the Parcel
        // constructor the same way.
        dest.writeString(id);
        dest.writeString(thingId);
        dest.writeString(type);
        dest.writeString(applianceName);
        dest.writeString(name);
        dest.writeString(nameType);
        dest.writeString(plural);
        dest.writeString(abbreviation);
        dest.writeString(pluralAbbreviation);
        dest.writeString(applianceImageUrl);
        dest.writeString(decimal);
        dest.writeString(kind);
        // The lists go last, and each element writes itself through its own writeToParcel.
        dest.writeTypedList(attributes);
        dest.writeTypedList(capabilities);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a Unit from a Parcel, and it
     * delegates to the Parcel constructor.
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
