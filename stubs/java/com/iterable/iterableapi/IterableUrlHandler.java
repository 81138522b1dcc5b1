// Stand-in for the Iterable SDK (com.iterable:iterableapi, not served): opens a link from a message; true when handled.
package com.iterable.iterableapi;

import android.net.Uri;

public interface IterableUrlHandler {

    boolean handleIterableURL(Uri uri, IterableActionContext actionContext);
}
