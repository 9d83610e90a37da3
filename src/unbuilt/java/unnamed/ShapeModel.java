/*
 * Describes an outline as four corner styles, four corner sizes and four edge styles, with
 * ShapeAppearanceBuilder as its mutable counterpart. fromAttributes reads a shape appearance style
 * from theme attributes into a builder, using getCornerSize to turn each size attribute into a
 * fixed or relative sizing. isRoundRect tests whether the model is a plain rounded rectangle.
 * toBuilder and build move all twelve field references between the two classes. The no-argument
 * constructors of both classes start with round corners, fixed zero sizes and plain edges.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class ShapeModel {
    /**
     * Shared relative sizing with the factor 0.5.
     */
    public static final RelativeCornerSizing HALF_CORNER = new RelativeCornerSizing(0.5f);

    /**
     * Corner styles go clockwise from top left, and each pairs with the size field of the same
     * position.
     */
    public CornerStyle topLeftCorner;
    public CornerStyle topRightCorner;
    public CornerStyle bottomRightCorner;
    public CornerStyle bottomLeftCorner;

    public CornerSizing topLeftCornerSize;
    public CornerSizing topRightCornerSize;
    public CornerSizing bottomRightCornerSize;
    public CornerSizing bottomLeftCornerSize;

    /**
     * isRoundRect counts an edge as plain only when its class is exactly EdgeStyle, so any
     * subclass fails that test.
     */
    public EdgeStyle topEdge;
    public EdgeStyle rightEdge;
    public EdgeStyle bottomEdge;
    public EdgeStyle leftEdge;

    /**
     * Defaults are four round corner styles, four fixed sizes of zero and four plain edges.
     */
    public ShapeModel() {
        this.topLeftCorner = new RoundCornerStyle();
        this.topRightCorner = new RoundCornerStyle();
        this.bottomRightCorner = new RoundCornerStyle();
        this.bottomLeftCorner = new RoundCornerStyle();

        this.topLeftCornerSize = new FixedCornerSizing(0.0f);
        this.topRightCornerSize = new FixedCornerSizing(0.0f);
        this.bottomRightCornerSize = new FixedCornerSizing(0.0f);
        this.bottomLeftCornerSize = new FixedCornerSizing(0.0f);

        this.topEdge = new EdgeStyle();
        this.rightEdge = new EdgeStyle();
        this.bottomEdge = new EdgeStyle();
        this.leftEdge = new EdgeStyle();
    }

    // Leaves every field unset; the caller assigns all of them.
    public ShapeModel(int marker) {
    }

    /**
     * Reads shape appearance attributes from theme i, with style i2 layered over it when i2 is
     * nonzero. Index 0 gives a default corner family, and the per-corner families at indices 1 to
     * 4 fall back to it. Index 5 gives a default size, itself falling back to the shape argument,
     * and the per-corner sizes at indices 6 to 9 fall back to that. For example, with only index 0
     * set to 1, every corner gets CornerStyles.forFamily(1) and the passed shape as its size.
     */
    public static ShapeAppearanceBuilder fromAttributes(Context context, int i, int i2, CornerSizing shape) {
        // Wrapping the first wrapper again applies i2 on top of the theme from i, so values from
        // i2 take precedence.
        Context contextWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            contextWrapper = new ContextThemeWrapper(contextWrapper, i2);
        }
        TypedArray obtain = contextWrapper.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE);
        try {
            int i3 = obtain.getInt(0, 0);
            int i4 = obtain.getInt(3, i3);
            int i5 = obtain.getInt(4, i3);
            int i6 = obtain.getInt(2, i3);
            int i7 = obtain.getInt(1, i3);
            CornerSizing cornerSize = getCornerSize(obtain, 5, shape);
            CornerSizing cornerSize2 = getCornerSize(obtain, 8, cornerSize);
            CornerSizing cornerSize3 = getCornerSize(obtain, 9, cornerSize);
            CornerSizing cornerSize4 = getCornerSize(obtain, 7, cornerSize);
            CornerSizing cornerSize5 = getCornerSize(obtain, 6, cornerSize);

            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = CornerStyles.forFamily(i4);
            float cornerSizeValue = ShapeAppearanceBuilder.getCornerSizeValue(builder.topLeftCorner);
            if (cornerSizeValue != -1.0f) {
                builder.topLeftCornerSize = new FixedCornerSizing(cornerSizeValue);
            }
            builder.topLeftCornerSize = cornerSize2;
            builder.topRightCorner = CornerStyles.forFamily(i5);
            float cornerSizeValue2 = ShapeAppearanceBuilder.getCornerSizeValue(builder.topRightCorner);
            if (cornerSizeValue2 != -1.0f) {
                builder.topRightCornerSize = new FixedCornerSizing(cornerSizeValue2);
            }
            builder.topRightCornerSize = cornerSize3;
            builder.bottomRightCorner = CornerStyles.forFamily(i6);
            float cornerSizeValue3 = ShapeAppearanceBuilder.getCornerSizeValue(builder.bottomRightCorner);
            if (cornerSizeValue3 != -1.0f) {
                builder.bottomRightCornerSize = new FixedCornerSizing(cornerSizeValue3);
            }
            builder.bottomRightCornerSize = cornerSize4;
            builder.bottomLeftCorner = CornerStyles.forFamily(i7);
            float cornerSizeValue4 = ShapeAppearanceBuilder.getCornerSizeValue(builder.bottomLeftCorner);
            if (cornerSizeValue4 != -1.0f) {
                builder.bottomLeftCornerSize = new FixedCornerSizing(cornerSizeValue4);
            }
            builder.bottomLeftCornerSize = cornerSize5;
            return builder;
        } finally {
            obtain.recycle();
        }
    }

    /**
     * Returns shape when the attribute is absent or of another type. TYPE_DIMENSION (5) becomes a
     * fixed pixel size through the display metrics, so 8dp at density 2 gives 16. TYPE_FRACTION
     * (6) becomes a relative size read against base 1, so 50% gives 0.5.
     */
    public static CornerSizing getCornerSize(TypedArray typedArray, int i, CornerSizing shape) {
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue == null) {
            return shape;
        }
        int i2 = peekValue.type;
        if (i2 == 5) {
            return new FixedCornerSizing(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
        }
        return i2 == 6 ? new RelativeCornerSizing(peekValue.getFraction(1.0f, 1.0f)) : shape;
    }

    /**
     * True only when every edge is exactly EdgeStyle, every corner is round, and all four sizes
     * resolve to the same float for rectF. Fixed sizes of 8, 8, 8 and 4 fail the size test.
     */
    public final boolean isRoundRect(RectF rectF) {
        boolean edgesDefault = this.leftEdge.getClass().equals(EdgeStyle.class) && this.rightEdge.getClass().equals(EdgeStyle.class) && this.topEdge.getClass().equals(EdgeStyle.class) && this.bottomEdge.getClass().equals(EdgeStyle.class);
        float size = this.topLeftCornerSize.resolve(rectF);
        boolean sizesEqual = this.topRightCornerSize.resolve(rectF) == size && this.bottomLeftCornerSize.resolve(rectF) == size && this.bottomRightCornerSize.resolve(rectF) == size;
        boolean cornersRound = this.topRightCorner instanceof RoundCornerStyle && this.topLeftCorner instanceof RoundCornerStyle && this.bottomRightCorner instanceof RoundCornerStyle && this.bottomLeftCorner instanceof RoundCornerStyle;
        return edgesDefault && sizesEqual && cornersRound;
    }

    /**
     * Builds a builder with every field unset, fills it with fresh defaults and then replaces them
     * with this model's values. The builder therefore shares this model's style and size objects.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = new RoundCornerStyle();
        builder.topRightCorner = new RoundCornerStyle();
        builder.bottomRightCorner = new RoundCornerStyle();
        builder.bottomLeftCorner = new RoundCornerStyle();
        builder.topLeftCornerSize = new FixedCornerSizing(0.0f);
        builder.topRightCornerSize = new FixedCornerSizing(0.0f);
        builder.bottomRightCornerSize = new FixedCornerSizing(0.0f);
        builder.bottomLeftCornerSize = new FixedCornerSizing(0.0f);
        builder.topEdge = new EdgeStyle();
        builder.rightEdge = new EdgeStyle();
        builder.bottomEdge = new EdgeStyle();
        new EdgeStyle();
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }

    /**
     * Mutable holder for the same twelve fields. build hands over its current references without
     * copying, so reassigning a builder field afterwards leaves an already built model unchanged.
     */
    public static final class ShapeAppearanceBuilder {
        public CornerStyle topLeftCorner;
        public CornerStyle topRightCorner;
        public CornerStyle bottomRightCorner;
        public CornerStyle bottomLeftCorner;

        public CornerSizing topLeftCornerSize;
        public CornerSizing topRightCornerSize;
        public CornerSizing bottomRightCornerSize;
        public CornerSizing bottomLeftCornerSize;

        public EdgeStyle topEdge;
        public EdgeStyle rightEdge;
        public EdgeStyle bottomEdge;
        public EdgeStyle leftEdge;

        public ShapeAppearanceBuilder() {
            this.topLeftCorner = new RoundCornerStyle();
            this.topRightCorner = new RoundCornerStyle();
            this.bottomRightCorner = new RoundCornerStyle();
            this.bottomLeftCorner = new RoundCornerStyle();
            this.topLeftCornerSize = new FixedCornerSizing(0.0f);
            this.topRightCornerSize = new FixedCornerSizing(0.0f);
            this.bottomRightCornerSize = new FixedCornerSizing(0.0f);
            this.bottomLeftCornerSize = new FixedCornerSizing(0.0f);
            this.topEdge = new EdgeStyle();
            this.rightEdge = new EdgeStyle();
            this.bottomEdge = new EdgeStyle();
            this.leftEdge = new EdgeStyle();
        }

        // Leaves every field unset; the caller assigns all of them.
        public ShapeAppearanceBuilder(int marker) {
        }

        /**
         * Returns the size stored on a round or cut corner style and -1 for any other style, and
         * fromAttributes treats -1 as the no-size marker.
         */
        public static float getCornerSizeValue(CornerStyle cornerTreatment) {
            if (cornerTreatment instanceof RoundCornerStyle) {
                return ((RoundCornerStyle) cornerTreatment).size;
            }
            return cornerTreatment instanceof CutCornerStyle ? ((CutCornerStyle) cornerTreatment).size : -1.0f;
        }

        /**
         * The marker constructor skips creating default objects, which the twelve copies below
         * would replace anyway.
         */
        public final ShapeModel build() {
            ShapeModel shapeModel = new ShapeModel(0);
            shapeModel.topLeftCorner = this.topLeftCorner;
            shapeModel.topRightCorner = this.topRightCorner;
            shapeModel.bottomRightCorner = this.bottomRightCorner;
            shapeModel.bottomLeftCorner = this.bottomLeftCorner;
            shapeModel.topLeftCornerSize = this.topLeftCornerSize;
            shapeModel.topRightCornerSize = this.topRightCornerSize;
            shapeModel.bottomRightCornerSize = this.bottomRightCornerSize;
            shapeModel.bottomLeftCornerSize = this.bottomLeftCornerSize;
            shapeModel.topEdge = this.topEdge;
            shapeModel.rightEdge = this.rightEdge;
            shapeModel.bottomEdge = this.bottomEdge;
            shapeModel.leftEdge = this.leftEdge;
            return shapeModel;
        }
    }
}
