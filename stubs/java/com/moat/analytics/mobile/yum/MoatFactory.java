// Stand-in for the Moat ad viewability SDK (partner build, not served): makes trackers that report to no service.
package com.moat.analytics.mobile.yum;

import android.view.View;

import java.util.Map;

public class MoatFactory {

    private MoatFactory() {
    }

    public static MoatFactory create() {
        return new MoatFactory();
    }

    public NativeDisplayTracker createNativeDisplayTracker(View adView, Map<String, String> adIds) {
        return new NativeDisplayTracker();
    }
}
