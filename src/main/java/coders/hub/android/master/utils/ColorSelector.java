/*
 * Builds a color-picker dialog on first showDialog and reuses it: a saturation/value square, a hue
 * strip, six numeric fields (red, green, blue, hue, saturation, value) and a hex label with a copy
 * button. Each input, whether a touch on the square or strip or typing in a field, ends in setRgb
 * or setHsv. These clamp the input and push the one resulting color into every view, so all of
 * them stay in step. ValueEditText mutes its own callback while the setters rewrite its text, so
 * updates do not loop back. The setters use views assigned only inside showDialog, so they work
 * only after it has run once.
 */
package coders.hub.android.master.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import coders.hub.android.master.R;

public class ColorSelector {

    private LinearLayout container;

    private ColorSquare colorSquare;
    /**
     * Index 0 is red, 1 green, 2 blue; the parallel hsvFields holds hue, saturation and value in
     * that order. Both are filled from the layout in showDialog.
     */
    private ValueEditText[] rgbFields = new ValueEditText[3];
    private ValueEditText[] hsvFields = new ValueEditText[3];
    private HueStrip hueStrip;
    
    private TextView hexText;
    /**
     * Loaded on the first setter call, then recolored in place on each later call.
     */
    private GradientDrawable selectionBackground;

    /**
     * Half a dip in pixels, so "12 * dpUnit" is 6dp; at density 2 this is 1.0 px. It is static, so
     * each new ColorSelector overwrites it for the drawing code of every nested view.
     */
    private static float dpUnit;
    private Context context;
    private AlertDialog dialog;

    public ColorSelector(Context context) {
        this.context = context;
        dpUnit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Keeps red and green from the fields' stored values and changes only blue; setGreen and
     * setRed below do the same for their own channel.
     */
    public void setBlue(float blueValue) {
        setRgb(rgbFields[0].getValue(), rgbFields[1].getValue(), blueValue);
    }

    /**
     * Sets HSV brightness, keeping the stored hue and saturation.
     */
    public void setValue(float value) {
        setHsv(hsvFields[0].getValue(), hsvFields[1].getValue(), value);
    }

    public void setGreen(float greenValue) {
        setRgb(rgbFields[0].getValue(), greenValue, rgbFields[2].getValue());
    }

    /**
     * Clamps hue to 0..360 and saturation and value to 0..1; for example (400, 0.5, 2) becomes
     * (360, 0.5, 1). The strip and square take hue as a 0..1 fraction, while the fields get
     * degrees.
     */
    @SuppressLint("NewApi")
    public void setHsv(float hueValue, float saturationValue, float value) {
        // Adjust to valid range and update state
        float newHue = Math.min(Math.max(hueValue, 0f), 360f);
        float newSaturation = Math.min(Math.max(saturationValue, 0f), 1f);
        float newValue = Math.min(Math.max(value, 0f), 1f);
        hueStrip.setHue(newHue / 360.0f);
        colorSquare.setHue(newHue / 360.0f);
        // Saturation runs left to right and value bottom to top; with a 300 px wide square, s=0.5
        // and v=0.25 put the cursor at x=150, three quarters of the way down.
        colorSquare.setCursor(newSaturation * colorSquare.getWidth(), (1.0f - newValue) * colorSquare.getHeight());
        int newColor = Color.HSVToColor(new float[] { newHue, newSaturation, newValue });
        hsvFields[0].setValue(newHue);
        hsvFields[1].setValue(newSaturation);
        hsvFields[2].setValue(newValue);
        // The RGB fields take the integer channels of the HSV color; ValueEditText.setValue mutes
        // their callbacks, so this does not re-enter setRgb.
        rgbFields[0].setValue(Color.red(newColor));
        rgbFields[1].setValue(Color.green(newColor));
        rgbFields[2].setValue(Color.blue(newColor));
        // The mask drops the alpha byte, so 0xFFFF8000 prints as "#FF8000".
        hexText.setText(String.format("#%06X", 0xFFFFFF & newColor));
        // The label text turns white on dark colors (value below 0.5) and black otherwise, to stay
        // readable on its own background.
        hexText.setTextColor(newValue < 0.5 ? Color.WHITE : Color.BLACK);
        if (selectionBackground == null) {
            selectionBackground = (GradientDrawable) context.getResources()
                .getDrawable(R.drawable.color_selector_selection_background);
        }
        selectionBackground.setColor(newColor);
        // setBackground needs API 16; older devices use the older setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hexText.setBackground(selectionBackground);
        } else {
            hexText.setBackgroundDrawable(selectionBackground);
        }
    }

