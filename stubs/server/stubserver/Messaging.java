// Stand-in for the marketing push service's user API: registers a device's push token for a user
// (POST api/users/registerDeviceToken, JSON {"email", "device": {"token", "applicationName"}}) and deletes the service's
// record of a user with its devices (DELETE api/users/{email}?api_key=). Every address counts as known until it is
// deleted; deleting it again finds nothing, and registering a device makes it known again.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.*;

public final class Messaging {

    private final Set<String> deleted = new HashSet<>();
    private final Map<String, Set<String>> devices = new HashMap<>();

    private Messaging() {}

    static Messaging register(StubServer server) {
        Messaging service = new Messaging();
        server.route("POST", "/api/users/registerDeviceToken", r -> {
            JsonObject body = r.json().getAsJsonObject();
            JsonObject device = body.has("device") ? body.getAsJsonObject("device") : new JsonObject();
            String email = body.has("email") ? body.get("email").getAsString().toLowerCase() : "";
            String token = device.has("token") ? device.get("token").getAsString() : "";
            if (!email.contains("@")) throw new StubServer.Http(400, "BadParams", "not an email address: " + email);
            if (token.isBlank()) throw new StubServer.Http(400, "BadParams", "a device token is required");
            synchronized (service) {
                service.deleted.remove(email);
                service.devices.computeIfAbsent(email, e -> new LinkedHashSet<>()).add(token);
            }
            return obj("msg", "registered a device for " + email, "code", "Success");
        });
        server.route("DELETE", "/api/users/([^/]+)", r -> {
            String email = r.path(1).toLowerCase();
            if (!email.contains("@")) throw new StubServer.Http(400, "BadParams", "not an email address: " + email);
            boolean known;
            synchronized (service) {
                known = service.deleted.add(email);
                service.devices.remove(email);
            }
            return obj("msg", known ? "deleted " + email : email + " was already deleted", "code", known ? "Success" : "NotFound");
        });
        return service;
    }

    /** The push tokens registered for a user, oldest first; none once the user is deleted. */
    public synchronized List<String> deviceTokens(String email) {
        return new ArrayList<>(devices.getOrDefault(email.toLowerCase(), Set.of()));
    }
}
