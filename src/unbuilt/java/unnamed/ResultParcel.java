/*
 * Parcelable pairing an int code with a list, written as a framed block of two numbered fields and
 * rebuilt through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ResultParcel
extends ParcelableBase {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();
    public final int code;
    public List items;

    public ResultParcel(int n, List list) {
        this.code = n;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The position returned here goes to finishHeader after both fields are written, closing
        // the block.
        int n2 = ScopeUtils.beginHeader(parcel, 20293);
        ScopeUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ScopeUtils.writeList(parcel, this.items, 2);
        ScopeUtils.finishHeader(parcel, n2);
    }
}
