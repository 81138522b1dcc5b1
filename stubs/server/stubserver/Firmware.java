// Stand-in for the thermometer firmware check service (POST ota-update): from a small made-up release list, answers
// whether the app is too old for the probe SDK it carries, and which newer firmware each paired device may take.
// It serves each release's image (GET /firmware/NAME.zip) as the device update library reads it, a package holding a
// manifest, an init packet and a made-up payload, and its detached signature (NAME.sig, Base64), made with a key pair
// the stand-in draws at start: no app holds its public key.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class Firmware {

    /** Lowest app version each probe SDK line works with (SDK "major.minor" -> app version). */
    private static final Map<String, String> MIN_CLIENT = Map.of("1.4", "6.0", "1.5", "7.0");

    /** Firmware releases: sku, version, image name (the probe SDK takes a name like these, its version after "_v"). */
    private static final List<String[]> RELEASES = List.of(
            new String[] {"PCP-X2-REPEATER", "2.10", "pcp_repeater_ota_firmware_v2.10"},
            new String[] {"PCP-X2-PROBE", "1.82", "pcp_probe_ota_firmware_v1.82"});

    private static KeyPair signer;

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
                    firmware.add(obj("uri", "@/firmware/" + rel[2] + ".zip", "signatureUri", "@/firmware/" + rel[2] + ".sig",
                            "version", rel[1], "sku", rel[0], "description", rel[0].toLowerCase().replace('-', ' ') + " " + rel[1]));
                }
            }
            return obj("appUpdateRequired", appUpdate, "forceFirmwareUpdate", false,
                    "upgradeInstructions", firmware.isEmpty() ? List.of() : List.of(obj("channel", "release", "firmware", firmware)));
        });
        server.route("GET", "/firmware/([\\w.]+)\\.(zip|sig)", r -> {
            for (String[] rel : RELEASES) {
                if (!rel[2].equals(r.path(1))) continue;
                byte[] image = image(rel);
                if ("zip".equals(r.path(2))) return new StubServer.Reply(200, "application/zip", image, Map.of());
                return new StubServer.Reply(200, "text/plain", Base64.getEncoder().encode(sign(image)), Map.of());
            }
            throw new StubServer.Http(404, "E_NOT_FOUND", "no such firmware: " + r.path(1));
        });
    }

    /**
     * A release's image: a package with manifest.json naming the application's init packet (a made-up command object:
     * the sku, the version and the payload's size and CRC-32) and its payload (made-up bytes drawn from the name).
     */
    static byte[] image(String[] release) throws IOException {
        byte[] payload = new byte[6000];
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) (release[2].charAt(i % release[2].length()) * 31 + i);
        CRC32 crc = new CRC32();
        crc.update(payload);
        String init = release[0] + " " + release[1] + " " + payload.length + " " + Long.toHexString(crc.getValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(entry("manifest.json"));
            zip.write("{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(entry("app.dat"));
            zip.write(init.getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(entry("app.bin"));
            zip.write(payload);
        }
        return out.toByteArray();
    }

    /** A package entry with a fixed time, so a release's image is the same bytes on each request. */
    private static ZipEntry entry(String name) {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(946684800000L);
        return entry;
    }

    /** The image's detached Ed25519 signature under the stand-in's own key. */
    private static synchronized byte[] sign(byte[] image) throws GeneralSecurityException {
        if (signer == null) signer = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        Signature signature = Signature.getInstance("Ed25519");
        signature.initSign(signer.getPrivate());
        signature.update(image);
        return signature.sign();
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
