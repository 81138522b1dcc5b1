// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): gives out the providers once initialised, connected to
// the help desk at the address Zendesk was given.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        providerStore = new ProviderStore(new HelpDesk(zendesk.getZendeskUrl()));
    }

    /**
     * Null until {@link #init(Zendesk)} has run.
     */
    public ProviderStore provider() {
        return providerStore;
    }
}
