// Stand-in for the oven's cloud: a made-up oven (the appliance account's, ApplianceCloud.OVEN_THING_ID) whose state
// changes on the app's connected-cooking commands (POST /v1/cc/appliance-unit/{thingId}/capability: recipeCook,
// recipeAdvanceToStep, recipeExtension, recipeCancel, and setOvenAttributes: a cook mode and temperature) and reaches
// the app as device shadow documents on the shadow topics ($aws/things/{thingId}/shadow/...): update/accepted and
// update/documents on each change (a second after the command's answer, as a real oven acts once its cloud accepted
// the command), get/accepted on a get. The MQTT broker is the served one (moquette, MQTT over
// websockets on 127.0.0.1). Also the backend's POST /v1/aws-iot/connect (the broker's endpoint and a made-up identity)
// and the identity service's GetCredentialsForIdentity (made-up session credentials). Rule of the made-up oven: a recipe starts preheating at
// step 1 to the step's temperature and is preheated PREHEAT_SECONDS later; each step reached is at temperature with its
// own timer; set attributes heat it in that cook mode to that temperature; cancel makes it idle. It reports temperatures
// in tenths of a degree C (as the app reads them), from the degrees F of the app's commands. Its control unit
// (online, compatible) and its metadata (remote control enabled) are shadow things of their own, answered on get.
// It is a plain stand-in: no appliance is reached and nothing is signed or checked on the broker.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubserver.Store.*;

public final class Oven {
    /** The endpoint the app is given; the session's host routes it to the broker (websocketPort). */
    public static final String IOT_ENDPOINT = "oven-shadows.iot.us-east-1.appliances.example";

    /** The oven unit's attributes: the fields of its reported state. */
    static final List<String> ATTRIBUTES = List.of("applianceName", "cavityStatus", "currentMode", "currentOpState", "currentTemperature",
            "cycleTemperature", "numberOfRecipeSteps", "preheatTemperature", "recipeCookAllowed", "recipeId", "recipeInvocationId",
            "recipeIsOnLastStep", "recipeStatus", "recipeStep", "recipeStepKind", "timerTimeRemaining");
    static final String CONTROL_THING_ID = ApplianceCloud.OVEN_THING_ID.replace("oven", "applianceControlUnit");
    static final String METADATA_THING_ID = ApplianceCloud.OVEN_THING_ID.replace("oven", "applianceMetadata");
    /** The reported states of the oven's control unit and metadata things, which stay as they are. */
    static final Map<String, JsonObject> OTHER_THINGS = Map.of(
            CONTROL_THING_ID, obj("isOnline", true, "isCompatible", true, "applianceName", "Kitchen"),
            METADATA_THING_ID, obj("remoteControlEnabled", true, "isPowerOutage", false, "modelNumber", "OV-0001", "applianceName", "Kitchen"));
    /** The oven's cook modes (its capabilities): name, shown name, gerund, shadow value, recommended/min/max degrees C. */
    static final List<JsonObject> COOK_MODES = List.of(cookMode("bake", "bake", "baking", 2, 177, 77, 288),
            cookMode("convectRoast", "convect roast", "convect roasting", 16, 163, 77, 288));

