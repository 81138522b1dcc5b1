/*
 * Immutable module payload for a pro event: a type, a text and an order string such as "1/1". The
 * two-argument constructor leaves the order null.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

public class ProModuleEventData {

    public final String moduleType;
    public final String moduleText;
    public final String moduleOrder;

    public ProModuleEventData(String moduleType, String moduleText) {
        this(moduleType, moduleText, null);
    }

    public ProModuleEventData(String moduleType, String moduleText,
                              String moduleOrder) {
        this.moduleType = moduleType;
        this.moduleText = moduleText;
        this.moduleOrder = moduleOrder;
    }

}
