package com.ixlevex.android.data.util

import android.text.TextUtils
import org.apache.commons.lang.WordUtils
import java.io.InputStream
import java.util.Locale
import java.util.Scanner

object StringUtils {

    /**
     * Returns the input string as uppercase first char and lowercase other chars.
     * @param input this is the string input to capitalize.
     * @return this is the string with only first char posits in uppercase.
     */
    @JvmStatic
    fun toCapitalized(input: String): String {
        var result = ""
        if (!TextUtils.isEmpty(input)) {
            // For example, "hELLO" becomes "Hello" and "a" becomes "A".
            result = when {
                input.length < 2 -> input.uppercase(Locale.ROOT)
                else -> input[0].uppercaseChar().toString() + input.substring(1).lowercase(Locale.ROOT)
            }
        }
        return result
    }

    fun capitalizeWordsExcept(textToCap: String): String {
        val exceptionList = listOf("and", "of", "the")

        // Splits on single spaces, so consecutive spaces give empty words that are kept,
        // preserving inner spacing.
        val textAsWordsList = textToCap.split(" ")
        // Trailing empty pieces are dropped
        val capitalizedFilteredTextAsWordsList = textAsWordsList.dropLastWhile { it.isEmpty() }
        val sb = StringBuilder()
        capitalizedFilteredTextAsWordsList.forEachIndexed {index, s ->
            var word = s
            // Matching is case-sensitive and applies to the first word too, so "war and peace"
            // becomes "War and Peace".
            if (!exceptionList.contains(word))
                word = WordUtils.capitalize(word)
            if (index > 0)
                sb.append(" ")
            sb.append(word)
        }
        return sb.toString()
    }

    @JvmStatic
    fun getLastFourCharsOfDeviceMAC(deviceId: String?): String {
        var result = ""
        if (deviceId.isNullOrBlank()) {
            return result
        }
        // For example, "AA:BB:CC:DD:EE:FF" gives "EEFF"; input with no colon is returned whole.
        deviceId.split(":", ignoreCase = true).takeLast(2).forEach{ s ->
            result += s
        }
        return result
    }

    @JvmStatic
    fun inputStreamToString(inputStream: InputStream): String {
        // "\\A" matches only the start of input, so next() reads the entire stream.
        val s = Scanner(inputStream).useDelimiter("\\A")
        val result = if (s.hasNext()) s.next() else ""
        // Closing the Scanner also closes the given stream.
        s.close()
        return result
    }
}
