// Stand-in for the app's backend server (the Ixlevex REST API): home feed, browse, recipe details, related recipes, search, suggestions, images.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubserver.Store.*;

final class Content {

    static final String COOKBOOK_TAG = "list.collection.other.cookbook";
    /** Deeper pages than this answer 403, which the app reads as "no more results". */
    static final int MAX_SEARCH_OFFSET = 500;

    private Content() {}

    /** A recipe that passed a search, with its score and the searched-for ingredients it uses. */
    record Hit(JsonObject recipe, double score, List<String> used) {}

    static void register(StubServer server) {
        Store st = server.store;

        server.route("GET", "/mapi/v17/content/feed", r -> {
            User viewer = r.userOrNull();
            int start = r.intParam("start", 0), limit = r.intParam("limit", 24);
            String tag = r.param("tag"), id = r.param("id");
            if (tag != null && !tag.isBlank()) return obj("feed", tagFeed(st, tag, r.flag("expandRecipes") || r.param("expandRecipes") == null, viewer, start, limit));
            if (id != null && !id.isBlank()) {
                if (st.article(id) != null) return obj("feed", List.of(st.articleItem(st.article(id))));
                JsonObject recipe = st.requireRecipe(id);
                String feedType = r.param("apiFeedType", "");
                List<JsonObject> list;
                if (feedType.equals("related")) list = related(st, recipe);
                else if (feedType.equals("more-from-author") || r.param("authorId") != null) list = bySource(st, r.param("authorId", s(recipe, "source")), s(recipe, "id"));
                else return obj("feed", List.of(st.feedItem(recipe, viewer)));
                return obj("feed", feed(st, page(list, start, limit), viewer));
            }
            List<JsonObject> items = new ArrayList<>();
            // Recipes and articles, the promoted first, then the newest.
            List<JsonObject> recipes = new ArrayList<>(st.recipes.values());
            for (JsonElement a : st.data.getAsJsonArray("articles")) recipes.add(a.getAsJsonObject());
            recipes.sort(Comparator.comparing((JsonObject x) -> !(x.has("promoted") && x.get("promoted").getAsBoolean()))
                    .thenComparing(x -> s(x, "postedTime"), Comparator.reverseOrder()));
            for (JsonObject x : recipes) items.add(x.has("ingredients") ? st.feedItem(x, viewer) : st.articleItem(x));
            for (JsonElement book : st.data.getAsJsonArray("cookbooks")) items.add(st.cookbookItem(book.getAsJsonObject(), false, viewer));
            List<String> allowed = new ArrayList<>();
            for (String a : r.list("allowedContent")) allowed.add(a.equals("single_recipe") ? "single recipe" : a);
            if (!allowed.isEmpty()) items.removeIf(x -> !allowed.contains(s(x, "type")));
            return obj("feed", page(items, start, limit), "userCollections", viewer == null ? new JsonArray() : st.collectionsJson(viewer, null));
        });

        // Make mode: one guided variation of a recipe, by its id, as a one-element array.
        server.route("GET", "/mapi/v17/variation-details", r -> {
            String id = r.param("id", "");
            for (JsonObject x : st.recipes.values())
                if (x.has("guidedVariations"))
                    for (JsonElement v : x.getAsJsonArray("guidedVariations"))
                        if (id.equals(s(v.getAsJsonObject(), "id"))) return arr(List.of(v));
            throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such variation: " + id);
        });

        server.route("GET", "/mapi/v17/content/browse", r -> {
            List<JsonObject> browse = new ArrayList<>(), shopping = new ArrayList<>();
            for (JsonElement c : st.data.getAsJsonArray("categories")) browse.add(browseCategory(st, c.getAsJsonObject()));
            // Articles follow the categories as cards that open a web page.
            for (JsonElement a : st.data.getAsJsonArray("articles"))
                browse.add(obj("tracking-id", "article-" + slug(s(a, "name")), "type", "article", "promoted", false,
                        "display", obj("displayName", s(a, "name"), "url", s(a, "url"), "images", List.of(s(a, "image")),
                                "source", obj("sourceDisplayName", s(st.sources.get(s(a, "source")), "sourceDisplayName")))));
            for (Map.Entry<String, String> g : st.groceryCategories.entrySet())
                shopping.add(category(g.getValue(), "grocery^" + g.getKey(), "grocery-" + g.getKey(), "#6C757D", List.of()));
            return obj("browse-categories", browse, "shopping-categories", shopping);
        });

        server.route("GET", "/mapi/v17/user/info/([^/]+)", r ->
                obj("feed", feed(st, page(bySource(st, r.path(1), null), r.intParam("offset", 0), r.intParam("limit", 24)), r.userOrNull())));

        server.route("GET", "/mapi/v17/profile/([^/]+)/creations", r -> {
            String source = null;
            for (JsonObject src : st.sources.values()) if (s(src, "profileName").equalsIgnoreCase(r.path(1))) source = s(src, "id");
            if (source == null && !st.users.containsKey(r.path(1))) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such profile: " + r.path(1));
            List<JsonObject> list = source == null ? List.of() : bySource(st, source, null);
            return obj("feed", feed(st, page(list, r.intParam("start", 0), r.intParam("limit", 24)), r.userOrNull()));
        });

        // Main search, tag search and "cook with what is in the pantry" search; with recoIngredients[] the camera search.
        server.route("GET", "/mapi/v17/ingredients/recipes", r -> {
            User viewer = r.userOrNull();
            int start = r.intParam("start", 0), max = r.intParam("maxResult", 24);
            if (start > MAX_SEARCH_OFFSET) throw new StubServer.Http(403, "E_MAX_OFFSET", "no results beyond " + MAX_SEARCH_OFFSET);
            boolean recognition = !r.list("recoIngredients[]").isEmpty();
            List<Hit> hits = search(st, r, viewer, recognition ? r.list("recoIngredients[]") : r.list("pantryIngredients[]"));
            JsonObject used = new JsonObject();
            List<JsonObject> feed = new ArrayList<>();
            for (Hit h : page(hits, start, max)) {
                feed.add(st.feedItem(h.recipe, viewer));
                // This search's readers take a content description as an object holding its text (the camera search's only so).
                JsonObject content = feed.get(feed.size() - 1).getAsJsonObject("content");
                content.add("description", obj("text", s(content, "description")));
                if (h.used.isEmpty()) continue;
                JsonArray list = new JsonArray();
                for (String ingId : h.used) list.add(obj("name", s(st.ingredients.get(ingId), "name"), "image-url", s(st.ingredients.get(ingId), "image")));
                used.add(s(h.recipe, "id"), list);
            }
            String q = r.param("q", "");
            List<String> phrases = new ArrayList<>();
            for (String t : st.tagNames.values()) if (!q.isBlank() && t.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) phrases.add(t);
            return obj("feed", feed, "totalMatchCount", hits.size(), "noindex", false, "usedIngredients", used,
                    "criteria", obj("q", q, "start", start, "maxResult", max, "requirePictures", r.flag("requirePictures")),
                    "relatedPhrases", obj("phrase", q, "relatedPhrases", phrases, "unrelatedPhrases", new JsonArray()));
        });

        server.route("GET", "/mapi/v17/content/search", r -> {
            List<Hit> hits = search(st, r, r.userOrNull(), List.of());
            if (r.param("q", "").isBlank()) hits.sort(Comparator.comparingInt((Hit h) -> st.yumCount(s(h.recipe, "id"))).reversed());
            List<JsonObject> feed = new ArrayList<>();
            for (Hit h : page(hits, r.intParam("start", 0), r.intParam("maxResult", 24))) feed.add(st.feedItem(h.recipe, r.userOrNull()));
            return obj("feed", feed);
        });

        server.route("GET", "/mapi/v17/suggest", r -> {
            String q = r.param("q", "").trim().toLowerCase(Locale.ROOT);
            Set<String> searches = new java.util.LinkedHashSet<>();
            List<String> ingredients = new ArrayList<>();
            if (!q.isEmpty()) {
                for (JsonObject x : st.recipes.values()) if (wordStarts(s(x, "name"), q)) searches.add(s(x, "name"));
                for (String t : st.tagNames.values()) if (wordStarts(t, q)) searches.add(t);
                for (JsonObject ing : st.ingredients.values()) if (wordStarts(s(ing, "name"), q)) ingredients.add(s(ing, "name"));
            }
            return obj("searches", page(new ArrayList<>(searches), 0, 10), "ingredients", page(ingredients, 0, 10));
        });

        server.route("GET", "/mapi/v17/suggest\\.mobile", r -> {
            String q = r.param("q", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            if (!q.isEmpty())
                for (JsonObject ing : st.ingredients.values())
                    if (wordStarts(s(ing, "name"), q))
                        out.add(obj("ingredient", s(ing, "name"), "ingredientId", s(ing, "id"), "category", s(ing, "category"), "categoryId", s(ing, "categoryId")));
            return obj("ingredients", page(out, 0, 10));
        });

        server.route("POST", "/mapi/v17/ingredients/images", r -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject ing = st.ingredientByName(e.getAsString());
                out.add(e.getAsString(), ing == null ? JsonNull.INSTANCE
                        : obj("image-url", s(ing, "image"), "category-id", s(ing, "categoryId"), "category", s(ing, "category")));
            }
            return out;
        });

