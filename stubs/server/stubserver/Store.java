// Stand-in for the app's backend server (the Ixlevex REST API): the data set from data.json, in-memory state and the JSON the app's models read.
//
// Purchase tokens: the subscribe call (POST /pss/v1/subscribe, form fields "plan-id" and "google-purchase-token")
// validates a token issued by the billing stand-in of the tests (src/test/java/com/ixlevex/android/run/ShadowBillingClient),
// whose form is "stand-in-purchase.<sku>.<UUID>": the prefix, the store product id (a plan's "google-plan-id", which the
// app also sends as "plan-id") and a random UUID. Any other token is refused, and a token makes one account Pro only.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HexFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Builds the backend's answers from data.json, which the constructor reads once, and from
 * accounts, tokens, collections, reviews, uploads and redeemed purchases held only in this
 * object's maps, so nothing outlives the process. The constructor fills its lookup maps in a set
 * order (units, sources, categories and tag names, then ingredients, then recipes, then reviews),
 * because computeTags reads the ingredients and metadata already loaded. Answers are assembled
 * with obj, which leaves out null values, and a purchase token passes once its text has the
 * expected prefix, the plan's store product id and a well-formed UUID.
 */
final class Store {

    static final String ALL_YUMS = "all-yums";
    static final long TOKEN_TTL_SECONDS = 30L * 24 * 3600;
    static final String PURCHASE_TOKEN_PREFIX = "stand-in-purchase.";

    final JsonObject data;
    final JsonObject metadata;
    final Map<String, JsonObject> recipes = new LinkedHashMap<>();
    final Map<String, Set<String>> recipeTags = new HashMap<>();
    final Map<String, JsonObject> ingredients = new LinkedHashMap<>();
    final Map<String, JsonObject> units = new HashMap<>();
    final Map<String, JsonObject> sources = new LinkedHashMap<>();
    final Map<String, String> groceryCategories = new LinkedHashMap<>();
    final Map<String, String> tagNames = new HashMap<>();
    final long startedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toEpochMilli();
    String baseUrl = "/";

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Token> loginLinks = new HashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Upload slots handed out: file id -> (signature, expiry). */
    final Map<String, Token> uploadSlots = new HashMap<>();
    final List<JsonObject> tracked = new ArrayList<>();
    final List<JsonObject> outbox = new ArrayList<>();
    /** Purchase tokens that made an account Pro: token -> user name. */
    final Map<String, String> redeemedPurchases = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    /** A bearer token, sign-in link or upload slot: who (or which signature) and until when. */
    record Token(String userName, long expiresAt) {}

    static final class User {
        String userName, email, firstName = "", lastName = "", displayName, description = "", pictureUrl, createDate, regStatus = "new", socialKey;
        /** The Pro subscription a validated purchase started (plan id and its token), null when none. */
        String proPlan, proToken;
        long proStart, proEnd;
        byte[] salt, hash;
        boolean newUser = true, markedForDeletion;
        final Map<String, JsonElement> prefs = new LinkedHashMap<>();
        final Map<String, List<String>> attrs = new LinkedHashMap<>();
        final List<String> dislikes = new ArrayList<>();
        final LinkedHashMap<String, Coll> colls = new LinkedHashMap<>();
        final Map<String, String> urbs = new LinkedHashMap<>();
        final LinkedHashMap<String, JsonObject> shopping = new LinkedHashMap<>();
        final LinkedHashMap<String, JsonObject> pantry = new LinkedHashMap<>();
        final LinkedHashMap<String, Plan> plans = new LinkedHashMap<>();
    }

    static final class Coll {
        String urlName, name, description = "";
        long created, modified;
        final LinkedHashMap<String, Long> items = new LinkedHashMap<>();
    }

    static final class Plan {
        String id, title;
        long created, modified;
        final LinkedHashMap<String, JsonObject> items = new LinkedHashMap<>();
    }

    static final class Review {
        String id, recipeId, userName, displayName, pictureUrl, text, createTime;
        int rating;
        final Set<String> helpful = new LinkedHashSet<>(), flags = new LinkedHashSet<>();
        final List<JsonObject> images = new ArrayList<>();
    }

