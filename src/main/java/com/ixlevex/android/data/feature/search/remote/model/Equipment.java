/*
 * Gson model of one piece of equipment a guided step lists, read from the JSON as an id and a
 * name, each of which is null when absent.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A piece of equipment a step uses.
 */
public class Equipment {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
