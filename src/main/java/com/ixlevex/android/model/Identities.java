/*
 * Groups a user's linked account identities, one per provider, and carries them between Android
 * components as a Parcelable. Every provider type is written with writeParcelable, so each must
 * itself be Parcelable. The Parcel constructor and writeToParcel must visit the six fields in the
 * same order.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.feature.account.remote.model.FbDto;
import com.ixlevex.android.data.feature.account.remote.model.Google;
import com.ixlevex.android.data.feature.account.remote.model.Ixlevex;
import com.ixlevex.android.data.feature.account.remote.model.Pinterest;
import com.ixlevex.android.data.feature.account.remote.model.Twitter;

public class Identities implements Parcelable {
    private FbDto fb;
    private Google google;
    private Pinterest pinterest;
    private Twitter twitter;
    /**
     * Yahoo comes from this package, while every other provider type is imported from the account
     * remote model package.
     */
    private Yahoo yahoo;
    private Ixlevex ixlevex;

    public FbDto getFb() {
        return fb;
    }

    public void setFb(FbDto fb) {
        this.fb = fb;
    }

    public Google getGoogle() {
        return google;
    }

    public void setGoogle(Google google) {
        this.google = google;
    }

    public Pinterest getPinterest() {
        return pinterest;
    }

    public void setPinterest(Pinterest pinterest) {
        this.pinterest = pinterest;
    }

    public Twitter getTwitter() {
        return twitter;
    }

    public void setTwitter(Twitter twitter) {
        this.twitter = twitter;
    }

    public Yahoo getYahoo() {
        return yahoo;
    }

    public void setYahoo(Yahoo yahoo) {
        this.yahoo = yahoo;
    }

    public Ixlevex getIxlevex() {
        return ixlevex;
    }

    public void setIxlevex(Ixlevex ixlevex) {
        this.ixlevex = ixlevex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Identities() {

    }

    /**
     * Reads the six identities in the order writeToParcel wrote them, using each type's own class
     * loader so the nested Parcelable can be found. A null parcel leaves every identity null.
     */
    public Identities(Parcel in){
        if (in != null) {
            fb = in.readParcelable(FbDto.class.getClassLoader());
            google = in.readParcelable(Google.class.getClassLoader());
            pinterest = in.readParcelable(Pinterest.class.getClassLoader());
            twitter = in.readParcelable(Twitter.class.getClassLoader());
            yahoo = in.readParcelable(Yahoo.class.getClassLoader());
            ixlevex = in.readParcelable(Ixlevex.class.getClassLoader());
        }
    }

    /**
     * writeParcelable records a null marker for a null field, so an unlinked provider comes back
     * as null after the round trip. Adding a provider means adding it at the same position here
     * and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fb, flags);
        dest.writeParcelable(google, flags);
        dest.writeParcelable(pinterest, flags);
        dest.writeParcelable(twitter, flags);
        dest.writeParcelable(yahoo, flags);
        dest.writeParcelable(ixlevex, flags);
    }

    /**
     * Raw Creator Android uses to rebuild an Identities through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public Identities createFromParcel(Parcel in) {
            return new Identities(in);
        }

        @Override
        public Identities[] newArray(int size) {
            return new Identities[size];
        }
    };
}
