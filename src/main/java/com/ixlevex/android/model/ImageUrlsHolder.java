/*
 * Carries a download URL, an upload URL and the upload URL's expiry, which Gson fills from the
 * keys getUrl, putUrl and putUrlExpires. The object can pass between Android components as a
 * Parcelable. The parcel constructor must read the fields in the order writeToParcel writes them:
 * download URL, upload URL, then the expiry as a long. The uploaded flag is tracked locally and is
 * not part of the parcel.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ImageUrlsHolder implements Parcelable {

	@SerializedName("getUrl")
	private String downloadUrl;

	@SerializedName("putUrl")
	private String uploadUrl;

	@SerializedName("putUrlExpires")
	private Date uploadExpirationDate;

	// inner data
	private boolean uploaded = false;

	public ImageUrlsHolder() {
	}

	public ImageUrlsHolder(final Parcel parcel) {
		downloadUrl = parcel.readString();
		uploadUrl = parcel.readString();
		long l = parcel.readLong();
		// -1 marks a missing expiration date
		uploadExpirationDate = (l == -1 ? null : new Date(l));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int arg1) {
		dest.writeString(this.downloadUrl);
		dest.writeString(this.uploadUrl);
		// getTime gives milliseconds since the epoch, which new Date(l) in the parcel constructor
		// turns back into the same instant.
		dest.writeLong(uploadExpirationDate != null ? uploadExpirationDate.getTime() : -1);
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public void setUploadUrl(final String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(final String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public Date getUploadExpirationDate() {
		return uploadExpirationDate;
	}

	public void setUploadExpirationDate(final Date uploadExpirationDate) {
		this.uploadExpirationDate = uploadExpirationDate;
	}

	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}

	public boolean isUploaded() {
		return uploaded;
	}

	public static final Parcelable.Creator<ImageUrlsHolder> CREATOR = new Parcelable.Creator<ImageUrlsHolder>() {
		@Override
		public ImageUrlsHolder createFromParcel(final Parcel parcel) {
			return new ImageUrlsHolder(parcel);
		}

		@Override
		public ImageUrlsHolder[] newArray(final int size) {
			return new ImageUrlsHolder[size];
		}
	};
}
