/*
 * Splits a comma-separated remote config value and shows the entry at a zero-based index in a text
 * view; an index past the last entry throws.
 */
package com.ixlevex.android.abtesting;

import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class AbTestingBinding {

  public static void setRemoteConfigItem (TextView textView, String remoteConfigValue, int index) {
      List<String> itemsList = new LinkedList<>(Arrays.asList(remoteConfigValue.split(",")));
      textView.setText(itemsList.get(index));
  }
}
