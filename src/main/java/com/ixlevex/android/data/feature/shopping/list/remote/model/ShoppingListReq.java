/*
 * Request body for the shopping-list sync, which Gson serialises with hyphenated keys for the
 * device timestamp, device name and autoVP flag.
 */
package com.ixlevex.android.data.feature.shopping.list.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingListReq {

  public List<ShoppingListItemDto> items;

  @SerializedName("device-timestamp")
  public long deviceTimestamp;

  @SerializedName("device-name")
  public String deviceName;

  @SerializedName("auto-vp")
  public boolean autoVP;

}
