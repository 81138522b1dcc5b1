/*
 * Holds one email subscription preference as Gson reads it. The JSON key "_id" fills the numeric
 * id, while "id" fills the string type id.
 */
package com.ixlevex.android.data.feature.account.local.db.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailSubscriptionPreferenceEntity {

    @SerializedName("_id")
    public Long id = null;

    @SerializedName("id")
    public String emailTypeId = null;

    public String description = null;

    @SerializedName("value-type")
    public String valueType = null;

    /**
     * The JSON key carries a question mark, so it is mapped here. A missing key leaves the flag
     * false.
     */
    @SerializedName("exclusive?")
    public boolean exclusive = false;

    public List<String> localesAvailableIn = null;

    public static final String TABLE_EMAIL_SUBSCRIPTIONS = "email_subscriptions";

}
