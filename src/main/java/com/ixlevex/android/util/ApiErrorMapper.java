package com.ixlevex.android.util;

import com.ixlevex.android.R;

/**
 * Maps the API error code sent back with a failed auth request ("apiErrorCode") to the string
 * resource shown to the user. Unknown or missing codes get the generic network message.
 */
public class ApiErrorMapper {

    public enum ApiAction {
        EMAIL_SIGNIN,
        EMAIL_SIGNUP
    }

    private ApiErrorMapper() {
    }

    /**
     * Sign-in codes that mean the email or password is wrong map to the invalid-credentials text.
     */
    public static int getErrorStringForAction(ApiAction action, String apiErrorCode) {
        if (action == ApiAction.EMAIL_SIGNUP) {
            return getEmailSignUpError(apiErrorCode);
        }
        if ("email-invalid".equals(apiErrorCode)
                || "password-invalid".equals(apiErrorCode)
                || "invalid-credentials".equals(apiErrorCode)
                || "user-does-not-exist".equals(apiErrorCode)) {
            return R.string.errors_signin_email_invalid_creds;
        }
        return R.string.dialog_message_network_failed_details;
    }

    public static int getEmailSignUpError(String apiErrorCode) {
        if ("email-invalid".equals(apiErrorCode)) {
            return R.string.otf_forgot_password_error;
        }
        return R.string.dialog_message_network_failed_details;
    }
}