        // The recipe and step videos the data names ("@/videos/<name>.mp4"): one small MP4 clip.
        server.route("GET", "/videos/([^/]+\\.mp4)", r -> {
            if (!st.data.toString().contains("\"@/videos/" + r.path(1) + "\"")) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such video: " + r.path(1));
            try (var in = Content.class.getResourceAsStream("/stubserver/video.mp4")) {
                return new StubServer.Reply(200, "video/mp4", in.readAllBytes(), Map.of("Cache-Control", "max-age=86400"));
            }
        });

        Map<String, byte[]> pictures = new LinkedHashMap<>();
        server.route("GET", "/images/(.+)", r -> {
            String name = r.path(1).substring(r.path(1).lastIndexOf('/') + 1);
            return new StubServer.Reply(200, "image/png", pictures.computeIfAbsent(name, Content::placeholder), Map.of("Cache-Control", "max-age=86400"));
        });

        // An article's web page, as the article card's url names it.
        server.route("GET", "/articles/([^/]+)", r -> {
            for (JsonElement a : st.data.getAsJsonArray("articles"))
                if (r.path(1).equals(slug(s(a, "name"))))
                    return new StubServer.Reply(200, "text/html; charset=utf-8", ("<!doctype html><meta charset=utf-8><title>" + esc(s(a, "name"))
                            + "</title><h1>" + esc(s(a, "name")) + "</h1><p>" + esc(s(a, "text")) + "</p>").getBytes(StandardCharsets.UTF_8), Map.of());
            throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such article: " + r.path(1));
        });

