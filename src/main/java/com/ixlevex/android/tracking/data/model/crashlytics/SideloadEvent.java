/*
 * Reports, as an event of type EventCrashlyticsSideload, an installer package name and the class
 * that reported it; both values are fixed at construction.
 */
package com.ixlevex.android.tracking.data.model.crashlytics;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * Encapsulates data for side loading event.
 */
public class SideloadEvent extends AnalyticsEvent {
    private final String className;
    /**
     * Stored as given, so a null installer package is kept and returned as null.
     */
    private final String installerPackage;

    public SideloadEvent(String className, String installerPackage) {
        super(AnalyticsConstants.EventType.EventCrashlyticsSideload, (String) null);
        this.className = className;
        this.installerPackage = installerPackage;
    }

    public String getClassName() {
        return className;
    }

    public String getInstallerPackage() {
        return installerPackage;
    }
}
