// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): no help desk service here, a ticket is not sent.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

public class RequestProvider {

    RequestProvider() {
    }

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        callback.onError(new ErrorResponse("The help desk is not reachable from this host",
                "Ticket not sent: the help desk is not reachable from this host"));
    }
}
