/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ixlevex.android.model;

public class FacetCounts {
}
