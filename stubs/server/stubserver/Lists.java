// Stand-in for the app's backend server (the Ixlevex REST API): collections (yums), shopping list, pantry, meal plans, reviews with photos, tracking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.*;

final class Lists {

    private static final long DAY = 24L * 3600 * 1000;
    private static final List<String> PANTRY_ADDS = List.of("IngredientRecognitionAdd", "PantryUIAdd", "ShoppingListAdd", "ShoppingListFromRecipeAdd");

    private Lists() {}

    static void register(StubServer server) {
        Store st = server.store;
        String c = "/mapi/v17/collections/([^/]+)";

        // ---------------------------------------------------------------- collections
        server.route("GET", c + "/images", r -> {
            User owner = requireUser(st, r.path(1));
            List<JsonObject> list = new ArrayList<>();
            for (Coll coll : st.sortedCollections(owner, r.param("sortBy"))) list.add(st.collectionJson(owner, coll, r.intParam("limit", 5)));
            return obj("name", owner.displayName, "collections", list, "user", ownerJson(owner));
        });

        server.route("GET", c + "/collection/([^/]+)", r -> {
            int offset = r.intParam("offset", 0), limit = r.intParam("limit", 24);
            User viewer = r.userOrNull(), owner = st.users.get(r.path(1));
            if (owner == null || owner.markedForDeletion) return cookbook(st, r.path(1), r.path(2), viewer, offset, limit);
            Coll coll = requireColl(owner, r.path(2));
            List<Map.Entry<String, Long>> items = new ArrayList<>(coll.items.entrySet());
            String sort = r.param("sortItemsBy", s(j(owner.prefs), "sortby-items-order"));
            if ("Name".equalsIgnoreCase(sort)) items.sort(Comparator.comparing(e -> itemName(st, owner, e.getKey()).toLowerCase(Locale.ROOT)));
            else Collections.reverse(items);
            List<JsonObject> feed = new ArrayList<>();
            for (Map.Entry<String, Long> e : page(items, offset, limit)) feed.add(st.itemFor(owner, e.getKey(), viewer));
            return obj("name", coll.name, "urlName", coll.urlName, "description", coll.description, "type", coll.urlName.equals(ALL_YUMS) ? "all-yums" : "user",
                    "recipeCount", coll.items.size(), "totalCount", coll.items.size(), "feed", feed, "pro-collection", false, "user", ownerJson(owner),
                    "seo", obj("firebase", obj("web-url", "@/profile/" + owner.userName + "/collection/" + coll.urlName, "name", coll.name)));
        });

        server.route("POST", "/mapi/v17/collections", r -> {
            User u = r.user();
            String name = r.param("name", "").trim();
            if (name.isEmpty()) throw new StubServer.Http(400, "E_INVALID_INPUT", "a collection needs a name");
            if (u.colls.containsKey(slug(name)) || name.equalsIgnoreCase("All Yums")) throw new StubServer.Http(409, "E_ALREADY_EXISTS", "a collection with this name exists");
            Coll coll = new Coll();
            coll.urlName = slug(name); coll.name = name; coll.description = r.param("description", "");
            coll.created = coll.modified = System.currentTimeMillis();
            u.colls.put(coll.urlName, coll);
            if (r.param("recipe") == null) return st.collectionJson(u, coll);
            add(u, coll, itemId(st, u, r.param("recipe"), r.param("type")));
            return obj("userCollections", st.collectionsJson(u, null));
        });

        server.route("POST", c + "/recipe", r -> {
            User u = r.user();
            String url = r.path(1);
            Coll coll = requireColl(u, url.substring(url.lastIndexOf('/') + 1));
            String recipe = r.param("recipe");
            if (recipe == null) throw new StubServer.Http(400, "E_INVALID_INPUT", "recipe is required");
            add(u, coll, itemId(st, u, recipe, r.param("type")));
            return ok();
        });

        server.route("POST", c + "/yum", r -> {
            User u = r.owner(r.path(1));
            add(u, u.colls.get(ALL_YUMS), itemId(st, u, r.param("recipe"), null));
            return ok();
        });

        server.route("DELETE", c + "/collection/([^/]+)/recipes/([^/]+)", r -> {
            User u = r.owner(r.path(1));
            Coll coll = requireColl(u, r.path(2));
            JsonObject recipe = st.recipe(r.path(3));
            String item = recipe != null ? s(recipe, "id") : r.path(3);
            if (!coll.items.containsKey(item)) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "not in this collection: " + item);
            // Taking an item out of All Yums un-yums it everywhere; other collections lose only this item.
            for (Coll other : coll.urlName.equals(ALL_YUMS) ? u.colls.values() : List.of(coll))
                if (other.items.remove(item) != null) other.modified = System.currentTimeMillis();
            if (coll.urlName.equals(ALL_YUMS)) u.urbs.remove(item);
            return ok();
        });

