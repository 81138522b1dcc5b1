/*
 * Response body whose basketfulUrl field is filled from the JSON key of the same name through the
 * Gson annotation.
 */
package com.ixlevex.android.data.feature.basketful.remote.model;

import com.google.gson.annotations.SerializedName;

public class BasketfulLinkDto {
    @SerializedName("basketfulUrl")
    public String basketfulUrl;
}
