// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): the help center and request providers.
package zendesk.support;

public class ProviderStore {

    private final HelpCenterProvider helpCenterProvider;
    private final RequestProvider requestProvider;

    ProviderStore(HelpDesk helpDesk) {
        helpCenterProvider = new HelpCenterProvider(helpDesk);
        requestProvider = new RequestProvider(helpDesk);
    }

    public HelpCenterProvider helpCenterProvider() {
        return helpCenterProvider;
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
