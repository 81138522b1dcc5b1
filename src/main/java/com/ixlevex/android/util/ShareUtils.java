package com.ixlevex.android.util;

import android.content.Intent;
import android.text.TextUtils;

/**
 * Builds the e-mail share intents: a plain-text one and an HTML one. An empty or null recipient
 * leaves the address for the user to fill in.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    public static Intent getTextEmailIntent(String to, String subject, String body) {
        return getEmailIntent(to, subject, body, "text/plain");
    }

    public static Intent getHtmlEmailIntent(String to, String subject, CharSequence body) {
        return getEmailIntent(to, subject, body, "text/html");
    }

    private static Intent getEmailIntent(String to, String subject, CharSequence body, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        if (!TextUtils.isEmpty(to)) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }
}
