// Stand-in for RxDownload4 (com.github.ssseasonnn.RxDownload:rxdownload4, JitPack only, not served): what to download and where to save it.
package zlc.season.rxdownload4.task;

/**
 * A download of url into savePath/saveName. Tasks with the same tag are the same download.
 */
public class Task {

    private final String url;
    private final String taskName;
    private final String saveName;
    private final String savePath;
    private final String extraInfo;

    public Task(String url, String taskName, String saveName, String savePath, String extraInfo) {
        this.url = url;
        this.taskName = taskName;
        this.saveName = saveName;
        this.savePath = savePath;
        this.extraInfo = extraInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public String tag() {
        return url;
    }

    public boolean isEmpty() {
        return taskName.isEmpty() || saveName.isEmpty() || savePath.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Task && tag().equals(((Task) other).tag());
    }

    @Override
    public int hashCode() {
        return tag().hashCode();
    }
}
