// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): the help center and request providers.
package zendesk.support;

public class ProviderStore {

    private final HelpCenterProvider helpCenterProvider = new HelpCenterProvider();
    private final RequestProvider requestProvider = new RequestProvider();

    ProviderStore() {
    }

    public HelpCenterProvider helpCenterProvider() {
        return helpCenterProvider;
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
