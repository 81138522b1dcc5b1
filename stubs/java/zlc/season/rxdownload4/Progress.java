// Stand-in for RxDownload4 (com.github.ssseasonnn.RxDownload:rxdownload4, JitPack only, not served): how much of a download has arrived.
package zlc.season.rxdownload4;

import java.util.Locale;

public class Progress {

    private final long downloadSize;
    private final long totalSize;

    /**
     * @param totalSize the full size, or -1 when the server did not say
     */
    public Progress(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /**
     * @return 0 to 100; 0 while the full size is unknown
     */
    public double percent() {
        if (totalSize <= 0) {
            return 0.0;
        }
        return Math.min(100.0, downloadSize * 100.0 / totalSize);
    }

    /**
     * @return the percentage with two decimals, e.g. "42.50%"
     */
    public String percentStr() {
        return String.format(Locale.US, "%.2f%%", percent());
    }
}
