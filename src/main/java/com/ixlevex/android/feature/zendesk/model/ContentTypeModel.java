/*
 * A parcelable description of one piece of content, holding its name, id, URL and kind, so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: three strings, then the kind as an int.
 */
package com.ixlevex.android.feature.zendesk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentTypeModel implements Parcelable {

    public String contentName, contentId, contentUrl;
    public Type type;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentName);
        dest.writeString(this.contentId);
        dest.writeString(this.contentUrl);
        // A null type is written as -1 and any other type as its ordinal, so reordering or
        // inserting Type constants changes what a written value reads back as.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    public ContentTypeModel() {
    }

    protected ContentTypeModel(Parcel in) {
        this.contentName = in.readString();
        this.contentId = in.readString();
        this.contentUrl = in.readString();
        int tmpType = in.readInt();
        // Reverses the -1 and ordinal encoding; for example, 1 reads back as Video.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
    }

    public static final Parcelable.Creator<ContentTypeModel> CREATOR = new Parcelable.Creator<ContentTypeModel>() {
        @Override
        public ContentTypeModel createFromParcel(Parcel source) {
            return new ContentTypeModel(source);
        }

        @Override
        public ContentTypeModel[] newArray(int size) {
            return new ContentTypeModel[size];
        }
    };



    /**
     * toString gives the lowercase word rather than the constant name; for example, Article prints
     * as "article".
     */
    public enum Type {
        Recipe("recipe"),
        Video("video"),
        Article("article"),
        Product("product"),
        Feedback("feedback");

        private String stringValue;

        Type(String stringValue) {
            this.stringValue = stringValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }

}
