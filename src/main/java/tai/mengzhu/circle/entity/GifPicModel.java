/*
 * Immutable Parcelable that pairs a path string with a long flag. writeToParcel writes the path
 * and then the flag, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GifPicModel implements Parcelable {
    /**
     * Android looks up the static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private final String path;
    private final long flag;

    public GifPicModel(String path, long flag) {
        this.path = path;
        this.flag = flag;
    }

    // A missing path in the parcel is read back as an empty string
    private static String readPath(Parcel parcel) {
        String readString = parcel.readString();
        return readString != null ? readString : "";
    }

    public int describeContents() {
        return 0;
    }

    public final String getPath() {
        return this.path;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.path);
        parcel.writeLong(this.flag);
    }

    public static final class CREATOR implements Parcelable.Creator<GifPicModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public GifPicModel createFromParcel(Parcel parcel) {
            return new GifPicModel(parcel);
        }

        public GifPicModel[] newArray(int i) {
            return new GifPicModel[i];
        }
    }

    public GifPicModel(Parcel parcel) {
        // Java evaluates arguments left to right, so the path is read before the long, which
        // matches the write order.
        this(readPath(parcel), parcel.readLong());
    }
}
