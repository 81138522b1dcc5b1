// Stand-in for the appliance maker's cloud and the connected-cooking service that the app reaches through their
// endpoint settings (DevPrefLocalDataStore): a made-up appliance account signs in with e-mail and password (or a
// refresh token) for an access token, links to the app, and lists its appliances (one oven, by its units and thing
// ids). It is a plain stand-in: no real appliance is reached.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.Store.*;

final class ApplianceCloud {

    /** The made-up appliance accounts: e-mail -> password. */
    static final Map<String, String> ACCOUNTS = Map.of("cook@appliances.example", "oven-pass");
    static final String OVEN_THING_ID = "oven-0001-thing";

    private final Map<String, String> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Set<String> linked = new HashSet<>();

    private ApplianceCloud() {}

    static ApplianceCloud register(StubServer server) {
        ApplianceCloud cloud = new ApplianceCloud();
        server.route("POST", "/v4/ixlevex/oauth/token", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String user = s(body, "username");
            if (!"password".equals(s(body, "grant_type")) || user == null || !String.valueOf(s(body, "password")).equals(ACCOUNTS.get(user.toLowerCase())))
                return StubServer.Reply.json(401, obj("message", "Invalid e-mail or password")); // the app shows a "message"
            return cloud.tokens(user.toLowerCase());
        });
        server.route("POST", "/v4/ixlevex/refresh/oauth/token", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String user = cloud.refreshTokens.remove(String.valueOf(s(body, "refresh_token")));
            if (!"refresh_token".equals(s(body, "grant_type")) || user == null)
                return StubServer.Reply.json(401, obj("message", "The refresh token is not valid"));
            return cloud.tokens(user);
        });
        server.route("POST", "/v4/setLinkingStatus", r -> {
            String user = cloud.accessTokens.get(r.bearer());
            if (user == null) throw new StubServer.Http(401, "E_NOT_AUTHENTICATED", "a valid appliance token is required");
            cloud.linked.add(user);
            return obj("linked", true, "externalClientId", s(r.json().getAsJsonObject(), "externalClientId"));
        });
        server.route("GET", "/v1/cc/locations", r -> {
            String user = cloud.user(r);
            JsonObject units = obj("oven", obj("thingId", OVEN_THING_ID), "applianceControlUnit", obj("thingId", Oven.CONTROL_THING_ID),
                    "applianceMetadata", obj("thingId", Oven.METADATA_THING_ID));
            JsonObject model = obj("units", List.of(obj("name", "oven", "type", "convectionOven",
                    "attributes", Oven.ATTRIBUTES.stream().map(a -> obj("name", a)).toList(), "capabilities", Oven.COOK_MODES),
                    obj("name", "applianceControlUnit", "type", "applianceControlUnit",
                            "attributes", Oven.OTHER_THINGS.get(Oven.CONTROL_THING_ID).keySet().stream().map(a -> obj("name", a)).toList()),
                    obj("name", "applianceMetadata", "type", "applianceMetadata",
                            "attributes", Oven.OTHER_THINGS.get(Oven.METADATA_THING_ID).keySet().stream().map(a -> obj("name", a)).toList())),
                    "applianceImage", obj("url", "@/images/oven.png"));
            return arr(List.of(obj("userId", user, "name", "Home",
                    "appliances", List.of(obj("id", "said-0001", "name", "Kitchen", "applianceType", "oven", "model", model, "units", units)))));
        });
        return cloud;
    }

    private JsonObject tokens(String user) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        return obj("access_token", access, "refresh_token", refresh, "expires_in", 3600, "UserName", user);
    }

    /** The appliance account of a connected-cooking call ("x-vendor-authorization: wcloud bearer TOKEN"); 401 otherwise. */
    String user(StubServer.Req r) {
        String h = String.valueOf(r.header("x-vendor-authorization"));
        String user = accessTokens.get(h.replaceFirst("(?i)^wcloud bearer ", "").trim());
        if (user == null) throw new StubServer.Http(401, "E_NOT_AUTHENTICATED", "a valid appliance token is required");
        return user;
    }
}
