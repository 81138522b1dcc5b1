package com.ixlevex.android.voice.utils.logging;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures the time between named splits and logs them through {@link Logger}.
 */
public class TimingLogger {

    private final String tag;
    private final String label;
    private final List<Long> splits = new ArrayList<>();
    private final List<String> splitLabels = new ArrayList<>();

    public TimingLogger(String tag, String label) {
        this.tag = tag;
        this.label = label;
        addSplit(null);
    }

    public void addSplit(String splitLabel) {
        splits.add(SystemClock.elapsedRealtime());
        splitLabels.add(splitLabel);
    }

    /**
     * Logs each split and the total as debug lines.
     */
    public void dumpToLog() {
        addSplit("end");
        long first = splits.get(0);
        long now = first;
        Logger.d(tag, label + ": begin");
        for (int i = 1; i < splits.size(); i++) {
            now = splits.get(i);
            Logger.d(tag, label + ":      " + (now - splits.get(i - 1)) + " ms, " + splitLabels.get(i));
        }
        Logger.d(tag, label + ": end, " + (now - first) + " ms");
    }

    /**
     * Same as {@link #dumpToLog()}, logged as info.
     */
    public void dumpToLogDefault() {
        addSplit("end");
        long first = splits.get(0);
        Logger.i(tag, label + ": " + (splits.get(splits.size() - 1) - first) + " ms");
    }
}
