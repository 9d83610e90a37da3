/*
 * Draws shapes into an offscreen ARGB_8888 bitmap through an Android Canvas, then either copies it
 * onto a SurfaceView's surface or reads its pixels into an int array. Inherited drawing state such
 * as colors, width, cap and join is mirrored into a FILL paint and a STROKE paint, so each shape
 * can be filled, stroked or both. Points arrive one at a time through addPoint and are grouped by
 * pathMode into lines, quads or a polyline; drawPoints finishes the shape and resets the mode. The
 * canvas stays null until createBitmap runs, which setSize calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CanvasRenderer extends BaseRenderer {
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public Canvas canvas;
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint;
    public final Paint bitmapPaint;
    /**
     * Two-float scratch buffer for Matrix.mapPoints in drawPoints, allocated on first use and then
     * reused.
     */
    public float[] mappedPoint;

    public CanvasRenderer() {
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    public final void beginFrame() {
        // Each frame starts with an identity transform and an empty point buffer, so no transform
        // or points carry over from the previous frame.
        if (!initialized) {
            initialize();
        }

        resetMatrix();
        pointCount = 0;
    }

    @Override
    public final void intHint(final int val) { }

    @Override
    public final void resetState() {
        // 17 is one of the quad modes in addPoint, so points added after a reset are grouped in
        // fours.
        pathMode = 17;
        pointCount = pendingCount = 0;
    }

    @Override
    public final void setSize(final int width, final int height) {
        this.width = width;
        this.height = height;
        // createBitmap sizes the new bitmap from the width and height stored just above, so they
        // must be set first.
        createBitmap();
        onSizeChanged();
    }

    @Override
    public final boolean isSquareCap(final int mode) {
        return mode == 4;
    }

    @Override
    public final void restoreCanvas() {
        canvas.restore();
    }

    @Override
    public final void saveCanvas() {
        // Saves only the transform, so restoreCanvas undoes translations and scales but not clips.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
    }

    @Override
    public final void resetMatrix() {
        canvas.setMatrix(new Matrix());
    }

    @Override
    public final void flushFrame(){
        context.flush();
    }

    @Override
    public final void presentFrame() {
        // In surface mode the whole bitmap is drawn at identity onto the locked surface canvas;
        // otherwise its pixels are copied into the pixels array.
        if (useSurfaceView) {
            Canvas canvas = null;
            final SurfaceView surfaceView = context.surfaceView;
            final SurfaceHolder holder = surfaceView != null ? surfaceView.getHolder() : null;
            if (holder != null) {
                try {
                    canvas = holder.lockCanvas(null);
                    if (canvas != null) {
                        canvas.drawBitmap(bitmap, new Matrix(), null);
                    }
                } finally {
                    // Posting in finally releases the surface even if drawBitmap throws, but only
                    // when lockCanvas actually returned a canvas.
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        } else {
            loadPixels();
        }

        presented = true;
        // Worked example: with w 100, h 50 and bounds left 30, top 10, right 60, bottom 20, the
        // steps give left 0, top 0, right 100, bottom 50; for non-negative sizes the bounds always
        // end covering at least the whole surface.
        final int w = width;
        final int h = height;

        // clamp the bounds to the surface size
        if (0 < left) {
            left = 0;
        }

        if (right < 0) {
            right = w < 0 ? w : 0;
        }

        if (0 < top) {
            top = 0;
        }

        if (bottom < 0) {
            bottom = h < 0 ? h : 0;
        }

        if (w < left) {
            left = w < 0 ? 0 : w;
        }

        if (right < w) {
            right = w;
        }

        if (h < top) {
            top = h < 0 ? 0 : h;
        }

        if (bottom < h) {
            bottom = h;
        }
    }

    @Override
    public final void loadPixels() {
        // The array is reallocated only when the size changed; with stride width, pixel (x, y)
        // lands at index y * width + x.
        if (pixels == null || pixels.length != width * height) {
            pixels = new int[width * height];
        }
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Override
    public final void createBitmap() {
        if (bitmap != null) {
            // Recycling frees the old bitmap before replacing it, and the canvas is rebuilt
            // because the old one still targets the recycled bitmap.
            bitmap.recycle();
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        canvas = new Canvas(bitmap);
    }

    @Override
    public final void clearCanvas() {
        canvas.drawColor(clearColor);
    }

    @Override
    public final void applyColorFilter() {
        super.applyColorFilter();
        // MULTIPLY scales each channel of bitmaps drawn with bitmapPaint by filterColor, tinting
        // them.
        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(filterColor, PorterDuff.Mode.MULTIPLY);

        bitmapPaint.setColorFilter(colorFilter);
    }

    @Override
    public final void drawRect(final float left, final float top, final float right, final float bottom) {
        if (fillEnabled) {
            canvas.drawRect(left, top, right, bottom, fillPaint);
        }

        if (strokeEnabled) {
            canvas.drawRect(left, top, right, bottom, strokePaint);
        }
    }

    @Override
    public final void addPoint(final float x, final float y) {
        int count = pointCount;
        Path path = this.path;
        // mode 20 builds the path directly instead of buffering points
        if (pathMode == 20) {
            // The first point starts the subpath and sets pointCount to 1; later points only call
            // lineTo and leave pointCount at 1.
            if (count == 0) {
                path.reset();
                path.moveTo(x, y);
                pointCount = 1;
                return;
            }

            path.lineTo(x, y);
            return;
        }

        pendingCount = 0;
        // Doubles capacity when full: existing rows are carried over by reference and the upper
        // half gets fresh rows, of which only indices 0 and 1 are written here.
        if (count == points.length) {
            final float[][] temp = new float[count << 1][37];
            System.arraycopy(points, 0, temp, 0, pointCount);
            points = temp;
        }

        float[][] points = this.points;
        int index = pointCount;
        final float[] point = points[index];
        point[0] = x;
        point[1] = y;
        count = ++pointCount;
        int mode = pathMode;
        // Modes other than 5, 16 and 17 only buffer, so mode 3 points wait for drawPoints.
        if (mode != 5) {
            // every four points form a quad
            if ((mode == 16 || mode == 17) && (pointCount % 4) == 0) {
                // index is the slot just filled, so when pointCount reaches 4 index is 3 and the
                // quad's corners are slots 0, 1, 2 and the new point, in that order.
                float[] p0 = points[index - 3];
                float p0x = p0[0];
                float p0y = p0[1];

                float[] p1 = points[index - 2];
                float p1x = p1[0];
                float p1y = p1[1];

                p0 = points[index - 1];
                float p3x = p0[0];
                float p3y = p0[1];
                drawQuad(p0x, p0y, p1x, p1y, p3x, p3y, x, y);
                pointCount = 0;
            }
        } else {
            // every two points form a line
            if (count % 2 == 0) {
                float p0x;
                float p0y;
                float[] p0 = points[index - 1];
                p0x = p0[0];
                p0y = p0[1];
                if (strokeEnabled) {
                    canvas.drawLine(p0x, p0y, x, y, strokePaint);
                }
                pointCount = 0;
            }
        }
    }

    @Override
    public final void drawPoints() {
        int mode = pathMode;

        if (mode == 3 && strokeEnabled && 0 < pointCount) {
            final Matrix matrix = canvas.getMatrix();
            // With a 1-pixel stroke and no transform, each point becomes one pixel set straight
            // into the bitmap; rounding maps (10.4, 3.6) to (10, 4), and points outside the bitmap
            // are skipped.
            if (strokeWidth == 1 && matrix.isIdentity()) {
                if (mappedPoint == null) {
                    mappedPoint = new float[2];
                }

                for (int i = 0; i < pointCount; i++) {
                    mappedPoint[0] = points[i][0];
                    mappedPoint[1] = points[i][1];
                    matrix.mapPoints(mappedPoint);
                    final int x = Math.round(mappedPoint[0]);
                    final int y = Math.round(mappedPoint[1]);
                    final int strokeColor = this.strokeColor;
                    if (0 <= x && 0 <= y && x < width && y < height) {
                        bitmap.setPixel(x, y, strokeColor);
                    }

                    final float ptX = points[i][0];
                    final float ptY = points[i][1];
                    if (mappedPoint == null) {
                        mappedPoint = new float[2];
                    }
                    mappedPoint[0] = ptX;
                    mappedPoint[1] = ptY;
                    matrix.mapPoints(mappedPoint);
                    final int ptx = Math.round(mappedPoint[0]);
                    if (mappedPoint == null) {
                        mappedPoint = new float[2];
                    }
                    mappedPoint[0] = ptX;
                    mappedPoint[1] = ptY;
                    matrix.mapPoints(mappedPoint);
                    final int pty = Math.round(mappedPoint[1]);

                    if (0 <= ptx && 0 <= pty && ptx < width && pty < height) {
                        bitmap.setPixel(ptx, pty, strokeColor);
                    }
                }
            } else {
                // Otherwise each point is a filled circle of diameter strokeWidth, e.g. width 4 at
                // (10, 10) fills the oval bounded by 8 and 12; the stroke paint goes back to
                // STROKE afterwards because every other stroke call uses that style.
                final float halfStrokeWidth = strokeWidth / 2;
                strokePaint.setStyle(Paint.Style.FILL);

                for (int i = 0; i < pointCount; i++) {
                    final float ptX = points[i][0];
                    final float ptY = points[i][1];
                    rect.set(ptX - halfStrokeWidth, ptY - halfStrokeWidth, ptX + halfStrokeWidth, ptY + halfStrokeWidth);
                    canvas.drawOval(rect, strokePaint);
                }
                strokePaint.setStyle(Paint.Style.STROKE);
            }
        } else if (mode == 20) {
            if (!path.isEmpty()) {
                drawCurrentPath();
            }
        }
        // Mode 0 makes later addPoint calls buffer without drawing until a mode is set again.
        pathMode = 0;
    }

    @Override
    public final void drawQuad(final float x1, final float y1, final float x2, final float y2,
                  final float x3, final float y3, final float x4, final float y4) {
        Path path = this.path;

        // The shared path is reset, discarding anything it held, including a polyline built in
        // mode 20.
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.close();

        drawCurrentPath();
    }

    /**
     * Fill is drawn before stroke, so the outline stays on top of the interior.
     */
    public final void drawCurrentPath() {
        if (fillEnabled) {
            canvas.drawPath(path, fillPaint);
        }

        if (strokeEnabled) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public final void setAntiAlias(final int antiAlias) {
        super.setAntiAlias(antiAlias);
        strokePaint.setAntiAlias(antiAlias != 0);
        fillPaint.setAntiAlias(antiAlias != 0);
    }

    @Override
    public final void applyFillColor() {
        super.applyFillColor();
        fillPaint.setColor(fillColor);
        // Clearing the shader lets the flat color take effect.
        fillPaint.setShader(null);
    }

    @Override
    public final void applyStrokeColor() {
        super.applyStrokeColor();
        strokePaint.setColor(strokeColor);
        strokePaint.setShader(null);
    }

    @Override
    public final void resetPaints() {
        setAntiAlias(0);
        strokePaint.setAntiAlias(false);
        fillPaint.setAntiAlias(false);
    }

    @Override
    public final void setStrokeJoin(final int join) {
        strokeJoin = join;
        // Join codes: 8 is miter, 2 round, and any other value bevel.
        strokePaint.setStrokeJoin(join == 8 ? Paint.Join.MITER :
                (join == 2 ? Paint.Join.ROUND : Paint.Join.BEVEL));
    }

    @Override
    public final void setStrokeCap(final int cap) {
        strokeCap = cap;
        // Cap code 4 means square, the same code isSquareCap tests; 2 is round and anything else
        // butt.
        strokePaint.setStrokeCap(cap == 2 ? Paint.Cap.ROUND :
                (cap == 4 ? Paint.Cap.SQUARE : Paint.Cap.BUTT));
    }

    @Override
    public final void setStrokeWidth(final float strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final BitmapFrame createFrame() {
        return newFrame(width, height);
    }

    @Override
    public final void releaseBitmap() {
        // The field keeps pointing at the recycled bitmap until createBitmap replaces it.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
