/*
 * Saved view state that carries one boolean after the parent's state, written to a parcel and read
 * back from it as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class BooleanSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new SavedStateCreator(2);
    public boolean flagSet;

    public BooleanSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written as 1 for true and 0 for false, and read back in the same position, where only
        // exactly 1 counts as true.
        out.writeInt(this.flagSet ? 1 : 0);
    }

    public BooleanSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        classLoader = classLoader == null ? BooleanSavedState.class.getClassLoader() : classLoader;
        this.flagSet = parcel.readInt() == 1;
    }
}
