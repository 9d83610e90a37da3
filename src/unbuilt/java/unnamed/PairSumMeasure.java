package unnamed;

public final class PairSumMeasure
extends FloatMeasure {
    // 0 adds the leading extent to the base, 1 the trailing extent, any other kind gives the base alone
    public final int kind;
    public final MeasuredLayout metrics;

    public PairSumMeasure(MeasuredLayout metrics, int n) {
        super(metrics);
        this.kind = n;
        this.metrics = metrics;
    }

    @Override
    public final float value() {
        float second;
        float first;
        int n = this.kind;
        LayoutMetrics metrics = this.metrics;
        switch (n) {
            case 0: {
                first = metrics.base;
                second = metrics.leading;
                return first + second;
            }
            case 1: {
                first = metrics.base;
                second = metrics.trailing;
                return first + second;
            }
        }
        return metrics.base;
    }
}
