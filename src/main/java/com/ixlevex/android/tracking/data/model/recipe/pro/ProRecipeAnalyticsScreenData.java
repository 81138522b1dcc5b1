/*
 * Carries the screen context of a pro recipe, meaning its view type, collection, owner and
 * optional query parameters, in Parcelable form so it can travel in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must keep the same field order: the view type as an
 * int, then collection, owner and query parameters as strings.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProRecipeAnalyticsScreenData implements Parcelable {
    public final AnalyticsConstants.ViewType viewType;
    public final String collection;
    public final String owner;
    public final String queryParams;

    /**
     * The three-argument form leaves queryParams null.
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
        // -1 restores a null view type; any other value indexes values(), so 3 yields the fourth
        // constant. Reordering ViewType between writing and reading would map to a different
        // constant, and an index out of range throws.
        this.viewType = tmpViewType == -1 ? null : AnalyticsConstants.ViewType.values()[tmpViewType];
        this.collection = in.readString();
        this.owner = in.readString();
        this.queryParams = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the ordinal, or -1 for null, which the Parcel constructor reverses.
        dest.writeInt(viewType == null ? -1 : viewType.ordinal());
        dest.writeString(collection);
        dest.writeString(owner);
        dest.writeString(queryParams);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this to rebuild instances; newArray only allocates an array of nulls.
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
}
