package com.mitetia.pcp.pcp_x2androidsdk;

import android.util.Log;

/**
 * The SDK's log: a message is written when its level is at most the level set by
 * setShowLevel (0, the default, writes nothing).
 */
public class LogPCP {
    private static int mShowLevel = 0;

    public static void setShowLevel(int level) {
        mShowLevel = level;
    }

    public static void v(int level, String tag, String msg) {
        if (level <= mShowLevel) {
            Log.v(tag, msg);
        }
    }
}
