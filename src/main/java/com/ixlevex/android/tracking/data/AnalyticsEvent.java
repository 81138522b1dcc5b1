/*
 * Carries one analytics event: its type, the screen it came from under up to three names (source
 * view, branch screen type, Google Analytics name), optional screen params and the set of plugin
 * names attached to it. The ViewType constructor derives all three names from the view type. The
 * String constructor sets only the source view, so getBranchScreenType falls back to it.
 * Everything except the type and the plugin set can be changed later through setters.
 */
package com.ixlevex.android.tracking.data;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsEvent {

    /**
     * A HashSet, so adding the same plugin name twice keeps one entry; getSupportedPlugins returns
     * this same set, so changes made through it alter the event.
     */
    private final Set<String> supportedPlugins = new HashSet<>();
    private AnalyticsConstants.EventType type;
    private String sourceView;
    private String branchScreenType;
    private String googleAnalytics;
    private AnalyticsScreenParams analyticsScreenParams;

    /**
     * Package-private, so only code in this package can build an event with just a type and all
     * names left null.
     */
    AnalyticsEvent(AnalyticsConstants.EventType type) {
        this.type = type;
    }

    public AnalyticsEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType viewType) {
        this.type = type;
        // A null viewType leaves all three names null, so getBranchScreenType then also returns
        // null.
        if (viewType != null) {
            this.sourceView = viewType.toString();
            this.branchScreenType = viewType.getBranchScreenType();
            this.googleAnalytics = viewType.getGoogleAnalytics();
        }
    }

    public AnalyticsEvent(AnalyticsConstants.EventType type, String sourceView) {
        this.type = type;
        this.sourceView = sourceView;
        // A plain string gives no Google Analytics name, so getGoogleAnalytics returns null for
        // events built this way.
        this.googleAnalytics = null;
    }

    public String getSourceView() {
        return sourceView;
    }

    public void setSourceView(String sourceView) {
        this.sourceView = sourceView;
    }

    public String getBranchScreenType() {
        // Example: an event built with source view "HOME" returns "HOME" here; after
        // setBranchScreenType("X") it returns "X".
        return this.branchScreenType == null ? getSourceView() : this.branchScreenType;
    }

    public String getGoogleAnalytics() {
        return googleAnalytics;
    }

    public void setBranchScreenType(String branchScreenType) {
        this.branchScreenType = branchScreenType;
    }

    public AnalyticsConstants.EventType getType() {
        return type;
    }

    public static boolean isPropertySet(Object property) {
        return property != null;
    }

    @Override
    public String toString() {
        // Only the type and source view appear, not the branch, Google Analytics, params or plugin
        // fields.
        return "AnalyticsEvent{" +
                "type=" + type +
                ", sourceView='" + sourceView + '\'' +
                '}';
    }

    public AnalyticsScreenParams getAnalyticsScreenParams() {
        return analyticsScreenParams;
    }

    public void setAnalyticsScreenParams(AnalyticsScreenParams analyticsScreenParams) {
        this.analyticsScreenParams = analyticsScreenParams;
    }

    public void addSupportedPlugin(String plugin) {
        this.supportedPlugins.add(plugin);
    }

    public Set<String> getSupportedPlugins() {
        return supportedPlugins;
    }

}
