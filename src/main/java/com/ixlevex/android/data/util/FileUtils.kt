package com.ixlevex.android.data.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.ixlevex.android.data.di.DataInjector
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

object FileUtils {
    /**
     * A media type containing this text counts as video.
     */
    val VIDEO_MIME_TYPE = "video"

    private const val SHARE_BITMAP_FOLDER = "share_images"

    /**
     * True when the content behind the uri can be opened; a null uri is never available.
     */
    @JvmStatic
    fun isFileAvailable(uri: Uri?, context: Context): Boolean {
        uri ?: return false
        return try {
            context.contentResolver.openInputStream(uri)?.use { true } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The file path of a local uri: the path itself for a file uri, the media store's data
     * column for a content uri, or null when it has none.
     */
    @JvmStatic
    fun getFilePathForLocalUri(uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        val context = DataInjector.appProvider.provideAppContext()
        return try {
            context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's cache folder for shared images and returns its
     * uri, or null when it could not be written.
     */
    @JvmStatic
    fun saveShareBitmapToCache(bitmap: Bitmap): Uri? {
        val folder = File(DataInjector.appProvider.provideAppContext().cacheDir, SHARE_BITMAP_FOLDER)
        return try {
            folder.mkdirs()
            val file = File(folder, "share_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Deletes every image saved by saveShareBitmapToCache.
     */
    @JvmStatic
    fun clearShareBitmapFolder() {
        File(DataInjector.appProvider.provideAppContext().cacheDir, SHARE_BITMAP_FOLDER)
            .listFiles()?.forEach { it.delete() }
    }
}
