/*
 * Carries an API error's kind, codes, entity details and description as a Volley error. The
 * constructor sets only kind and errorCode. The code, entityValue, entityType and description
 * fields have no setters in this class. isValidApiError decides whether any identifying value was
 * filled in.
 */
package com.ixlevex.android.networking;

import android.text.TextUtils;

import com.android.volley.VolleyError;

public class ApiError extends VolleyError {

    String errorKind;
    String code, entityValue;
    String entityType, description;
    String errorCode;



    public String getErrorKind() {
        return errorKind;
    }

    public void setErrorKind(String errorKind) {
        this.errorKind = errorKind;
    }

    public ApiError(String errorKind, String errorCode) {
        super();
        this.errorCode = errorCode;
        this.errorKind = errorKind;
    }

    public String getErrorCode() {
        // Falls back to the code field when errorCode is null, so a value from either field is
        // reported.
        return this.errorCode == null ? code : errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public String getEntityValue() {
        return entityValue;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * True when at least one of errorCode, errorKind or code is non-blank after trimming. For
     * example, errorKind "  " with code "E1" gives true. Description and entity fields are not
     * checked.
     */
    public boolean isValidApiError() {
        return !(this.errorCode == null || TextUtils.getTrimmedLength(errorCode) <= 0) ||
                !(this.errorKind == null || TextUtils.getTrimmedLength(errorKind) <= 0) ||
                !(this.code == null || TextUtils.getTrimmedLength(code) <= 0);
    }
}
