/*
 * Holds one variation as plain strings plus a VariationExtensions object, and moves it between
 * screens as a Parcelable and to and from text as JSON through Gson. Only variationExtensions has
 * a setter; the other fields are filled either by Gson in the converter or by the Parcel
 * constructor. toString returns the Gson JSON, which the nested converter reuses, so a value
 * written by its toString can be read back by toConnectedVariation.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;

public class ConnectedVariation implements Parcelable {

    private String id;

    private String partnerName;

    private String applianceUnitTypeCode;

    private String recipeBodyJson;

    private VariationExtensions variationExtensions;

    public String getId() {
        return id;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getApplianceUnitTypeCode() {
        return applianceUnitTypeCode;
    }

    public String getRecipeBodyJson() {
        return recipeBodyJson;
    }

    public VariationExtensions getVariationExtensions() {
        return variationExtensions;
    }

    public void setVariationExtensions(VariationExtensions variationExtensions) {
        this.variationExtensions = variationExtensions;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    protected ConnectedVariation(Parcel in) {
        id = in.readString();
        partnerName = in.readString();
        applianceUnitTypeCode = in.readString();
        recipeBodyJson = in.readString();
        variationExtensions = in.readParcelable(VariationExtensions.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(partnerName);
        dest.writeString(applianceUnitTypeCode);
        dest.writeString(recipeBodyJson);
        dest.writeParcelable(variationExtensions, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConnectedVariation> CREATOR = new Creator<ConnectedVariation>() {
        @Override
        public ConnectedVariation createFromParcel(Parcel in) {
            return new ConnectedVariation(in);
        }

        @Override
        public ConnectedVariation[] newArray(int size) {
            return new ConnectedVariation[size];
        }
    };

    @Override
    public String toString() {
        return GsonFactory.getGson().toJson(this);
    }

    /**
     * Both methods pass a missing value through: a null or empty string yields null, and a null
     * variation yields a null string, so nothing is invented across a round trip.
     */
    public static class ConnectedVariationConverter {
        public static ConnectedVariation toConnectedVariation(String string) {
            return TextUtils.isEmpty(string) ? null :
                    GsonFactory.getGson().fromJson(string, ConnectedVariation.class);
        }

        public static String toString(ConnectedVariation connectedVariation) {
            return connectedVariation == null ? null : connectedVariation.toString();
        }
    }

}
