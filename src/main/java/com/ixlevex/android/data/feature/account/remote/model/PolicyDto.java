/*
 * Parcelable holder of one policy entry: a version number, a URL, a user attribute id and a name.
 * The parcel stores the nullable Integer version as a plain int, with -1 standing for null,
 * followed by the three strings. The Parcel constructor reads them back in that same order. equals
 * and hashCode compare all four fields and treat null as equal only to null.
 */
package com.ixlevex.android.data.feature.account.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyDto implements Parcelable {

    /**
     * Starts at 0 rather than null. A Parcel constructor given a null parcel also leaves it 0.
     */
    public Integer version = 0;

    public String policyUrl;

    public String userAttributeId;

    public String policyName;

    public PolicyDto() {
        // default no argument constructor
    }

    public PolicyDto(Parcel in) {
        if (in != null) {
            int value = in.readInt();
            // -1 is read back as null. So a null version survives a round trip, but a real version
            // of -1 also returns as null: writing -1 gives -1, which is read as null.
            this.version = value != -1 ? value : null;
            this.policyUrl = in.readString();
            this.userAttributeId = in.readString();
            this.policyName = in.readString();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PolicyDto)) return false;

        PolicyDto policy = (PolicyDto) o;

        if (version != null ? !version.equals(policy.version) : policy.version != null)
            return false;
        if (policyUrl != null ? !policyUrl.equals(policy.policyUrl) : policy.policyUrl != null)
            return false;
        if (userAttributeId != null ? !userAttributeId.equals(policy.userAttributeId) : policy.userAttributeId != null)
            return false;
        return policyName != null ? policyName.equals(policy.policyName) : policy.policyName == null;
    }

    @Override
    public int hashCode() {
        int result = version != null ? version.hashCode() : 0;
        result = 31 * result + (policyUrl != null ? policyUrl.hashCode() : 0);
        result = 31 * result + (userAttributeId != null ? userAttributeId.hashCode() : 0);
        result = 31 * result + (policyName != null ? policyName.hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public PolicyDto createFromParcel(Parcel source) {
            return new PolicyDto(source);
        }

        @Override
        public PolicyDto[] newArray(int size) {
            return new PolicyDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 when version is null, because Parcel.writeInt cannot hold a null.
        dest.writeInt(this.version != null ? this.version : -1);
        dest.writeString(this.policyUrl);
        dest.writeString(this.userAttributeId);
        dest.writeString(this.policyName);
    }
}
