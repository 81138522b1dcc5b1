package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** Tests only: gives every account user-level access to one feature of the stand-in server, as a paid plan would. */
public final class PaidAccess {
  private static final JsonPrimitive USER_LEVEL = new JsonPrimitive("basic");

  private PaidAccess() {
  }

  public static void set(StubServer server, String feature, boolean paid) {
    synchronized (server.store) {
      for (JsonElement f : server.store.data.getAsJsonArray("features")) {
        if (feature.equals(f.getAsJsonObject().get("feature-name").getAsString())) {
          if (paid) {
            f.getAsJsonObject().getAsJsonArray("levels").add(USER_LEVEL);
          } else {
            f.getAsJsonObject().getAsJsonArray("levels").remove(USER_LEVEL);
          }
        }
      }
    }
  }
}
