package com.ixlevex.android.model;

/**
 * Result of a review image upload: the raw response body and whether the request was canceled.
 */
public class ImageUploadResponse {

    private String response;
    private boolean canceled;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
