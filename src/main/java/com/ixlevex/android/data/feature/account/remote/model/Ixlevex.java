/*
 * Parcelable holder of a password flag, an id and a name. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: flag, id, name. Reordering either side would put
 * one string into the other field. equals and hashCode use all three fields and treat null strings
 * as equal to null.
 */
package com.ixlevex.android.data.feature.account.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Ixlevex implements Parcelable {

    public boolean hasPassword;
    public String id;
    public String name;

    public Ixlevex(){}

    public Ixlevex(Parcel in){
        if (in != null) {
            // The boolean travels as an int, 1 for true and 0 for anything else.
            this.hasPassword = in.readInt() == 1 ? true : false;
            this.id = in.readString();
            this.name = in.readString();
        }
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Ixlevex createFromParcel(Parcel in) {
            return new Ixlevex(in);
        }

        @Override
        public Ixlevex[] newArray(int size) {
            return new Ixlevex[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hasPassword ? 1:0);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Ixlevex)) return false;

        Ixlevex ixlevex = (Ixlevex) o;

        if (hasPassword != ixlevex.hasPassword) return false;
        if (id != null ? !id.equals(ixlevex.id) : ixlevex.id != null) return false;
        return name != null ? name.equals(ixlevex.name) : ixlevex.name == null;
    }

    @Override
    public int hashCode() {
        // With hasPassword true and id and name both null, the result is 1 * 31 * 31 = 961.
        int result = (hasPassword ? 1 : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