        server.route("DELETE", c + "/collection/([^/]+)", r -> {
            User u = r.owner(r.path(1));
            Coll coll = requireColl(u, r.path(2));
            if (coll.urlName.equals(ALL_YUMS)) throw new StubServer.Http(400, "E_INVALID_INPUT", "All Yums cannot be deleted");
            u.colls.remove(coll.urlName);
            return ok();
        });

        server.route("POST", c + "/collection/([^/]+)", r -> {
            User u = r.owner(r.path(1));
            Coll coll = requireColl(u, r.path(2));
            String name = r.param("name", coll.name).trim();
            if (coll.urlName.equals(ALL_YUMS) && !name.equals(coll.name)) throw new StubServer.Http(400, "E_INVALID_INPUT", "All Yums cannot be renamed");
            String newUrl = coll.urlName.equals(ALL_YUMS) ? ALL_YUMS : slug(name);
            if (!newUrl.equals(coll.urlName) && u.colls.containsKey(newUrl)) throw new StubServer.Http(409, "E_ALREADY_EXISTS", "a collection with this name exists");
            coll.name = name;
            coll.description = r.param("description", coll.description);
            coll.modified = System.currentTimeMillis();
            LinkedHashMap<String, Coll> rekeyed = new LinkedHashMap<>();
            for (Coll x : u.colls.values()) rekeyed.put(x == coll ? newUrl : x.urlName, x);
            coll.urlName = newUrl;
            u.colls.clear();
            u.colls.putAll(rekeyed);
            return obj("userCollections", st.collectionsJson(u, null));
        });

        server.route("GET", c + "/search\\.mobile/([^/]+)", r -> {
            User u = r.owner(r.path(1));
            List<String> hits = yumSearch(st, u, requireColl(u, r.path(2)), r.param("q", ""));
            int start = r.intParam("start", 0), max = r.intParam("maxResult", 24);
            List<JsonObject> feed = new ArrayList<>();
            for (String item : page(hits, start, max)) feed.add(st.itemFor(u, item, u));
            return obj("feed", feed, "totalMatchCount", hits.size(), "userCollections", st.collectionsJson(u, null),
                    "criteria", obj("q", r.param("q", ""), "start", start, "maxResult", max, "requirePictures", false));
        });

        server.route("GET", c + "/autocomplete\\.mobile/([^/]+)", r -> {
            User u = r.owner(r.path(1));
            List<JsonObject> out = new ArrayList<>();
            for (String item : page(yumSearch(st, u, requireColl(u, r.path(2)), r.param("q", "")), 0, r.intParam("maxResult", 6))) {
                JsonObject recipe = st.recipes.get(item);
                out.add(obj("urlName", item, "recipeName", itemName(st, u, item), "imageUrl", recipe != null ? s(recipe, "image") : "@/images/urb-" + slug(item) + ".png"));
            }
            return arr(out);
        });

        server.route("POST", "/mapi/v17/urb", r -> {
            User u = r.user();
            String url = r.param("recipe-url", "").trim();
            if (!url.matches("(?i)https?://\\S+")) throw new StubServer.Http(400, "E_INVALID_INPUT", "not a web address: " + url);
            u.urbs.put(url, r.param("recipe-title", url));
            add(u, u.colls.get(ALL_YUMS), url);
            return ok();
        });

