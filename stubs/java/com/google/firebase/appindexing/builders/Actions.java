// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing, not served): ready-made actions.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    private Actions() {
    }

    public static Action newView(String name, String url) {
        return new Action.Builder("ViewAction").setObject(name, url).build();
    }
}
