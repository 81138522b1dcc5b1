package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a list of recipes that are currently in a tag id
 * Also holds the metadata about the tag
 */
public class RecipeCollection {
  @SerializedName("feed")
  private List<Feed> feeds;
  @SerializedName("seo")
  private Seo seo;

  /**
   * False both when the "feed" key was absent, leaving the list null, and when the list is empty.
   */
  public boolean isNotEmpty() {
    return feeds != null && feeds.size() > 0;
  }

  public List<Feed> getFeeds() {
    return feeds;
  }
}
