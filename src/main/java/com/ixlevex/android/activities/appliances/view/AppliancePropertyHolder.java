/*
 * Declares one callback for telling an implementer whether a program has started.
 */
package com.ixlevex.android.activities.appliances.view;

public interface AppliancePropertyHolder {
    void setProgramStarted(boolean programStarted);
}
