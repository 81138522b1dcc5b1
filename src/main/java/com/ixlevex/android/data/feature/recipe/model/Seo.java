/*
 * Wraps one nested object holding a web URL and a name, as parsed by Gson. Equality and hash are
 * value-based at both levels, so two instances parsed from identical JSON compare equal.
 */
package com.ixlevex.android.data.feature.recipe.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Seo {
    private Firebase firebase;

    public Firebase getFirebase() {
        return firebase;
    }

    public void setFirebase(Firebase firebase) {
        this.firebase = firebase;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Seo)) {
            return false;
        }
        Seo seo = (Seo) o;
        return Objects.equals(firebase, seo.firebase);
    }

    @Override
    public int hashCode() {
        // Hashes the single nested field with Objects.hash, which accepts null and stays
        // consistent with equals.
        return Objects.hash(firebase);
    }

    public static class Firebase{
        /**
         * The JSON key contains a hyphen, which is not legal in a Java field name, so the
         * annotation maps it to this field.
         */
        @SerializedName("web-url")
        private String webUrl;
        private  String name;

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Firebase)) {
                return false;
            }
            Firebase firebase = (Firebase) o;
            // Both fields are compared null-safely, so two nested objects whose fields are both
            // null are equal.
            return Objects.equals(webUrl, firebase.webUrl) && Objects.equals(name, firebase.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(webUrl, name);
        }
    }
}
