/*
 * Static helpers that set text, spans, colours, compound drawables and short fade animations on a
 * TextView, each taking the view plus plain or resource-id arguments. Several helpers read the
 * view's current text, find a substring in it and rebuild it as a SpannableStringBuilder with one
 * span, so the text must already be set before they run. HTML strings are parsed through one
 * private helper in compact mode. The animated helpers either swap the text while the view is
 * faded out or skip the animation and set it at once.
 */
package com.ixlevex.android.view.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.ui.CustomTypeFaceSpan;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.view.span.ColorUnderlineSpan;

import io.reactivex.functions.Action;

import java.util.List;

public class TextViewBinding {

    public static void setTermsPrivacyLinksLogin(TextView textView, int color) {
        StringUtils.setTermsPrivacyLinksLogin(textView.getContext(), textView, color);
    }

    /**
     * Only fills an empty view, so text set earlier wins; null and "" both count as empty.
     */
    public static void setTextWithFallback(TextView textView, int textFallback) {
        if (TextUtils.isEmpty(textView.getText())) {
            textView.setText(textFallback);
        }
    }

    /**
     * A null text leaves both text and colour untouched, while an empty string shows the fallback
     * resource in the fallback colour.
     */
    public static void setTextWithFallback(TextView textView, String text, int textFallback, int textColor, int textFallbackColor) {
        if (text != null) {
            if (text.isEmpty()) {
                textView.setText(textFallback);
                textView.setTextColor(textFallbackColor);
            } else {
                textView.setText(text);
                textView.setTextColor(textColor);
            }
        }
    }

