/* Stand-in for the image picker's picked image: its content Uri and its file path. */
package com.esafirm.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class Image implements Parcelable {
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel parcel) {
            return new Image((Uri) parcel.readParcelable(Image.class.getClassLoader()), parcel.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Keeps the given Uri, unlike the library's Image, which derives its Uri from a media id.
     */
    private final Uri uri;
    public final String path;

    public Image(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(uri, flags);
        parcel.writeString(path);
    }
}
