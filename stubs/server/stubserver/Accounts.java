// Stand-in for the app's backend server (the Ixlevex REST API): metadata, paywall access, sign-up/log-in, tokens, user, preferences, profile.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Store.*;

/**
 * Registers the account routes on a StubServer: sign-up and sign-in, one-use e-mail sign-in links,
 * the signed-in user's preferences, public profiles, paywall access, purchases and app metadata.
 * Every handler works on the one Store the server holds, reading and changing its users, tokens,
 * login links, outbox and redeemed purchases in place. A handler answers with a JSON value or a
 * full Reply, or fails by throwing StubServer.Http with a status and an error code. Sign-ins end
 * in Store.issueToken, and the password and social paths for existing accounts pass through login,
 * which turns away accounts marked for deletion.
 */
final class Accounts {

    /**
     * How long a link from auth-email stays usable: 15 * 60 * 1000 = 900000 ms, compared with the
     * clock when email-auth redeems it.
     */
    private static final long LOGIN_LINK_TTL_MILLIS = 15 * 60 * 1000;
    /** The web site, in the form the app builds its links with (EndpointUtil.ixlevexWebUrl) and its manifest takes them. */
    static final String WEB_SITE = "https://www.recipes.com.example/";
    private Accounts() {}

    /**
     * Each route is added with server.route(method, pattern, handler); where a pattern holds a
     * ([^/]+) group, its handler reads that segment as r.path(1).
     */
    static void register(StubServer server) {
        Store st = server.store;

        server.route("GET", "/api/v3/metadata/mobile", r -> {
            // Last-Modified is the server's start time in RFC 1123 form, in UTC, so the metadata
            // counts as changed once per run.
            String lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(st.startedAt), ZoneOffset.UTC));
            String since = r.header("If-Modified-Since");
            try {
                // An If-Modified-Since at or after the start time gives 304 with an empty body and
                // the same Last-Modified; an older or missing date falls through to the full
                // answer.
                if (since != null && ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() >= st.startedAt)
                    return new StubServer.Reply(304, "application/json", new byte[0], Map.of("Last-Modified", lastModified));
            } catch (Exception ignored) { /* an unreadable date asks for the full answer */ }
            // Works on a deep copy so that adding picker-units never writes into the shared
            // st.metadata that later requests also read.
            JsonObject meta = st.metadata.deepCopy();
            JsonObject picker = obj("imperial", new JsonArray(), "metric", new JsonArray());
            for (JsonElement e : st.data.getAsJsonArray("units")) {
                String system = s(e, "system");
                JsonObject unit = obj("unit-id", s(e, "id"), "unit-name", s(e, "name"), "unit-abbreviation", s(e, "abbreviation"),
                        "unit-plural-abbreviation", s(e, "pluralAbbreviation"), "display-value", s(e, "plural"));
                // A unit whose system is "metric" goes only to the metric list, one whose system
                // is "imperial" only to the imperial list, and any other or missing system to
                // both.
                if (!"metric".equals(system)) picker.getAsJsonArray("imperial").add(unit);
                if (!"imperial".equals(system)) picker.getAsJsonArray("metric").add(unit);
            }
            meta.add("picker-units", picker);
            JsonObject body = new JsonObject();
            body.add(s(st.data, "locale"), meta);
            return new StubServer.Reply(200, "application/json; charset=utf-8", body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    Map.of("Last-Modified", lastModified));
        });

        server.route("GET", "/mapi/v17/metadata/country/([^/]+)", r -> {
            // The code is upper-cased and cut to its last two characters: "en-us" becomes "EN-US",
            // then "US"; a one-letter code stays whole.
            String code = r.path(1).toUpperCase(Locale.ROOT);
            code = code.substring(Math.max(0, code.length() - 2));
            return obj("mustOptIntoEmail", st.data.getAsJsonArray("mustOptIntoEmailCountries").contains(new JsonPrimitive(code)));
        });

        server.route("GET", "/mapi/v19/paywall/access", r -> {
            String level = st.accessLevel(r.userOrNull());
            List<JsonObject> features = new ArrayList<>();
            for (JsonElement f : st.data.getAsJsonArray("features")) {
                JsonArray levels = f.getAsJsonObject().getAsJsonArray("levels");
                // The three allow-*-access flags for fixed levels come only from the feature's
                // levels list; allow-user-access asks the same of the caller's own level, which
                // may belong to a signed-out caller.
                features.add(obj("feature-name", s(f, "feature-name"),
                        "allow-basic-access", levels.contains(new JsonPrimitive("basic")),
                        "allow-premium-access", levels.contains(new JsonPrimitive("premium")),
                        "allow-grandfather-access", levels.contains(new JsonPrimitive("grandfather")),
                        "allow-user-access", levels.contains(new JsonPrimitive(level))));
            }
            return obj("features", features);
        });

        server.route("GET", "/mapi/v17/user/is-registered", r -> {
            // Only presence is checked: an account marked for deletion still answers OK, and the
            // answer carries no account data.
            User u = st.byEmail(r.param("email", ""));
            if (u == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no account for this e-mail");
            return obj("code", "OK", "id-index", 1);
        });

        server.route("POST", "/mapi/v17/auth", r -> {
            String type = r.param("type", "");
            if (type.equals("email")) return emailAuth(st, r);
            // Besides email, only these four types are accepted; any other type, a missing one
            // included since it defaults to "", gives 400.
            if (!List.of("fb", "gplus", "googleId", "apple").contains(type))
                throw new StubServer.Http(400, "E_INVALID_INPUT", "unknown sign-in type: " + type);
            String token = r.param("token");
            if (token == null || token.isBlank()) throw new StubServer.Http(400, "E_INVALID_INPUT", "a provider token is required");
            Providers.Identity id = server.providers.identity(type, token);
            if (id == null) throw new StubServer.Http(401, "E_INVALID_TOKEN", "the provider did not issue this token");
            String key = id.provider() + ":" + id.id();
            // An account already linked to provider:id signs in through login; this scans every
            // user.
            for (User u : st.users.values()) if (key.equals(u.socialKey)) return login(st, u);
            String email = r.param("email-address", id.email());
            // A blank address, or one another account already has, is dropped, so the new account
            // is made without an e-mail rather than sharing one.
            if (email != null && (email.isBlank() || st.byEmail(email) != null)) email = null;
            // The fourth argument, which emailAuth fills with the address's local part, is the
            // first-name parameter if sent, else the provider's first name, or type + "user" when
            // the provider's name is null or blank: type "apple" with no name and no first-name
            // gives "appleuser".
            User u = st.createUser(email, r.param("first-name", id.firstName()), r.param("last-name", id.lastName()),
                    r.param("first-name", id.name() == null || id.name().isBlank() ? type + "user" : id.firstName()));
            // Linking the key here is what lets the next sign-in with the same provider id take
            // the loop above.
            u.socialKey = key;
            return st.issueToken(u);
        });

        server.route("POST", "/mapi/v17/auth/auth-email", r -> {
            String email = r.param("email-address", "");
            User u = st.byEmail(email);
            if (u == null || u.markedForDeletion) throw new StubServer.Http(400, "E_NO_SUCH_ENTITY", "no account for this e-mail");
            // The token from st.secret is both stored with its expiry and queued in st.outbox,
            // inside the link and on its own.
            String token = st.secret();
            st.loginLinks.put(token, new Token(u.userName, System.currentTimeMillis() + LOGIN_LINK_TTL_MILLIS));
            st.outbox.add(obj("to", u.email, "link", WEB_SITE + "account/login?token=" + token, "token", token));
            return ok();
        });

        server.route("POST", "/mapi/v17/user/email-auth", r -> {
            // remove makes each link single-use: it is taken out before the expiry check, so even
            // an expired link is gone after one try.
            Token link = r.bearer() == null ? null : st.loginLinks.remove(r.bearer());
            User u = link == null || link.expiresAt() < System.currentTimeMillis() ? null : st.users.get(link.userName());
            if (u == null || u.markedForDeletion) throw new StubServer.Http(401, "E_INVALID_TOKEN", "the sign-in link is not valid any more");
            return st.issueToken(u);
        });

        server.route("GET", "/mapi/v17/user", r -> st.userJson(r.user()));

        // Sort options and accepted policy versions: [{"attribute": ..., "value": ...}].
        server.route("POST", "/mapi/v17/user", r -> {
            User u = r.user();
            // Items are applied one by one, so when a later item fails with 400 the earlier ones
            // stay stored.
            for (JsonElement e : r.json().getAsJsonArray()) {
                String attribute = s(e, "attribute"), value = s(e, "value");
                if (attribute == null || attribute.isBlank() || value == null) throw new StubServer.Http(400, "E_INVALID_INPUT", "attribute and value are required");
                // Attributes ending in "version" are stored as integers after trimming: " 3 " is
                // stored as 3, while "v3" gives 400; all other attributes keep the given string.
                if (attribute.endsWith("version")) {
                    try { u.prefs.put(attribute, new JsonPrimitive(Integer.parseInt(value.trim()))); }
                    catch (NumberFormatException ex) { throw new StubServer.Http(400, "E_INVALID_INPUT", "a policy version must be a number"); }
                } else u.prefs.put(attribute, new JsonPrimitive(value));
            }
            return ok();
        });

        // The token of an account already marked still reaches this call (and no other): it answers "repeat".
        server.route("POST", "/mapi/v17/auth/mark-user-for-deletion", r -> {
            // Looks the bearer up in st.tokens itself and checks only its expiry, not
            // markedForDeletion; an unknown or expired token gives 401.
            Token t = r.bearer() == null ? null : st.tokens.get(r.bearer());
            User u = t == null || t.expiresAt() < System.currentTimeMillis() ? null : st.users.get(t.userName());
            if (u == null) throw new StubServer.Http(401, "E_NOT_AUTHENTICATED", "a valid access token is required");
            boolean repeat = u.markedForDeletion;
            u.markedForDeletion = true;
            return obj("status", repeat ? "repeat" : "success", "deleteGracePeriodInDays", 30);
        });

        server.route("POST", "/api/taste", r -> {
            User u = r.user();
            // Each call replaces the disliked ingredients and the three preference lists with what
            // this request sends.
            u.dislikes.clear();
            u.dislikes.addAll(r.list("dislikedIng[]"));
            for (String k : List.of("allergy-preference", "diet-preference", "cuisine-preference")) u.attrs.put(k, r.list(k + "[]"));
            String skill = r.param("cooking-skill");
            // cooking-skill changes only when sent: a blank value clears it to an empty list, any
            // other becomes a one-item list.
            if (skill != null) u.attrs.put("cooking-skill", skill.isBlank() ? new ArrayList<>() : new ArrayList<>(List.of(skill)));
            return ok();
        });

        server.route("POST", "/api/profile", r -> {
            User u = r.user();
            // Names change only when sent and are trimmed, while notification-preference is
            // replaced on every call.
            if (r.param("firstName") != null) u.firstName = r.param("firstName").trim();
            if (r.param("lastName") != null) u.lastName = r.param("lastName").trim();
            u.attrs.put("notification-preference", r.list("notification-preference[]"));
            return ok();
        });

        server.route("POST", "/mapi/v17/user/email-unsubscribe", r -> {
            User u = r.user();
            List<String> known = new ArrayList<>();
            for (JsonElement e : st.metadata.getAsJsonArray("email-subscription-preference")) known.add(s(e, "id"));
            List<String> chosen = r.list("email-preference[]");
            // Every chosen id is checked against the metadata's ids before anything is stored, so
            // one unknown id leaves the old choice in place.
            for (String c : chosen) if (!known.contains(c)) throw new StubServer.Http(400, "E_INVALID_INPUT", "unknown e-mail list: " + c);
            u.attrs.put("email-subscription-preference", chosen);
            return ok();
        });

        server.route("GET", "/mapi/v17/profile/([^/]+)", r -> profile(st, r.path(1)));

        server.route("PUT", "/mapi/v17/profile/([^/]+)", r -> {
            // The display name is kept when absent, refused with 400 when blank and stored trimmed
            // otherwise.
            User u = r.owner(r.path(1));
            String name = r.param("displayName");
            if (name != null) {
                if (name.isBlank()) throw new StubServer.Http(400, "E_INVALID_INPUT", "the display name may not be empty");
                u.displayName = name.trim();
            }
            if (r.param("description") != null) u.description = r.param("description").trim();
            return profile(st, u.userName);
        });

        server.route("GET", "/pss/v2/plans", r -> st.data.getAsJsonArray("plans"));
        // A purchase makes the account Pro for its plan's period once its token is validated (see the top of Store.java).
        server.route("POST", "/pss/v1/subscribe", r -> {
            User u = r.user();
            // Both the plan id and the purchase token must pass Store.issuedPurchaseToken; a
            // missing or unknown plan also gives 400.
            JsonObject plan = st.plan(r.param("plan-id", ""));
            String token = r.param("google-purchase-token", "");
            if (plan == null || !Store.issuedPurchaseToken(token, plan))
                throw new StubServer.Http(400, "E_INVALID_PURCHASE", "the purchase could not be verified");
            // putIfAbsent records the first account to redeem a token: another account then gets
            // 409, while the same account posting again gets ok without its period being
            // restarted.
            String holder = st.redeemedPurchases.putIfAbsent(token, u.userName);
            if (holder != null && !holder.equals(u.userName)) throw new StubServer.Http(409, "E_PURCHASE_IN_USE", "this purchase belongs to another account");
            if (holder == null) {
                u.proPlan = s(plan, "id"); u.proToken = token;
                u.proStart = System.currentTimeMillis();
                // The end is now, in UTC, plus the plan's ISO-8601 period: "P1M" gives one
                // calendar month later, "P1Y" one year later.
                u.proEnd = ZonedDateTime.now(ZoneOffset.UTC).plus(java.time.Period.parse(s(plan, "period"))).toInstant().toEpochMilli();
            }
            return ok();
        });
        server.route("POST", "/pss/v1/user-reset", r -> {
            User u = r.user();
            // Clears only the plan and token; proStart, proEnd and the entry in
            // st.redeemedPurchases stay as they were.
            u.proPlan = null; u.proToken = null;
            return ok();
        });
        server.route("GET", "/pss/v1/user-status", r -> {
            User u = r.user();
            // With no plan, whether never subscribed or reset, the answer is 404.
            if (u.proPlan == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "this account never subscribed");
            return st.proStatus(u);
        });
    }

    /** E-mail sign-in and sign-up share one call: an unknown address signs up, a known one must bring its password. */
    private static JsonObject emailAuth(Store st, StubServer.Req r) {
        String email = r.param("email-address", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StubServer.Http(400, "E_INVALID_EMAIL", "not an e-mail address: " + email);
        String password = r.param("password");
        User u = st.byEmail(email);
        if (u == null) {
            // The length rule applies only to sign-up and only when a password is sent; without
            // one, setPassword is not called for the new account.
            if (password != null && password.length() < 6) throw new StubServer.Http(400, "E_INVALID_PASSWORD", "the password needs at least 6 characters");
            u = st.createUser(email, r.param("first-name"), r.param("last-name"), email.substring(0, email.indexOf('@')));
            if (password != null) st.setPassword(u, password);
            return st.issueToken(u);
        }
        // For a known address, whatever password was sent, null included, goes to checkPassword,
        // and a mismatch is 401 with code password-invalid.
        if (!st.checkPassword(u, password)) throw new StubServer.Http(401, "password-invalid", "wrong e-mail or password");
        return login(st, u);
    }

    private static JsonObject login(Store st, User u) {
        if (u.markedForDeletion) throw new StubServer.Http(403, "E_ACCOUNT_MARKED_FOR_DELETION", "this account is being deleted");
        return st.issueToken(u);
    }

    private static JsonObject profile(Store st, String name) {
        // Users are found by exact user name first; a marked account is skipped as if absent, so
        // its name can still match a source below.
        User u = st.users.get(name);
        if (u != null && !u.markedForDeletion) {
            List<JsonObject> colls = new ArrayList<>();
            // Collections come from st.sortedCollections(u, null), while yums and creations are
            // given only as a path with start 0 and limit 24, not as items.
            for (Coll c : st.sortedCollections(u, null)) colls.add(st.collectionJson(u, c));
            return obj("profileName", u.userName, "username", u.userName, "user-id", u.userName, "displayName", u.displayName,
                    "description", u.description, "pictureUrl", u.pictureUrl, "profileUrl", "@/profile/" + u.userName, "profilePageUrl", "@/profile/" + u.userName,
                    "collections", obj("mobileSectionName", "Collections", "list", colls),
                    "yums", obj("path", "/mapi/v17/collections/" + u.userName + "/collection/" + ALL_YUMS, "queryParams", obj("start", 0, "limit", 24)),
                    "creations", obj("path", "/mapi/v17/profile/" + u.userName + "/creations", "queryParams", obj("start", 0, "limit", 24)));
        }
        for (JsonObject src : st.sources.values()) {
            // Sources match by profileName ignoring case, but their cookbooks are picked by an
            // exact, case-sensitive match of owner to that profileName.
            if (!s(src, "profileName").equalsIgnoreCase(name)) continue;
            List<JsonObject> books = new ArrayList<>();
            for (JsonElement b : st.data.getAsJsonArray("cookbooks"))
                if (s(src, "profileName").equals(s(b, "owner"))) books.add(st.cookbookCollectionJson(b.getAsJsonObject()));
            return obj("profileName", s(src, "profileName"), "username", s(src, "profileName"), "user-id", s(src, "id"),
                    "displayName", s(src, "sourceDisplayName"), "description", s(src, "description"), "pictureUrl", s(src, "pictureUrl"),
                    "profileUrl", "@/profile/" + s(src, "profileName"), "profilePageUrl", "@/profile/" + s(src, "profileName"),
                    "website", "@/sites/" + s(src, "id"), "collections", obj("mobileSectionName", "Collections", "list", books),
                    "creations", obj("path", "/mapi/v17/profile/" + s(src, "profileName") + "/creations", "queryParams", obj("start", 0, "limit", 24)));
        }
        throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such profile: " + name);
    }
}