    /**
     * Fades from opaque to clear over 100 ms, then replays reversed back to opaque, about 200 ms
     * in all; the text is swapped in the repeat callback, when the view is fully transparent.
     */
    public static void setAnimText(final TextView textView, final String textToAnim) {
        AlphaAnimation fadeTextAnimation = new AlphaAnimation(1, 0);
        fadeTextAnimation.setDuration(100);
        fadeTextAnimation.setRepeatCount(1);
        fadeTextAnimation.setInterpolator(new DecelerateInterpolator());
        fadeTextAnimation.setRepeatMode(Animation.REVERSE);
        fadeTextAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                textView.setText(textToAnim);

            }
        });
        textView.startAnimation(fadeTextAnimation);
    }

    /**
     * Italicises only the first occurrence of the resource string within the current text; the
     * builder is made from the plain string, so any spans already on the text are dropped.
     */
    public static void setItalicSpan(TextView tv, int stringId) {
        String alteredString = tv.getResources().getString(stringId);
        int startText = tv.getText().toString().indexOf(alteredString);
        if (startText != -1) {
            int endText = startText + alteredString.length();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(tv.getText().toString());
            spannableBuilder.setSpan(new CustomTypeFaceSpan(ResourcesCompat.getFont(tv.getContext(), R.font.europa_regular_italic)),
                    startText, endText, 0);
            tv.setText(spannableBuilder);
        }

    }

    /**
     * The color argument is a colour resource id, resolved through the view's context; an unknown
     * id is logged instead of thrown.
     */
    public static void setTextColor(TextView view, int color) {
        try {
            view.setTextColor(ContextCompat.getColor(view.getContext(), color));
        } catch (Resources.NotFoundException e) {
            YLog.error("binding", "resource not found");
        }
    }

    public static void setHintHtmlText(TextView textView, int textRes) {
        textView.setHint(getSpannedText(textView.getContext().getString(textRes)));
    }

    /**
     * Null goes straight to setText, skipping HTML parsing.
     */
    public static void setHtmlString(TextView textView, String htmlString) {
        if (htmlString == null) {
            textView.setText(htmlString);
        } else {
            textView.setText(getSpannedText(htmlString));
        }
    }

    /**
     * Converts to a decimal string first, so e.g. 5 shows "5" rather than being taken as a string
     * resource id by setText(int).
     */
    public static void setNumberText(TextView textView, int number) {
        textView.setText(number + "");
    }

    public static void setPlurasl(TextView textView, int stringRes, int quantity) {
        textView.setText(textView.getResources().getQuantityString(stringRes, quantity));
    }

    public static void setHtmlTextRes(TextView textView, int textRes) {
        textView.setText(getSpannedText(textView.getContext().getString(textRes)));
    }

    /**
     * With a param the string is formatted and set as plain text with no HTML parsing; only
     * without one is the markup interpreted.
     */
    public static void setHtmlTextResWithParam(TextView textView, int textRes, Integer param) {
        if (param == null) {
            textView.setText(getSpannedText(textView.getContext().getString(textRes)));
        } else {
            textView.setText(textView.getContext().getString(textRes, param));
        }
    }

    /**
     * Nothing is set when the action is null, so the view keeps its old text.
     */
    public static void setTextWithLink(TextView textView, int textRes, int linkTextRes, Action onActionClick) {
        if (onActionClick != null) {
            Context context = textView.getContext();
            StringUtils.setTextLink(textView, context.getString(textRes), context.getString(linkTextRes), R.color.ixlevex_pro_turcoise, onActionClick);
        }
    }

    public static void setTextWithLink(TextView textView, String textRes, String linkTextRes, Action onLinkClick) {
        if (textRes != null && linkTextRes != null && onLinkClick != null) {
            StringUtils.setTextLink(textView, textRes, linkTextRes, R.color.ixlevex_pro_turcoise, onLinkClick);
        }
    }

    /**
     * Null or 0 clears the view instead of looking up an invalid resource.
     */
    public static void setTextRes(TextView textView, Integer textRes) {
        if (textRes == null || textRes == 0) {
            textView.setText("");
        } else {
            textView.setText(textView.getResources().getString(textRes));
        }
    }

    public static void setBold(TextView view, boolean bold) {
        if (bold) {
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Replaces a token in the current text with a tinted square icon; the text is expected to
     * contain the token, since the first two pieces of the split are read.
     */
    public static void setImageSpan(TextView tv, int drawableId, int spanTokenId, int tintColorId, int sizeId) {
        Context ctx = tv.getContext();
        Drawable drawable = ContextCompat.getDrawable(ctx, drawableId);
        if (drawable != null) {
            // Wrapping and mutating gives this drawable its own state, so the tint does not carry
            // over to other users of the same resource.
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(ctx, tintColorId));

            // The dimension in pixels is truncated to an int and used for both width and height.
            int sizePx = (int) ctx.getResources().getDimension(sizeId);
            drawable.setBounds(0, 0, sizePx, sizePx);
            // split takes a regular expression, so the token string is read as a regex pattern.
            String[] splitString = tv.getText().toString().split(ctx.getString(spanTokenId));

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The icon sits on an added space; e.g. "Tap # here" with token "#" becomes "Tap " +
            // icon space + " here".
            ssb.append(splitString[0]).append(" ");
            ssb.setSpan(new ImageSpan(drawable), ssb.length() - 1, ssb.length(), 0);
            ssb.append(splitString[1]);
            tv.setText(ssb);
        }
    }

    /**
     * An id of 0 clears the view instead of looking up an invalid resource.
     */
    public static void setText(TextView tv, int stringResourceId) {
        if (stringResourceId != 0) {
            tv.setText(stringResourceId);
        } else {
            tv.setText("");
        }
    }

    /**
     * extraStr fills the format placeholder of the string resource.
     */
    public static void setText(TextView tv, int stringResourceId, String extraStr) {
        if (stringResourceId != 0) {
            tv.setText(tv.getContext().getResources().getString(stringResourceId, extraStr));
        } else {
            tv.setText("");
        }
    }

    private static Spanned getSpannedText(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Colours only the first occurrence of str; color is a colour resource id, and existing spans
     * on the text are dropped because the builder starts from the plain string.
     */
    public static void setColorSpan(TextView tv, int color, String str) {
        int colorStartText = tv.getText().toString().indexOf(str);
        if (colorStartText != -1) {
            int endText = colorStartText + str.length();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(tv.getText().toString());
            spannableBuilder.setSpan(new ForegroundColorSpan(tv.getResources().getColor(color)), colorStartText, endText, 0);
            tv.setText(spannableBuilder);
        }
    }

    /**
     * Passing false resets the view to the plain string, which removes an underline set by an
     * earlier call.
     */
    public static void underlineTitle(TextView tv, boolean underline) {
        String str = tv.getText().toString();
        SpannableString content = new SpannableString(str);
        if (underline) {
            content.setSpan(new ColorUnderlineSpan(ContextCompat.getColor(tv.getContext(), R.color.teal),
                            0, str.length(),
                            tv.getResources().getDimension(R.dimen.shopping_title_underline_size),
                            tv.getResources().getDimension(R.dimen.shopping_title_underline_margin)),
                    0, str.length(), 0);
            tv.setText(content);
        } else {
            tv.setText(str);
        }
    }

    /**
     * SRC_IN keeps each compound drawable's shape and alpha but fills it with the text colour;
     * slots with no drawable are null and skipped.
     */
    public static void setButtonColor(TextView tv, int color) {
        final int composeTextColor = ContextCompat.getColor(tv.getContext(), color);
        for (Drawable drawable : tv.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(composeTextColor, PorterDuff.Mode.SRC_IN));
            }
        }
        tv.setTextColor(composeTextColor);
    }

    /**
     * Without a param, each listed string found in the text is bolded at its first occurrence;
     * with a param the text is formatted and shown with no bold at all.
     */
    public static void setBoldSpanWithParam(TextView tv, int textRes, List<String> useStringsToBold, Integer p) {
        if (p == null) {
            String fullString = tv.getContext().getString(textRes);
            SpannableStringBuilder spans = new SpannableStringBuilder(fullString);
            if (!useStringsToBold.isEmpty()) {
                for (final String target : useStringsToBold) {
                    if (fullString.contains(target)) {
                        spans.setSpan(new StyleSpan(Typeface.BOLD), fullString.indexOf(target), fullString.indexOf(target) + target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            tv.setText(spans);
        } else {
            tv.setText(tv.getContext().getString(textRes, p));
        }
    }

    public static void setBoldSpan(TextView tv, int textRes, int useStringsToBold) {
        tv.setText(getBoldHighlightSpannable(tv.getContext(), textRes, useStringsToBold));
    }

    /**
     * Bolds only the first occurrence of the second string inside the first; if it is absent the
     * text is returned unstyled.
     */
    public static SpannableStringBuilder getBoldHighlightSpannable(Context context, int displayRes, int boldRes) {
        String fullString = context.getString(displayRes);
        String useStringsToBold = context.getString(boldRes);
        SpannableStringBuilder spans = new SpannableStringBuilder(fullString);
        if (fullString.contains(useStringsToBold)) {
            spans.setSpan(new StyleSpan(Typeface.BOLD), fullString.indexOf(useStringsToBold), fullString.indexOf(useStringsToBold) + useStringsToBold.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spans;
    }

    public static void setDrawableEnd(TextView view, int end) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, end, 0);
    }

    public static void setDrawableStart(TextView view, int start) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, 0, 0, 0);
    }

    /**
     * Hiding clears every compound drawable, not only the start one.
     */
    public static void setIsShowDrawableStart(TextView view, boolean isShowDrawableStart, int drawableStartId) {
        if (isShowDrawableStart) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStartId, 0, 0, 0);
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Also clears every compound drawable.
     */
    public static void setViewBackgroundTint(TextView view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(view.getContext().getResources().getColor(color)));
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * A view with zero height has not been laid out yet, so the text and end drawable are set at
     * once; the same happens when animation is turned off.
     */
    public static void setTextWithAnimation(TextView view, String textToSet, Boolean animateTextChanges, int resourceId) {
        boolean hasHeight = view.getHeight() != 0;
        if (!hasHeight || !animateTextChanges) {
            view.setText(textToSet);
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resourceId, 0);
            return;
        }
        final AnimatorSet fadeOutAnimation = new AnimatorSet();
        fadeOutAnimation.setDuration(200);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0));

        final AnimatorSet animateFadeIn = new AnimatorSet();
        animateFadeIn.setDuration(200);
        animateFadeIn.setInterpolator(new DecelerateInterpolator());
        animateFadeIn.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));

        // Text and drawable are swapped only after the 200 ms fade-out ends, while the view is
        // invisible, and only then does the 200 ms fade-in start.
        fadeOutAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setText(textToSet);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resourceId, 0);
                animateFadeIn.start();
            }
        });
        fadeOutAnimation.start();
    }
}
