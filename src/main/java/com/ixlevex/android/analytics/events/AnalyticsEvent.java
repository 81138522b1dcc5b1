/*
 * Base for the analytics events, storing the event type, a source view string, an optional
 * screen-type override, screen parameters and a set of plugin names. Subclasses add their own
 * fields and setters on top of this state.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.analytics.AnalyticsScreenParams;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsEvent {

    private AnalyticsConstants.EventType type;

    private String sourceView;

    private String branchScreenType;

    private AnalyticsScreenParams analyticsScreenParams;

    /**
     * A HashSet, so adding the same plugin name twice keeps one entry; getSupportedPlugins returns
     * this set itself, so changes made through it show up here.
     */
    private final Set<String> supportedPlugins = new HashSet<String>();

    AnalyticsEvent(AnalyticsConstants.EventType eventType) {
        type = eventType;
    }

    public AnalyticsEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        type = eventType;

        // With a null viewType, sourceView and branchScreenType both stay null, so
        // getBranchScreenType then returns null too.
        if (viewType != null) {
            sourceView = viewType.toString();

            branchScreenType = viewType.getBranchScreenType();
        }
    }

    /**
     * Sets no branchScreenType, so getBranchScreenType falls back to this string; an event built
     * with "Search" reports "Search" for both.
     */
    AnalyticsEvent(AnalyticsConstants.EventType eventType, String view) {
        type = eventType;
        sourceView = view;
    }

    public String getSourceView() {
        return sourceView;
    }

    public void setSourceView(String s) {
        sourceView = s;
    }

    public void setBranchScreenType(String screenType) {
        branchScreenType = screenType;
    }

    // If branchScreenType is not set, it defaults to sourceView.
    public String getBranchScreenType() {
        if (branchScreenType == null) {
            return getSourceView();
        }
        return branchScreenType;
    }

    public AnalyticsConstants.EventType getType() {
        return type;
    }

    @Override
    public String toString() {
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

    public void addSupportedPlugin(String pluginName) {
        supportedPlugins.add(pluginName);
    }

    public Set<String> getSupportedPlugins() {
        return supportedPlugins;
    }

    /**
     * Utility method to centralize the logic for determining whether a property is set.
     */
    public static boolean isPropertySet(Object property) {
        // Any non-null value counts as set, including an empty string or a Boolean false.
        return property != null;
    }

}
