/*
 * Bean for a query response header: a query time, a status, a query hash and the nested Params
 * echo. Each has a plain getter and setter.
 */
package com.ixlevex.android.model;

public class LogResponseHeader {
	
	/**
	 * Numeric fields use Number, so either an integer or a decimal value fits without conversion.
	 */
	private Number qTime;
	
	private Params params;
	
	private String queryHash;
	
	private Number status;

	public Number getQTime() {
		return qTime;
	}

	public void setQTime(Number qTime) {
		this.qTime = qTime;
	}

	public Params getParams() {
		return params;
	}

	public void setParams(Params params) {
		this.params = params;
	}

	public String getQueryHash() {
		return queryHash;
	}

	public void setQueryHash(String queryHash) {
		this.queryHash = queryHash;
	}

	public Number getStatus() {
		return status;
	}

	public void setStatus(Number status) {
		this.status = status;
	}
	
	

}
