/*
 * Parcelable holder of the analytics context for a Pro recipe screen: the view type, collection,
 * owner and optional query parameters. It lets the context travel in an Android Parcel.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order.
 */
package com.ixlevex.android.analytics.events.pro;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class ProRecipeAnalyticsScreenData implements Parcelable {

    public final AnalyticsConstants.ViewType viewType;
    public final String collection;
    public final String owner;
    public final String queryParams;

    /**
     * Use this when there are no query parameters. It leaves queryParams null, which writes and
     * reads back as null.
     */
    public ProRecipeAnalyticsScreenData(AnalyticsConstants.ViewType viewType, String collection, String owner) {
        this.viewType = viewType;
        this.collection = collection;
        this.owner = owner;
        this.queryParams = null;
    }

    public ProRecipeAnalyticsScreenData(AnalyticsConstants.ViewType viewType, String collection, String owner, String queryParams) {
        this.viewType = viewType;
        this.collection = collection;
        this.owner = owner;
        this.queryParams = queryParams;
    }

    protected ProRecipeAnalyticsScreenData(Parcel in) {
        int tmpViewType = in.readInt();
        // The view type is sent as its enum ordinal, so writer and reader must share the same
        // order of enum constants. An ordinal of -1 is read back as null.
        this.viewType = tmpViewType == -1 ? null : AnalyticsConstants.ViewType.values()[tmpViewType];
        this.collection = in.readString();
        this.owner = in.readString();
        this.queryParams = in.readString();
    }

    /**
     * Android uses this CREATOR field to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<ProRecipeAnalyticsScreenData> CREATOR = new Creator<ProRecipeAnalyticsScreenData>() {
        @Override
        public ProRecipeAnalyticsScreenData createFromParcel(Parcel in) {
            return new ProRecipeAnalyticsScreenData(in);
        }

        @Override
        public ProRecipeAnalyticsScreenData[] newArray(int size) {
            return new ProRecipeAnalyticsScreenData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a null view type
        dest.writeInt(this.viewType == null ? -1 : this.viewType.ordinal());
        // The strings must be written in the same order the Parcel constructor reads them:
        // collection, owner, queryParams.
        dest.writeString(this.collection);
        dest.writeString(this.owner);
        dest.writeString(this.queryParams);
    }
}
