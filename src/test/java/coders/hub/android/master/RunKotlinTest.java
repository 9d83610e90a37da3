/*
 * Tests the Kotlin runner screen under Robolectric against a local MockWebServer, and holds the
 * static helpers that JavaToKotlinTest reuses for the result sheet, server errors and offline
 * mode. setUp publishes the server URL in a system property before building the activity, and
 * tearDown undoes both. Replies are handled away from the test thread, so await polls a condition
 * while idling the main looper until the UI catches up. The run test picks a compiler version from
 * the options dialog, then checks the POSTed JSON. Last, it checks the text the result sheet
 * renders from the service's JSON reply.
 */
package coders.hub.android.master;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import coders.hub.android.master.activity.RunKotlinActivity;

import com.rey.material.app.BottomSheetDialog;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Kotlin runner, answered by a local server in the Kotlin service's format. */
@RunWith(RobolectricTestRunner.class)
public class RunKotlinTest {
    private MockWebServer server;
    private RunKotlinActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("androidnetworking.server", server.url("/").toString());
        activity = Robolectric.buildActivity(RunKotlinActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("androidnetworking.server");
        server.shutdown();
    }

    /**
     * Polls at most 1000 times with a 10 ms sleep each, about ten seconds in all, idling the main
     * looper after each sleep so that queued callbacks run; the final assert fails the test if the
     * condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The result sheet shows the text; copy puts it on the clipboard with a toast; close dismisses it. */
    static void sheetShowsCopiesAndCloses(Activity activity, String shown) throws InterruptedException {
        // Waits until the latest dialog is a bottom sheet, since the reply is handled
        // asynchronously.
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
        // This editText_note is looked up on the sheet, not on the activity.
        assertEquals(shown, ((TextView) sheet.findViewById(R.id.editText_note)).getText().toString());

        sheet.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Only the latest toast is checked, so the copy click must be what showed it.
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.close).performClick();
        // The looper is idled so that any queued dismissal runs before the sheet is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    /** A server error hides the progress view and opens no sheet. */
    static void serverErrorHidesProgress(Activity activity, MockWebServer server) throws Exception {
        // This is a 500 status that still has a body; the helper expects no sheet even though text
        // came back.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        activity.findViewById(R.id.fabRun).performClick();
        // Blocks until the request reaches the server, so the wait below starts only after the
        // call went out.
        server.takeRequest();
        await(() -> activity.findViewById(R.id.progressView).getVisibility() == View.GONE);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    /** Offline, the button shows the no-network dialog, which its button closes, and sends nothing. */
    static void offlineShowsNoNetworkDialog(Activity activity, MockWebServer server) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a disconnected Wi-Fi network the active one, which the button must treat as
        // offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        activity.findViewById(R.id.fabRun).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.there_is_no_net),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The progress view stays hidden, because no request is started.
        assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Zero recorded requests proves that the click sent nothing.
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Matches list entries by their String.valueOf text and clicks the first equal one, passing
     * the position as both position and id with no view; if none matches, it throws an
     * AssertionError naming the item.
     */
    private static void clickItem(AlertDialog dialog, String item) {
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " not listed");
    }

    @Test
    public void runPostsCodeVersionAndArgumentsAndShowsOutputErrorsAndException() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"text\":\"<outStream>Hello\\n</outStream>\","
                + "\"errors\":{\"File.kt\":[{\"interval\":{\"start\":{\"line\":1,\"ch\":4},\"end\":{\"line\":1,\"ch\":5}},"
                + "\"message\":\"Unresolved reference: x\",\"severity\":\"ERROR\"}]},"
                + "\"exception\":{\"fullName\":\"java.lang.IllegalStateException\",\"message\":\"boom\"}}"));
        // Menu item 2 opens the version list, and choosing 1.9.25 puts that version into the
        // request path.
        activity.onOptionsItemSelected(new RoboMenuItem(2));
        clickItem((AlertDialog) ShadowDialog.getLatestDialog(), "1.9.25");
        activity.argsInput.setText("a b");
        activity.findViewById(R.id.fabRun).performClick();
        // This is asserted right after the click, before the request is awaited.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressView).getVisibility());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/1.9.25/compiler/run", request.getPath());
        // The body is JSON holding args from argsInput and a files array whose first entry is the
        // editor's default program, named File.kt.
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("a b", body.getString("args"));
        JSONObject file = body.getJSONArray("files").getJSONObject(0);
        assertEquals("File.kt", file.getString("name"));
        assertEquals("fun main() {\n    println(\"Hello, world!\")\n}", file.getString("text"));

        sheetShowsCopiesAndCloses(activity, "Hello\n\nERROR:(2, 4) Unresolved reference: x\n\nException: java.lang.IllegalStateException boom\n");
    }

    @Test
    public void serverErrorHidesProgressAndShowsNoSheet() throws Exception {
        serverErrorHidesProgress(activity, server);
    }

    @Test
    public void offlineShowsNoNetworkDialogAndSendsNothing() {
        offlineShowsNoNetworkDialog(activity, server);
    }

    @Test
    public void examplesDialogListsBundledExamplesAndLoadsTheChosenOne() throws Exception {
        // Waiting until three example names are listed keeps the dialog count below from racing
        // their loading.
        await(() -> StringUtils.exampleNames.size() == 3);
        // Menu item 1 opens the list of examples.
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCount());
        clickItem(dialog, "Fibonacci.kt");
        // The expected code is read straight from the bundled asset as UTF-8, so the editor must
        // hold the file unchanged.
        String expected = new String(activity.getAssets().open("kotlin_examples/Fibonacci.kt").readAllBytes(), "UTF-8");
        assertEquals(expected, activity.codeEditor.getText().toString());
    }

    @Test
    public void editorIsStretchedToItsScrollersAfterLayout() {
        // Idling runs the layout pass and whatever it queued, so the scrollers have real sizes.
        shadowOf(Looper.getMainLooper()).idle();
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.padding_20);
        int height = activity.findViewById(R.id.code_scroller).getHeight();
        // A non-zero height keeps the next check from passing on a view that was never laid out.
        assertNotEquals(0, height);
        // The editor's minimum size is each scroller's size less padding_20: the vertical scroller
        // sets the height and the horizontal one sets the width.
        assertEquals(height - padding, activity.codeEditor.getMinHeight());
        assertEquals(activity.findViewById(R.id.code_scroller_x).getWidth() - padding, activity.codeEditor.getMinWidth());
    }
}
