/*
 * An immutable trio of module type, text and order; both checkout events here pass null as the
 * order.
 */
package com.ixlevex.android.tracking.data.model.pro;

public class ProModuleEventData {
    public final String moduleType;
    public final String moduleText;
    public final String moduleOrder;

    public ProModuleEventData(String moduleType, String moduleText, String moduleOrder){
        this.moduleType = moduleType;
        this.moduleText = moduleText;
        this.moduleOrder = moduleOrder;
    }
}
