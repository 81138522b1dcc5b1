package com.ixlevex.android.eventbus;

/**
 * Base of the app's typed Rx event buses; each subclass names its event type.
 */
public class RxBus<T> {
}
