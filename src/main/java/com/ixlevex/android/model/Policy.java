/*
 * Describes a policy by version, URL, user attribute id and name, with Gson keys taken from the
 * field names, and carries it between components as a Parcelable. In the parcel a missing version
 * is stored as -1.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Policy implements Parcelable {

    private Integer version;
    private String policyUrl;
    private String userAttributeId;
    private String policyName;

    public Integer getVersion() {
        // A missing version reads as 0, so callers never receive null here.
        return version == null ? 0 : version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public String getUserAttributeId() {
        return userAttributeId;
    }

    public void setUserAttributeId(String userAttributeId) {
        this.userAttributeId = userAttributeId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public Policy() {
    }

    public Policy(Parcel in){
        if (in != null) {
            // Inverse of the -1 sentinel in writeToParcel. An actual version of -1 also comes back
            // null, and getVersion then reports 0.
            int versionInt = in.readInt();
            version = versionInt != -1 ? versionInt : null;
            // The three strings are read in the order writeToParcel wrote them: URL, user
            // attribute id, then name.
            policyUrl = in.readString();
            userAttributeId = in.readString();
            policyName = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot carry null, so a null version is written as -1.
        dest.writeInt(version != null ? version :  -1);
        dest.writeString(policyUrl);
        dest.writeString(userAttributeId);
        dest.writeString(policyName);
    }

    /**
     * Raw Creator Android uses to rebuild a Policy through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public Policy createFromParcel(Parcel in) {
            return new Policy(in);
        }

        @Override
        public Policy[] newArray(int size) {
            return new Policy[size];
        }
    };
}
