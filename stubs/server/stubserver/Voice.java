// Stand-in for the intent-detection service that the make-mode voice commands call (its detectIntent call).
package stubserver;

import static stubserver.Store.obj;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Reads the words of the phrase's audio by the rule of the sandbox's microphone stand-in (stubhost.Microphone: a
 * sample of value 0x4000 | byte carries one byte of the text) and matches them to the agent's intents: the voice
 * commands the app lists (res/values/arrays.xml, voice_control_commands), each under the intent name the app
 * acts on. Any other phrase gives the fallback intent, which the app acts on not at all.
 */
final class Voice {

    private static final Map<String, String> INTENTS = Map.of(
            "next step", "next_step",
            "previous step", "prev_step",
            "repeat step", "return_current_step",
            "start timer", "start_timer",
            "stop timer", "stop_timer",
            "read ingredients", "see_all_ingredients");

    private Voice() {}

    static void register(StubServer server) {
        server.route("POST", "/v2/projects/([^/]+)/agent/sessions/([^/]+):detectIntent", r -> {
            JsonObject body = r.json().getAsJsonObject();
            // Raw 16-bit audio is read only at the sample rate the request states, as the service requires.
            JsonObject audioConfig = body.getAsJsonObject("queryInput").getAsJsonObject("audioConfig");
            if (!audioConfig.has("sampleRateHertz") || audioConfig.get("sampleRateHertz").getAsInt() <= 0) {
                throw new StubServer.Http(400, "INVALID_ARGUMENT", "sampleRateHertz is required for LINEAR16 audio");
            }
            byte[] audio = Base64.getDecoder().decode(body.get("inputAudio").getAsString());
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            for (int i = 0; i + 1 < audio.length; i += 2) {
                if (audio[i + 1] == 0x40) text.write(audio[i]);
            }
            String said = new String(text.toByteArray(), StandardCharsets.UTF_8).trim().toLowerCase();
            String intent = INTENTS.getOrDefault(said, "Default Fallback Intent");
            return obj("responseId", r.path(2), "queryResult", obj("queryText", said,
                    "intent", obj("displayName", intent, "isFallback", !INTENTS.containsKey(said))));
        });
    }
}
