/*
 * Rebuilds parcelled objects of one of three types, selected by an integer fixed at construction.
 * Type 0 gives SavedState, type 1 gives ParcelValue, and any other value gives BinderHolder.
 * createFromParcel and newArray branch on the same type, so one creator always yields objects and
 * arrays of the same class.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class ParcelCreator implements Parcelable.Creator
{
    public final int type;

    public ParcelCreator(int type)
    {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel source)
    {
        switch (this.type)
        {
            case 0 -> {
                SavedState save = new SavedState(0);
                // Each of these five defaults is replaced by a value read below.
                save.alphaLimit = 255;
                save.maxCharacterCount = -2;
                save.numberLimit = -2;
                save.badgeSize = -2;
                save.visible = Boolean.TRUE;
                // Fields are read in a fixed order that must match exactly the order in which they
                // were written; shifting one read misaligns every later field.
                save.resourceId = source.readInt();
                // readSerializable may yield null, which these boxed Integer, Boolean and Locale
                // fields accept.
                save.backgroundColor = (Integer) source.readSerializable();
                save.badgeTextColor = (Integer) source.readSerializable();
                save.borderColor = (Integer) source.readSerializable();
                save.textAlpha = (Integer) source.readSerializable();
                save.fontSize = (Integer) source.readSerializable();
                save.horizontalOffset = (Integer) source.readSerializable();
                save.verticalOffset = (Integer) source.readSerializable();
                save.alphaLimit = source.readInt();
                save.text = source.readString();
                save.maxCharacterCount = source.readInt();
                save.numberLimit = source.readInt();
                save.badgeSize = source.readInt();
                save.contentDescriptionNumberless = source.readString();
                save.contentDescriptionQuantityStrings = source.readString();
                save.contentDescriptionResId = source.readInt();
                save.badgeWidth = (Integer) source.readSerializable();
                save.badgeHeight = (Integer) source.readSerializable();
                save.badgeHorizontalOffset = (Integer) source.readSerializable();
                save.badgeVerticalOffset = (Integer) source.readSerializable();
                save.badgeSideMargin = (Integer) source.readSerializable();
                save.badgeMarginTop = (Integer) source.readSerializable();
                save.badgeMarginBottom = (Integer) source.readSerializable();
                save.badgeTextOffset = (Integer) source.readSerializable();
                save.badgeLeft = (Integer) source.readSerializable();
                save.badgeRight = (Integer) source.readSerializable();
                save.visible = (Boolean) source.readSerializable();
                save.locale = (Locale) source.readSerializable();
                save.autoRotate = (Boolean) source.readSerializable();
                return save;
            }
            case 1 -> {
                // The constructor receives the parcel too, so it may consume data before the value
                // is read with ParcelValue's own class loader.
                ParcelValue data = new ParcelValue(source);
                data.value = (Integer) source.readValue(ParcelValue.class.getClassLoader());
                return data;
            }
        }

        // The switch has no default, so every type other than 0 and 1 reaches this binder read.
        IBinder binder = source.readStrongBinder();
        return new BinderHolder(binder);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type)
        {
            case 0 -> {
                return new SavedState[size];
            }
            case 1 -> {
                return new ParcelValue[size];
            }
        }

        return new BinderHolder[size];
    }
}
