/*
 * Binding adapter that renders an HTML string as TextView text with restyled bullets. The HTML is
 * parsed in compact mode. Each BulletSpan it yields is swapped for one using the app's bullet gap,
 * grey colour and, from API 28, bullet radius. A newline is inserted before every bullet after the
 * first, and a null string clears the text.
 */
package com.ixlevex.android.dynamicthermometer.binding

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.ixlevex.android.dynamicthermometer.R

object TextViewBinding {
    @JvmStatic
    @BindingAdapter("htmlBulletsString")
    fun setHtmlBulletsString(textView: TextView, htmlBulletsString: String?) {
        textView.text = if (htmlBulletsString == null) {
            htmlBulletsString
        } else {
            val context = textView.context
            getBulletsSpannedText(htmlBulletsString, context)
        }
    }

    private fun getBulletsSpannedText(text: String, context: Context): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        )
        // The spans are collected once, before the loop. Each start and end is read inside the
        // loop because earlier newline inserts shift the later bullets' positions.
        val bullets = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, BulletSpan::class.java)
        bullets.forEachIndexed { index, bullet ->
            val start = spannableStringBuilder.getSpanStart(bullet)
            val end = spannableStringBuilder.getSpanEnd(bullet)
            // The parsed span is removed so only the restyled one covers that range.
            spannableStringBuilder.removeSpan(bullet)
            val resources = context.resources
            val bulletSpan =
                if (SDK_INT >= Build.VERSION_CODES.P) {
                    BulletSpan(
                        /* gapWidth = */ resources.getDimensionPixelSize(R.dimen.bullet_gap),
                        /* color = */ context.getColor(R.color.grey_3),
                        /* bulletRadius = */ resources.getDimensionPixelSize(R.dimen.bullet_radius),
                    )
                } else {
                    BulletSpan(
                        /* gapWidth = */ resources.getDimensionPixelSize(R.dimen.bullet_gap),
                        /* color = */ context.getColor(R.color.grey_3),
                    )
                }
            spannableStringBuilder.setSpan(bulletSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The first bullet gets no newline. Every later bullet gets a newline inserted at its
            // start, and because the span is EXCLUSIVE_EXCLUSIVE, the bullet span does not grow to
            // cover it.
            if (index != 0) {
                spannableStringBuilder.insert(start, "\n")
                spannableStringBuilder.setSpan(RelativeSizeSpan(.5f), start, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableStringBuilder
    }
}
