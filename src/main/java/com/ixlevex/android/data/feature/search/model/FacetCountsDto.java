/*
 * Empty Gson target: any facetCounts object is parsed and its contents are dropped.
 */
package com.ixlevex.android.data.feature.search.model;

public class FacetCountsDto {
}
