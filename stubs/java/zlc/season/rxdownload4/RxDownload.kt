// Stand-in for RxDownload4 (com.github.ssseasonnn.RxDownload:rxdownload4, JitPack only, not served): downloads a task's url to its file, reporting progress.
package zlc.season.rxdownload4

import android.os.Environment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import zlc.season.rxdownload4.task.Task

/** The public Downloads directory. */
val DEFAULT_SAVE_PATH: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path

private const val TIMEOUT_MILLIS = 30_000

/**
 * Downloads the task's url over one connection on the io scheduler, into a ".download" file
 * that takes the save name when complete. Emits progress as each whole percent arrives (and
 * at the start and end), then completes; a failure, or a status other than 2xx, ends in an
 * error and removes the partial file. Cancelling stops the download. maxConCurrency is the
 * number of connections allowed; one is used.
 */
fun Task.download(maxConCurrency: Int = 1): Flowable<Progress> {
    val task = this
    return Flowable.create<Progress>({ emitter ->
        val target = File(task.savePath, task.saveName)
        val partial = File(task.savePath, task.saveName + ".download")
        var connection: HttpURLConnection? = null
        try {
            val dir = target.parentFile
            if (dir != null && !dir.isDirectory && !dir.mkdirs()) {
                throw IOException("Cannot create $dir")
            }
            connection = URL(task.url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            val status = connection.responseCode
            if (status !in 200..299) {
                throw IOException("HTTP $status for ${task.url}")
            }
            val total = connection.contentLengthLong
            var done = 0L
            var lastPercent = 0
            emitter.onNext(Progress(0, total))
            connection.inputStream.use { input ->
                FileOutputStream(partial).use { output ->
                    val buffer = ByteArray(8192)
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        val progress = Progress(done, total)
                        val percent = progress.percent().toInt()
                        if (percent != lastPercent) {
                            lastPercent = percent
                            emitter.onNext(progress)
                        }
                    }
                }
            }
            if (emitter.isCancelled) {
                partial.delete()
                return@create
            }
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw IOException("Cannot move the download to $target")
            }
            emitter.onNext(Progress(done, if (total > 0) total else done))
            emitter.onComplete()
        } catch (e: Exception) {
            partial.delete()
            emitter.tryOnError(e)
        } finally {
            connection?.disconnect()
        }
    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
}
