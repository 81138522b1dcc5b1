// Stand-in for android-youtubeExtractor (com.github.HaarigerHarald, not served): YouTube is not reachable here, so extraction yields no streams.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Finds the stream files of a YouTube video. There is no YouTube service on this host: every
 * extraction completes, on the main thread, with no files and no metadata.
 */
public abstract class YouTubeExtractor {

    private final Context context;

    public YouTubeExtractor(Context context) {
        this.context = context;
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(null, null));
    }
}
