/*
 * Parcelable creator that rebuilds a Status from a field-tagged parcel, reading fields until the
 * end position given by the header.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Status[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ProtoUtils.readHeader(parcel);
        int i = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header choose the field: 1 is the status code, 2 a
            // string, 3 a PendingIntent and 4 a ConnectionResult. Unknown fields are skipped, and
            // fields that never appear stay 0 or null.
            char c = (char) readInt;
            if (c == 1) {
                i = ProtoUtils.readInt(parcel, readInt);
            } else if (c == 2) {
                str = ProtoUtils.readString(parcel, readInt);
            } else if (c == 3) {
                pendingIntent = (PendingIntent) ProtoUtils.readParcelable(parcel, readInt, PendingIntent.CREATOR);
            } else if (c != 4) {
                ProtoUtils.skipField(parcel, readInt);
            } else {
                connectionResult = (ConnectionResult) ProtoUtils.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
            }
        }
        // Checks the read position against the declared end before the Status is built.
        ProtoUtils.checkEnd(parcel, end);
        return new Status(i, str, pendingIntent, connectionResult);
    }
}
