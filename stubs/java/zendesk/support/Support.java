// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): gives out the providers once initialised.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        providerStore = new ProviderStore();
    }

    /**
     * Null until {@link #init(Zendesk)} has run.
     */
    public ProviderStore provider() {
        return providerStore;
    }
}
