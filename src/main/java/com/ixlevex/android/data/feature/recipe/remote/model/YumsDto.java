/*
 * Carries a yum count as a Number and passes it through an Android Parcel as a Serializable, so
 * whatever Number subclass was set, or null, is written and read back as that object.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class YumsDto implements Parcelable {

    private Number count;

    public YumsDto() {
    }

    /**
     * Casts the Serializable back to Number, so the parcel must have been written by
     * writeToParcel.
     */
    protected YumsDto(Parcel in) {
        this.count = (Number) in.readSerializable();
    }

    public Number getCount() {
        return count;
    }

    public void setCount(Number count) {
        this.count = count;
    }

    public static final Creator<YumsDto> CREATOR = new Creator<YumsDto>() {
        @Override
        public YumsDto createFromParcel(Parcel in) {
            return new YumsDto(in);
        }

        @Override
        public YumsDto[] newArray(int size) {
            return new YumsDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.count);
    }
}
