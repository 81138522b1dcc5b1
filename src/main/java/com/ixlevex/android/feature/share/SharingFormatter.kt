package com.ixlevex.android.feature.share

import android.content.Context
import com.soywiz.korte.Template

suspend fun Context.getTemplateFromRawTextFile(id: Int): Template {
    val input = resources.openRawResource(id)

    // use closes the reader and the wrapped resource stream, even when reading fails.
    val resultStr = input.bufferedReader().use { it.readText() }
    return Template(resultStr)
}
