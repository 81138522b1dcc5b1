// Stand-in for the Zendesk core SDK (com.zendesk:support, not served): holds the settings and identity; no help desk service here.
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

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
