/*
 * Animator evaluator that blends two 3x3 matrices entry by entry. The same scratch arrays and
 * output matrix are reused on every call, so one instance must not serve two animations at once.
 * Callers that keep a result must copy it before the next evaluation.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {

    /**
     * Nine-slot scratch buffers match Matrix.getValues and avoid allocating on every animation
     * frame.
     */
    private final float[] mTempStartValues = new float[9];

    private final float[] mTempEndValues = new float[9];

    private final Matrix mTempMatrix = new Matrix();

    // Returns a shared matrix that is overwritten on each call.
    public Matrix interpolate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(mTempStartValues);
        endValue.getValues(mTempEndValues);
        for (int i = 0; i < 9; i++) {
            // Each blended entry is written back into the end buffer in place, which works because
            // each entry depends only on its own start and end values.
            mTempEndValues[i] = CommonUtils.lerp(mTempEndValues[i], mTempStartValues[i], fraction, mTempStartValues[i]);
        }
        mTempMatrix.setValues(mTempEndValues);
        return mTempMatrix;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Matrix) startValue, (Matrix) endValue);
    }
}
