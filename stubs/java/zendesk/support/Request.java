// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): a ticket the help desk accepted.
package zendesk.support;

public class Request {

    private Long id;
}
