/*
 * Immutable label and value pair, both strings, for one seek-bar item.
 */
package com.ixlevex.android.feature.search.model;

public class SeekBarItemViewModel {

  public final String label;
  public final String value;

  public SeekBarItemViewModel(String label, String value) {
    this.label = label;
    this.value = value;
  }
}
