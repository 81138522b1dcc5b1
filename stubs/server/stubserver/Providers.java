// Stand-in for the sign-in providers' servers (Google's token service, Facebook's Graph API, Apple's web sign-in page) and
// for the backend's process-apple-token page: tokens for made-up identities, which the backend's provider sign-in accepts.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static stubserver.Store.*;

public final class Providers {

    /** Who a provider token stands for: the provider's own user id, e-mail (may be null) and name. */
    public record Identity(String provider, String id, String email, String name) {
        String firstName() { return name == null ? "" : name.trim().split("\\s+", 2)[0]; }
        String lastName() { String[] n = name == null ? new String[0] : name.trim().split("\\s+", 2); return n.length > 1 ? n[1] : ""; }
    }

    private final Store store;
    private final Map<String, Identity> issued = new HashMap<>();
    private final Map<String, String> ids = new HashMap<>();

    Providers(Store store) { this.store = store; }

    /** A token of the provider ("google", "fb" or "apple") for this person; the same e-mail (else name) keeps its provider user id. */
    public String issue(String provider, String email, String name) {
        synchronized (store) {
            String who = email != null ? email.toLowerCase(java.util.Locale.ROOT) : "name:" + name;
            String id = ids.computeIfAbsent(provider + ":" + who, k -> store.nextId(provider + "-"));
            String token = provider + "-" + store.secret();
            issued.put(token, new Identity(provider, id, email, name));
            return token;
        }
    }

    /** The identity of a token this stand-in issued for the provider of the sign-in type ("gplus", "googleId", "fb", "apple"); else null. */
    Identity identity(String type, String token) {
        Identity id = issued.get(token);
        String provider = type.equals("gplus") || type.equals("googleId") ? "google" : type;
        return id != null && id.provider().equals(provider) ? id : null;
    }

    void register(StubServer server) {
        // Facebook's Graph API: the person behind an access token.
        server.route("GET", "/graph/v[0-9.]+/me", r -> {
            Identity id = identity("fb", r.param("access_token", ""));
            if (id == null) throw new StubServer.Http(400, "OAuthException", "Invalid OAuth access token.");
            return obj("id", id.id(), "name", id.name(), "first_name", id.firstName(), "last_name", id.lastName(), "email", id.email(),
                    "picture", obj("data", obj("url", store.baseUrl + "images/user-" + id.id() + ".png")));
        });

        // Apple's authorize page: a sign-in form for the person, and a cancel that answers the redirect URI as Apple does.
        server.route("GET", "/auth/authorize", r -> {
            String redirect = r.param("redirect_uri"), state = r.param("state", "");
            if (!"code".equals(r.param("response_type")) || redirect == null || redirect.isBlank())
                throw new StubServer.Http(400, "invalid_request", "response_type=code and a redirect_uri are required");
            return html("<h1>Sign in</h1>"
                    + form("signin", "/auth/authorize", "redirect_uri", redirect, "state", state, "scope", r.param("scope", ""))
                    + "<input name=\"email\"><input name=\"name\"><button>Continue</button></form>"
                    + form("cancel", redirect, "error", "user_cancelled_authorize", "state", state) + "<button>Cancel</button></form>");
        });

        // The person signed in: Apple posts the code (and, with the name/email scope, the user) to the redirect URI.
        server.route("POST", "/auth/authorize", r -> {
            String email = r.param("email", ""), name = r.param("name", "");
            if (email.isBlank()) throw new StubServer.Http(400, "invalid_request", "an Apple ID is required");
            String code = issue("apple", email, name);
            Identity id = issued.get(code);
            JsonObject user = r.param("scope", "").isBlank() ? null
                    : obj("name", obj("firstName", id.firstName(), "lastName", id.lastName()), "email", email);
            return reply("<body onload=\"document.forms[0].submit()\">" + form("answer", r.param("redirect_uri"), "code", code,
                    "state", r.param("state", ""), "user", user == null ? null : user.toString()) + "</form></body>");
        });

        // The backend's page at the redirect URI: shows Apple's answer as JSON in a <pre>, which the app's web view reads.
        server.route("POST", "/process-apple-token", r -> {
            JsonObject answer = obj("code", r.param("code"), "state", r.param("state"), "user", r.param("user"), "error", r.param("error"));
            return html("<pre>" + answer.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</pre>");
        });
    }

    private static StubServer.Reply html(String body) { return reply("<body>" + body + "</body>"); }

    private static StubServer.Reply reply(String body) {
        return new StubServer.Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html>" + body + "</html>").getBytes(StandardCharsets.UTF_8), Map.of());
    }

    /** An open form posting the given hidden fields (name, value pairs; null values left out). */
    private static String form(String id, String action, String... fields) {
        StringBuilder s = new StringBuilder("<form id=\"" + id + "\" method=\"post\" action=\"" + esc(action) + "\">");
        for (int i = 0; i < fields.length; i += 2)
            if (fields[i + 1] != null) s.append("<input type=\"hidden\" name=\"").append(fields[i]).append("\" value=\"").append(esc(fields[i + 1])).append("\">");
        return s.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
