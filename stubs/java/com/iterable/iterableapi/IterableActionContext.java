// Stand-in for the Iterable SDK (com.iterable:iterableapi, not served): where a link handed to the url handler came from.
package com.iterable.iterableapi;

public class IterableActionContext {
}
