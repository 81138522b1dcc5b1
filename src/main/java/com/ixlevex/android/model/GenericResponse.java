/*
 * Carries a server error code plus an outcome enum that is set only in code.
 */
package com.ixlevex.android.model;

public class GenericResponse {
	public enum ResponseCode {
		Failure, Success, Canceled
	};

	/**
	 * Being transient, Gson neither reads nor writes it, so it stays null until a setter or
	 * isUserNotFound assigns it.
	 */
	private transient ResponseCode responseCode;
	private String code;

	public GenericResponse(){

	}

	public void setResponseCode(final ResponseCode responseCode) {
		this.responseCode = responseCode;
	}

	public ResponseCode getResponseCode() {
		return responseCode;
	}

	public boolean isUserNotFound() {
		// Only the exact code "E_NO_SUCH_ENTITY" counts, and a null code gives false. A true
		// result also sets responseCode to Failure.
		boolean toReturn = (code != null) && code.equals("E_NO_SUCH_ENTITY");

		if (toReturn) {
			responseCode = ResponseCode.Failure;
		}
		return toReturn;
	}

	public void setCode(final String code) {
		this.code = code;
	}
}
