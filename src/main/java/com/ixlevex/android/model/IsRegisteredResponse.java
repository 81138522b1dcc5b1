/*
 * Holds the answer to a registration check. Gson fills code and an index read from "id-index",
 * while the email and a ResponseCode enum are transient and set in code. isNewUser reads code and,
 * on "E_NO_SUCH_ENTITY", records IsRegisteredNewUser. As a Parcelable it carries the email, index
 * and response code, but not code itself.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IsRegisteredResponse implements Parcelable {

	public enum ResponseCode {
		IsRegisteredNewUser, IsRegisteredExistingUser, IsRegisteredCanceled
	};

	private transient String email;
	private transient ResponseCode responseCode;
	private String code;
	@SerializedName("id-index")
	private int idIndex = -1;

	public IsRegisteredResponse(){

	}

	/**
	 * A null parcel leaves every field at its default, so idIndex stays -1. Reads must follow
	 * writeToParcel's order: email, idIndex, response code.
	 */
	public IsRegisteredResponse(final Parcel parcel) {
		if (parcel != null) {
			email = parcel.readString();
			idIndex = parcel.readInt();
			Serializable obj = parcel.readSerializable();
			// A null response code written with writeSerializable reads back as null, and in that
			// case the cast is skipped.
			if (obj != null) {
				responseCode = (ResponseCode) obj;
			}
		}
	}

	public int getIdIndex() {
		return idIndex;
	}

	public void setIdIndex(int idIndex) {
		this.idIndex = idIndex;
	}

	public void setResponseCode(final ResponseCode responseCode) {
		this.responseCode = responseCode;
	}

	public ResponseCode getResponseCode() {
		return responseCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public boolean isNewUser() {
		boolean toReturn = (code != null) && code.equals("E_NO_SUCH_ENTITY");
		if (toReturn) {
			responseCode = ResponseCode.IsRegisteredNewUser;
		}
		return toReturn;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int arg1) {
		dest.writeString(email);
		dest.writeInt(idIndex);
		dest.writeSerializable(responseCode);
	}

	/**
	 * Declared with the raw Creator type, so createFromParcel's return is seen only as Object by
	 * code that uses CREATOR generically.
	 */
	public static final Creator CREATOR = new Creator() {
		@Override
		public IsRegisteredResponse createFromParcel(final Parcel parcel) {
			return new IsRegisteredResponse(parcel);
		}

		@Override
		public IsRegisteredResponse[] newArray(final int size) {
			return new IsRegisteredResponse[size];
		}
	};
}
