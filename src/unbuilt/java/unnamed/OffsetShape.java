/*
 * Shape whose size is another shape's size plus a fixed offset, floored at zero. Nested offsets
 * are flattened when the shape is built, so equality and hashing compare the innermost shape and
 * the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements Shape {
    public final Shape shape;
    public final float offset;

    public OffsetShape(float f, Shape shape) {
        // Example: new OffsetShape(2, new OffsetShape(3, s)) stores s with an offset of 5.
        while (shape instanceof OffsetShape) {
            OffsetShape offsetShape = (OffsetShape) shape;
            shape = offsetShape.shape;
            f += offsetShape.offset;
        }
        this.shape = shape;
        this.offset = f;
    }

    @Override
    public final float getSize(RectF rectF) {
        // Example: an inner size of 4 with an offset of -6 gives 0, not -2.
        return Math.max(0.0f, this.shape.getSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetShape)) {
            return false;
        }
        OffsetShape offsetShape = (OffsetShape) obj;
        return this.shape.equals(offsetShape.shape) && this.offset == offsetShape.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.shape, Float.valueOf(this.offset)});
    }
}
