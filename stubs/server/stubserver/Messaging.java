// Stand-in for the marketing push service's user API (DELETE api/users/{email}?api_key=): deletes the service's
// record of a user. Every address counts as known until it is deleted; deleting it again finds nothing.
package stubserver;

import java.util.HashSet;
import java.util.Set;

import static stubserver.Store.*;

final class Messaging {

    private Messaging() {}

    static void register(StubServer server) {
        Set<String> deleted = new HashSet<>();
        server.route("DELETE", "/api/users/([^/]+)", r -> {
            String email = r.path(1).toLowerCase();
            if (!email.contains("@")) throw new StubServer.Http(400, "BadParams", "not an email address: " + email);
            boolean known = deleted.add(email);
            return obj("msg", known ? "deleted " + email : email + " was already deleted", "code", known ? "Success" : "NotFound");
        });
    }
}
