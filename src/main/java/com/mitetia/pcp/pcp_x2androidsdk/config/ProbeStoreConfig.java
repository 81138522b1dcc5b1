/*
 * Index constants 1 to 5 that name a probe's integer fields; ProbeStore.setIntInfo acts on the
 * first four.
 */
package com.mitetia.pcp.pcp_x2androidsdk.config;

public class ProbeStoreConfig {
    public static final int PROBE_STORE_CH1 = 1;
    public static final int PROBE_STORE_CH2 = 2;
    public static final int PROBE_STORE_BATTERY= 3;
    public static final int PROBE_RSSI = 4;
    public static final int COOKING_STATUS = 5;
}
