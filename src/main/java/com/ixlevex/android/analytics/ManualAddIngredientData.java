/*
 * Parcelable holder for the context of a manual ingredient add, so it can be passed between
 * Android components. View and scan types are fixed at construction. Target type, image id and
 * ingredient label are set later and may stay null.
 */
package com.ixlevex.android.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.ingredientrecognition.model.TargetType;

public class ManualAddIngredientData implements Parcelable {

    private final AnalyticsConstants.ViewType viewType;
    private final AnalyticsConstants.ScanType scanType;
    private TargetType targetType;
    private String imageId;

    private LabelViewModel ingredient;

    public ManualAddIngredientData(AnalyticsConstants.ViewType viewType, AnalyticsConstants.ScanType scanType) {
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

    public LabelViewModel getIngredient() {
        return ingredient;
    }

    public void setIngredient(LabelViewModel ingredient) {
        this.ingredient = ingredient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are written as ordinals, with -1 standing for null. The constructor below can only
        // rebuild them correctly if the order of the enum constants is the same at write and read.
        dest.writeInt(this.viewType == null ? -1 : this.viewType.ordinal());
        dest.writeInt(this.scanType == null ? -1 : this.scanType.ordinal());
        dest.writeInt(this.targetType == null ? -1 : this.targetType.ordinal());
        dest.writeString(this.imageId);
        dest.writeParcelable(this.ingredient, 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing one without the other
     * misreads the parcel. For example, a null scan type is written as -1 and read back as null.
     */
    protected ManualAddIngredientData(Parcel in) {
        int tmpViewType = in.readInt();
        this.viewType = tmpViewType == -1 ? null : AnalyticsConstants.ViewType.values()[tmpViewType];
        int tmpScanType = in.readInt();
        this.scanType = tmpScanType == -1 ? null : AnalyticsConstants.ScanType.values()[tmpScanType];
        int tmpTargetType = in.readInt();
        this.targetType = tmpTargetType == -1 ? null : TargetType.values()[tmpTargetType];
        this.imageId = in.readString();
        // This class's class loader is used to find the ingredient's Parcelable class when reading
        // it back.
        this.ingredient = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<ManualAddIngredientData> CREATOR = new Parcelable.Creator<ManualAddIngredientData>() {
        @Override
        public ManualAddIngredientData createFromParcel(Parcel source) {
            return new ManualAddIngredientData(source);
        }

        @Override
        public ManualAddIngredientData[] newArray(int size) {
            return new ManualAddIngredientData[size];
        }
    };
}
