/*
 * Sparse array of Parcelable values that can be written to and rebuilt from a Parcel. The parcel
 * layout is the entry count, then an int array of keys, then a Parcelable array of values. The
 * reading constructor and writeToParcel must keep this order in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray implements Parcelable {
    public static final Creator<ParcelableSparseArray> CREATOR = new ParcelableCreator(4);

    public ParcelableSparseArray(Parcel in, ClassLoader loader) {
        int size = in.readInt();
        int[] keys = new int[size];
        in.readIntArray(keys);
        // Values are read with the given class loader and paired with keys by index, so entry i of
        // both arrays forms one mapping.
        Parcelable[] values = in.readParcelableArray(loader);
        for (int i = 0; i < size; i++) {
            put(keys[i], values[i]);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = keyAt(i);
            // A value that is not Parcelable throws ClassCastException here, before anything is
            // written.
            values[i] = (Parcelable) valueAt(i);
        }
        dest.writeInt(size);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }

    public ParcelableSparseArray() {}
}
