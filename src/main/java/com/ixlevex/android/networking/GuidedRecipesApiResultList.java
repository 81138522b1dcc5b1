/*
 * List of guided variations that Gson can fill from a JSON array and that can be sent through a
 * Parcel. Writing and reading both use the typed-list helpers with GuidedVariation.CREATOR, so the
 * entries keep their order through a round trip.
 */
package com.ixlevex.android.networking;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.feature.recipe.model.GuidedVariation;

import java.util.ArrayList;

public class GuidedRecipesApiResultList  extends ArrayList<GuidedVariation> implements Parcelable {

  public GuidedRecipesApiResultList() {
    super();
  }

  protected GuidedRecipesApiResultList(Parcel in) {
    // Fills the new list with the entries written by writeToParcel, in the same order.
    in.readTypedList(this, GuidedVariation.CREATOR);
  }

  public static final Creator<GuidedRecipesApiResultList> CREATOR = new Creator<GuidedRecipesApiResultList>() {
    @Override public GuidedRecipesApiResultList createFromParcel(Parcel in) {
      return new GuidedRecipesApiResultList(in);
    }

    @Override public GuidedRecipesApiResultList[] newArray(int size) {
      return new GuidedRecipesApiResultList[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this);
  }
}
