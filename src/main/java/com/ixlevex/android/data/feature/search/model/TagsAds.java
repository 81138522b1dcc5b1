/*
 * Gson model wrapping the list of ad tags found under the adtag key. The list is null when the key
 * is absent.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag;

import java.util.List;

public class TagsAds {

    @Expose
    @SerializedName("adtag")
    private List<Tag> adtag;

    public List<Tag> getAdtag() {
        return adtag;
    }

    public void setAdtag(List<Tag> adtag) {
        this.adtag = adtag;
    }
}