    /** How long the made-up oven takes to preheat. */
    private static final long PREHEAT_SECONDS = 2;
    /** How long after its cloud accepts a command the made-up oven reports acting on it (the answer comes first). */
    private static final long ACT_MILLIS = 1000;
    private final ScheduledExecutorService heating = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "oven-heating");
        t.setDaemon(true);
        return t;
    });
    private final Server broker = new Server();
    private final int websocketPort;
    private final ApplianceCloud cloud;
    /** The oven's reported shadow state and its version. */
    private final JsonObject reported = idle();
    private long version = 1;
    private JsonArray steps = new JsonArray();

    private Oven(ApplianceCloud cloud) throws IOException {
        this.cloud = cloud;
        try (ServerSocket free = new ServerSocket(0)) { websocketPort = free.getLocalPort(); }
        reported.addProperty("applianceName", "Kitchen");
        reported.addProperty("currentTemperature", tenthsC(75));
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "0");
        config.setProperty("websocket_port", String.valueOf(websocketPort));
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        broker.startServer(new MemoryConfig(config), List.of(new AbstractInterceptHandler() {
            @Override public String getID() { return "oven"; }
            @Override public void onSessionLoopError(Throwable error) {}
            @Override public void onPublish(InterceptPublishMessage msg) {
                String topic = msg.getTopicName();
                super.onPublish(msg);
                if (topic.equals(prefix() + "/get")) publish("/get/accepted", document(reported));
                for (Map.Entry<String, JsonObject> thing : OTHER_THINGS.entrySet())
                    if (topic.equals(prefix(thing.getKey()) + "/get")) publish(thing.getKey(), "/get/accepted", document(thing.getValue()));
            }
        }));
    }

    /** The oven's reported state as it is now. */
    public synchronized JsonObject state() { return reported.deepCopy(); }

    /** The port of the broker's websocket listener on 127.0.0.1. */
    public int websocketPort() { return websocketPort; }

    static Oven register(StubServer server, ApplianceCloud cloud) {
        Oven oven;
        try { oven = new Oven(cloud); } catch (IOException e) { throw new IllegalStateException(e); }
        server.route("POST", "/v1/aws-iot/connect", r -> {
            cloud.user(r);
            return obj("region", "us-east-1", "iot", obj("endpoint", IOT_ENDPOINT),
                    "cognito", obj("identityId", "us-east-1:" + UUID.randomUUID(), "identityPoolId", "us-east-1:oven-pool", "token", UUID.randomUUID().toString()),
                    "credentials", obj("expiration", iso(System.currentTimeMillis() + 12 * 3600_000L)));
        });
        server.route("POST", "/cognito-identity/?", r -> {
            JsonObject body = r.json().getAsJsonObject();
            return obj("IdentityId", s(body, "IdentityId"), "Credentials", obj("AccessKeyId", "STANDIN" + UUID.randomUUID().toString().substring(0, 8),
                    "SecretKey", UUID.randomUUID().toString(), "SessionToken", UUID.randomUUID().toString(),
                    "Expiration", System.currentTimeMillis() / 1000 + 3600));
        });
        server.route("POST", "/v1/cc/appliance-unit/([^/]+)/capability", r -> {
            cloud.user(r);
            if (!ApplianceCloud.OVEN_THING_ID.equals(r.path(1))) throw new StubServer.Http(404, "E_NOT_FOUND", "no such appliance unit");
            JsonObject body = r.json().getAsJsonObject();
            JsonObject p = body.has("parameters") ? body.getAsJsonObject("parameters") : new JsonObject();
            synchronized (oven) { oven.command(String.valueOf(s(body, "name")), p); }
            return obj("status", "accepted");
        });
        return oven;
    }

    private static JsonObject cookMode(String name, String display, String gerund, int shadowValue, int recommendedC, int minC, int maxC) {
        return obj("name", name, "parameters", obj("nameDisplay", display, "gerundDisplay", gerund, "shadowValue", shadowValue,
                "recommendedTempC", recommendedC, "minTempC", minC, "maxTempC", maxC, "isThermoCompatible", true));
    }

    private static JsonObject idle() {
        return obj("cavityStatus", "idle", "currentOpState", "0", "currentMode", "0", "recipeStatus", "idle", "recipeCookAllowed", true,
                "recipeInvocationId", "", "recipeStep", 0, "numberOfRecipeSteps", 0, "recipeIsOnLastStep", false,
                "cycleTemperature", 0, "preheatTemperature", 0, "timerTimeRemaining", 0);
    }

    /** Changes the oven's state by the command and pushes the change; a command the state doesn't allow is refused. */
    private void command(String name, JsonObject p) {
        boolean running = !reported.get("recipeCookAllowed").getAsBoolean();
        JsonObject change;
        switch (name) {
            case "recipeCook": {
                if (running) throw new StubServer.Http(409, "E_BUSY", "the oven is running a recipe");
                JsonElement recipe = JsonParser.parseString(String.valueOf(s(p, "recipe")));
                steps = recipe.isJsonObject() && recipe.getAsJsonObject().has("steps") ? recipe.getAsJsonObject().getAsJsonArray("steps") : new JsonArray();
                if (steps.size() == 0) throw new StubServer.Http(400, "E_BAD_REQUEST", "the recipe has no steps");
                change = obj("recipeId", s(p, "recipeId"), "recipeInvocationId", s(p, "recipeInvocationId"), "recipeStatus", "running",
                        "recipeCookAllowed", false, "numberOfRecipeSteps", steps.size(), "recipeStep", 1, "recipeStepKind", "cooking",
                        "cavityStatus", "Preheating", "currentOpState", "1", "currentMode", "2", "timerTimeRemaining", 0,
                        "cycleTemperature", temperature(1), "preheatTemperature", reported.get("currentTemperature").getAsLong(),
                        "recipeIsOnLastStep", steps.size() == 1);
                break;
            }
            case "recipeAdvanceToStep": {
                long step = p.has("step") ? p.get("step").getAsLong() : -1, at = reported.get("recipeStep").getAsLong();
                if (!running || step <= at || step > steps.size())
                    throw new StubServer.Http(400, "E_BAD_REQUEST", "Appliance is at step " + at + " and cannot advance to step " + step);
                JsonObject s = steps.get((int) step - 1).getAsJsonObject();
                change = obj("recipeStep", step, "cavityStatus", "busy", "currentOpState", "2", "currentMode", "2",
                        "cycleTemperature", temperature(step), "preheatTemperature", temperature(step), "currentTemperature", temperature(step),
                        "timerTimeRemaining", s.has("numSeconds") ? s.get("numSeconds").getAsLong() : 0, "recipeIsOnLastStep", step == steps.size());
                break;
            }
            case "recipeExtension":
                if (!running) throw new StubServer.Http(400, "E_BAD_REQUEST", "no recipe is running");
                change = obj("cavityStatus", "busy", "currentMode", "2", "timerTimeRemaining", p.has("numSeconds") ? p.get("numSeconds").getAsLong() : 0,
                        "cycleTemperature", p.has("temperature") ? tenthsC(p.get("temperature").getAsDouble()) : reported.get("cycleTemperature").getAsLong());
                break;
            case "setOvenAttributes": {
                if (!"idle".equals(reported.get("cavityStatus").getAsString())) throw new StubServer.Http(409, "E_BUSY", "the oven is in use");
                JsonObject mode = COOK_MODES.stream().filter(m -> s(m, "name").equals(s(p, "cookMode"))).findFirst().orElse(null);
                if (!"start".equals(s(p, "currentOperation")) || mode == null || !p.has("targetTemp"))
                    throw new StubServer.Http(400, "E_BAD_REQUEST", "a start needs a cook mode of the oven and a temperature");
                change = obj("cavityStatus", "Preheating", "currentOpState", "1", "recipeCookAllowed", false,
                        "currentMode", mode.getAsJsonObject("parameters").get("shadowValue").getAsString(), "cycleTemperature", tenthsC(p.get("targetTemp").getAsDouble()));
                break;
            }
            case "recipeCancel":
                change = idle();
                steps = new JsonArray();
                break;
            default:
                throw new StubServer.Http(400, "E_BAD_REQUEST", "unknown capability " + name);
        }
        report(change, ACT_MILLIS);
        if (name.equals("recipeCook") || name.equals("setOvenAttributes")) {
            String invocation = name.equals("recipeCook") ? s(p, "recipeInvocationId") : "";
            heating.schedule(() -> { synchronized (this) { preheated(invocation); } }, PREHEAT_SECONDS, TimeUnit.SECONDS);
        }
    }

    /** The end of the preheat: the oven is at the recipe's first temperature, if that recipe is still at its step 1. */
    private void preheated(String invocation) {
        if (!"Preheating".equals(reported.get("cavityStatus").getAsString()) || !reported.has("recipeInvocationId")
                || !String.valueOf(invocation).equals(reported.get("recipeInvocationId").getAsString())) return;
        long t = reported.get("cycleTemperature").getAsLong();
        report(obj("cavityStatus", "Preheated", "preheatTemperature", t, "currentTemperature", t), 0);
    }

    /** Applies a change to the reported state now and pushes it that many milliseconds later, in order. */
    private void report(JsonObject change, long afterMillis) {
        JsonObject previous = document(reported);
        for (Map.Entry<String, JsonElement> e : change.entrySet()) reported.add(e.getKey(), e.getValue());
        version++;
        JsonObject accepted = document(change);
        JsonObject documents = obj("previous", previous, "current", document(reported), "timestamp", System.currentTimeMillis() / 1000);
        heating.schedule(() -> {
            publish("/update/accepted", accepted);
            publish("/update/documents", documents);
        }, afterMillis, TimeUnit.MILLISECONDS);
    }

    private long temperature(long step) {
        JsonObject s = steps.get((int) step - 1).getAsJsonObject();
        return s.has("temperature") ? tenthsC(s.get("temperature").getAsDouble()) : 0;
    }

    /** The app's commands (recipe steps, extensions, set attributes) give degrees F; the oven reports tenths of a degree C. */
    private static long tenthsC(double fahrenheit) { return Math.round((fahrenheit - 32) * 50 / 9); }

    /** A shadow document: the reported fields with a metadata timestamp each. */
    private JsonObject document(JsonObject fields) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject metadata = new JsonObject();
        for (String key : fields.keySet()) metadata.add(key, obj("timestamp", now));
        return obj("state", obj("reported", fields.deepCopy()), "metadata", obj("reported", metadata), "version", version, "timestamp", now);
    }

    private static String prefix() { return prefix(ApplianceCloud.OVEN_THING_ID); }

    private static String prefix(String thingId) { return "$aws/things/" + thingId + "/shadow"; }

    private void publish(String suffix, JsonObject document) { publish(ApplianceCloud.OVEN_THING_ID, suffix, document); }

    private void publish(String thingId, String suffix, JsonObject document) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName(prefix(thingId) + suffix).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(document.toString(), StandardCharsets.UTF_8)).build(), "oven");
    }
}
