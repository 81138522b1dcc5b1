/*
 * Holds tracking session state in a lazily created shared instance: header values in a Gson
 * JsonObject, plus URL history, de-duplicated lists of viewed objects and per-kind recipe
 * counters. getInstance seeds a new instance with the application UUID, a fresh session UUID and
 * the device locale. generateNewSessionAndRestoreSessionUrl drops that instance, so the next
 * getInstance starts a new session while the current URL is carried over. fromJson builds a
 * separate instance that is not shared and restores only the header values.
 */
package com.ixlevex.android.tracking.data;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixlevex.android.tracking.data.facilitation.local.IdsLocalDataStore;

import java.util.Locale;

/**
 * Header values live in internalData, keyed by the x-ixlevex header names; URL history,
 * viewed-object lists, recipe counters and rowId are kept outside it and never serialized by
 * toString.
 */
public class SessionData {
    private static final String SESSION = "x-ixlevex-tracking-session";
    private static final String ID = "x-ixlevex-tracking-id";
    private static final String USERNAME = "x-ixlevex-tracking-username";
    private static final String LOCALE = "x-ixlevex-locale";
    private static final String LATLONG = "x-ixlevex-tracking-lat-long";

    /**
     * Null until the first getInstance call, and briefly null again while
     * generateNewSessionAndRestoreSessionUrl replaces it.
     */
    private static SessionData INSTANCE;

    private JsonObject internalData;

    private String currentUrl;
    /**
     * Starts empty rather than null, so getPreviousUrl returns a non-null value before a second
     * URL has been set.
     */
    private String previousUrl = "";

    private JsonArray viewedObjectsListExited;

    private JsonArray viewedObjectsRecipeExited;

    private int connectedUnguidedRecipesCancelled = 0;
    private int connectedUnguidedRecipesCompleted = 0;
    private int connectedUnguidedRecipesStarted = 0;
    private int guidedConnectedRecipesCancelled = 0;
    private int guidedConnectedRecipesCompleted = 0;
    private int guidedConnectedRecipesStarted = 0;
    private int guidedUnconnectedRecipesCancelled = 0;
    private int guidedUnconnectedRecipesCompleted = 0;
    private int guidedUnconnectedRecipeStarted = 0;

    private long rowId;

    private SessionData() {
        internalData = new JsonObject();
    }

