// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): sends tickets to the help desk (see HelpDesk).
package zendesk.support;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendesk.service.ZendeskCallback;

public class RequestProvider {

    private final HelpDesk helpDesk;

    RequestProvider(HelpDesk helpDesk) {
        this.helpDesk = helpDesk;
    }

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        JsonObject body = new JsonObject();
        body.add("request", new Gson().toJsonTree(request));
        helpDesk.call("POST", "/api/v2/requests.json", body, "request", Request.class, callback);
    }
}