    public void setHue(float hueValue) {
        setHsv(hueValue, hsvFields[1].getValue(), hsvFields[2].getValue());
    }

    /**
     * Clamps each channel to 0..255, then truncates it to int for the color math, so 127.9 is
     * treated as 127. The HSV fields, square and strip all follow from RGBToHSV on those ints.
     */
    @SuppressLint("NewApi")
    public void setRgb(float redValue, float greenValue, float blueValue) {
        // Adjust to valid range and update state
        float newRed = Math.min(Math.max(redValue, 0f), 255f);
        float newGreen = Math.min(Math.max(greenValue, 0f), 255f);
        float newBlue = Math.min(Math.max(blueValue, 0f), 255f);
        float[] newHsv = new float[3];
        // Fills newHsv with hue in degrees 0..360 and saturation and value in 0..1.
        Color.RGBToHSV((int) newRed, (int) newGreen, (int) newBlue, newHsv);
        int newColor = Color.rgb((int) newRed, (int) newGreen, (int) newBlue);
        hueStrip.setHue(newHsv[0] / 360.0f);
        colorSquare.setHue(newHsv[0] / 360.0f);
        colorSquare.setCursor(newHsv[1] * colorSquare.getWidth(), (1.0f - newHsv[2]) * colorSquare.getHeight());
        hsvFields[0].setValue(newHsv[0]);
        hsvFields[1].setValue(newHsv[1]);
        hsvFields[2].setValue(newHsv[2]);
        // The fields store the clamped float, not the truncated int; setValue shows its integer
        // part in the text.
        rgbFields[0].setValue(newRed);
        rgbFields[1].setValue(newGreen);
        rgbFields[2].setValue(newBlue);
        hexText.setText(String.format("#%06X", 0xffffff & newColor));
        hexText.setTextColor(newHsv[2] < 0.5 ? Color.WHITE : Color.BLACK);
        if (selectionBackground == null) {
            selectionBackground = (GradientDrawable) context.getResources()
                .getDrawable(R.drawable.color_selector_selection_background);
        }
        selectionBackground.setColor(newColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hexText.setBackground(selectionBackground);
        } else {
            hexText.setBackgroundDrawable(selectionBackground);
        }
    }

    public void setRed(float redValue) {
        setRgb(redValue, rgbFields[1].getValue(), rgbFields[2].getValue());
    }

    public void setSaturation(float saturationValue) {
        setHsv(hsvFields[0].getValue(), saturationValue, hsvFields[2].getValue());
    }