    public static SessionData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SessionData();
            // The id is the same app-wide UUID for every instance, while the session gets a new
            // UUID each time an instance is created; a locale such as en_US is stored as en-US.
            INSTANCE.setId(IdsLocalDataStore.getApplicationUUID());
            INSTANCE.setSession(IdsLocalDataStore.getNewSessionUUID());
            INSTANCE.setHeaderLocale(Locale.getDefault().toString().replace("_", "-"));
        }
        return INSTANCE;
    }

    public static SessionData fromJson(String data) {
        // For null input Gson returns null, which leaves internalData null; getSession and getId
        // then return null, while the other accessors use internalData directly.
        JsonObject json = new Gson().fromJson(data, JsonObject.class);
        // The result is not stored in INSTANCE, and its URLs, lists, counters and rowId keep their
        // defaults.
        SessionData item = new SessionData();
        item.internalData = json;
        return item;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        // Example: setCurrentUrl("a") then setCurrentUrl("b") leaves previous "a" and current "b";
        // the first call on a fresh instance does not change previousUrl.
        if (this.currentUrl != null) {
            this.previousUrl = this.currentUrl;
        }
        this.currentUrl = currentUrl;
    }

    public String getPreviousUrl() {
        return previousUrl;
    }

    public JsonArray getViewedObjectsListExited() {
        return viewedObjectsListExited;
    }

    public void addViewedObjectListExited(String objectListExited) {
        if (objectListExited == null) {
            return;
        }
        addViewedObjectListExited(new JsonPrimitive(objectListExited));
    }

    public void addViewedObjectListExited(JsonElement objectListExited) {
        if (objectListExited == null) {
            return;
        }
        if (viewedObjectsListExited == null) {
            viewedObjectsListExited = new JsonArray();
        }
        // JsonElement equality compares by value, so the same string added twice is stored once,
        // kept in first-insertion order.
        if (!viewedObjectsListExited.contains(objectListExited)) {
            viewedObjectsListExited.add(objectListExited);
        }
    }

    public void removeViewedObjectsListExited() {
        // Setting the list to null instead of emptying it means the getter returns null until the
        // next add creates a new array.
        this.viewedObjectsListExited = null;
    }

    public JsonArray getViewedObjectsRecipeExited() {
        return viewedObjectsRecipeExited;
    }

    public void addViewedObjectRecipeExited(String objectRecipeExited) {
        if (objectRecipeExited == null) {
            return;
        }
        // Wrapping the string as a JsonPrimitive makes the contains check compare by value, as in
        // the list version.
        JsonElement objectToAdd = new JsonPrimitive(objectRecipeExited);
        if (viewedObjectsRecipeExited == null) {
            viewedObjectsRecipeExited = new JsonArray();
        }
        if (!viewedObjectsRecipeExited.contains(objectToAdd)) {
            viewedObjectsRecipeExited.add(objectToAdd);
        }
    }

    public void removeViewedObjectsRecipeExited() {
        this.viewedObjectsRecipeExited = null;
    }

    public String getSession() {
        if (internalData != null) {
            JsonElement sessionElement = internalData.get(SESSION);
            if (sessionElement != null) {
                return sessionElement.getAsString();
            }
        }
        return null;
    }

    public void setSession(String data) {
        // addProperty replaces any value already stored under this key; the other header setters
        // behave the same way.
        internalData.addProperty(SESSION, data);
    }

    public String getId() {
        if (internalData != null) {
            JsonElement element = internalData.get(ID);
            if (element != null) {
                return element.getAsString();
            }
        }
        return null;
    }

    public void setId(String data) {
        internalData.addProperty(ID, data);
    }

    public String getUsername() {
        JsonElement usernamData = internalData.get(USERNAME);
        if (usernamData != null) {
            return usernamData.getAsString();
        }
        return null;
    }

    public void setUsername(String data) {
        internalData.addProperty(USERNAME, data);
    }

    public String getHeaderLocale() {
        JsonElement localeData = internalData.get(LOCALE);
        if (localeData != null) {
            return localeData.getAsString();
        }
        return null;
    }

    /**
     * Private, so the locale is only ever set from the device default inside getInstance.
     */
    private void setHeaderLocale(String headerLocale) {
        internalData.addProperty(LOCALE, headerLocale);
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        // Stays 0 until set.
        this.rowId = rowId;
    }

    public JsonObject getInternalData() {
        // Returns the live object, so a caller's changes alter the headers and what toString
        // produces.
        return internalData;
    }

    @Override
    public String toString() {
        return internalData.toString();
    }

    public static void generateNewSessionAndRestoreSessionUrl() {
        // Reads INSTANCE directly, so getInstance must have run before this call. The new instance
        // gets a new session UUID and an empty previous URL, and it does not keep the username,
        // lists, counters or rowId.
        String urlBackup = INSTANCE.currentUrl;
        INSTANCE = null;
        SessionData.getInstance().setCurrentUrl(urlBackup);
    }

    /**
     * Every counter starts at 0 for each new instance and is only ever incremented, so starting a
     * new session resets all of them.
     */
    public int getConnectedUnguidedRecipesCancelled() {
        return connectedUnguidedRecipesCancelled;
    }

    public void onNewConnectedUnguidedRecipesCancelled() {
        this.connectedUnguidedRecipesCancelled++;
    }

    public int getConnectedUnguidedRecipesCompleted() {
        return connectedUnguidedRecipesCompleted;
    }

    public void onNewConnectedUnguidedRecipesCompleted() {
        this.connectedUnguidedRecipesCompleted++;
    }

    public int getConnectedUnguidedRecipesStarted() {
        return connectedUnguidedRecipesStarted;
    }

    public void onNewConnectedUnguidedRecipesStarted() {
        this.connectedUnguidedRecipesStarted++;
    }

    public int getGuidedConnectedRecipesCancelled() {
        return guidedConnectedRecipesCancelled;
    }

    public void onNewGuidedConnectedRecipesCancelled() {
        this.guidedConnectedRecipesCancelled++;
    }

    public int getGuidedConnectedRecipesCompleted() {
        return guidedConnectedRecipesCompleted;
    }

    public void onNewGuidedConnectedRecipesCompleted() {
        this.guidedConnectedRecipesCompleted++;
    }

    public int getGuidedConnectedRecipesStarted() {
        return guidedConnectedRecipesStarted;
    }

    public void onNewGuidedConnectedRecipesStarted() {
        this.guidedConnectedRecipesStarted++;
    }

    public int getGuidedUnconnectedRecipesCancelled() {
        return guidedUnconnectedRecipesCancelled;
    }

    public void onNewGuidedUnconnectedRecipesCancelled() {
        this.guidedUnconnectedRecipesCancelled++;
    }

    public int getGuidedUnconnectedRecipesCompleted() {
        return guidedUnconnectedRecipesCompleted;
    }

    public void onNewGuidedUnconnectedRecipesCompleted() {
        this.guidedUnconnectedRecipesCompleted++;
    }

    public int getGuidedUnconnectedRecipeStarted() {
        return guidedUnconnectedRecipeStarted;
    }

    /**
     * Like the other eight counters, this is a plain int increment with no bound check.
     */
    public void onNewGuidedUnconnectedRecipeStarted() {
        this.guidedUnconnectedRecipeStarted++;
    }

}
