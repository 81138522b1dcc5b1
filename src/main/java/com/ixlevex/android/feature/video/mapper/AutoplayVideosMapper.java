/*
 * Turns the stored integer autoplay setting into an AutoplayVideosModel value.
 */
package com.ixlevex.android.feature.video.mapper;

import com.ixlevex.android.data.feature.account.model.AutoplayVideosModel;

public class AutoplayVideosMapper {
    public AutoplayVideosModel mapAutoplayVideosSettings(int value) {
        switch (value) {
            case 0:
                return AutoplayVideosModel.ALWAYS_ON;
            case 1:
                return AutoplayVideosModel.WIFI_ONLY;
            case 2:
                return AutoplayVideosModel.OFF;
            // Anything outside 0 to 2, such as -1 or 3, falls back to always on, the same as 0.
            default:
                return AutoplayVideosModel.ALWAYS_ON;
        }
    }
}
