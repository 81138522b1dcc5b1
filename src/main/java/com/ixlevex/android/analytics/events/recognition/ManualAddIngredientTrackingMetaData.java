/*
 * Carries analytics metadata for a manually added ingredient between Android components as a
 * Parcelable. View type and scan type are fixed at construction, while target type and image id
 * can be set later. writeToParcel flattens the three enums to ordinals and appends the string, and
 * the protected Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.ixlevex.android.analytics.events.recognition;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.ingredientrecognition.model.TargetType;

public class ManualAddIngredientTrackingMetaData implements Parcelable {
    private final AnalyticsConstants.ViewType viewType;
    private final AnalyticsConstants.ScanType scanType;
    /**
     * Unlike the two fields above it is mutable, so it can be filled in after construction; it
     * stays null until setTargetType is called.
     */
    private TargetType targetType;
    private String imageId;

    public ManualAddIngredientTrackingMetaData(AnalyticsConstants.ViewType viewType, AnalyticsConstants.ScanType scanType) {
        this.viewType = viewType;
        this.scanType = scanType;
    }

    public AnalyticsConstants.ViewType getViewType() {
        return viewType;
    }

    public AnalyticsConstants.ScanType getScanType() {
        return scanType;
    }

    public TargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(TargetType targetType) {
        this.targetType = targetType;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each enum is stored as its ordinal, so the value read back depends on the enum's
        // constant order when it is read. -1 marks null because ordinals start at 0.
        dest.writeInt(this.viewType == null ? -1 : this.viewType.ordinal());
        dest.writeInt(this.scanType == null ? -1 : this.scanType.ordinal());
        dest.writeInt(this.targetType == null ? -1 : this.targetType.ordinal());
        dest.writeString(this.imageId);
    }

    protected ManualAddIngredientTrackingMetaData(Parcel in) {
        // Reads follow the exact order of writeToParcel, three ints then a string, because a
        // Parcel carries no field names; for example, a written -1 for scanType comes back as
        // null.
        int tmpViewType = in.readInt();
        this.viewType = tmpViewType == -1 ? null : AnalyticsConstants.ViewType.values()[tmpViewType];
        int tmpScanType = in.readInt();
        this.scanType = tmpScanType == -1 ? null : AnalyticsConstants.ScanType.values()[tmpScanType];
        int tmpTargetType = in.readInt();
        this.targetType = tmpTargetType == -1 ? null : TargetType.values()[tmpTargetType];
        this.imageId = in.readString();
    }

    public static final Creator<ManualAddIngredientTrackingMetaData> CREATOR = new Creator<ManualAddIngredientTrackingMetaData>() {
        @Override
        public ManualAddIngredientTrackingMetaData createFromParcel(Parcel source) {
            return new ManualAddIngredientTrackingMetaData(source);
        }

        @Override
        public ManualAddIngredientTrackingMetaData[] newArray(int size) {
            return new ManualAddIngredientTrackingMetaData[size];
        }
    };
}
