// Stand-in for the Zendesk core SDK (com.zendesk:support, not served): the identity tickets are sent as.
package zendesk.core;

public interface Identity {
}
