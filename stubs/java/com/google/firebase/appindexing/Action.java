// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing, not served): a user action on a piece of content.
package com.google.firebase.appindexing;

/**
 * Builds a fixed action from its type, the object name and url set on the builder, and an upload
 * flag copied from a Metadata.Builder, which is true until set otherwise.
 */
public class Action {

    private final String type;
    private final String name;
    private final String url;
    private final boolean upload;

    private Action(String type, String name, String url, boolean upload) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.upload = upload;
    }

    public static class Builder {
        private final String type;
        private String name;
        private String url;
        private boolean upload = true;

        public Builder(String actionType) {
            this.type = actionType;
        }

        public Builder setObject(String name, String url) {
            this.name = name;
            this.url = url;
            return this;
        }

        public Builder setMetadata(Metadata.Builder metadataBuilder) {
            this.upload = metadataBuilder.upload;
            return this;
        }

        public Action build() {
            return new Action(type, name, url, upload);
        }
    }

    public static class Metadata {

        private Metadata() {
        }

        public static class Builder {
            private boolean upload = true;

            public Builder setUpload(boolean upload) {
                this.upload = upload;
                return this;
            }
        }
    }
}
