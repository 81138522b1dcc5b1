/*
 * Remembers when onEvent last ran and reports whether more than 800 ms have passed since then.
 */
package com.ixlevex.android.view;

@Deprecated
public class UiDebouncer {
    private static final long DEBOUNCE_DELTA = 800;

    private long debounceTimestamp;

    public void onEvent() {
        debounceTimestamp = System.currentTimeMillis();
    }

    public boolean isNotBounce() {
        return debounceTimestamp + DEBOUNCE_DELTA < System.currentTimeMillis();
    }

    /**
     * At exactly 800 ms after onEvent, both checks return false. Before any event, the timestamp
     * is 0, so isNotBounce returns true.
     */
    public boolean isBounce() {
        return debounceTimestamp + DEBOUNCE_DELTA > System.currentTimeMillis();
    }
}
