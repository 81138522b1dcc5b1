/*
 * Describes an rxdownload4 download task identified by its URL, save path and save name joined
 * together. Equality and hashing both use that joined tag, so tasks that match on all three count
 * as the same.
 */
package com.ixlevex.android.dynamicthermometer.utils

import zlc.season.rxdownload4.DEFAULT_SAVE_PATH
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.getFileNameFromUrl

open class OTADownloadTask(
    var otaDownloadUrl: String,
    var otaDownloadTaskName: String = getFileNameFromUrl(otaDownloadUrl),
    var otaDownloadSaveName: String = "",
    var otaDownloadSavePath: String = DEFAULT_SAVE_PATH,
    var otaDownloadUrlExtraInfo: String = ""
) : Task(otaDownloadUrl, otaDownloadTaskName, otaDownloadSaveName, otaDownloadSavePath, otaDownloadUrlExtraInfo) {

    override fun tag(): String {
        return otaDownloadUrl + otaDownloadSavePath + otaDownloadSaveName
    }

    /**
     * Compares against any Task by tag, so a plain Task whose tag matches also counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        return if (other is Task) {
            tag() == other.tag()
        } else false
    }

    override fun hashCode(): Int {
        return tag().hashCode()
    }

    /**
     * A task is empty when its name, save name or save path is an empty string.
     */
    override fun isEmpty(): Boolean {
        return taskName.isEmpty() || saveName.isEmpty() || savePath.isEmpty()
    }
}
