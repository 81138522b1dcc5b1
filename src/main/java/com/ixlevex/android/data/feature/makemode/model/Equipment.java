/*
 * Holds one equipment entry that Gson fills from JSON and that Android passes between components
 * as a Parcel. The parcel constructor and writeToParcel must handle id, name and checked in the
 * same order, or fields shift on the way back. EquipmentsConverter turns a whole list to and from
 * one JSON string using the shared Gson from GsonFactory.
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
import java.util.List;
import java.util.Objects;

/**
 * A piece of equipment a step needs. The checked flag is the user's tick in the equipment list.
 */
public class Equipment implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("checked")
    private boolean checked;

    public Equipment() {
    }

    /**
     * Reads in the order writeToParcel writes: id, name, then the flag as an int, where 1 gives
     * true and any other value gives false.
     */
    protected Equipment(Parcel in) {
        id = in.readString();
        name = in.readString();
        checked = in.readInt() == 1;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Equal when id and name are equal; the checked flag is not part of equality, so the same
     * equipment named by several steps counts once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Equipment that = (Equipment) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two consistent, so a
        // HashSet holds one entry for equipment that differs only in the checked flag.
        return Objects.hash(id, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // Written as 1 or 0 to match the == 1 test in the parcel constructor.
        dest.writeInt(checked ? 1 : 0);
    }

    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel source) {
            return new Equipment(source);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };

    public static class EquipmentsConverter {
        /**
         * The TypeToken keeps the element type List<Equipment> at runtime, so Gson builds
         * Equipment objects instead of generic maps.
         */
        private final static Type TYPE = new TypeToken<List<Equipment>>() {
        }.getType();

        /**
         * Null or empty text gives null; null gives null back.
         */
        public static List<Equipment> toEquipments(String equipmentsString) {
            return TextUtils.isEmpty(equipmentsString) ? null : GsonFactory.getGson().fromJson(equipmentsString, TYPE);
        }

        public static String toString(List<Equipment> equipments) {
            // A null list gives null, while an empty list gives "[]", which toEquipments turns
            // back into an empty list rather than null.
            return equipments == null ? null : GsonFactory.getGson().toJson(equipments, TYPE);
        }
    }
}
