package com.ixlevex.android.deeplinking;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Data class holding information necessary to handle a deep link.
 */
public class DeepLinkData implements Parcelable {
  /**
   * The app that started the app via a deep link, or null.
   *
   * See {@link android.app.Activity#getReferrer()}.
   */
  @Nullable public final Uri referrerUri;

  /**
   * The deep link to handle, or null.
   */
  @Nullable public final String deepLinkPath;

  /**
   * Constructs a new {@link com.ixlevex.android.deeplinking.DeepLinkData}.
   *
   * @param referrerUri the app that started the app via a deep link, or null.
   * @param deepLinkPath the deep link to handle, or null.
   */
  public DeepLinkData(@Nullable Uri referrerUri,
      @Nullable String deepLinkPath) {
    // Both values may be null; neither is checked here.
    this.referrerUri = referrerUri;
    this.deepLinkPath = deepLinkPath;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order, path then referrer, must match the read order in the Parcel constructor, or
    // each field gets the other's value.
    dest.writeString(this.deepLinkPath);
    dest.writeParcelable(this.referrerUri, flags);
  }

  protected DeepLinkData(Parcel in) {
    this.deepLinkPath = in.readString();
    // A null referrer written by writeParcelable comes back as null here.
    this.referrerUri = in.readParcelable(Uri.class.getClassLoader());
  }

  public static final Creator<DeepLinkData> CREATOR = new Creator<DeepLinkData>() {
    @Override
    public DeepLinkData createFromParcel(Parcel source) {
      return new DeepLinkData(source);
    }

    @Override
    public DeepLinkData[] newArray(int size) {
      return new DeepLinkData[size];
    }
  };
}
