/*
 * Holds the query parameters echoed back inside a LogResponseHeader. Each parameter is kept as a
 * String exactly as received, including values such as rows and start that look numeric.
 */
package com.ixlevex.android.model;

public class Params {
	
	private String fl;
	
	private String q;
	 
	private String queryTermsRaw;
	
	/**
	 * The underscored names must match the incoming keys exactly, since no SerializedName
	 * annotations rename them.
	 */
	private String rewrite_facet;
	
	private String rewrite_generate;

	private String rewrite_simplifyFilters;
	
	/**
	 * Stored as text, so callers must parse rows and start before doing arithmetic. A non-numeric
	 * value fails only at that parse step, not when the object is filled.
	 */
	private String rows; 
	
	private String start;

	private String wt;
		
	public String getFl() {
		return fl;
	}

	public void setFl(String fl) {
		this.fl = fl;
	}

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public String getQueryTermsRaw() {
		return queryTermsRaw;
	}

	public void setQueryTermsRaw(String queryTermsRaw) {
		this.queryTermsRaw = queryTermsRaw;
	}

	public String getRewrite_facet() {
		return rewrite_facet;
	}

	public void setRewrite_facet(String rewrite_facet) {
		this.rewrite_facet = rewrite_facet;
	}

	public String getRewrite_generate() {
		return rewrite_generate;
	}

	public void setRewrite_generate(String rewrite_generate) {
		this.rewrite_generate = rewrite_generate;
	}

	public String getRewrite_simplifyFilters() {
		return rewrite_simplifyFilters;
	}

	public void setRewrite_simplifyFilters(String rewrite_simplifyFilters) {
		this.rewrite_simplifyFilters = rewrite_simplifyFilters;
	}

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getWt() {
		return wt;
	}

	public void setWt(String wt) {
		this.wt = wt;
	}
	

}
