/*
 * Keeps two image URL strings, an original one and a plain one, and carries them through a Parcel.
 * There is no public constructor or setter, so values are only read through the getters.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplianceImage implements Parcelable
{
    private String originalImageUrl;
    private String url;



    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Writes the original URL first and then url; the constructor reads them in the same order
        // so the two strings keep their places.
        dest.writeString( this.originalImageUrl );
        dest.writeString( this.url );
    }

    protected ApplianceImage( Parcel in )
    {
        this.originalImageUrl = in.readString();
        this.url = in.readString();
    }

    public static final Creator<ApplianceImage> CREATOR = new Creator<ApplianceImage>()
    {
        @Override
        public ApplianceImage createFromParcel( Parcel source )
        {
            return new ApplianceImage( source );
        }

        @Override
        public ApplianceImage[] newArray( int size )
        {
            return new ApplianceImage[size];
        }
    };

    public String getOriginalImageUrl()
    {
        return originalImageUrl;
    }

    public String getUrl()
    {
        return url;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