    Store() {
        var in = Store.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) throw new IllegalStateException("resource /stubserver/data.json is missing");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        metadata = data.getAsJsonObject("metadata");
        for (JsonElement e : data.getAsJsonArray("units")) units.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("sources")) sources.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : metadata.getAsJsonArray("category")) groceryCategories.put(s(e, "categoryId"), s(e, "category"));
        for (String kind : List.of("allergy", "diet", "cuisine", "course", "technique"))
            for (JsonElement e : metadata.getAsJsonArray(kind))
                tagNames.put(s(e, "searchValue"), e.getAsJsonObject().has("name") ? s(e, "name") : s(e, "shortDescription"));
        for (JsonElement e : data.getAsJsonArray("nutritionTags")) tagNames.put(s(e, "tag"), s(e, "name"));
        for (JsonElement e : data.getAsJsonArray("ingredients")) {
            JsonObject ing = e.getAsJsonObject();
            ing.addProperty("category", groceryCategories.getOrDefault(s(ing, "categoryId"), "Other"));
            ing.addProperty("image", "@/images/upload/ingredient-" + s(ing, "id") + ".png");
            ingredients.put(s(ing, "id"), ing);
        }
        for (JsonElement e : data.getAsJsonArray("recipes")) {
            JsonObject r = e.getAsJsonObject();
            recipes.put(s(r, "id"), r);
            recipeTags.put(s(r, "id"), computeTags(r));
        }
        for (JsonElement e : data.getAsJsonArray("reviews")) {
            Review rv = new Review();
            rv.id = "rv" + (++seq); rv.recipeId = s(e, "recipe"); rv.userName = s(e, "userName"); rv.displayName = s(e, "displayName");
            rv.text = s(e, "text"); rv.rating = e.getAsJsonObject().get("rating").getAsInt(); rv.createTime = s(e, "createTime");
            rv.pictureUrl = "@/images/user-" + rv.userName + ".png";
            reviews.add(rv);
        }
    }

    /** Explicit tags, plus diet/allergy tags (no ingredient has an excluded flag) and nutrition tags (per-serving rules). */
    private Set<String> computeTags(JsonObject r) {
        Set<String> tags = new LinkedHashSet<>();
        for (JsonElement t : r.getAsJsonArray("tags")) tags.add(t.getAsString());
        Set<String> flags = new LinkedHashSet<>();
        for (String ingId : ingredientIds(r)) {
            JsonObject ing = ingredients.get(ingId);
            if (ing != null && ing.has("flags")) for (JsonElement f : ing.getAsJsonArray("flags")) flags.add(f.getAsString());
        }
        for (String kind : List.of("diet", "allergy"))
            for (JsonElement d : metadata.getAsJsonArray(kind)) {
                boolean ok = true;
                for (JsonElement x : d.getAsJsonObject().getAsJsonArray("excludes")) ok &= !flags.contains(x.getAsString());
                if (ok) tags.add(s(d, "searchValue"));
            }
        JsonObject n = r.getAsJsonObject("nutrition");
        for (JsonElement rule : data.getAsJsonArray("nutritionTags")) {
            JsonObject o = rule.getAsJsonObject();
            if (!n.has(s(o, "attribute"))) continue;
            double v = n.get(s(o, "attribute")).getAsDouble();
            if ((!o.has("max") || v <= o.get("max").getAsDouble()) && (!o.has("min") || v >= o.get("min").getAsDouble())) tags.add(s(o, "tag"));
        }
        return tags;
    }

    // ---------------------------------------------------------------- small JSON helpers

    static String s(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String str) return new JsonPrimitive(str);
        if (v instanceof Number num) return new JsonPrimitive(num);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); c.forEach(x -> a.add(j(x))); return a; }
        if (v instanceof Map<?, ?> m) { JsonObject o = new JsonObject(); m.forEach((k, x) -> o.add(String.valueOf(k), j(x))); return o; }
        throw new IllegalArgumentException("no JSON form for " + v.getClass());
    }

    /** obj("a", 1, "b", "x") -> {"a":1,"b":"x"}; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) { return (JsonArray) j(items); }

    static JsonObject ok() { return obj("code", "OK"); }

    /** The date form the app's parsers read, e.g. "2024-05-01T10:00:00Z". */
    static String iso(long millis) { return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString(); }

    static long parseIso(String s, long fallback) {
        try { return s == null || s.isEmpty() ? fallback : Instant.parse(s).toEpochMilli(); } catch (Exception e) { return fallback; }
    }

    static String slug(String s) {
        String out = s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        return out.isEmpty() ? "item" : out;
    }

    static <T> List<T> page(List<T> all, int start, int limit) {
        int from = Math.max(0, Math.min(start, all.size()));
        return new ArrayList<>(all.subList(from, Math.max(from, Math.min(all.size(), from + Math.max(0, limit)))));
    }

    String nextId(String prefix) { return prefix + (++seq); }

    String secret() { byte[] b = new byte[24]; random.nextBytes(b); return HexFormat.of().formatHex(b); }

    // ---------------------------------------------------------------- accounts

    byte[] hash(String password, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    void setPassword(User u, String password) {
        u.salt = new byte[16];
        random.nextBytes(u.salt);
        u.hash = hash(password, u.salt);
    }

    boolean checkPassword(User u, String password) {
        return u.hash != null && password != null && MessageDigest.isEqual(u.hash, hash(password, u.salt));
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User createUser(String email, String firstName, String lastName, String nameHint) {
        String base = slug(nameHint).replace("-", "");
        if (base.isEmpty() || base.equals("item")) base = "cook";
        String userName = base;
        for (int i = 2; users.containsKey(userName) || isSourceProfile(userName); i++) userName = base + i;
        User u = new User();
        u.userName = userName; u.email = email;
        u.firstName = firstName == null ? "" : firstName; u.lastName = lastName == null ? "" : lastName;
        u.displayName = (u.firstName + " " + u.lastName).trim().isEmpty() ? userName : (u.firstName + " " + u.lastName).trim();
        u.pictureUrl = "@/images/user-" + userName + ".png";
        u.createDate = iso(System.currentTimeMillis());
        for (String k : List.of("email-subscription-preference", "notification-preference", "diet-preference", "allergy-preference",
                "cuisine-preference", "reglight-status", "onboarding-status", "cooking-skill")) u.attrs.put(k, new ArrayList<>());
        u.prefs.put("sortby-collections-order", new JsonPrimitive("LastModified"));
        u.prefs.put("sortby-items-order", new JsonPrimitive("Added"));
        // Signing up accepts the policies in force (the sign-in screen: "By continuing you agree to our ..."); the app sends no acceptance for a "new" account.
        for (JsonElement p : metadata.getAsJsonObject("policy-version").asMap().values()) u.prefs.put(s(p, "userAttributeId"), p.getAsJsonObject().get("version"));
        Coll all = new Coll();
        all.urlName = ALL_YUMS; all.name = "All Yums"; all.created = all.modified = System.currentTimeMillis();
        u.colls.put(ALL_YUMS, all);
        users.put(userName, u);
        return u;
    }

    boolean isSourceProfile(String name) {
        for (JsonObject src : sources.values()) if (s(src, "profileName").equalsIgnoreCase(name)) return true;
        return false;
    }

    /** The Auth answer: {"access_token","expires","new_user","reg_status"}. */
    JsonObject issueToken(User u) {
        String token = secret();
        if (!u.newUser) u.regStatus = "full"; // "new" until the account's next sign-in
        tokens.put(token, new Token(u.userName, System.currentTimeMillis() + TOKEN_TTL_SECONDS * 1000));
        JsonObject auth = obj("access_token", token, "expires", TOKEN_TTL_SECONDS, "new_user", u.newUser, "reg_status", u.regStatus);
        u.newUser = false;
        return auth;
    }

    User userForToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null) return null;
        if (t.expiresAt < System.currentTimeMillis()) { tokens.remove(token); return null; }
        User u = users.get(t.userName);
        return u == null || u.markedForDeletion ? null : u;
    }

    JsonObject userJson(User u) {
        String full = (u.firstName + " " + u.lastName).trim();
        return obj("userName", u.userName, "email", u.email, "enabled", true, "firstName", u.firstName, "lastName", u.lastName,
                "fullName", obj("first", u.firstName, "last", u.lastName), "name", full.isEmpty() ? u.displayName : full,
                "displayName", u.displayName, "profileName", u.userName, "description", u.description, "gender", "",
                "locale", s(data, "locale"), "newUser", u.newUser, "regStatus", u.regStatus, "createDate", u.createDate,
                "pictureUrl", u.pictureUrl, "paywallAccessLevel", accessLevel(u), "dislikes", u.dislikes, "proUser", proUser(u),
                "attribute-preferences", u.prefs, "attributes", u.attrs,
                "searchAttributes", obj("diet-preference", u.attrs.get("diet-preference"), "allergy-preference", u.attrs.get("allergy-preference")),
                "identities", obj("ixlevex", obj("hasPassword", u.hash != null, "id", u.userName, "name", u.userName)));
    }

    // ---------------------------------------------------------------- Pro subscription

    boolean isPro(User u) { return u != null && u.proPlan != null && System.currentTimeMillis() < u.proEnd; }

    /** The paywall level of an account: "premium" while a validated purchase runs, else "basic". */
    String accessLevel(User u) { return isPro(u) ? "premium" : "basic"; }

    /** A plan by its id or its store product id; null when none. */
    JsonObject plan(String id) {
        for (JsonElement p : data.getAsJsonArray("plans")) if (id.equals(s(p, "id")) || id.equals(s(p, "google-plan-id"))) return p.getAsJsonObject();
        return null;
    }

    /** Whether the billing stand-in issued this token for the plan's product (the form at the top of this file). */
    static boolean issuedPurchaseToken(String token, JsonObject plan) {
        String head = PURCHASE_TOKEN_PREFIX + s(plan, "google-plan-id") + ".";
        if (token == null || !token.startsWith(head)) return false;
        try { java.util.UUID.fromString(token.substring(head.length())); return true; } catch (IllegalArgumentException e) { return false; }
    }

    /** The "proUser" of the user answer (ProUserDto), null for an account that never subscribed. */
    JsonObject proUser(User u) {
        if (u.proPlan == null) return null;
        return obj("state", isPro(u) ? "active" : "expired", "planId", u.proPlan, "currentVendor", "google",
                "startTime", iso(u.proStart), "endTime", iso(u.proEnd), "isActive", isPro(u));
    }

    /** The subscription status answer (ProStatusDto). */
    JsonObject proStatus(User u) {
        return obj("id", "sub-" + u.userName, "subscription-start-time", iso(u.proStart), "subscription-end-time", iso(u.proEnd),
                "create-time", iso(u.proStart), "plan-id", u.proPlan, "user-id", u.userName, "state", isPro(u) ? "active" : "expired",
                "google-plan-token", u.proToken, "current-vendor", "google");
    }

    // ---------------------------------------------------------------- recipes

    JsonObject recipe(String idOrGlobalId) {
        if (idOrGlobalId == null) return null;
        JsonObject r = recipes.get(idOrGlobalId);
        if (r != null) return r;
        for (JsonObject x : recipes.values()) if (idOrGlobalId.equals(s(x, "globalId")) || idOrGlobalId.equalsIgnoreCase(s(x, "id"))) return x;
        return null;
    }

    JsonObject requireRecipe(String id) {
        JsonObject r = recipe(id);
        if (r == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such recipe: " + id);
        return r;
    }

    List<String> ingredientIds(JsonObject r) {
        List<String> out = new ArrayList<>();
        for (JsonElement l : r.getAsJsonArray("ingredients")) out.add(s(l, "i"));
        return out;
    }

    JsonObject ingredientByName(String nameOrId) {
        if (nameOrId == null) return null;
        String key = nameOrId.trim().toLowerCase(Locale.ROOT);
        JsonObject hit = ingredients.get(key);
        if (hit != null) return hit;
        for (JsonObject ing : ingredients.values()) if (s(ing, "name").equals(key)) return ing;
        JsonObject best = null;
        for (JsonObject ing : ingredients.values())
            if (key.contains(s(ing, "name")) && (best == null || s(ing, "name").length() > s(best, "name").length())) best = ing;
        if (best != null) return best;
        for (JsonObject ing : ingredients.values()) if (s(ing, "name").contains(key)) return ing;
        return null;
    }

    String tagName(String tag) {
        String known = tagNames.get(tag);
        if (known != null) return known;
        String word = tag.substring(tag.indexOf('^') + 1).replace('-', ' ');
        return word.isEmpty() ? tag : Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }

    JsonObject source(JsonObject r) { return sources.get(s(r, "source")); }

    String sourceUrl(JsonObject r) { return "@/sites/" + s(r, "source") + "/" + s(r, "id"); }

    JsonObject profileOf(JsonObject src) {
        return obj("profileName", s(src, "profileName"), "displayName", s(src, "sourceDisplayName"), "pictureUrl", s(src, "pictureUrl"),
                "profileUrl", "@/profile/" + s(src, "profileName"), "description", s(src, "description"));
    }

    static String formatQuantity(double q) {
        long whole = (long) Math.floor(q + 1e-9);
        double f = q - whole;
        String frac = f < 0.05 ? "" : f < 0.29 ? "1/4" : f < 0.42 ? "1/3" : f < 0.6 ? "1/2" : f < 0.7 ? "2/3" : f < 0.9 ? "3/4" : null;
        if (frac == null) { whole++; frac = ""; }
        if (whole == 0) return frac.isEmpty() ? "0" : frac;
        return frac.isEmpty() ? String.valueOf(whole) : whole + " " + frac;
    }

    private JsonObject unitJson(JsonObject u) {
        return obj("id", s(u, "id"), "name", s(u, "name"), "plural", s(u, "plural"), "pluralName", s(u, "plural"),
                "abbreviation", s(u, "abbreviation"), "pluralAbbreviation", s(u, "pluralAbbreviation"));
    }

    /** {"metric": {quantity, unit}, "imperial": {quantity, unit}}, converting between the two systems. */
    private JsonObject amount(double q, JsonObject u) {
        String system = s(u, "system");
        JsonObject same = obj("quantity", q, "unit", unitJson(u));
        if ("imperial".equals(system)) {
            double m = Math.round(q * u.get("toMetric").getAsDouble());
            return obj("imperial", same, "metric", obj("quantity", m, "unit", unitJson(units.get(s(u, "metricUnit")))));
        }
        if ("metric".equals(system)) {
            double i = Math.round(q * u.get("toImperial").getAsDouble() * 100) / 100.0;
            return obj("metric", same, "imperial", obj("quantity", i, "unit", unitJson(units.get(s(u, "imperialUnit")))));
        }
        return obj("metric", same, "imperial", same);
    }

    JsonArray ingredientLines(JsonObject r) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : r.getAsJsonArray("ingredients")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject ing = ingredients.get(s(line, "i"));
            JsonObject unit = units.get(s(line, "u"));
            double q = line.get("q").getAsDouble();
            String unitWord = s(unit, q > 1 ? "plural" : "name");
            String rest = s(line, "r");
            String whole = formatQuantity(q) + (unitWord.isEmpty() ? "" : " " + unitWord) + " " + s(ing, "name") + (rest == null ? "" : ", " + rest);
            out.add(obj("id", s(r, "id") + "-" + i, "wholeLine", whole, "ingredient", s(ing, "name"), "ingredientId", s(ing, "id"),
                    "category", s(ing, "category"), "categoryId", s(ing, "categoryId"), "sortOrder", i, "remainder", rest == null ? "" : rest,
                    "quantity", q, "recipeUrlName", s(r, "id"), "amount", amount(q, unit)));
            i++;
        }
        return out;
    }

    JsonArray nutrition(JsonObject r) {
        JsonArray out = new JsonArray();
        JsonObject daily = data.getAsJsonObject("dailyValues");
        for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("nutrition").entrySet()) {
            String attr = e.getKey();
            double v = e.getValue().getAsDouble();
            boolean mg = attr.equals("NA") || attr.equals("CHOLE");
            String unit = attr.equals("ENERC_KCAL") ? "kcal" : mg ? "mg" : "g";
            double shown = mg ? v * 1000 : v;
            String pct = daily.has(attr) ? String.valueOf(Math.round(v * 100 / daily.get(attr).getAsDouble())) : null;
            out.add(obj("attribute", attr, "value", v, "display", obj("value", trim(shown), "unit", unit, "percentDailyValue", pct)));
        }
        return out;
    }

    private static String trim(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 10) / 10.0); }

    JsonObject tagsJson(JsonObject r) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (String t : recipeTags.get(s(r, "id")))
            groups.computeIfAbsent(t.substring(0, Math.max(0, t.indexOf('^'))), k -> new ArrayList<>())
                    .add(obj("display-name", tagName(t), "tag-url", t, "key", t, "value", tagName(t)));
        return (JsonObject) j(groups);
    }

    int yumCount(String recipeId) {
        int n = recipes.containsKey(recipeId) ? recipes.get(recipeId).get("yums").getAsInt() : 0;
        for (User u : users.values()) if (u.colls.get(ALL_YUMS).items.containsKey(recipeId)) n++;
        return n;
    }

    List<String> collectionsWith(User u, String itemId) {
        List<String> out = new ArrayList<>();
        if (u != null) for (Coll c : u.colls.values()) if (c.items.containsKey(itemId)) out.add(c.urlName);
        return out;
    }

    /** A feed item of type "single recipe" with display and content, as FeedToRecipeMapper reads it. */
    JsonObject feedItem(JsonObject r, User viewer) {
        String id = s(r, "id"), name = s(r, "name"), img = s(r, "image"), url = sourceUrl(r);
        JsonObject src = source(r);
        JsonArray types = r.getAsJsonArray("recipeType");
        boolean yummed = viewer != null && viewer.colls.get(ALL_YUMS).items.containsKey(id);
        JsonObject images = obj("hostedLargeUrl", img, "hostedSmallUrl", img, "resizableImageUrl", img, "resizableImageWidth", 600, "resizableImageHeight", 400);
        JsonObject details = obj("id", id, "globalId", s(r, "globalId"), "recipeId", id, "name", name, "totalTimeInSeconds", r.get("totalTimeInSeconds"),
                "numberOfServings", r.get("numberOfServings"), "postedTime", s(r, "postedTime"), "images", List.of(images),
                "attribution", obj("text", "Recipe by " + s(src, "sourceDisplayName"), "url", url, "logo", s(src, "pictureUrl")));
        List<JsonObject> mealPlans = new ArrayList<>();
        if (viewer != null)
            for (Plan p : viewer.plans.values())
                for (JsonObject item : p.items.values())
                    if (id.equals(s(item, "recipe-id")))
                        mealPlans.add(obj("mealPlanItemId", s(item, "id"), "mealPlanId", p.id, "isMade", item.get("is-made")));
        JsonObject content = obj("details", details, "description", s(r, "description"), "short-description", s(r, "description"),
                "ingredientLines", ingredientLines(r), "preparationSteps", r.has("directionsOnSite") ? null : r.get("steps"), "tags", tagsJson(r),
                "videos", r.has("video") ? obj("videoUrls", obj("android", s(r, "video")), "snapshotUrl", img) : null,
                "nutrition", obj("nutritionEstimates", nutrition(r)), "yums", obj("count", yumCount(id)),
                "reviews", reviewsJson(id, viewer, 0, 3),
                "relatedContent", obj("queryParams", obj("id", id, "apiFeedType", "related"), "mobileSectionName", "Related Recipes"),
                "moreContent", obj("queryParams", obj("id", id, "authorId", s(r, "source"), "apiFeedType", "more-from-author"),
                        "mobileSectionName", "More from " + s(src, "sourceDisplayName")),
                "urlName", id, "username", s(src, "profileName"), "mealPlans", mealPlans, "guidedVariations", r.get("guidedVariations"));
        List<String> colls = collectionsWith(viewer, id);
        JsonObject source = obj("sourceDisplayName", s(src, "sourceDisplayName"), "sourceSiteUrl", "@/sites/" + s(r, "source"),
                "sourceRecipeUrl", url, "sourcePageUrl", url, "sourceFaviconUrl", s(src, "pictureUrl"), "sourceHttpOk", true, "sourceHttpsOk", false);
        JsonObject display = obj("displayName", name, "title", name, "description", s(r, "description"), "images", List.of(img),
                "source", source, "profiles", List.of(profileOf(src)), "collections", colls, "url", url);
        return obj("type", "single recipe", "recipeType", types, "proRecipe", types.contains(new JsonPrimitive("ProRecipe")),
                "promoted", r.has("promoted") && r.get("promoted").getAsBoolean(), "tracking-id", "recipe-" + id, "url", url,
                "title", name, "display-name", name, "image-url", img, "yums", obj("count", yumCount(id), "this-user", yummed ? "true" : null),
                "collections", colls, "seo", obj("firebase", obj("web-url", url, "name", name)), "display", display, "content", content);
    }

    /** The plain Recipe form (shopping list "recipesInfo"). */
    JsonObject plainRecipe(JsonObject r) {
        String img = s(r, "image");
        JsonObject src = source(r);
        return obj("id", s(r, "id"), "recipeId", s(r, "id"), "globalId", s(r, "globalId"), "urlName", s(r, "id"), "name", s(r, "name"),
                "description", s(r, "description"), "numberOfServings", r.get("numberOfServings"), "totalTimeInSeconds", r.get("totalTimeInSeconds"),
                "images", List.of(obj("hostedLargeUrl", img, "resizableImageUrl", img)), "ingredientLines", ingredientLines(r),
                "preparationSteps", r.get("steps"), "recipeType", r.get("recipeType"), "yums", obj("count", yumCount(s(r, "id"))),
                "source", obj("sourceDisplayName", s(src, "sourceDisplayName"), "sourceRecipeUrl", sourceUrl(r), "sourceSiteUrl", "@/sites/" + s(r, "source")));
    }

    /** A saved web page ("urb-url") as a feed item. */
    JsonObject urbItem(User u, String url) {
        return obj("type", "urb-url", "url", url, "urb-url-id", url, "title", u.urbs.get(url), "display-name", u.urbs.get(url),
                "image-url", "@/images/urb-" + slug(url) + ".png", "yums", obj("count", 1), "collections", collectionsWith(u, url), "tracking-id", "urb-" + slug(url));
    }

    JsonObject itemFor(User owner, String itemId, User viewer) {
        JsonObject r = recipes.get(itemId);
        return r != null ? feedItem(r, viewer) : owner.urbs.containsKey(itemId) ? urbItem(owner, itemId) : null;
    }

    /** A pro cookbook from the data set as a "recipe_collection" feed item. */
    JsonObject cookbookItem(JsonObject book, boolean expand, User viewer) {
        JsonObject owner = null;
        for (JsonObject src : sources.values()) if (s(src, "profileName").equals(s(book, "owner"))) owner = src;
        List<JsonObject> feed = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        for (JsonElement id : book.getAsJsonArray("recipes")) {
            JsonObject r = recipes.get(id.getAsString());
            imgs.add(s(r, "image"));
            if (expand) feed.add(feedItem(r, viewer));
        }
        boolean pro = book.has("pro") && book.get("pro").getAsBoolean();
        return obj("type", "recipe_collection", "recipeType", List.of(pro ? "ProRecipe" : "BasicRecipe"), "proRecipe", pro, "promoted", false,
                "tracking-id", "cookbook-" + s(book, "urlName"), "title", s(book, "name"), "display-name", s(book, "name"), "image-url", imgs.get(0),
                "display", obj("displayName", s(book, "name"), "collectionName", s(book, "name"), "title", s(book, "name"),
                        "description", s(book, "description"), "images", imgs, "profiles", owner == null ? null : List.of(profileOf(owner)),
                        "flag", ""),
                "content", obj("urlName", s(book, "urlName"), "username", s(book, "owner"), "recipeCount", imgs.size(), "totalCount", imgs.size(),
                        "description", s(book, "description"), "short-description", s(book, "description"), "pro-collection", pro,
                        "user", owner == null ? null : obj("imageUrl", s(owner, "pictureUrl"), "ownerDisplayName", s(owner, "sourceDisplayName")),
                        "recipes", expand ? obj("feed", feed) : null));
    }

    /** An article of the data set as an "article" feed item: its card and its web page (display.url). */
    JsonObject articleItem(JsonObject a) {
        String id = slug(s(a, "name")), name = s(a, "name"), img = s(a, "image");
        JsonObject src = sources.get(s(a, "source"));
        return obj("type", "article", "promoted", false, "tracking-id", "article-" + id, "url", s(a, "url"), "title", name, "display-name", name,
                "image-url", img, "display", obj("displayName", name, "title", name, "description", s(a, "text"), "url", s(a, "url"), "images", List.of(img),
                        "source", obj("sourceDisplayName", s(src, "sourceDisplayName"), "sourceSiteUrl", "@/sites/" + s(a, "source"), "sourceRecipeUrl", s(a, "url"),
                                "sourceFaviconUrl", s(src, "pictureUrl"), "sourceHttpOk", true, "sourceHttpsOk", false)),
                "content", obj("details", obj("id", id, "recipeId", id, "name", name, "postedTime", s(a, "postedTime"),
                        "images", List.of(obj("hostedLargeUrl", img, "resizableImageUrl", img))), "description", s(a, "text"), "urlName", id));
    }

    /** An article by its id (the slug of its name); null when none. */
    JsonObject article(String id) {
        for (JsonElement a : data.getAsJsonArray("articles")) if (slug(s(a, "name")).equals(id)) return a.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- collections

    /** A source's cookbook as a CollectionDto of its profile. */
    JsonObject cookbookCollectionJson(JsonObject book) {
        List<String> images = new ArrayList<>();
        for (JsonElement id : book.getAsJsonArray("recipes")) images.add(s(recipes.get(id.getAsString()), "image"));
        boolean pro = book.has("pro") && book.get("pro").getAsBoolean();
        return obj("name", s(book, "name"), "urlName", s(book, "urlName"), "description", s(book, "description"), "type", "user",
                "totalCount", images.size(), "recipes", page(images, 0, 5), "hasRecipe", !images.isEmpty(), "pro-collection", pro);
    }

    JsonObject collectionJson(User u, Coll c) { return collectionJson(u, c, 5); }

    /** A CollectionDto; "recipes" holds the images of the newest items (at most maxImages). */
    JsonObject collectionJson(User u, Coll c, int maxImages) {
        List<String> images = new ArrayList<>();
        for (String item : c.items.keySet()) {
            JsonObject r = recipes.get(item);
            images.add(r != null ? s(r, "image") : "@/images/urb-" + slug(item) + ".png");
        }
        java.util.Collections.reverse(images);
        return obj("name", c.name, "urlName", c.urlName, "description", c.description, "type", c.urlName.equals(ALL_YUMS) ? "all-yums" : "user",
                "totalCount", c.items.size(), "recipes", page(images, 0, maxImages), "hasRecipe", !c.items.isEmpty(), "pro-collection", false,
                "createTime", iso(c.created), "lastModifiedTime", iso(c.modified));
    }

    List<Coll> sortedCollections(User u, String sortBy) {
        List<Coll> list = new ArrayList<>(u.colls.values());
        String by = sortBy == null || sortBy.isEmpty() ? s(j(u.prefs), "sortby-collections-order") : sortBy;
        if ("Name".equalsIgnoreCase(by)) list.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        else if ("Created".equalsIgnoreCase(by)) list.sort((a, b) -> Long.compare(b.created, a.created));
        else list.sort((a, b) -> Long.compare(b.modified, a.modified));
        return list;
    }

    JsonArray collectionsJson(User u, String sortBy) {
        List<JsonObject> out = new ArrayList<>();
        for (Coll c : sortedCollections(u, sortBy)) out.add(collectionJson(u, c));
        return arr(out);
    }

    // ---------------------------------------------------------------- reviews

    JsonObject summary(String recipeId) {
        int n = 0; double sum = 0;
        for (Review rv : reviews) if (rv.recipeId.equals(recipeId)) { n++; sum += rv.rating; }
        return obj("averageRating", n == 0 ? 0 : Math.round(sum * 10 / n) / 10.0, "totalCount", n);
    }

    JsonObject reviewJson(Review rv, User viewer) {
        List<String> actions = new ArrayList<>();
        if (viewer != null && rv.helpful.contains(viewer.userName)) actions.add("helpful");
        if (viewer != null && rv.flags.contains(viewer.userName)) actions.add("flag");
        return obj("id", rv.id, "commentType", "review", "createTime", rv.createTime, "text", rv.text, "rating", rv.rating, "locale", s(data, "locale"),
                "helpfulCount", rv.helpful.size(), "flagCount", rv.flags.size(), "isDisabled", false,
                "ownReview", viewer != null && viewer.userName.equals(rv.userName), "thisUserActions", actions, "images", rv.images,
                "user", obj("userName", rv.userName, "displayName", rv.displayName, "firstName", rv.displayName, "pictureUrl", rv.pictureUrl, "enabled", true),
                "objectSummary", summary(rv.recipeId));
    }

    /** Reviews of a recipe, newest first: {"thisUserReview","reviews","totalReviewCount","averageRating","sortBy"}. */
    JsonObject reviewsJson(String recipeId, User viewer, int offset, int limit) {
        List<Review> list = new ArrayList<>();
        JsonObject mine = null;
        for (Review rv : reviews) {
            if (!rv.recipeId.equals(recipeId)) continue;
            list.add(rv);
            if (viewer != null && viewer.userName.equals(rv.userName)) mine = reviewJson(rv, viewer);
        }
        list.sort((a, b) -> b.createTime.compareTo(a.createTime));
        List<JsonObject> out = new ArrayList<>();
        for (Review rv : page(list, offset, limit)) out.add(reviewJson(rv, viewer));
        JsonObject sum = summary(recipeId);
        return obj("thisUserReview", mine, "reviews", out, "totalReviewCount", sum.get("totalCount"), "averageRating", sum.get("averageRating"), "sortBy", "newest");
    }
}
