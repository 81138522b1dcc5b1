/*
 * Maps a stored autoplay setting position to its AutoplayVideosModel value.
 */
package com.ixlevex.android.data.feature.account.mapper;

import com.ixlevex.android.data.feature.account.model.AutoplayVideosModel;

public class AutoplayVideosMapper {

  public AutoplayVideosModel mapAutoplayVideosSettings(int pos) {
    switch(pos) {
      case 1:
        return AutoplayVideosModel.WIFI_ONLY;
      case 2:
        return AutoplayVideosModel.OFF;
      // Position 0 and any value other than 1 or 2, such as -1, yield ALWAYS_ON.
      case 0:
      default:
        return AutoplayVideosModel.ALWAYS_ON;
    }
  }
}
