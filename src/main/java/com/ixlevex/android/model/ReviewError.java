/*
 * Gson model for a review error response, with helpers that turn the error string into
 * resource-style keys. createFromBlob is the entry point for parsing raw JSON.
 */
package com.ixlevex.android.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class ReviewError {

    private String description;
    private String error;

    /**
     * Deserialize an object from the json error response blob.
     */
    public static ReviewError createFromBlob(String errorJson)
            throws JsonSyntaxException {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        ReviewError e = null;
        // Gson returns null for null or empty input.
        try {
            e = gson.fromJson(errorJson, ReviewError.class);
        } catch (JsonSyntaxException je) {
            // do nothing.
        }
        return e;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "ReviewError{" +
                "description='" + description + '\'' +
                ", error='" + error + '\'' +
                '}';
    }

    /**
     * Hyphens and spaces become underscores, then "_title" is added: "bad-rating value" gives
     * "bad_rating_value_title". A null error gives "".
     */
    public String getErrorParsed() {
        return error != null ?
                error.replaceAll("-", "_").replaceAll(" ", "_").concat("_title") :
                "";
    }

    public String getDescriptionParsed() {
        // Built from error, not description, the same way as getErrorParsed, but ending in
        // "_message".
        return error != null ?
                error.replaceAll("-", "_").replaceAll(" ", "_").concat("_message") :
                "";
    }
}
