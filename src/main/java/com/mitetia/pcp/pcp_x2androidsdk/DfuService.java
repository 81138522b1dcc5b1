package com.mitetia.pcp.pcp_x2androidsdk;

import android.app.Activity;

import com.ixlevex.android.dynamicthermometer.ota.activity.OTAUpdateActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The firmware update (DFU) service PCP_OTA starts; its notification opens the update screen.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return OTAUpdateActivity.class;
    }
}
