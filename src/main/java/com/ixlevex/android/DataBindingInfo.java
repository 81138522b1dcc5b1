/*
 * An empty public class with no fields or methods, so it holds no data and has no behaviour.
 */
package com.ixlevex.android;

public class DataBindingInfo {
}
