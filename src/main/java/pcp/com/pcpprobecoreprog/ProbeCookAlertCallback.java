/*
 * Receives cook alerts as device id, event code and state code.
 */
package pcp.com.pcpprobecoreprog;

public interface ProbeCookAlertCallback {
    boolean CookAlertCallback(String devUid, int event, int stateInt);
}
