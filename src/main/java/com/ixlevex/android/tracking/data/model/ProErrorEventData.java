/*
 * Fixes the API method and context to its two constants, so callers pass only an error type and a
 * numeric code to the ErrorEventData constructor.
 */
package com.ixlevex.android.tracking.data.model;

public class ProErrorEventData extends ErrorEventData {

    private final static String API_METHOD = "subscription/checkout";
    private final static String CONTEXT = "subscription";

    //error types
    public final static String ERROR_DUPLICATE = "duplicate_subscription";
    public final static String ERROR_FAILED_PAYMENT = "failed_payment";

    public ProErrorEventData(final String type, final int code) {
        super(API_METHOD, type, CONTEXT, code);
    }
}
