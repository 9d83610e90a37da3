/*
 * Smooth scroller whose overrides all return fixed values: h and i give 0 whatever their
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class NullSnapSmoothScroller extends LinearSmoothScroller {
    public NullSnapSmoothScroller(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int h(int i, View view) {
        return 0;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int i(int i, View view) {
        return 0;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // Returning null supplies no scroll direction for any target position.
        return null;
    }
}
