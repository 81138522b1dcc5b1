// Stand-in for the grocery partner's service (POST v1/list?key=): keeps each list of ingredient lines sent to it as
// a cart and answers with the address of that cart's checkout page, which it serves as a small web page.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class Grocery {

    private Grocery() {}

    static void register(StubServer server) {
        Map<String, List<String>> carts = new HashMap<>();
        server.route("POST", "/v1/list", r -> {
            JsonObject body = r.json().getAsJsonObject();
            List<String> lines = new ArrayList<>();
            if (body.has("listItems")) for (JsonElement item : body.getAsJsonArray("listItems")) {
                String text = s(item, "text");
                if (text != null && !text.isBlank()) lines.add(text.trim().replaceAll("\\s+", " "));
            }
            if (lines.isEmpty()) throw new StubServer.Http(400, "E_BAD_REQUEST", "the list has no items");
            String id = server.store.nextId("cart-");
            carts.put(id, lines);
            // The answer's field name is the one the app's link DTO reads.
            return obj("basketfulUrl", "@/grocery/checkout/" + id);
        });
        server.route("GET", "/grocery/checkout/([^/]+)", r -> {
            List<String> lines = carts.get(r.path(1));
            if (lines == null) throw new StubServer.Http(404, "E_NOT_FOUND", "no such cart: " + r.path(1));
            StringBuilder html = new StringBuilder("<!doctype html><html><head><title>Checkout</title></head><body><h1>Checkout</h1><ul>");
            for (String line : lines) html.append("<li>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</li>");
            html.append("</ul><p>").append(lines.size()).append(" items</p></body></html>");
            return new StubServer.Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8), Map.of());
        });
    }
}
