/*
 * Immutable record of the page module a Pro event came from: its type, its visible text and its
 * place in an "index/count" string.
 */
package com.ixlevex.android.analytics.events.pro;

public class ProModuleEventData {
    public final String moduleType;
    public final String moduleText;
    public final String moduleOrder;

    public ProModuleEventData(String moduleType, String moduleText, String moduleOrder) {
        this.moduleType = moduleType;
        this.moduleText = moduleText;
        this.moduleOrder = moduleOrder;
    }

    public ProModuleEventData(String moduleType, String moduleText) {
        // Leaves moduleOrder null for callers that have no position to report.
        this(moduleType, moduleText, null);
    }
}
