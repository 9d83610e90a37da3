/*
 * Opens the colour selector dialog from its card on the main screen and works its fields, its hue
 * strip, its square, and its copy button. Setting a field's text fires the dialog's listeners, so
 * the red, green, and blue fields, the hue, saturation, and value fields, and the hex label are
 * all recomputed from one another. Touches are sent as a single ACTION_DOWN at a fraction of the
 * view's size. The dialog starts white, as the first check shows.
 */
package coders.hub.android.master;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import coders.hub.android.master.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The colour selector card's dialog. */
@RunWith(RobolectricTestRunner.class)
public class ColorSelectorTest {
    private MainActivity main;
    private Dialog dialog;

    @Before
    public void openFromTheCard() {
        // The card click is what builds and shows the dialog; idling runs anything the click
        // posted.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cv_color_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text listener, which is what updates the other fields.
     */
    private void type(int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    @Test
    public void rgbAndHsvFieldsConvertIntoEachOther() {
        assertEquals("#FFFFFF", text(R.id.hex));
        // White with red at 0 is cyan (0, 255, 255), which gives hue 180, saturation 100, and
        // value 100.
        type(R.id.red, "0");
        assertEquals("180", text(R.id.hue));
        assertEquals("100", text(R.id.saturation));
        assertEquals("100", text(R.id.value));
        assertEquals("#00FFFF", text(R.id.hex));

        type(R.id.hue, "120");
        // Hue 120 at full saturation and full value is pure green.
        assertEquals("0", text(R.id.red));
        assertEquals("255", text(R.id.green));
        assertEquals("0", text(R.id.blue));
        type(R.id.value, "50");
        // Value 50 scales 255 to 127.5, which rounds to 128 or 0x80, so the colour is #008000.
        assertEquals("#008000", text(R.id.hex));
        // A number past the int range is clamped like any other too large value.
        type(R.id.blue, "99999999999");
        assertEquals("#0080FF", text(R.id.hex));
    }

    private void touch(int id, float x, float y) {
        View view = dialog.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; a press alone is enough to move the selection.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * view.getWidth(), y * view.getHeight(), 0));
    }

    @Test
    public void touchingTheHueStripAndTheSquareSetsTheColour() {
        // The top-right corner of the square is full saturation and full value, and the hue is
        // still 0, so the colour is red.
        touch(R.id.color_square, 1f, 0f);
        assertEquals("#FF0000", text(R.id.hex));
        View strip = dialog.findViewById(R.id.hue_strip);
        touch(R.id.hue_strip, 0f, 0.5f);
        // The strip keeps an inset of 6dp at each end and maps the top to 360. At half height,
        // (h/2 − 6dp)/(h − 12dp) is exactly 0.5 whatever the height, so the hue is 180.
        assertEquals(Math.round(360 * (1 - (strip.getHeight() / 2f - 12 * 0.5f * main.getResources().getDisplayMetrics().density)
                / (strip.getHeight() - 24 * 0.5f * main.getResources().getDisplayMetrics().density))), Integer.parseInt(text(R.id.hue)));
        touch(R.id.color_square, 0.5f, 1f);
        // The bottom edge of the square is value 0, which is black whatever the hue and
        // saturation.
        assertEquals("0", text(R.id.value));
        assertEquals("#000000", text(R.id.hex));
    }

    @Test
    public void theCopyButtonPutsTheHexColourOnTheClipboard() {
        // Starting from white, green at 128 (0x80) gives #FF80FF.
        type(R.id.green, "128");
        dialog.findViewById(R.id.hex_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#FF80FF", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The button also shows a toast that confirms the copy.
        assertEquals(main.getString(R.string.hex_color_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }
}
