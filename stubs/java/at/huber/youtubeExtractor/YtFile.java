// Stand-in for android-youtubeExtractor (com.github.HaarigerHarald, not served): one stream file of a video.
package at.huber.youtubeExtractor;

public class YtFile {

    private final String url;

    YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
