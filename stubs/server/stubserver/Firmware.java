// Stand-in for the thermometer firmware check service (POST ota-update): from a small made-up release list, answers
// whether the app is too old for the probe SDK it carries, and which newer firmware each paired device may take.
// The firmware images themselves are not served (the device update library is not in the build).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class Firmware {

    /** Lowest app version each probe SDK line works with (SDK "major.minor" -> app version). */
    private static final Map<String, String> MIN_CLIENT = Map.of("1.4", "6.0", "1.5", "7.0");

    /** Firmware releases: sku, version, channel. */
    private static final List<String[]> RELEASES = List.of(
            new String[] {"PCP-X2-REPEATER", "2.1.0", "stable"},
            new String[] {"PCP-X2-PROBE", "1.8.2", "stable"});

    private Firmware() {}

    static void register(StubServer server) {
        server.route("POST", "/ota-update", r -> {
            JsonObject body = r.json().getAsJsonObject();
            if (!"android".equals(s(body, "clientType")) || s(body, "clientVersion") == null)
                throw new StubServer.Http(400, "E_BAD_REQUEST", "clientType android and clientVersion are required");
            String sdk = String.valueOf(s(body, "sdkVersion")).replaceFirst("^v", "");
            String minClient = MIN_CLIENT.get(sdk.replaceFirst("^(\\d+\\.\\d+).*", "$1"));
            boolean appUpdate = minClient != null && compare(s(body, "clientVersion"), minClient) < 0;
            List<JsonObject> firmware = new ArrayList<>();
            if (body.has("devices")) for (JsonElement d : body.getAsJsonArray("devices")) {
                for (String[] rel : RELEASES) {
                    if (!rel[0].equals(s(d, "sku")) || compare(s(d, "currentVersion"), rel[1]) >= 0) continue;
                    String file = rel[0].toLowerCase() + "-" + rel[1];
                    firmware.add(obj("uri", "@/firmware/" + file + ".bin", "signatureUri", "@/firmware/" + file + ".sig",
                            "version", rel[1], "sku", rel[0], "description", "Firmware " + rel[1]));
                }
            }
            return obj("appUpdateRequired", appUpdate, "forceFirmwareUpdate", false,
                    "upgradeInstructions", firmware.isEmpty() ? List.of() : List.of(obj("channel", "stable", "firmware", firmware)));
        });
    }

    /** Compares dotted versions ("6.5" < "6.10"); missing parts count as 0, non-digits are ignored. */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
