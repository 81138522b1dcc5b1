// Stand-in for the Zendesk SDK (com.zendesk:support, not served): why a provider call failed.
package com.zendesk.service;

public class ErrorResponse {

    private final String reason;
    private final String responseBody;

    public ErrorResponse(String reason) {
        this(reason, "");
    }

    public ErrorResponse(String reason, String responseBody) {
        this.reason = reason;
        this.responseBody = responseBody;
    }

    public String getReason() {
        return reason;
    }

    public String getResponseBody() {
        return responseBody;
    }

    @Override
    public String toString() {
        return "ErrorResponse{reason='" + reason + "'}";
    }
}