    /**
     * The view tree and dialog are built only on the first call; later calls just show the same
     * dialog again.
     */
    public void showDialog() {
        if (dialog == null) {
            // Dialog root
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle(R.string.color_selector);

            // Dialog view
            container = (LinearLayout) View.inflate(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Dialog),
                R.layout.color_selector, null);
            // These ids must resolve to ColorSquare, HueStrip and ValueEditText, or the generic
            // findViewById assignments fail with a cast error.
            colorSquare = container.findViewById(R.id.color_square);
            hueStrip = container.findViewById(R.id.hue_strip);
            rgbFields[0] = container.findViewById(R.id.red);
            rgbFields[1] = container.findViewById(R.id.green);
            rgbFields[2] = container.findViewById(R.id.blue);
            hsvFields[0] = container.findViewById(R.id.hue);
            hsvFields[1] = container.findViewById(R.id.saturation);
            hsvFields[2] = container.findViewById(R.id.value);

            // configure callbacks
            rgbFields[0].setCallback(new ValueEditText.ValueCallback() {
                @Override
                public void onValueChanged(float value) {
                    setRed(value);
                }
            });
            // Each of the six fields routes a typed value to the setter for its own channel, which
            // then refreshes all the other views.
            rgbFields[1].setCallback(new ValueEditText.ValueCallback() {
                @Override
                public void onValueChanged(float value) {
                    setGreen(value);
                }
            });
            rgbFields[2].setCallback(new ValueEditText.ValueCallback() {
                @Override
                public void onValueChanged(float value) {
                    setBlue(value);
                }
            });
            hsvFields[0].setCallback(new ValueEditText.ValueCallback() {
                @Override
                public void onValueChanged(float value) {
                    setHue(value);
                }
            });
            hsvFields[1].setCallback(new ValueEditText.ValueCallback() {
                @Override
                public void onValueChanged(float value) {
                    setSaturation(value);
                }
            });
            hsvFields[2].setCallback(new ValueEditText.ValueCallback() {
                @Override
                public void onValueChanged(float value) {
                    setValue(value);
                }
            });

            // Saturation and value are shown as 0..100; the watcher divides typed text by this
            // scale, so "50" becomes 0.5.
            hsvFields[1].setScale(100f);
            hsvFields[2].setScale(100f);

            hexText = container.findViewById(R.id.hex);
            // Starts at white (any hue, zero saturation, full value). It must come after hexText
            // is assigned, because setHsv writes to it.
            setHsv(360f, 0f, 1f);
            /*** setup View size ***/
            container.requestLayout();

            // Runs after layout, when the square's width is known. The strip is made as tall as
            // the square is wide; in landscape it is also made a fifth as wide, so a 500 px square
            // gives a 100 px strip.
            container.post(new Runnable() {
                @Override
                public void run() {

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) hueStrip.getLayoutParams();
                    lp.height = colorSquare.getWidth();
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        lp.width = (int) (colorSquare.getWidth() / 5d);
                    }
                    hueStrip.setLayoutParams(lp);
                    container.requestLayout();
                    // Makes HueStrip.onDraw rebuild its gradient for the new height.
                    hueStrip.redrawNeeded = true;
                }
            });

            /*** Setup touch events ***/
            hueStrip.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Maps touch Y onto the band inset 12*dpUnit from each end, with the top at
                    // 360. With a 200 px strip and dpUnit 1, y=12 gives 360, y=100 gives
                    // (88/176)=0.5 and so 180, and y=188 or lower gives 0.
                    setHue((1.0f - Math.min(Math.max(0f, (event.getY() - 12 * dpUnit) / (hueStrip.getHeight() - 24 * dpUnit)), 1.0f))
                            * 360.0f);
                    return true;
                }
            });
            colorSquare.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // X sets saturation and Y sets value. They are two calls, so the second reads
                    // the saturation that the first stored in its field.
                    setSaturation(Math.min(Math.max(event.getX() / colorSquare.getWidth(), 0f), 1.0f));
                    setValue(1.0f - Math.min(Math.max(event.getY() / colorSquare.getHeight(), 0f), 1.0f));
                    return true;
                }
            });
            ImageButton copyButton = container.findViewById(R.id.hex_copy);
            copyButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View view) {
                    // Below API 11 only the text ClipboardManager exists; newer devices get a
                    // labeled plain-text ClipData.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(hexText.getText());
                    } else {
                        ((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText(context.getResources().getString(R.string.hex_color),
                                        hexText.getText()));
                    }
                    Toast.makeText(context, R.string.hex_color_copied_to_clipboard, Toast.LENGTH_SHORT).show();
                }
            });


            dialogBuilder.setView(container);
            dialog = dialogBuilder.create();
        }
        dialog.show();
    }

    /**
     * Draws the saturation/value plane for the current hue: a horizontal white-to-hue gradient
     * multiplied by a vertical white-to-black one, with a stroked square cursor on top.
     */
    public static class ColorSquare extends View {
        private LinearGradient valueGradient;
        private LinearGradient hueGradient;
        private ComposeShader composeShader;

        private Paint paint;
        private Paint cursorPaint;
        private float[] hsv;
        /**
         * Set by setHue so the next onDraw rebuilds the hue gradient; it is cleared once that is
         * done.
         */
        private boolean dirty;
        private float cursorX, cursorY;

        public ColorSquare(Context context, AttributeSet attrs) {
            super(context, attrs);
            initState();
        }

        @SuppressLint("NewApi")
        private void initState() {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Hue 0 at full saturation and value until setHue is called.
            hsv = new float[] { 0, 1, 1 };
            dirty = false;
            cursorX = 0;
            cursorY = 0;
        }

        public void setCursor(float x, float y) {
            cursorX = x;
            cursorY = y;
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Init
            if (paint == null) {
                paint = new Paint();
                // Built once, on the first draw, from the height measured then; it is not rebuilt
                // if the view is resized.
                valueGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), 0xFFFFFFFF, 0xFF000000,
                        Shader.TileMode.CLAMP);
            }
            // Rebuilt when the hue changes, since the gradient's end color depends on hsv.
            if (hueGradient == null || dirty) {
                hueGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, 0xFFFFFFFF, Color.HSVToColor(hsv),
                        Shader.TileMode.CLAMP);
                // MULTIPLY combines the two: the top-left stays white, the top-right shows the
                // pure hue, and the bottom row goes black.
                composeShader = new ComposeShader(valueGradient, hueGradient, PorterDuff.Mode.MULTIPLY);
                paint.setShader(composeShader);
                dirty = false;
            }
            // Draw
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
            // Init
            if (cursorPaint == null) {
                cursorPaint = new Paint();
                cursorPaint.setStyle(Paint.Style.STROKE);
                cursorPaint.setStrokeWidth(4 * dpUnit);
            }
            // Draw
            cursorPaint.setColor(cursorY > getMeasuredHeight() / 2 ? Color.WHITE : Color.BLACK);
            // A 20*dpUnit (10dp) box centered on the cursor point.
            canvas.drawRect(cursorX - 10 * dpUnit, cursorY - 10 * dpUnit, cursorX + 10 * dpUnit, cursorY + 10
                    * dpUnit, cursorPaint);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Forces a square: in portrait both sides come from the width spec, in landscape both
            // from the height spec.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            } else {
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
            }
        }

        public void setHue(float hue) {
            // Converts the 0..1 fraction back to degrees for HSVToColor.
            hsv[0] = hue * 360;
            dirty = true;
            invalidate();
        }
    }

    /**
     * Draws a vertical hue gradient and, once a hue is set, a white stroked box marking it.
     */
    public static class HueStrip extends View {
        private float hue;
        private boolean hasHue;
        private LinearGradient gradient;
        private Paint paint;
        private Paint indicatorPaint;

        /**
         * Set by ColorSelector after resizing the strip. While true, every draw rebuilds the paint
         * and gradient from the current height.
         */
        public boolean redrawNeeded;

        public HueStrip(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Init
            if (paint == null || redrawNeeded) {
                paint = new Paint();
                // Seven evenly spaced stops span the band inset 12*dpUnit at top and bottom, the
                // same band the touch handler maps. The first and last stops match, so both ends
                // of the hue range show one color.
                gradient = new LinearGradient(0, 12 * dpUnit, 0, getMeasuredHeight() - 12 * dpUnit, new int[] {
                        0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000 }, null,
                        Shader.TileMode.CLAMP);
                paint.setShader(gradient);
            }
            // Draw
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
            // Init
            if (indicatorPaint == null) {
                indicatorPaint = new Paint();
                indicatorPaint.setStyle(Paint.Style.STROKE);
                indicatorPaint.setStrokeWidth(4 * dpUnit);
                indicatorPaint.setColor(Color.WHITE);
            }
            // Draw
            if (hasHue) {
                // hue is a fraction from 0 to 1, with 1 at the top. The indicator is placed on the
                // inset band that the gradient and the touch use, and clamped into it.
                float y = Math.min(
                        Math.max(12 * dpUnit + (1.0f - hue) * (getMeasuredHeight() - 24 * dpUnit), 12 * dpUnit),
                        getMeasuredHeight() - 12 * dpUnit);
                // The indicator is inset 2*dpUnit from each side and 20*dpUnit tall, centered on
                // the clamped y.
                canvas.drawRect(2 * dpUnit, y - 10 * dpUnit, getMeasuredWidth() - 2 * dpUnit, y + 10 * dpUnit,
                        indicatorPaint);
            }
        }

        /**
         * Takes hue as a 0..1 fraction; the first call also turns on the indicator.
         */
        public void setHue(float hue) {
            this.hue = hue;
            hasHue = true;
            invalidate();
        }
    }

    /**
     * A numeric field that keeps a float value and shows value*scale as an integer. Text the user
     * types is reported through ValueCallback, while text written by setValue is not.
     */
    public static class ValueEditText extends AppCompatEditText {
        private float value;
        private float scale;
        private boolean initialized;
        /**
         * True only while setValue rewrites the text, so that setText's synchronous
         * afterTextChanged does not fire the callback.
         */
        private boolean suppressCallback;
        private ValueCallback callback;

        public ValueEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
            initWatcher();
        }

        private void initWatcher() {
            addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!suppressCallback) {
                        // Empty text counts as 0. The text is parsed as a number and divided by
                        // scale, so "50" in a field with scale 100 gives 0.5; digits past the int
                        // range give a large value that the setters clamp. Text that is not a
                        // number makes parseFloat throw, and a field with no callback set would
                        // throw here on any edit.
                        callback.onValueChanged(s.toString().length() == 0 ? 0.0f : Float.parseFloat(s.toString())
                                / scale);
                    }
                }

            });
            // Starting uninitialized makes the first setValue always write the text.
            initialized = false;
            scale = 1.0f;
        }

        /**
         * Called when its value issues a "user" change
         */
        public static interface ValueCallback {
            public void onValueChanged(float value);
        }

        public float getValue() {
            return value;
        }

        public void setCallback(ValueCallback callback) {
            this.callback = callback;
        }

        /**
         * Only divides typed text and multiplies shown text; the stored value stays unscaled.
         */
        public void setScale(float scale) {
            this.scale = scale;
        }

        /**
         * External value change, does not issue a callback change
         */
        public void setValue(float value) {
            // The value is stored even when the text is left as it is.
            this.value = value;
            suppressCallback = true;
            // The selection is saved so the cursor is kept in place when the text is replaced.
            int start = getSelectionStart();
            int end = getSelectionEnd();
            String currentText = getText().toString();
            // Rewrites the text only when needed, so typing is not disturbed: always on the first
            // call; when the text differs from the scaled value (an empty field that has focus is
            // left empty so the user can clear it and type); or when it has a leading zero such as
            // "07". Non-numeric text here would make parseFloat throw.
            if (!initialized
                    || (!currentText.equals("") || !hasFocus())
                    && (!(currentText.length() > 0) || !(Float.parseFloat(currentText) == (int) (scale * value)))
                    || (currentText.length() > 1 && currentText.startsWith("0"))) {
                // The integer cast truncates, so value 0.256 with scale 100 shows "25".
                setText(Integer.toString((int) (value * scale)));
                currentText = getText().toString();
                // Clamps the old selection to the new length, since the new text may be shorter.
                setSelection(Math.min(start, currentText.length()), Math.min(end, currentText.length()));
            }
            // Turned off only after setText, so user edits fire the callback again.
            suppressCallback = false;
            initialized = true;
        }
    }
}
