/*
 * Pairs a picked image with the URI of its compressed copy as a parcelable value class. Equality,
 * hash code and the text form all use both fields. The parcel form writes the original image and
 * then the compressed URI, and the creator reads them back in that same order.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.esafirm.imagepicker.model.Image;

import kotlin.jvm.internal.Intrinsics;

public final class CompressResult implements Parcelable
{
     /**
      * Android finds this field by name when it recreates instances from a parcel.
      */
     public static final Creator<CompressResult> CREATOR = new CompressResultCreator();
      public  final Image original;
      public final Uri compressed;

    /**
     * Both values are required; a null for either throws immediately.
     */
    public CompressResult(final Image original, final Uri compressed) {
        Intrinsics.checkNotNullParameter(original, "original");
        Intrinsics.checkNotNullParameter(compressed, "compressed");
        this.original = original;
        this.compressed = compressed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompressResult)) {
            return false;
        }
        final CompressResult compressResult = (CompressResult)o;
        return Intrinsics.areEqual(this.original, compressResult.original) && Intrinsics.areEqual(this.compressed, compressResult.compressed);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with a multiplier of 31; results that are equal get equal
        // hashes, because equals compares the same two fields.
        return this.original.hashCode() * 31 + this.compressed.hashCode();
    }

    @Override
    public String toString() {
        return "CompressResult(original=" + this.original + ", compressed=" + this.compressed + ')';
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.original, flags);
        // Order matters: createFromParcel reads the image first and then the URI.
        parcel.writeParcelable(this.compressed, flags);
    }

    public static final class CompressResultCreator implements Parcelable.Creator
    {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads with this class's loader so that the Image and Uri classes can be found. A
            // null read would fail the constructor's checks.
            return new CompressResult((Image)parcel.readParcelable(CompressResult.class.getClassLoader()), (Uri)parcel.readParcelable(CompressResult.class.getClassLoader()));
        }
        
        @Override
        public Object[] newArray(int size) {
            // Used when an array of these objects is unparcelled.
            return new CompressResult[size];
        }
    }

}
