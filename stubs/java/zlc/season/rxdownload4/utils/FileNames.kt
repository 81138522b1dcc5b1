// Stand-in for RxDownload4 (com.github.ssseasonnn.RxDownload:rxdownload4, JitPack only, not served): the file name part of a url.
package zlc.season.rxdownload4.utils

/**
 * The last path segment of the url, without query or fragment: "https://h/a/fw.bin?x=1" gives
 * "fw.bin". An url ending in "/" gives "".
 */
fun getFileNameFromUrl(url: String): String {
    val path = url.substringBefore('#').substringBefore('?')
    return path.substringAfterLast('/')
}
