/*
 * Adapts a CarouselLayoutManager to the LayoutHelper offset queries: the start, carousel and end
 * offsets are read straight from the manager, and padding is reported as zero at both ends.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollHelper extends LayoutHelper {
    public final CarouselLayoutManager carouselManager;

    public CarouselScrollHelper(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.carouselManager = carouselLayoutManager;
    }

    @Override
    public final int getStartOffset() {
        return this.carouselManager.o;
    }

    @Override
    public final int getCarouselOffset() {
        return this.carouselManager.I();
    }

    @Override
    public final int getEndOffset() {
        RecyclerView.LayoutManager layoutManager = this.carouselManager;
        // The end offset is the manager's n minus its J() result, read through the
        // RecyclerView.LayoutManager view of the same object.
        return layoutManager.n - layoutManager.J();
    }

    @Override
    public final int getStartPadding() {
        // Both paddings are zero, so callers get the raw manager offsets.
        return 0;
    }

    @Override
    public final int getEndPadding() {
        return 0;
    }
}
