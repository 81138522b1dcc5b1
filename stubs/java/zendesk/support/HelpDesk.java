// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): the providers' connection to the help desk,
// JSON over HTTP at the address Zendesk.init was given (on this host, the stand-in server's help desk). As the SDK
// does, each call runs off the main thread and answers its callback on the main thread.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HelpDesk {

    private static final Gson GSON = new Gson();
    private static final ExecutorService CALLS = Executors.newCachedThreadPool();

    private final String baseUrl;
    private final Handler main = new Handler(Looper.getMainLooper());

    HelpDesk(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl.replaceAll("/+$", "");
    }

    /** Sends the request (a GET when body is null) and hands the member named key of the answer, as type, to callback. */
    <T> void call(String method, String path, JsonObject body, String key, Type type, ZendeskCallback<T> callback) {
        CALLS.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                c.setRequestMethod(method);
                c.setRequestProperty("Accept", "application/json");
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = c.getResponseCode();
                InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400) {
                    main.post(() -> callback.onError(new ErrorResponse("HTTP " + status + " " + c.getURL(), text)));
                    return;
                }
                T result = GSON.fromJson(JsonParser.parseString(text).getAsJsonObject().get(key), type);
                main.post(() -> callback.onSuccess(result));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.onError(new ErrorResponse(String.valueOf(e), "")));
            }
        });
    }
}
