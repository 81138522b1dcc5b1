package com.ixlevex.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.ixlevex.android.R;

/**
 * Checks the email sign-in forms before anything is sent. The validate methods return the
 * message to show under the field, or null when the input is valid.
 */
public class AuthFormValidator {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password);
    }

    public static String validateEmailIxlevexForm(String email, Context context) {
        return validateEmailIxlevexForm(email, false, context);
    }

    /**
     * @param missingTermsOptIn true when the terms must be accepted and were not
     */
    public static String validateEmailIxlevexForm(String email, boolean missingTermsOptIn, Context context) {
        if (!isValidEmail(email)) {
            return context.getString(R.string.errors_signin_email_invalid_creds);
        }
        if (missingTermsOptIn) {
            return context.getString(R.string.email_login_checkbox_tos_label);
        }
        return null;
    }

    public static String validatePasswordIxlevexForm(String password, Context context) {
        if (!isValidPassword(password)) {
            return context.getString(R.string.errors_signin_email_invalid_creds);
        }
        return null;
    }
}
