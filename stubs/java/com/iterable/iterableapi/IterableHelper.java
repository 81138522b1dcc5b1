// Stand-in for the Iterable SDK (com.iterable:iterableapi, not served): its callback types.
package com.iterable.iterableapi;

public class IterableHelper {

    public interface IterableActionHandler {
        void execute(String data);
    }
}
