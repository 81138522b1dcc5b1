// Stand-in for the Iterable SDK (com.iterable:iterableapi, not served): the settings given at initialisation.
package com.iterable.iterableapi;

/**
 * Settings fixed from the builder at build time; automatic push registration is true by default
 * and the rest stay null until set. IterableApi reads endpoint and pushIntegrationName when
 * registering.
 */
public class IterableConfig {

    final boolean autoPushRegistration;
    final String pushIntegrationName;
    final IterableUrlHandler urlHandler;
    final String endpoint;

    private IterableConfig(Builder builder) {
        autoPushRegistration = builder.autoPushRegistration;
        pushIntegrationName = builder.pushIntegrationName;
        urlHandler = builder.urlHandler;
        endpoint = builder.endpoint;
    }

    public static class Builder {
        private boolean autoPushRegistration = true;
        private String pushIntegrationName;
        private IterableUrlHandler urlHandler;
        private String endpoint;

        public Builder setAutoPushRegistration(boolean autoPushRegistration) {
            this.autoPushRegistration = autoPushRegistration;
            return this;
        }

        public Builder setPushIntegrationName(String pushIntegrationName) {
            this.pushIntegrationName = pushIntegrationName;
            return this;
        }

        public Builder setUrlHandler(IterableUrlHandler urlHandler) {
            this.urlHandler = urlHandler;
            return this;
        }

        /** The service's API base URL, ending in "/"; requests go to paths under it. */
        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
