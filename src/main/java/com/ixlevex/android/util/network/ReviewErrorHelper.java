/*
 * Turns review error responses into display resources. getReviewError parses a JSON body with the
 * app's shared Gson into a ReviewError. getReviewErrorData looks up an error key in a fixed table
 * that maps each of five server error keys to a title and message string resource pair. The table
 * is built once in the static initializer and then wrapped read-only. isSuspendedUserError lets
 * callers single out the suspended-user key, and each method returns null or false rather than
 * throwing on empty input.
 */
package com.ixlevex.android.util.network;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixlevex.android.R;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Collections;
import java.util.Map;

public final class ReviewErrorHelper {
    /**
     * Server error keys; an error key passed to getReviewErrorData must equal one of these exactly
     * to find its mapping.
     */
    private static final String KEY_REVIEW_ERROR_BANNED_WORDS = "invalid-input-banned-words";
    private static final String KEY_REVIEW_ERROR_SUSPENDED_USER = "suspended-user";
    private static final String KEY_REVIEW_ERROR_INPUT_TOO_LONG = "invalid-input-too-long";
    private static final String KEY_REVIEW_ERROR_LIMIT_EXCEEDED = "rate-limit-exceeded";
    private static final String KEY_REVIEW_ERROR_DUPLICATE = "duplicate-review";
    public static final Map<String, ReviewErrorMapping> reviewErrors;

    static {
        Map<String, ReviewErrorMapping> m = new ArrayMap<>();

        int titleRes;
        int descriptionRes;

        titleRes = R.string.invalid_input_banned_words_title;
        descriptionRes = R.string.invalid_input_banned_words_message;

        m.put(KEY_REVIEW_ERROR_BANNED_WORDS, new ReviewErrorMapping(titleRes, descriptionRes));

        titleRes = R.string.rate_limit_exceeded_title;
        descriptionRes = R.string.rate_limit_exceeded_message;

        m.put(KEY_REVIEW_ERROR_LIMIT_EXCEEDED, new ReviewErrorMapping(titleRes, descriptionRes));

        titleRes = R.string.suspended_user_title;
        descriptionRes = R.string.suspended_user_message;

        m.put(KEY_REVIEW_ERROR_SUSPENDED_USER, new ReviewErrorMapping(titleRes, descriptionRes));

        titleRes = R.string.invalid_input_too_long_title;
        descriptionRes = R.string.invalid_input_too_long_message;

        m.put(KEY_REVIEW_ERROR_INPUT_TOO_LONG, new ReviewErrorMapping(titleRes, descriptionRes));

        titleRes = R.string.duplicate_review_title;
        descriptionRes = R.string.duplicate_review_message;

        m.put(KEY_REVIEW_ERROR_DUPLICATE, new ReviewErrorMapping(titleRes, descriptionRes));

        // Read-only wrapper, so callers of the public field cannot add or remove mappings after
        // class initialisation.
        reviewErrors = Collections.unmodifiableMap(m);
    }

    private ReviewErrorHelper() {
    }

    public static ReviewError getReviewError(String errorJson) {
        if (!TextUtils.isEmpty(errorJson)) {
            Gson gson = GsonFactory.getGson();
            try {
                // Malformed JSON is swallowed and falls through to return null, the same result as
                // an empty or null body.
                return gson.fromJson(errorJson, ReviewError.class);
            } catch (JsonSyntaxException e) {
            }
        }
        return null;
    }

    public static ReviewErrorMapping getReviewErrorData(String errorKey) {
        // Empty or null keys, and keys not among the five in the table, both yield null.
        return TextUtils.isEmpty(errorKey) ? null : reviewErrors.get(errorKey);
    }

    public static boolean isSuspendedUserError(String key) {
        // Calling equals on the constant makes a null key return false instead of throwing.
        return KEY_REVIEW_ERROR_SUSPENDED_USER.equals(key);
    }
}
