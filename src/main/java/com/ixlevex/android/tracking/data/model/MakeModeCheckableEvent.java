/*
 * Adds a name and a checked state to a make-mode event. toString prints both before the base
 * class's own text.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class MakeModeCheckableEvent extends MakeModeEvent {

    private String name;

    private boolean isChecked;

    public MakeModeCheckableEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a label instead of the boolean. True gives "Checked", and false gives "Unchecked",
     * which is also the result before setChecked is ever called.
     */
    public String getChecked() {
        return isChecked ? "Checked" : "Unchecked";
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        // Prints the raw boolean, not the label that getChecked returns.
        return "MakeModeCheckableEvent{" +
                "name='" + name + '\'' +
                ", isChecked=" + isChecked +
                "} " + super.toString();
    }
}