        // ---------------------------------------------------------------- shopping list
        server.route("POST", "/mapi/v17/shopping-lists", r -> {
            User u = r.user();
            JsonObject req = JsonParser.parseString(r.param("data", "{}")).getAsJsonObject();
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> closed = new ArrayList<>();
            int changed = 0;
            for (JsonElement e : req.has("items") ? req.getAsJsonArray("items") : new JsonArray()) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String id = s(item, "shopping-list-item-id");
                JsonObject known = id == null ? null : u.shopping.get(id);
                boolean close = "closed".equals(s(item, "status"));
                long stamp = item.has("epoch-last-modified-time") ? item.get("epoch-last-modified-time").getAsLong() : now;
                if (known == null) {
                    if (close) continue;
                    if (id == null || id.isBlank()) id = st.nextId("sl");
                    item.addProperty("shopping-list-item-id", id);
                    if (!item.has("create-time")) item.addProperty("create-time", now);
                } else if (stamp < known.get("epoch-last-modified-time").getAsLong()) {
                    continue; // the server's copy is newer
                }
                item.addProperty("epoch-last-modified-time", stamp);
                if (!item.has("status")) item.addProperty("status", "open");
                changed++;
                if (close) { u.shopping.remove(id); closed.add(item); continue; }
                JsonObject ing = st.ingredientByName(item.has("ingredient-id") && !item.get("ingredient-id").isJsonNull() ? s(item, "ingredient-id") : s(item, "description"));
                if (ing != null) {
                    item.addProperty("ingredient-id", s(ing, "id"));
                    item.addProperty("grocery-category-id", s(ing, "categoryId"));
                    item.addProperty("shopping-list-category", s(ing, "category"));
                } else if (!item.has("shopping-list-category")) item.addProperty("shopping-list-category", "Other");
                u.shopping.put(id, item);
            }
            JsonObject recipesInfo = new JsonObject();
            for (JsonObject item : u.shopping.values()) {
                JsonObject recipe = st.recipe(s(item, "recipe-url-name"));
                if (recipe != null) recipesInfo.add(s(recipe, "id"), st.plainRecipe(recipe));
            }
            List<JsonObject> items = new ArrayList<>(u.shopping.values());
            items.addAll(closed);
            return obj("deviceName", s(req, "device-name"), "responseMessage", obj("code", "NO_ERROR", "description", changed + " item(s) updated"),
                    "recipesInfo", recipesInfo, "items", items);
        });

        server.route("GET", "/mapi/v17/shopping-lists/recipes/suggested", r -> {
            User u = r.user();
            List<String> have = new ArrayList<>(), inList = new ArrayList<>();
            for (JsonObject item : u.shopping.values()) {
                if (item.has("ingredient-id")) have.add(s(item, "ingredient-id"));
                if (item.has("recipe-url-name")) inList.add(s(item, "recipe-url-name"));
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : st.recipes.values()) if (!inList.contains(s(x, "id"))) list.add(x);
            Map<String, Long> overlap = new HashMap<>();
            for (JsonObject x : list) overlap.put(s(x, "id"), st.ingredientIds(x).stream().filter(have::contains).count());
            list.sort(Comparator.comparingLong((JsonObject x) -> overlap.get(s(x, "id"))).reversed()
                    .thenComparing(Comparator.comparingInt((JsonObject x) -> st.yumCount(s(x, "id"))).reversed()));
            return obj("feed", Content.feed(st, page(list, r.intParam("start", 0), r.intParam("maxResult", 10)), u));
        });

        server.route("GET", "/mapi/v17/shopping-lists/ingredient-recommendation", r -> {
            User u = r.user();
            List<String> seeds = new ArrayList<>();
            for (JsonObject item : u.shopping.values()) if (item.has("ingredient-id")) seeds.add(s(item, "ingredient-id"));
            return recommend(st, r, seeds, r.list("excludedIngredient[]"), false);
        });

        // ---------------------------------------------------------------- pantry
        server.route("GET", "/mapi/v17/virtual-pantry-v2/pantry", r -> arr(r.user().pantry.values()));

        server.route("POST", "/mapi/v17/virtual-pantry-v2/pantry", r -> {
            User u = r.user();
            for (JsonElement e : r.json().getAsJsonArray()) observe(st, u, e.getAsJsonObject());
            return arr(u.pantry.values());
        });

        server.route("GET", "/mapi/v17/virtual-pantry/ingredient-recommendation", r -> {
            User u = r.user();
            List<String> excluded = new ArrayList<>(r.list("excludedIngredient"));
            excluded.addAll(u.pantry.keySet());
            return recommend(st, r, new ArrayList<>(u.pantry.keySet()), excluded, r.flag("shuffle"));
        });

        // ---------------------------------------------------------------- meal plans
        server.route("GET", "/mapi/v19/meal-plan", r -> {
            User u = r.user();
            List<Plan> plans = new ArrayList<>(u.plans.values());
            Comparator<Plan> order = Comparator.comparingLong(p -> "last-modified-time".equals(r.param("sort-by")) ? p.modified : p.created);
            plans.sort("desc".equalsIgnoreCase(r.param("direction")) ? order.reversed() : order);
            List<JsonObject> out = new ArrayList<>();
            for (Plan p : page(plans, r.intParam("offset", 0), r.intParam("limit", 20))) out.add(planJson(u, p));
            return obj("meal-plans", out);
        });

        server.route("POST", "/mapi/v19/meal-plan", r -> {
            User u = r.user();
            Plan p = new Plan();
            p.id = st.nextId("mp"); p.title = "My Meal Plan"; p.created = p.modified = System.currentTimeMillis();
            u.plans.put(p.id, p);
            return planJson(u, p);
        });

        server.route("PUT", "/mapi/v17/meal-plan", r -> {
            User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : r.json().getAsJsonObject().getAsJsonArray("meal-plans")) {
                Plan p = requirePlan(u, s(e, "id"));
                if (s(e, "title") != null) p.title = s(e, "title");
                p.modified = System.currentTimeMillis();
                out.add(planJson(u, p));
            }
            return arr(out);
        });

        server.route("DELETE", "/mapi/v19/meal-plan", r -> {
            User u = r.user();
            u.plans.remove(requirePlan(u, r.param("meal-plan-id")).id);
            return obj("deleted", 1);
        });

        server.route("GET", "/mapi/v19/meal-plan/meal-plan-items", r -> {
            User u = r.user();
            Plan p = requirePlan(u, r.param("meal-plan-id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : p.items.values()) items.add(itemJson(st, u, item));
            return obj("meal-plan-id", p.id, "items", items);
        });

        server.route("POST", "/mapi/v19/meal-plan/meal-plan-items", r -> {
            User u = r.user();
            JsonObject body = r.json().getAsJsonObject();
            List<JsonObject> added = new ArrayList<>();
            Plan p = null;
            for (JsonElement e : body.getAsJsonArray("items")) {
                p = requirePlan(u, s(e, "meal-plan-id") != null ? s(e, "meal-plan-id") : s(body, "meal-plan-id"));
                JsonObject recipe = st.requireRecipe(s(e, "recipe-id"));
                for (JsonObject item : p.items.values())
                    if (s(item, "recipe-id").equals(s(recipe, "id")))   // the app reads a 5xx here as "already in the meal plan"
                        throw new StubServer.Http(500, "E_ALREADY_EXISTS", "this recipe is already in the meal plan");
                long now = System.currentTimeMillis();
                JsonObject item = obj("id", st.nextId("mpi"), "recipe-id", s(recipe, "id"), "meal-plan-id", p.id,
                        "recipe-serving-size", has(e, "recipe-serving-size") ? e.getAsJsonObject().get("recipe-serving-size").getAsInt() : recipe.get("numberOfServings").getAsInt(),
                        "is-made", has(e, "is-made") && e.getAsJsonObject().get("is-made").getAsBoolean(),
                        "item-type", has(e, "item-type") ? s(e, "item-type") : "recipe", "create-time", iso(now), "last-modified-time", iso(now));
                p.items.put(s(item, "id"), item);
                p.modified = now;
                added.add(itemJson(st, u, item));
            }
            return obj("meal-plan-id", p == null ? s(body, "meal-plan-id") : p.id, "items", added);
        });

        server.route("PUT", "/mapi/v19/meal-plan/meal-plan-items", r -> {
            User u = r.user();
            JsonObject body = r.json().getAsJsonObject();
            List<JsonObject> updated = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("items")) {
                Plan p = requirePlan(u, s(e, "meal-plan-id") != null ? s(e, "meal-plan-id") : s(body, "meal-plan-id"));
                JsonObject item = p.items.get(s(e, "id"));
                if (item == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such meal plan item: " + s(e, "id"));
                for (String k : List.of("recipe-serving-size", "is-made", "item-type")) if (has(e, k)) item.add(k, e.getAsJsonObject().get(k));
                item.addProperty("last-modified-time", iso(System.currentTimeMillis()));
                p.modified = System.currentTimeMillis();
                updated.add(itemJson(st, u, item));
            }
            return obj("meal-plan-id", s(body, "meal-plan-id"), "items", updated);
        });

        server.route("DELETE", "/mapi/v19/meal-plan/meal-plan-items", r -> {
            User u = r.user();
            int deleted = 0;
            if (r.raw.length > 0) {
                JsonObject body = r.json().getAsJsonObject();
                Plan p = requirePlan(u, s(body, "meal-plan-id"));
                for (JsonElement id : body.getAsJsonArray("meal-plan-item-ids")) if (p.items.remove(id.getAsString()) != null) deleted++;
            } else {
                Plan p = requirePlan(u, r.param("meal-plan-id"));
                if (r.param("meal-plan-item-id") != null) deleted = p.items.remove(r.param("meal-plan-item-id")) != null ? 1 : 0;
                else if (r.flag("filter-is-made")) {
                    int before = p.items.size();
                    p.items.values().removeIf(item -> item.get("is-made").getAsBoolean());
                    deleted = before - p.items.size();
                } else throw new StubServer.Http(400, "E_INVALID_INPUT", "say which items to delete");
            }
            return obj("deleted", deleted);
        });

        server.route("GET", "/mapi/v19/meal-plan/recommendations", r -> {
            User u = r.userOrNull();
            List<String> skip = r.list("excludeCarouselIds");
            List<JsonObject> out = new ArrayList<>();
            for (String[] carousel : carousels(st, u, r.flag("includeUserCollection") || r.param("includeUserCollection") == null)) {
                if (skip.contains(carousel[0]) || out.size() >= r.intParam("numCarousels", 10)) continue;
                List<JsonObject> feed = Content.feed(st, page(carouselRecipes(st, u, carousel[0]), 0, r.intParam("limit", 10)), u);
                if (!feed.isEmpty()) out.add(obj("carouselId", carousel[0], "carouselName", carousel[1], "carouselType", carousel[2], "feed", feed));
            }
            return obj("carousels", out);
        });

        server.route("GET", "/mapi/v17/meal-plan/carousel-recipes", r -> {
            User u = r.userOrNull();
            String id = r.param("carouselId", "");
            boolean known = false;
            for (String[] carousel : carousels(st, u, true)) known |= carousel[0].equals(id);
            if (!known) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such carousel: " + id);
            return obj("carouselId", id, "feed", Content.feed(st, page(carouselRecipes(st, u, id), r.intParam("start", 0), r.intParam("limit", 40)), u));
        });

        // ---------------------------------------------------------------- reviews and review photos
        server.route("GET", "/mapi/v17/recipe/([^/]+)/reviews", r ->
                st.reviewsJson(s(st.requireRecipe(r.path(1)), "id"), r.userOrNull(), r.intParam("offset", 0), r.intParam("limit", 20)));

        server.route("POST", "/mapi/v17/recipe/([^/]+)/reviews", r -> {
            User u = r.user();
            String recipeId = s(st.requireRecipe(r.path(1)), "id");
            for (Review rv : st.reviews)
                if (rv.recipeId.equals(recipeId) && rv.userName.equals(u.userName)) throw new StubServer.Http(409, "E_ALREADY_EXISTS", "you already reviewed this recipe");
            Review rv = new Review();
            rv.id = st.nextId("rv"); rv.recipeId = recipeId; rv.userName = u.userName; rv.displayName = u.displayName; rv.pictureUrl = u.pictureUrl;
            rv.createTime = iso(System.currentTimeMillis());
            edit(rv, r.json().getAsJsonObject());
            st.reviews.add(rv);
            return st.reviewJson(rv, u);
        });

        server.route("PUT", "/mapi/v17/comment/([^/]+)", r -> {
            Review rv = ownReview(st, r, r.path(1));
            edit(rv, r.json().getAsJsonObject());
            return st.reviewJson(rv, r.user());
        });

        server.route("DELETE", "/mapi/v17/comment/([^/]+)", r -> {
            Review rv = ownReview(st, r, r.path(1));
            st.reviews.remove(rv);
            return st.summary(rv.recipeId);
        });

        server.route("POST", "/mapi/v17/comment/([^/]+)/action/([^/]+)", r -> {
            User u = r.user();
            Review rv = review(st, r.path(1));
            if (rv.userName.equals(u.userName)) throw new StubServer.Http(403, "E_FORBIDDEN", "not on your own review");
            actionSet(rv, r.path(2)).add(u.userName);
            return st.reviewJson(rv, u);
        });

        server.route("DELETE", "/mapi/v17/comment/([^/]+)/action/([^/]+)", r -> {
            User u = r.user();
            Review rv = review(st, r.path(1));
            actionSet(rv, r.path(2)).remove(u.userName);
            return st.reviewJson(rv, u);
        });

        server.route("GET", "/mapi/v17/file-store/upload-url", r -> {
            r.user();
            if (!"review-image".equals(r.param("object-type"))) throw new StubServer.Http(400, "E_INVALID_INPUT", "unknown object-type");
            int n = r.intParam("num-urls", 1);
            if (n < 1 || n > 10) throw new StubServer.Http(400, "E_INVALID_INPUT", "num-urls must be 1 to 10");
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                String id = st.nextId("f"), sig = st.secret();
                long expires = System.currentTimeMillis() + 15 * 60 * 1000;
                st.uploadSlots.put(id, new Token(sig, expires));
                out.add(obj("getUrl", "@/file-store/files/" + id, "putUrl", "@/file-store/files/" + id + "?sig=" + sig, "putUrlExpires", iso(expires)));
            }
            return arr(out);
        });

        server.route("PUT", "/file-store/files/([^/]+)", r -> {
            Token slot = st.uploadSlots.get(r.path(1));
            if (slot == null || !slot.userName().equals(r.param("sig")) || slot.expiresAt() < System.currentTimeMillis())
                throw new StubServer.Http(403, "E_FORBIDDEN", "this upload address is not valid");
            if (r.raw.length == 0) throw new StubServer.Http(400, "E_INVALID_INPUT", "the upload is empty");
            st.uploadSlots.remove(r.path(1));
            st.files.put(r.path(1), r.raw);
            return new StubServer.Reply(200, "text/plain", new byte[0], Map.of());
        });

        server.route("GET", "/file-store/files/([^/]+)", r -> {
            byte[] file = st.files.get(r.path(1));
            if (file == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such file");
            boolean png = file.length > 3 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
            return new StubServer.Reply(200, png ? "image/png" : "image/jpeg", file, Map.of());
        });

        server.route("POST", "/mapi/v17/comment/([^/]+)/image", r -> {
            Review rv = ownReview(st, r, r.path(1));
            List<JsonObject> added = new ArrayList<>();
            for (JsonElement e : r.json().getAsJsonObject().getAsJsonArray("image-urls")) {
                String url = e.getAsString(), fileId = url.substring(url.lastIndexOf('/') + 1);
                if (!url.startsWith(st.baseUrl + "file-store/files/") || !st.files.containsKey(fileId))
                    throw new StubServer.Http(400, "E_INVALID_INPUT", "no uploaded image at " + url);
                JsonObject img = obj("id", st.nextId("img"), "originalImageUrl", url, "resizableImageUrl", url,
                        "createTime", iso(System.currentTimeMillis()), "isDisabled", false);
                rv.images.add(img);
                added.add(img);
            }
            return arr(added);
        });

        server.route("DELETE", "/mapi/v17/comment/([^/]+)/image/([^/]+)", r -> {
            Review rv = ownReview(st, r, r.path(1));
            if (!rv.images.removeIf(img -> r.path(2).equals(s(img, "id")))) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such image");
            return ok();
        });

        // ---------------------------------------------------------------- tracking
        StubServer.Handler track = r -> {
            User u = r.userOrNull();
            boolean dde2 = r.ex.getRequestURI().getPath().endsWith("/event");
            st.tracked.add(obj("channel", dde2 ? "dde2" : "dde", "user", u == null ? null : u.userName,
                    "receivedAt", iso(System.currentTimeMillis()), "body", r.json()));
            // The DDE2 upload (DDE2Api) reads its answer as a JSON string.
            return dde2 ? new JsonPrimitive("OK") : ok();
        };
        server.route("POST", "/mapi/v17/track", track);
        server.route("POST", "/event", track);
        server.route("GET", "/mapi/v17/track", r -> obj("events", st.tracked));
    }

    // ---------------------------------------------------------------- helpers

    private static boolean has(JsonElement o, String key) { return o.getAsJsonObject().has(key) && !o.getAsJsonObject().get(key).isJsonNull(); }

    private static User requireUser(Store st, String userName) {
        User u = st.users.get(userName);
        if (u == null || u.markedForDeletion) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such user: " + userName);
        return u;
    }

    private static Coll requireColl(User u, String urlName) {
        Coll coll = u.colls.get(urlName);
        if (coll == null) coll = u.colls.get(slug(urlName));
        if (coll == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such collection: " + urlName);
        return coll;
    }

    private static JsonObject ownerJson(User u) {
        return obj("ownerDisplayName", u.displayName, "userPhotoUrl", u.pictureUrl, "imageUrl", u.pictureUrl);
    }

    /** The stored id of a recipe, or of a saved web page ("urb-url"). */
    private static String itemId(Store st, User u, String recipe, String type) {
        if ("urb-url".equals(type)) {
            if (recipe == null || !u.urbs.containsKey(recipe)) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such saved page: " + recipe);
            return recipe;
        }
        return s(st.requireRecipe(recipe), "id");
    }

    private static String itemName(Store st, User u, String item) {
        JsonObject recipe = st.recipes.get(item);
        return recipe != null ? s(recipe, "name") : u.urbs.getOrDefault(item, item);
    }

    /** Adding to any collection also yums the item (All Yums holds everything saved). */
    private static void add(User u, Coll coll, String item) {
        long now = System.currentTimeMillis();
        for (Coll x : List.of(coll, u.colls.get(ALL_YUMS))) {
            if (!x.items.containsKey(item)) x.items.put(item, now);
            x.modified = now;
        }
    }

    private static List<String> yumSearch(Store st, User u, Coll coll, String q) {
        List<String> out = new ArrayList<>();
        List<String> items = new ArrayList<>(coll.items.keySet());
        Collections.reverse(items);
        for (String item : items) {
            JsonObject recipe = st.recipes.get(item);
            StringBuilder text = new StringBuilder(itemName(st, u, item));
            if (recipe != null) {
                text.append(' ').append(s(recipe, "description"));
                for (String ing : st.ingredientIds(recipe)) text.append(' ').append(s(st.ingredients.get(ing), "name"));
            }
            boolean all = true;
            for (String t : q.toLowerCase(Locale.ROOT).split("\\s+")) all &= text.toString().toLowerCase(Locale.ROOT).contains(t);
            if (all) out.add(item);
        }
        return out;
    }

    private static JsonObject cookbook(Store st, String owner, String urlName, User viewer, int offset, int limit) {
        for (JsonElement b : st.data.getAsJsonArray("cookbooks")) {
            JsonObject book = b.getAsJsonObject();
            if (!s(book, "owner").equalsIgnoreCase(owner) || !s(book, "urlName").equals(urlName)) continue;
            List<JsonObject> recipes = new ArrayList<>();
            for (JsonElement id : book.getAsJsonArray("recipes")) recipes.add(st.recipes.get(id.getAsString()));
            JsonObject item = st.cookbookItem(book, false, viewer);
            return obj("name", s(book, "name"), "urlName", urlName, "description", s(book, "description"), "type", "cookbook",
                    "recipeCount", recipes.size(), "totalCount", recipes.size(), "pro-collection", true,
                    "feed", Content.feed(st, page(recipes, offset, limit), viewer), "user", item.getAsJsonObject("content").get("user"));
        }
        throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such collection: " + owner + "/" + urlName);
    }

    /** Ingredients that most often share a recipe with the seeds (then the most used ones), minus the excluded ones. */
    private static JsonObject recommend(Store st, StubServer.Req r, List<String> seeds, List<String> excluded, boolean shuffle) {
        List<String> all = new ArrayList<>(seeds);
        all.addAll(r.list("recommendedIngredient"));
        if (r.param("manualAddedIngredient") != null && !r.param("manualAddedIngredient").isBlank()) all.add(r.param("manualAddedIngredient"));
        Set<String> seedIds = Content.ids(st, all);
        List<String> skip = new ArrayList<>(excluded);
        skip.addAll(r.list("excludedTerm[]"));
        Set<String> skipIds = Content.ids(st, skip);
        skipIds.addAll(seedIds);
        Map<String, Integer> score = new LinkedHashMap<>();
        for (JsonObject recipe : st.recipes.values()) {
            List<String> ids = st.ingredientIds(recipe);
            long together = ids.stream().filter(seedIds::contains).count();
            for (String id : ids) if (!skipIds.contains(id)) score.merge(id, (int) (together * 10 + 1), Integer::sum);
        }
        List<String> ranked = new ArrayList<>(score.keySet());
        ranked.sort(Comparator.comparingInt((String id) -> score.get(id)).reversed());
        if (shuffle) Collections.shuffle(ranked);
        List<JsonObject> out = new ArrayList<>();
        for (String id : page(ranked, 0, r.intParam("limit", 10))) {
            JsonObject ing = st.ingredients.get(id);
            out.add(obj("ingredientId", id, "ingredientTerm", s(ing, "name"), "categoryId", s(ing, "categoryId"), "categoryName", s(ing, "category"), "imageUrl", s(ing, "image")));
        }
        return obj("recommended-ingredients", out);
    }

    /** Applies one pantry observation: the add kinds put an item in (with dates from its shelf life), the others edit or remove it. */
    private static void observe(Store st, User u, JsonObject o) {
        String type = s(o, "observation_type");
        long at = parseIso(s(o, "timestamp_client"), System.currentTimeMillis());
        JsonObject ing = st.ingredientByName(s(o, "ingredient_id") != null ? s(o, "ingredient_id") : s(o, "ingredient_name"));
        String id = ing != null ? s(ing, "id") : s(o, "ingredient_id") != null ? s(o, "ingredient_id") : slug(s(o, "ingredient_name"));
        JsonObject item = u.pantry.get(id);
        if (PANTRY_ADDS.contains(type)) {
            if (item == null) {
                String categoryId = ing != null ? s(ing, "categoryId") : s(o, "category_id") != null ? s(o, "category_id") : "other";
                item = obj("ingredient_id", id, "ingredient_name", ing != null ? s(ing, "name") : s(o, "ingredient_name"), "category_id", categoryId,
                        "category_name", st.groceryCategories.getOrDefault(categoryId, "Other"), "matching_ingredient_ids", List.of(id));
                u.pantry.put(id, item);
            }
            setDates(st, item, ing, at, parseIso(s(o, "expiration_date"), -1));
            return;
        }
        if (item == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "not in the pantry: " + id);
        switch (type == null ? "" : type) {
            case "PantryRemove" -> u.pantry.remove(id);
            case "PantryUICategoryEdit" -> {
                item.addProperty("category_id", s(o, "category_id"));
                item.addProperty("category_name", st.groceryCategories.getOrDefault(s(o, "category_id"), "Other"));
            }
            case "PantryUIExpirationEdit" -> setDates(st, item, ing, at, parseIso(s(o, "expiration_date"), -1));
            case "PantryUIExpirationReset" -> setDates(st, item, ing, at, -1);
            case "PantryUIConsumptionReset" -> item.addProperty("running_low_date", iso(at + shelfLife(ing) * DAY / 2));
            default -> throw new StubServer.Http(400, "E_INVALID_INPUT", "unknown observation_type: " + type);
        }
    }

    private static long shelfLife(JsonObject ing) { return ing != null ? ing.get("shelfLifeDays").getAsLong() : 14; }

    private static void setDates(Store st, JsonObject item, JsonObject ing, long from, long expires) {
        long life = shelfLife(ing);
        long exp = expires > 0 ? expires : from + life * DAY;
        item.addProperty("expiration_date", iso(exp));
        item.addProperty("expiration_soon_date", iso(exp - Math.max(1, Math.min(3, life / 4)) * DAY));
        item.addProperty("running_low_date", iso(from + life * DAY / 2));
    }

    private static Plan requirePlan(User u, String id) {
        Plan p = id == null ? null : u.plans.get(id);
        if (p == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such meal plan: " + id);
        return p;
    }

    private static JsonObject planJson(User u, Plan p) {
        return obj("id", p.id, "user-id", u.userName, "title", p.title, "create-time", iso(p.created), "last-modified-time", iso(p.modified));
    }

    private static JsonObject itemJson(Store st, User u, JsonObject item) {
        JsonObject out = item.deepCopy();
        JsonObject recipe = st.recipes.get(s(item, "recipe-id"));
        out.add("recipe-data", arr(recipe == null ? List.of() : List.of(st.feedItem(recipe, u))));
        return out;
    }

    /** Carousels: {id, name, type}; the user's yums first (when asked), then one per browse category. */
    private static List<String[]> carousels(Store st, User u, boolean withYums) {
        List<String[]> out = new ArrayList<>();
        if (withYums && u != null) out.add(new String[]{"yums", "From your Yums", "user-collection"});
        for (JsonElement cat : st.data.getAsJsonArray("categories"))
            if (s(cat, "tag") != null && !Content.COOKBOOK_TAG.equals(s(cat, "tag"))) out.add(new String[]{"category-" + slug(s(cat, "name")), s(cat, "name"), "reco"});
        return out;
    }

    private static List<JsonObject> carouselRecipes(Store st, User u, String carouselId) {
        if (carouselId.equals("yums")) {
            List<JsonObject> out = new ArrayList<>();
            if (u != null) for (String item : u.colls.get(ALL_YUMS).items.keySet()) if (st.recipes.containsKey(item)) out.add(st.recipes.get(item));
            return out;
        }
        for (JsonElement cat : st.data.getAsJsonArray("categories"))
            if (carouselId.equals("category-" + slug(s(cat, "name")))) return Content.tagged(st, s(cat, "tag"));
        return List.of();
    }

    private static Review review(Store st, String id) {
        for (Review rv : st.reviews) if (rv.id.equals(id)) return rv;
        throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such review: " + id);
    }

    private static Review ownReview(Store st, StubServer.Req r, String id) {
        User u = r.user();
        Review rv = review(st, id);
        if (!rv.userName.equals(u.userName)) throw new StubServer.Http(403, "E_FORBIDDEN", "not your review");
        return rv;
    }

    private static void edit(Review rv, JsonObject body) {
        int rating = has(body, "rating") ? body.get("rating").getAsInt() : rv.rating;
        if (rating < 1 || rating > 5) throw new StubServer.Http(400, "E_INVALID_INPUT", "rating must be 1 to 5");
        rv.rating = rating;
        rv.text = has(body, "text") ? s(body, "text").trim() : rv.text == null ? "" : rv.text;
    }

    private static Set<String> actionSet(Review rv, String action) {
        return switch (action) {
            case "helpful" -> rv.helpful;
            case "flag" -> rv.flags;
            default -> throw new StubServer.Http(400, "E_INVALID_INPUT", "unknown action: " + action);
        };
    }
}
