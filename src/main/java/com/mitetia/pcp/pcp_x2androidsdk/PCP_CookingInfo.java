/*
 * Holds the cooking-session state of one probe: whether a cook is active, elapsed and remaining
 * time, the colour-coded status, the target temperature and a temperature-arrival value. Setters
 * return the object so calls can be chained, setCookInit starts a session and cookFinishClear ends
 * one.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

public class PCP_CookingInfo {
    private static final String TAG = "SDKPCP_CookingInfo";
    private boolean mCook = false;
    private int mCookTime = -1;
    /**
     * -999 marks the remaining time as not set, and setCookInit puts it back to this value.
     */
    private int mCookRemainTime = -999;
    private int mCookStatus = 1;  //cook state 0:blue 1:green 2:orange 3:red
    private int mTargetTemp = -1;
    private int mcookTempArrive = 0;

    public static final int COOK_STATUS_BLUE = 0;
    public static final int COOK_STATUS_GREEN = 1;
    public static final int COOK_STATUS_ORANGE = 2;
    public static final int COOK_STATUS_RED = 3;

    public boolean getCook() {
        return  mCook;
    }

    public PCP_CookingInfo setCook(boolean bCook) {
        mCook = bCook;
        return this;
    }

    public int getCookTime() {
        return  mCookTime;
    }

    public PCP_CookingInfo setCookTime(int iTime) {
        mCookTime = iTime;
        return this;
    }

    public void addCookTime(int iTime) {
        mCookTime++;
    }

    public int getCookRemain() {
        return  mCookRemainTime;
    }

    public PCP_CookingInfo setCookRemain(int iStatus) {
        mCookRemainTime = iStatus;
        return this;
    }

    /**
     * Counts down only while the value is positive, so it stops at 0 and leaves the -999 marker
     * and any other negative value unchanged.
     */
    public void minusRemainCookTime(int iTime) {
        if( mCookRemainTime >0 ){
            mCookRemainTime--;
        }
    }

    public int getcookTempArrive() {
        return  mcookTempArrive;
    }

    public PCP_CookingInfo setcookTempArrive(int iStatus) {
        mcookTempArrive = iStatus;
        return this;
    }

    public int getCookStatus() {
        return  mCookStatus;
    }

    public PCP_CookingInfo setCookStatus(int iStatus) {
        mCookStatus = iStatus;
        return this;
    }

    public int getTargetTemp() {
        return  mTargetTemp;
    }

    public PCP_CookingInfo setTargetTemp(int iTemp) {
        mTargetTemp = iTemp;
        return this;
    }

    /**
     * Starts a session with elapsed time 0 and status blue; the target temperature is not touched
     * here, so it keeps whatever value it had.
     */
    public void setCookInit() {
        mCook = true;
        mCookRemainTime = -999;
        mcookTempArrive = 0;
        mCookStatus = COOK_STATUS_BLUE;
        mCookTime = 0;
    }

    /**
     * Ends a session without touching elapsed or remaining time, so both still read their last
     * values after the cook; the target goes back to -1.
     */
    public void cookFinishClear() {
        mCook = false;
        mcookTempArrive = 0;
        mCookStatus = COOK_STATUS_BLUE;
        mTargetTemp = -1;
    }
}
