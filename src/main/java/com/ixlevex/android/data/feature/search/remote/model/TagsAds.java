/*
 * Gson model wrapping the adtag list of Tag entries; the list stays null when the key is absent.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsAds {

    @SerializedName("adtag")
    @Expose
    private List<Tag> adtag = null;

    public List<Tag> getAdtag() {
        return adtag;
    }

    public void setAdtag(List<Tag> adtag) {
        this.adtag = adtag;
    }

}
