/*
 * Touch listener whose type selects the behaviour. Types 0 and 1 map touch positions on a
 * ColorPickerDialog to hue, or to saturation and value, and consume the event. Any other type
 * forwards the view and event to the container's static a method and returns its result.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;

public final class TouchHandler implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.type) {
            case 0:
                ColorPickerDialog colorPicker = (ColorPickerDialog) target;
                float y = event.getY();
                // A 12·density inset at top and bottom is excluded, then the result is clamped to
                // 0..1. Example: density 1, height 224, y 112 gives 100/200 = 0.5, so hue is 180.
                float hue = Math.min(Math.max(0.0f, (y - ColorPickerDialog.density * 12.0f) / (((float) colorPicker.hueBar.getHeight()) - ColorPickerDialog.density * 24.0f)), 1.0f);
                colorPicker.setHsv((1.0f - hue) * 360.0f, colorPicker.valueFields[1].getValue(), colorPicker.valueFields[2].getValue());
                return true;
            case 1:
                ColorPickerDialog colorp = (ColorPickerDialog) target;
                // x over width, clamped; x 50 on width 200 gives saturation 0.25.
                float saturation = Math.min(Math.max(event.getX() / ((float) colorp.colorPanel.getWidth()), 0.0f), 1.0f);
                colorp.setHsv(colorp.valueFields[0].getValue(), saturation, colorp.valueFields[2].getValue());
                // Inverted so the top edge is 1; y 50 on height 200 gives value 0.75.
                float value = 1.0f - Math.min(Math.max(event.getY() / ((float) colorp.colorPanel.getHeight()), 0.0f), 1.0f);
                colorp.setHsv(colorp.valueFields[0].getValue(), colorp.valueFields[1].getValue(), value);
                return true;
            default:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) target, view, event);
        }
    }
}
