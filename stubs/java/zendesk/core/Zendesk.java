// Stand-in for the Zendesk core SDK (com.zendesk:support, not served): holds the settings and identity; the support
// providers reach the help desk at the address given here (on this host, the stand-in server's help desk).
package zendesk.core;

import android.content.Context;

/**
 * Keeps what the app gives it: the help desk address, its ids and the identity tickets are sent as.
 */
public enum Zendesk {
    INSTANCE;

    private Context context;
    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext();
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    /** The help desk address given to init; null before. */
    public String getZendeskUrl() {
        return zendeskUrl;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
