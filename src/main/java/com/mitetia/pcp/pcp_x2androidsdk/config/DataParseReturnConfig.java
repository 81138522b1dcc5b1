/*
 * Integer result codes that tell a caller what one parse produced: a channel reading, battery,
 * RSSI, name, model number, production date or probe ID, a probe connect or disconnect event, or a
 * channel value below its minimum or above its maximum.
 */
package com.mitetia.pcp.pcp_x2androidsdk.config;

public class DataParseReturnConfig {
    /**
     * This is the only negative code, and it marks a parse that needs no follow-up.
     */
    public final static int PARSE_RETURN_DO_NOTHING = -1;
    public final static int PARSE_RETURN_GET_CH1 = 2;
    public final static int PARSE_RETURN_GET_CH2 = 3;
    public final static int PARSE_RETURN_GET_PROBE_BATTERY = 4;
    public final static int PARSE_RETURN_GET_PROBE_RSSI = 8;
    public final static int PARSE_RETURN_GET_REPEATER_BATTERY = 9;
    public final static int PARSE_RETURN_CONNECTED_PROBE_IS_DISCONNECTED = 10;
    public final static int PARSE_RETURN_GET_PROBE_NAME = 11;
    public final static int PARSE_RETURN_EMPTY_PROBE_ID = 12;
    public final static int PARSE_RETURN_BELONG_PROBE_IS_CONNECTED = 14;
    public final static int PARSE_RETURN_NEW_PROBE_CONNECT = 16;
    public final static int PARSE_RETURN_NO_PROBE_PROBE_DISCONNECT = 17;
    public final static int PARSE_RETURN_LESS_MINIMUM_CH1 = 18;
    public final static int PARSE_RETURN_EXCEED_MAXIMUM_CH1 = 19;
    public final static int PARSE_RETURN_LESS_MINIMUM_CH2 = 20;
    public final static int PARSE_RETURN_EXCEED_MAXIMUM_CH2 = 21;
    public final static int PARSE_RETURN_PROBE_DISCONNECT_CHARGE_REASON = 26;
    public final static int PARSE_RETURN_GET_CONNECT_PROBE_ID = 29;
    /**
     * The values are neither contiguous nor in declaration order (24 and 25 come after 29). Java
     * does not reject two constants with the same value, so check the existing numbers before
     * adding a new one.
     */
    public final static int PARSE_RETURN_GET_PROBE_PRODUCTION_DATE = 25;
    public final static int PARSE_RETURN_GET_PROBE_MODEL_NUMBER = 24;
}
