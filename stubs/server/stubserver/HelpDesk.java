// Stand-in for the help desk the app's support SDK talks to (help center and tickets): categories, sections and
// articles of a small made-up help center, and the tickets the app sends, kept in memory. JSON over HTTP on the
// stand-in server, which the app reaches through its developer endpoint setting.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.obj;

public final class HelpDesk {

    private static final String C = "/api/v2/help_center";

    /** {id, name} of each category; sections name their category, articles their section. */
    private final List<JsonObject> categories = List.of(
            obj("id", 1001, "name", "Android"),
            obj("id", 1002, "name", "Smart-Thermometer"));
    private final List<JsonObject> sections = List.of(
            obj("id", 2001, "category_id", 1001, "name", "Account and sign in"),
            obj("id", 2002, "category_id", 1001, "name", "Recipes and collections"),
            obj("id", 2003, "category_id", 1002, "name", "Pairing the thermometer"));
    private final List<JsonObject> articles = List.of(
            obj("id", 3001, "section_id", 2001, "title", "How do I reset my password?",
                    "body", "<p>On the sign-in screen, tap <b>Forgot password</b> and follow the link we e-mail you.</p>"),
            obj("id", 3002, "section_id", 2001, "title", "Can I use the app without an account?",
                    "body", "<p>Yes. You can search and read recipes; an account keeps your collections and lists.</p>"),
            obj("id", 3003, "section_id", 2002, "title", "How do I save a recipe to a collection?",
                    "body", "<p>Tap the heart on a recipe, then pick a collection or make a new one.</p>"),
            obj("id", 3004, "section_id", 2003, "title", "My thermometer does not pair",
                    "body", "<p>Charge the probe for ten minutes, turn Bluetooth on and keep the probe near the phone.</p>"));
    private final List<JsonObject> tickets = new ArrayList<>();

    private HelpDesk() {}

    static HelpDesk register(StubServer server) {
        HelpDesk desk = new HelpDesk();
        // Each list answer holds every matching row in one object with no paging fields, unlike
        // the real help center API, which pages its category, section and article lists and adds
        // counts and next-page links.
        server.route("GET", C + "/categories\\.json", r -> obj("categories", desk.categories));
        server.route("GET", C + "/categories/(\\d+)/sections\\.json", r -> obj("sections", desk.where(desk.sections, "category_id", r.path(1))));
        server.route("GET", C + "/sections/(\\d+)/articles\\.json", r -> obj("articles", desk.where(desk.articles, "section_id", r.path(1))));
        server.route("GET", C + "/articles/(\\d+)\\.json", r -> {
            List<JsonObject> found = desk.where(desk.articles, "id", r.path(1));
            if (found.isEmpty()) throw new StubServer.Http(404, "RecordNotFound", "no such article: " + r.path(1));
            return obj("article", found.get(0));
        });
        server.route("POST", "/api/v2/requests\\.json", r -> {
            JsonObject request = r.json().getAsJsonObject().getAsJsonObject("request");
            if (request == null || !request.has("description") || request.get("description").getAsString().isBlank()) {
                throw new StubServer.Http(422, "RecordInvalid", "a ticket needs a description");
            }
            JsonObject ticket = request.deepCopy();
            synchronized (desk.tickets) {
                ticket.addProperty("id", 4001 + desk.tickets.size());
                desk.tickets.add(ticket);
            }
            return StubServer.Reply.json(201, obj("request", ticket));
        });
        return desk;
    }

    /** Tickets received so far, oldest first: {"id", "subject", "description", "tags", "customFields"}. */
    public List<JsonObject> tickets() {
        synchronized (tickets) { return new ArrayList<>(tickets); }
    }

    private List<JsonObject> where(List<JsonObject> rows, String field, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (row.get(field).getAsString().equals(id)) out.add(row);
        return out;
    }
}