        server.route("GET", "/sites/([^/]+)(?:/([^/]+))?", r -> {
            JsonObject src = st.sources.get(r.path(1));
            if (src == null) throw new StubServer.Http(404, "E_NO_SUCH_ENTITY", "no such site");
            StringBuilder html = new StringBuilder("<!doctype html><meta charset=utf-8><title>").append(esc(s(src, "sourceDisplayName"))).append("</title>");
            if (r.path(2) != null) {
                JsonObject x = st.requireRecipe(r.path(2));
                html.append("<h1>").append(esc(s(x, "name"))).append("</h1><p>").append(esc(s(x, "description"))).append("</p><ul>");
                for (JsonElement l : st.ingredientLines(x)) html.append("<li>").append(esc(s(l, "wholeLine")));
                html.append("</ul><ol>");
                for (JsonElement step : x.getAsJsonArray("steps")) html.append("<li>").append(esc(step.getAsString()));
                html.append("</ol>");
            } else {
                html.append("<h1>").append(esc(s(src, "sourceDisplayName"))).append("</h1><ul>");
                for (JsonObject x : bySource(st, r.path(1), null)) html.append("<li>").append(esc(s(x, "name")));
                html.append("</ul>");
            }
            return new StubServer.Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8), Map.of());
        });
    }

    static List<JsonObject> feed(Store st, List<JsonObject> recipes, User viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : recipes) out.add(st.feedItem(x, viewer));
        return out;
    }

    private static List<JsonObject> tagFeed(Store st, String tag, boolean expand, User viewer, int start, int limit) {
        if (tag.equals(COOKBOOK_TAG)) {
            List<JsonObject> books = new ArrayList<>();
            for (JsonElement b : st.data.getAsJsonArray("cookbooks")) books.add(st.cookbookItem(b.getAsJsonObject(), expand, viewer));
            return page(books, start, limit);
        }
        return feed(st, page(tagged(st, tag), start, limit), viewer);
    }

    /**
     * Recipes carrying a tag (a searchValue such as "cuisine^italian", a metadata id, or a tag's display name);
     * "grocery^<category id>" (the shopping categories) gives recipes using an ingredient from that grocery category.
     */
    static List<JsonObject> tagged(Store st, String tag) {
        String wanted = resolveTag(st, tag);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.recipes.values()) {
            boolean grocery = wanted.startsWith("grocery^")
                    && st.ingredientIds(x).stream().anyMatch(i -> wanted.equals("grocery^" + s(st.ingredients.get(i), "categoryId")));
            if (grocery || st.recipeTags.get(s(x, "id")).contains(wanted)) out.add(x);
        }
        return out;
    }

    static String resolveTag(Store st, String value) {
        for (String kind : List.of("allergy", "diet", "cuisine", "course", "technique"))
            for (JsonElement e : st.metadata.getAsJsonArray(kind))
                if (value.equalsIgnoreCase(s(e, "id")) || value.equalsIgnoreCase(s(e, "searchValue"))) return s(e, "searchValue");
        for (Map.Entry<String, String> t : st.tagNames.entrySet()) if (t.getValue().equalsIgnoreCase(value)) return t.getKey();
        return value;
    }

    static List<JsonObject> bySource(Store st, String sourceOrProfile, String exceptId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.recipes.values()) {
            JsonObject src = st.source(x);
            boolean same = s(x, "source").equalsIgnoreCase(sourceOrProfile) || s(src, "profileName").equalsIgnoreCase(sourceOrProfile);
            if (same && !s(x, "id").equals(exceptId)) out.add(x);
        }
        return out;
    }

    /** Other recipes ranked by how many tags they share with this one. */
    static List<JsonObject> related(Store st, JsonObject recipe) {
        Set<String> mine = st.recipeTags.get(s(recipe, "id"));
        List<JsonObject> out = new ArrayList<>();
        Map<String, Double> score = new LinkedHashMap<>();
        for (JsonObject x : st.recipes.values()) {
            if (x == recipe) continue;
            Set<String> both = new HashSet<>(st.recipeTags.get(s(x, "id")));
            Set<String> union = new HashSet<>(both);
            union.addAll(mine);
            both.retainAll(mine);
            if (both.isEmpty()) continue;
            score.put(s(x, "id"), both.size() / (double) union.size());
            out.add(x);
        }
        out.sort(Comparator.comparingDouble((JsonObject x) -> score.get(s(x, "id"))).reversed());
        return out;
    }

    /**
     * Every query word must occur in a recipe's name, description, ingredients or tags; every allowed diet/allergy/attribute/tag
     * must be among its tags; excluded ingredients and sources, and (when asked) the user's own diet, allergy and disliked
     * ingredient settings rule recipes out. With ingredients given, a recipe must use at least one and ranks by how many.
     */
    static List<Hit> search(Store st, StubServer.Req r, User viewer, List<String> withIngredients) {
        List<String> terms = new ArrayList<>();
        for (String t : r.param("q", "").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!t.isBlank()) terms.add(t);
        List<String> required = new ArrayList<>();
        for (String name : List.of("allowedDiet[]", "allowedAllergy[]", "allowedAttribute[]")) for (String v : r.list(name)) required.add(resolveTag(st, v));
        if (!r.param("tag", "").isBlank()) required.add(resolveTag(st, r.param("tag")));
        List<String> excluded = new ArrayList<>(r.list("excludedIngredient[]"));
        if (viewer != null) {
            if ("yes".equalsIgnoreCase(r.param("userPreferences.foodfinder-apply-dietary-restrictions")))
                for (String v : viewer.attrs.get("diet-preference")) required.add(resolveTag(st, v));
            if ("yes".equalsIgnoreCase(r.param("userPreferences.foodfinder-apply-allergy-restrictions")))
                for (String v : viewer.attrs.get("allergy-preference")) required.add(resolveTag(st, v));
            if ("yes".equalsIgnoreCase(r.param("userPreferences.foodfinder-exclude-disliked-ingredients"))) excluded.addAll(viewer.dislikes);
        }
        Set<String> excludedIds = ids(st, excluded), wantedIds = ids(st, withIngredients);
        List<String> excludedSources = r.list("excludedSource[]");
        int maxTime = r.intParam("maxTotalTimeInSeconds", 0);
        boolean guided = r.flag("guided"), connected = r.flag("connected");
        List<Hit> hits = new ArrayList<>();
        for (JsonObject x : st.recipes.values()) {
            String id = s(x, "id");
            Set<String> tags = st.recipeTags.get(id);
            List<String> ingIds = st.ingredientIds(x);
            if (!tags.containsAll(required)) continue;
            if (ingIds.stream().anyMatch(excludedIds::contains)) continue;
            if (excludedSources.contains(s(x, "source")) || excludedSources.contains(s(st.source(x), "sourceDisplayName"))) continue;
            if (maxTime > 0 && x.get("totalTimeInSeconds").getAsInt() > maxTime) continue;
            if ((guided || connected) && !x.has("guidedVariations")) continue;
            if (connected && !x.getAsJsonArray("guidedVariations").toString().contains("\"connected\":true")) continue;
            if (!flavorsMatch(r, x)) continue;
            StringBuilder text = new StringBuilder(s(x, "description"));
            for (String ing : ingIds) text.append(' ').append(s(st.ingredients.get(ing), "name"));
            for (String t : tags) text.append(' ').append(st.tagName(t));
            String name = s(x, "name").toLowerCase(Locale.ROOT), body = text.toString().toLowerCase(Locale.ROOT);
            double score = 0;
            boolean all = true;
            for (String t : terms) {
                double s = (name.contains(t) ? 3 : 0) + (body.contains(t) ? 1 : 0);
                all &= s > 0;
                score += s;
            }
            if (!all) continue;
            List<String> used = new ArrayList<>();
            for (String ing : ingIds) if (wantedIds.contains(ing) && !used.contains(ing)) used.add(ing);
            if (!wantedIds.isEmpty() && used.isEmpty()) continue;
            hits.add(new Hit(x, score + used.size() * 2 - (wantedIds.isEmpty() ? 0 : (ingIds.size() - used.size()) * 0.1), used));
        }
        hits.sort(Comparator.comparingDouble(Hit::score).reversed().thenComparing(h -> -st.yumCount(s(h.recipe, "id"))));
        return hits;
    }

    /** Each flavour's "flavor.<name>.min"/".max" the request gives (0 to 1) holds the recipe's value for it. */
    private static boolean flavorsMatch(StubServer.Req r, JsonObject x) {
        for (String f : List.of("salty", "meaty", "sour", "bitter", "sweet", "piquant")) {
            double v = x.getAsJsonObject("flavors").get(f).getAsDouble();
            String min = r.param("flavor." + f + ".min"), max = r.param("flavor." + f + ".max");
            if (min != null && !min.isBlank() && v < Double.parseDouble(min)) return false;
            if (max != null && !max.isBlank() && v > Double.parseDouble(max)) return false;
        }
        return true;
    }

    static Set<String> ids(Store st, List<String> names) {
        Set<String> out = new HashSet<>();
        for (String n : names) {
            JsonObject ing = st.ingredientByName(n);
            out.add(ing == null ? n.toLowerCase(Locale.ROOT) : s(ing, "id"));
        }
        return out;
    }

    private static boolean wordStarts(String text, String prefix) {
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (w.startsWith(prefix)) return true;
        return text.toLowerCase(Locale.ROOT).startsWith(prefix);
    }

    /** A browse category: its recipes' images; one with topics is a "category-list" holding them as categoryTopics. */
    private static JsonObject browseCategory(Store st, JsonObject c) {
        String tag = s(c, "tag");
        List<String> images = new ArrayList<>();
        List<JsonObject> topics = new ArrayList<>();
        if (c.has("topics"))
            for (JsonElement t : c.getAsJsonArray("topics")) {
                JsonObject topic = browseCategory(st, t.getAsJsonObject());
                topics.add(topic);
                for (JsonElement i : topic.getAsJsonObject("display").getAsJsonArray("images")) images.add(i.getAsString());
            }
        else if (COOKBOOK_TAG.equals(tag))
            for (JsonElement b : st.data.getAsJsonArray("cookbooks")) images.add(s(st.recipes.get(b.getAsJsonObject().getAsJsonArray("recipes").get(0).getAsString()), "image"));
        else for (JsonObject x : tagged(st, tag)) images.add(s(x, "image"));
        JsonObject out = category(s(c, "name"), tag, slug(s(c, "name")), s(c, "color"), page(images, 0, 3));
        if (c.has("topics")) {
            out.addProperty("type", "category-list");
            out.getAsJsonObject("display").add("categoryTopics", arr(topics));
        }
        return out;
    }

    private static JsonObject category(String name, String tag, String slug, String color, List<String> images) {
        return obj("tracking-id", "category-" + slug, "type", "category", "objectType", "category", "promoted", false,
                "display", obj("displayName", name, "tag", tag, "url", "@/browse/" + slug, "iconImage", "@/images/category-" + slug + ".png",
                        "categoryImage", "@/images/category-" + slug + "-large.png", "backgroundImage", "@/images/category-" + slug + "-background.png",
                        "categoryIconBackgroundColor", color, "categoryIconSelectedBackgroundColor", color, "categoryIconSelectedTintColor", "#FFFFFF",
                        "images", images));
    }

    /** Colours for the placeholders: distinct, and dark text stays readable on each. */
    private static final int[] PALETTE = {0xE8772E, 0xF2C14E, 0x5DA271, 0xC8553D, 0x8E9AAF, 0x33A1C9, 0xB5838D, 0x9BC53D, 0xE4A0A0, 0x6EC6CA, 0xD4A373, 0xA1C181};

    /** A plain solid-colour PNG (96x64) whose colour follows from the file name. */
    static byte[] placeholder(String name) {
        int w = 96, h = 64, rgb = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16); raw[i + 1] = (byte) (rgb >> 8); raw[i + 2] = (byte) rgb;
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        pngChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        pngChunk(out, "IDAT", z.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
