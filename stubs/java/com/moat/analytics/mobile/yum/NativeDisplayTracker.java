// Stand-in for the Moat ad viewability SDK (partner build, not served): no viewability service here, events are dropped.
package com.moat.analytics.mobile.yum;

public class NativeDisplayTracker {

    public enum MoatUserInteractionType {
        TOUCH,
        CLICK
    }

    NativeDisplayTracker() {
    }

    public void startTracking() {
        // no viewability service
    }

    public void reportUserInteractionEvent(MoatUserInteractionType type) {
        // no viewability service
    }
}
