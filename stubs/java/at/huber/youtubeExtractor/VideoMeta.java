// Stand-in for android-youtubeExtractor (com.github.HaarigerHarald, not served): the details of a video.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
