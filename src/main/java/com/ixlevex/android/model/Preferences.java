/*
 * Empty model class with no fields or methods, holding no state.
 */
package com.ixlevex.android.model;

public class Preferences {
}
