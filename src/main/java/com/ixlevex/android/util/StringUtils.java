/*
 * Static helpers for text shown in the UI. They format counts compactly, clean up case and
 * whitespace, run simple checks, hash strings and floor prices. Other helpers turn a plain string
 * into a spannable with bold, colored and clickable ranges and install it in a TextView. The
 * policy-link builders read the policy list from the facilitation repository through DataInjector,
 * then append or locate each policy name. They attach a ClickableSpan whose click runs through
 * OnOneClickListenerKt.onOneClick into openCustomTab, which opens the policy page under the web
 * base URL. No state is kept between calls beyond the constant fields.
 */
package com.ixlevex.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.text.CompactDecimalFormat;
import android.net.Uri;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.facilitation.model.Policy;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.ui.CustomTypeFaceSpan;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.view.listener.OnOneClickListenerKt;

import io.reactivex.functions.Action;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StringUtils {
    private static final String TAG = StringUtils.class.getSimpleName();

    /**
     * Spaces (32), tabulations (9) and line feeds (10, 13) are white spaces.
     *
     * But some others exist as well in Unicode normal text:<br/>
     * U+00A0 : NO-BREAK SPACE<br/>
     * U+2007 : FIGURE SPACE<br/>
     * U+202F : NARROW NO-BREAK SPACE<br/>
     * U+3000 : IDEOGRAPHIC SPACE
     *
     */
    static final String WHITE_SPACES_AND_LINE_BREAKS = " \r\n\t\u3000\u00a0\u2007\u202F";

    /**
     * Meant for String.matches, which succeeds only when the whole input matches, so the digit
     * class is wrapped in .* on both sides.
     */
    static final String digitsMatchPattern  = ".*\\d.*";

    /**
     * Formats with the device locale's short compact style and no fraction digits, then appends
     * "+" only above 1000. In an English locale 1200 gives "1K+", while exactly 1000 gives "1K"
     * with no plus.
     */
    public static String getFormatedTotalSearchCount(long totalSearchCount) {

        CompactDecimalFormat fmt = CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT);
        fmt.setMaximumFractionDigits(0);
        String formattedTotalCount = fmt.format(totalSearchCount);
        if (totalSearchCount > 1000) {
            formattedTotalCount += "+";
        }
        return formattedTotalCount;
    }

    /**
     * The quantity for the search results plural: counts that don't fit an int read as "many".
     */
    public static int getFormatedSearchResultsPlurals(long totalSearchCount) {
        // Negative counts pass through unchanged. Only values above Integer.MAX_VALUE are clamped,
        // so the cast cannot wrap.
        return (int) Math.min(totalSearchCount, Integer.MAX_VALUE);
    }

    /**
     * True when the view shows no text.
     */
    public static boolean isEmpty(TextView textView) {
        // A null text and a zero-length text count the same; text made only of whitespace counts
        // as not empty.
        return textView.getText() == null || textView.getText().toString().isEmpty();
    }

    /**
     * Counts within 500 below 10,000, 100,000 and 1,000,000 are first raised to that round value
     * so the compact output shows the next unit. For example, 99,700 becomes 100,000 and prints as
     * "100K" in an English locale. Fraction digits are limited to zero only above 10,000; at or
     * below it the formatter's own default applies.
     */
    public static String getFormatedYumsNumber(int newYumsNumber) {
        CompactDecimalFormat fmt = CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT);
        if(newYumsNumber >= 9500 && newYumsNumber < 10000) {
            newYumsNumber = 10000;
        }
        if(newYumsNumber >= Math.pow(10, 5) - 500 && newYumsNumber < Math.pow(10, 5)) {
            newYumsNumber = 100000;
        }
        if (newYumsNumber >= Math.pow(10, 6) - 500 && newYumsNumber < Math.pow(10, 6)) {
            newYumsNumber = 1000000;
        }
        if(newYumsNumber > 10000){
            fmt.setMaximumFractionDigits(0);
        }
        return fmt.format(newYumsNumber);
    }


    /**
     * @deprecated Previous way of formatting yums count. Use {@link #getFormatedYumsNumber(int)} instead
     */
    @Deprecated
    public static String getFormatedYumsNumberOld(int newYumsNumber) {
        String result = "0";
        // Each range below rounds half up on the first dropped digit before adding a k, m or +1b
        // suffix. Negative values fall into this branch and print as plain numbers.
        if(newYumsNumber < 1000){
            return String.format("%d", newYumsNumber);
        }
        // For 1,250: thousands is 1, hundredRest 2 and tensRest 5, so hundredRest becomes 3,
        // giving "1.3k". For 1,960, hundredRest carries to 10 and the result is "2k".
        if(newYumsNumber >= 1000 && newYumsNumber < 9500) {
            int thousands = newYumsNumber / 1000;
            int hundredRest = (newYumsNumber % 1000)/ 100;
            int tensRest = (newYumsNumber - thousands * 1000 - hundredRest * 100) / 10;
            if(tensRest >= 5) {
                hundredRest++;
            }
            if(hundredRest > 0){
                if(hundredRest == 10) {
                    result = (thousands + 1) + "k";
                } else {
                    result = thousands + "." + hundredRest + "k";
                }
            } else {
                result = thousands + "k";
            }
        } else if(newYumsNumber >= 9500 && newYumsNumber < 10000){
            result = "10k";
        } else if(newYumsNumber >= 10000 && newYumsNumber < Math.pow(10, 5) - 500){
            // Here thousands holds the ten-thousands digit and hundredRest the thousands digit,
            // printed side by side. For 23,650 they are 2 and 3 with tensRest 6, so the result is
            // "24k".
            int thousands = newYumsNumber / 10000;
            int hundredRest = (newYumsNumber - thousands * 10000)/ 1000;
            int tensRest = (newYumsNumber - thousands * 10000 - hundredRest * 1000) / 100;
            if(tensRest >= 5) {
                hundredRest++;
            }
            result = thousands + "" + hundredRest + "k";
        } else if(newYumsNumber >= Math.pow(10, 5) - 500 && newYumsNumber < Math.pow(10, 5)){
            result = "100k";
        } else if(newYumsNumber >= Math.pow(10, 5) && newYumsNumber < Math.pow(10, 6) - 500){
            // For 123,456, thousands is 123 and tensRest 4, so the result is "123k"; 123,567
            // rounds up to "124k".
            int thousands = newYumsNumber / 1000;
            int tensRest = (newYumsNumber - thousands * 1000) / 100;
            if(tensRest >= 5) {
                thousands++;
            }
            result = thousands + "k";
        } else if (newYumsNumber >= Math.pow(10, 6) - 500 && newYumsNumber < Math.pow(10, 6)){
            result = "1m";
        } else if (newYumsNumber >= Math.pow(10, 6) && newYumsNumber < Math.pow(10, 8) - 500){
            // For 1,260,000: millions is 1, thousandsRest 2, and hundredsRest 6 raises
            // thousandsRest to 3, giving "1.3m". A first dropped digit of 5 or more rounds
            // millions instead. From 10 million up the decimal is dropped, so 12,300,000 gives
            // "12m".
            int millions = (int) (newYumsNumber / Math.pow(10, 6));
            int thousandsRest = (int) ((newYumsNumber - millions * Math.pow(10, 6)) / Math.pow(10, 5));
            if(thousandsRest >= 5) {
                millions++;
                result = millions + "m";
            } else {
                int hundredsRest = (int) (((newYumsNumber - millions * Math.pow(10, 6) - thousandsRest * Math.pow(10, 5)) )/ Math.pow(10, 4));
                if(hundredsRest >= 5) {
                    thousandsRest++;
                }
                if (thousandsRest != 0 && millions < 10) {
                    result = millions + "." + thousandsRest + "m";
                } else {
                    result = millions + "m";
                }
            }
        } else if(newYumsNumber >= Math.pow(10, 8) - 500 && newYumsNumber <= Math.pow(10, 9) - 500) {
            // Values from 99,999,500 to 99,999,999 land here with hundreds 0 and print "100m".
            // Otherwise the three leading digits are joined: 234,567,890 gives 2, 3 and 4 with a
            // next digit of 5, so the result is "235m".
            int hundreds = (int) (newYumsNumber / Math.pow(10, 8));
            if (hundreds == 0) {
                result = "100m";
            } else {
                int dozensThousands = (int) ((newYumsNumber - hundreds * Math.pow(10, 8)) / Math.pow(10, 7));
                int thousands = (int) ((newYumsNumber - hundreds * Math.pow(10, 8) - dozensThousands * Math.pow(10, 7)) / Math.pow(10, 6));
                int hundredsRest = (int) ((newYumsNumber - hundreds * Math.pow(10, 8) - dozensThousands * Math.pow(10, 7) - thousands * Math.pow(10, 6)) / Math.pow(10, 5));
                if(hundredsRest >= 5) {
                    thousands++;
                }
                result = "" + hundreds + dozensThousands + thousands + "m";
            }
        } else {
            // Reached by every value above 999,999,500.
            result = "+1b";
        }
        return result;
    }



    @Deprecated
    public static String getFormatedTotalSearchCountOld(long newTotalSearchCount) {
        // Negative counts give "0". The other ranges truncate rather than round, so 12,999 gives
        // "12K+" and 3,400,000 gives "3M+".
        String result = "0";
        if(newTotalSearchCount < 0){
            return result;
        }
        if(newTotalSearchCount < 1000){
            return String.format("%d", (int) newTotalSearchCount);
        } if(newTotalSearchCount < 1000000) {
            result = ((int) (newTotalSearchCount / 1000)) + "K+";
        } else {
            result = ((int) (newTotalSearchCount / 1000000)) + "M+";
        }
        return result;
    }

    /**
     * Check if the email address matches the pattern, e.g. xxx@yyy.com
     */
    public static boolean isValidEmail(CharSequence target) {
        // Uses the platform's EMAIL_ADDRESS pattern and requires the whole sequence to match, so
        // surrounding text or spaces make the result false.
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Drops every character listed in WHITE_SPACES_AND_LINE_BREAKS wherever it occurs, not only at
     * the ends, so "a b" with a no-break space before "c" becomes "abc". A null argument throws
     * NullPointerException.
     */
    public static String removeWhiteSpaceAndNewLine(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        for(int i = 0; i< str.length(); i++) {
            if(WHITE_SPACES_AND_LINE_BREAKS.indexOf(str.charAt(i)) == -1) {
                sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Returns true if there is at least one digit.<br>
     * Returns false if there is no digit, even if String is empty.
     * @param s String that may or may not have digits. Can be empty
     * @return true if there is at least one digit
     * @throws NullPointerException if s is null
     */
    public static boolean containsDigits(String s){
        return s.matches(digitsMatchPattern);
    }

    /**
     * Returns null for a null or empty list, or for a null or blank key. Each element's toString
     * is URL-encoded in UTF-8, while the key is written as given. Pairs are joined with "&" in the
     * form key = value, so key "id" with [7, "a b"] gives "id = 7&id = a+b". A null element throws
     * NullPointerException.
     */
    static String encodeArrayAsFormData(String key, ArrayList<Object> list) throws UnsupportedEncodingException {
        if (list == null || list.size() < 1 || key == null || key.trim().isEmpty()) {
            return null;
        }
        boolean first = true;
        StringBuilder res = new StringBuilder();
        for (Object o : list) {
            if (!first) {
                res.append("&");
            }
            res.append(key).append(" = ").append(URLEncoder.encode(o.toString(), "UTF-8"));
            first = false;
        }
        return res.toString();
    }

    /**
     * Upper-cases the first character and lower-cases the rest using the default locale. "hELLO"
     * gives "Hello", "a" gives "A", and null or empty input gives an empty string.
     */
    public static String toCapitalized(String sequence) {
        if (TextUtils.isEmpty(sequence)) {
            return "";
        }
        if (sequence.length() < 2) {
            return sequence.toUpperCase();
        }

        return sequence.substring(0, 1).toUpperCase() + sequence.substring(1).toLowerCase();
    }

    /**
     * Treats every run of non-whitespace as a word, upper-casing its first character and
     * lower-casing the rest while keeping the whitespace as it is. "mAry  ann" gives "Mary  Ann".
     * Null or blank input is returned unchanged.
     */
    public static String capitalizeWords(String wordsSequence) {
        if (wordsSequence == null || wordsSequence.trim().isEmpty()) {
            return wordsSequence;
        }

        char[] array = wordsSequence.toCharArray();
        boolean first = true;
        for (int i = 0; i < array.length; i++) {
            if (Character.isWhitespace(array[i])) {
                first = true;
            } else {
                if (first) {
                    array[i] = Character.toUpperCase(array[i]);
                    first = false;
                } else {
                    array[i] = Character.toLowerCase(array[i]);
                }
            }
        }
        return new String(array);
    }

    /**
     * Return a string according to pluralization
     *
     * @param strings string array for pluralization, first element is for singular and second is for plural
     * @param itemCount the count of item or size of quantity
     * @return Return the string according to the itemCount's value.
     *
     * @throws IndexOutOfBoundsException if strings is empty.
     * @throws NullPointerException if strings or any element of strings are null.
     */
    public static String getQuantityString(String[] strings, int itemCount) {
        final int ITEM_SINGLE = 1;
        if (itemCount < 0) {
            return null;
        }

        // A count of 0 or 1 picks strings[0]; only counts above 1 pick strings[1].
        String string = itemCount > ITEM_SINGLE ? strings[1] : strings[0];

        // Locale.US keeps the digits of a %d placeholder in ASCII whatever the device locale is.
        return String.format(Locale.US, string, itemCount);
    }

    /**
     * Hashes the string's bytes in the platform default charset and writes each digest byte as two
     * uppercase hex digits, so the result is 32 characters. Returns null only if the MD5 algorithm
     * is unavailable.
     */
    public static String MD5(String md5) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte aMd : md.digest(md5.getBytes())) {
                sb.append(String.format("%02X", aMd));
            }
            return sb.toString();
        }
        catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Returns priceString untouched unless flooring is requested and the string is non-empty.
     */
    public static String shouldFloorPrice(boolean shouldFloorPrice, String priceString) {

        if (shouldFloorPrice && !TextUtils.isEmpty(priceString)) {
            // The regex keeps only the first number-like run. "$12.99" captures "12.99", which
            // floors to 12, so the result is "$12". A captured value containing a comma, such as
            // "12,99" from "12,99 €", makes Float.parseFloat throw NumberFormatException. A string
            // with no digits, such as "free", throws the same way, because replaceAll then leaves
            // it whole.
            String currencySymbol = priceString.replaceAll(".*?(\\d*\\.?,?\\d+).*","$1");

            float f = Float.parseFloat(currencySymbol);
            f = (float) Math.floor(f);
            String flooredFloatString = String.valueOf((int) f);

            // replace substitutes every occurrence of the captured text, not only the first.
            priceString = priceString.replace(currencySymbol, flooredFloatString);
        }

        return priceString;
    }

    /*
    Replace space with %20
     */
    public static String replaceSpaceWithEncodedChar(String stringToEdit) {
        if (TextUtils.isEmpty(stringToEdit))
            return stringToEdit;

        // Only the space character is replaced; other characters that would need URL encoding are
        // left as they are.
        return stringToEdit.replace(" ", "%20");
    }

    /**
     * Reads the current policy list and delegates to the six-argument setTermsPrivacyLinks with
     * spanColor -1. No extra color span is added, and mColorPurple, a color resource ID, becomes
     * the link text color.
     */
    public static void setTermsPrivacyLinksLogin(final Context context, TextView mTermsPrivacyTextView, int mColorPurple) {

        List<Policy> policyList = DataInjector.getRepoProvider().provideFacilitationRepo().getMetadataPolicyVersions();
        setTermsPrivacyLinks(context, policyList, R.string.terms_privacy, mTermsPrivacyTextView, mColorPurple, -1);
    }

    /**
     * Builds the intro from stringToFormat followed by every policy name, each made bold,
     * underlined and clickable, then installs the result in textView. A click opens that policy's
     * page through openCustomTab.
     */
    public static void setTermsPrivacyLinks(final Context context, final TextView textView, int stringToFormat, int spanColor) {
        List<Policy> policies = DataInjector.getRepoProvider().provideFacilitationRepo().getMetadataPolicyVersions();
        String formattedPrivacyPolicyString = context.getString(stringToFormat);
        // The trailing space separates the intro text from the first policy name.
        SpannableStringBuilder str = new SpannableStringBuilder(formattedPrivacyPolicyString + " ");

        boolean separatorAdded = false;
        // The policy list is iterated without a null check, so the repository must return a list
        // here.
        for (final Policy policy : policies) {
            final String policyName = policy.getPolicyName();
            // The separator string goes only between names, so two policies read as first name,
            // separator, second name.
            if (separatorAdded) {
                str.append(context.getString(R.string.onboarding_privacy_policy_and));
            } else {
                separatorAdded = true;
            }

            str.append(policyName);
            // indexOf searches the whole built text and returns the first occurrence, so the spans
            // start wherever the name first appears. They end at the current length, just after
            // the name that was appended.
            int idxPolicyName = str.toString().indexOf(policyName);
            str.setSpan(new StyleSpan(Typeface.BOLD), idxPolicyName, str.length(), 0);
            // spanColor is already a resolved color int here; -1 skips the foreground span.
            if (spanColor != -1) {
                str.setSpan(new ForegroundColorSpan(spanColor), idxPolicyName, str.length(), 0);
            }
            str.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    OnOneClickListenerKt.onOneClick(widget, () -> {
                        // Each span captures its own loop policy, so a click opens the policy the
                        // span was built for.
                        openCustomTab(str, context, policy);
                        return null;
                    });
                }
            }, idxPolicyName, str.length(), 0);
        }
        /*
         * Initialize the TextView and set the string after adding clickable link
         */
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped link from being shaded while pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(str);
    }

    /**
     * Same build as the four-argument overload, with these differences: no space after the intro,
     * the bold font from R.font.europa_bold instead of a bold style, and no underline. Both color
     * arguments are color resource IDs: mColorGreen sets the link text color, and spanColor,
     * unless it is -1, adds a foreground color span.
     */
    public static void setTermsPrivacyLinks(final Context context, List<Policy> policies, int stringToFormat, TextView mTermsPrivacyTextView, int mColorGreen, int spanColor) {
        String formattedPrivacyPolicyString = context.getString(stringToFormat);
        SpannableStringBuilder str = new SpannableStringBuilder(formattedPrivacyPolicyString);

        boolean separatorAdded = false;
        for (final Policy policy : policies) {
            final String policyName = policy.getPolicyName();
            if (separatorAdded) {
                str.append(context.getString(R.string.onboarding_privacy_policy_and));
            } else {
                separatorAdded = true;
            }

            str.append(policyName);
            int idxPolicyName = str.toString().indexOf(policyName);
            str.setSpan(new CustomTypeFaceSpan(ResourcesCompat.getFont(context, R.font.europa_bold)), idxPolicyName, str.length(), 0);
            if (spanColor != -1) {
                str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, spanColor)), idxPolicyName, str.length(), 0);
            }
            str.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    //No underline required
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    OnOneClickListenerKt.onOneClick(widget, () -> {
                        openCustomTab(str, context, policy);
                        return null;
                    });
                }
            }, idxPolicyName, str.length(), 0);
        }
        /**
         * Initialize the TextView and set the string after adding clickable link
         */
        mTermsPrivacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTermsPrivacyTextView.setLinkTextColor(ContextCompat.getColor(context, mColorGreen));
        mTermsPrivacyTextView.setHighlightColor(Color.TRANSPARENT);
        mTermsPrivacyTextView.setText(str);
    }

    /*
    Set term privacy link to a particular word
     */
    public static CharSequence setTermPrivacyLink(CharSequence text, int spanColor, final Context context, String stringToFormat, String policyNamePart) {
        // Links only the first policy whose name equals policyNamePart, ignoring case. A null
        // policy list returns a copy of text with no spans added.
        List<Policy> policies = DataInjector.getRepoProvider().provideFacilitationRepo().getMetadataPolicyVersions();

        SpannableStringBuilder str = new SpannableStringBuilder(text);
        if(policies != null) {
            for (final Policy policy : policies) {
                final String policyName = policy.getPolicyName();
                if (policyNamePart.equalsIgnoreCase(policyName)) {
                    int idxPolicyName = str.toString().indexOf(stringToFormat);
                    int idxPolicyEnd = idxPolicyName + stringToFormat.length();
                    // If stringToFormat occurs, only its first occurrence becomes bold, colored
                    // with the spanColor resource and clickable. Otherwise the whole text becomes
                    // clickable, with no bold or color.
                    if(idxPolicyName != -1){
                        str.setSpan(new StyleSpan(Typeface.BOLD), idxPolicyName, idxPolicyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        int newColor = ContextCompat.getColor(context, spanColor);
                        str.setSpan(new ForegroundColorSpan(newColor), idxPolicyName, idxPolicyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }else {
                        idxPolicyName = 0;
                        idxPolicyEnd = str.length();
                    }
                    str.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            //No underline required
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            OnOneClickListenerKt.onOneClick(widget, () -> {
                                openCustomTab(str, context, policy);
                                return null;
                            });
                        }
                    }, idxPolicyName, idxPolicyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // Stops at the first matching policy, so later policies with the same name are
                    // ignored.
                    break;
                }
            }
        }
        return str;
    }


    /**
     * Underlines the first occurrence of stringToFormat on top of the spans from
     * setTermPrivacyLink. stringToFormat must occur in text; otherwise the start index is -1 and
     * setSpan throws IndexOutOfBoundsException.
     */
    public static CharSequence setTermPrivacyLinkUnderlined(CharSequence text, int spanColor, final Context context, String stringToFormat, String policyNamePart) {
        CharSequence charSequenceWithLink =  setTermPrivacyLink(text, spanColor, context, stringToFormat,policyNamePart);
        SpannableStringBuilder str = new SpannableStringBuilder(charSequenceWithLink);
        int idxPolicyName = str.toString().indexOf(stringToFormat);
        int idxPolicyEnd = idxPolicyName + stringToFormat.length();
        str.setSpan(new UnderlineSpan(),idxPolicyName,idxPolicyEnd,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return str;
    }

    private static void openCustomTab(SpannableStringBuilder str, Context context, Policy policy) {
        // Collapses the selection in the spannable to offset 0 so the clicked range is no longer
        // selected. Then it opens the page in a custom tab through CustomChromeTabsBuilder,
        // passing a WebviewFallback.
        Selection.setSelection(str, 0);
        // The policy URL is a path on the Ixlevex web base URL.
        final String policySearchUrl = EndpointUtil.getIxlevexWebUrl() + policy.getPolicyUrl();

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        CustomChromeTabsBuilder.openCustomTab(context, customTabsIntent, Uri.parse(policySearchUrl), new WebviewFallback());
    }

    /**
     * Reads the full text from the resource and makes the range from the first occurrence of
     * linkText to the end of the text bold and clickable. linkText must occur in it, because a
     * start of -1 makes setSpan throw. A click sends RESULT_OK with no extras to callback when one
     * is given. textColor is a color int passed straight to setLinkTextColor.
     */
    public static void setTextLink(final TextView linkTextView, int resFullText, String linkText, int textColor, final ResultReceiver callback) {
        String str = linkTextView.getContext().getString(resFullText);
        final SpannableStringBuilder sb = new SpannableStringBuilder(str);

        int startLinkTxt = str.indexOf(linkText);
        int endLinkTxt = str.length();
        sb.setSpan(new StyleSpan(Typeface.BOLD), startLinkTxt, endLinkTxt, 0);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //No underline required
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Selection.setSelection(sb, 0);
                if (callback != null) {
                    callback.send(Activity.RESULT_OK, null);
                }
            }
        }, startLinkTxt, endLinkTxt, 0);

        /**
         * Initialize the TextView and set the string after adding clickable link
         */
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextView.setLinkTextColor(textColor);
        linkTextView.setHighlightColor(Color.TRANSPARENT);
        // The whole view gets the regular font; the bold style span still applies on top of it for
        // the linked range.
        linkTextView.setTypeface(ResourcesCompat.getFont(linkTextView.getContext(), R.font.europa_regular));
        linkTextView.setText(sb);
    }

    /**
     * Unlike the resource overload, the clickable range ends at the end of linkText, and
     * clickableColor is a color resource ID. If linkText is missing, the whole string becomes
     * clickable without bold or color.
     */
    public static void setTextLink(TextView linkTextView, String str, String linkText, int clickableColor, final Action handler) {
        final SpannableStringBuilder sb = new SpannableStringBuilder(str);

        int startLinkTxt = str.indexOf(linkText);
        int endLinkTxt = startLinkTxt + linkText.length();
        if(startLinkTxt != -1){
            sb.setSpan(new StyleSpan(Typeface.BOLD), startLinkTxt, endLinkTxt, 0);
            int newColor = ContextCompat.getColor(linkTextView.getContext(), clickableColor);
            sb.setSpan(new ForegroundColorSpan(newColor), startLinkTxt, endLinkTxt, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else {
            startLinkTxt = 0;
            endLinkTxt = str.length();
        }

        sb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //No underline required
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Selection.setSelection(sb, 0);
                try {
                    // Any exception from the handler is caught and only logged at debug level, so
                    // it does not leave the click callback.
                    handler.run();
                } catch (Exception e) {
                    YLog.debug(TAG, e.getMessage());
                }
            }
        }, startLinkTxt, endLinkTxt, 0);

        /*
         * Initialize the TextView and set the string after adding clickable link
         */
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextView.setHighlightColor(Color.TRANSPARENT);
        linkTextView.setText(sb);
    }

    public static String convertInputStreamReaderToString(InputStreamReader isr) {
        // The delimiter \A matches only at the start of input, so the first token is the entire
        // remaining stream. An empty stream has no token and yields an empty string.
        java.util.Scanner s = new java.util.Scanner(isr).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

}
