/*
 * Empty Gson target for the solr-info object; its contents are dropped.
 */
package com.ixlevex.android.data.feature.search.model;

public class SolrInfo {
}
