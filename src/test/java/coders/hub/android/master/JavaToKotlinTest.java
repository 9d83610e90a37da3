package coders.hub.android.master;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import coders.hub.android.master.activity.JavaToKotlinActivity;

import com.rey.material.app.BottomSheetDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static coders.hub.android.master.RunKotlinTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the Java-to-Kotlin converter, answered by a local server as the Kotlin service answers. */
@RunWith(RobolectricTestRunner.class)
public class JavaToKotlinTest {
    private MockWebServer server;
    private JavaToKotlinActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("androidnetworking.server", server.url("/").toString());
        activity = Robolectric.buildActivity(JavaToKotlinActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("androidnetworking.server");
        server.shutdown();
    }

    @Test
    public void convertSendsTheJavaAndShowsTheKotlinWithCopyAndClose() throws Exception {
        String kotlin = "object Example {\n    @JvmStatic\n    fun main(args: Array<String>) {\n        println(\"Hello, World!\")\n    }\n}";
        server.enqueue(new MockResponse().setBody(kotlin));
        activity.findViewById(R.id.fabRun).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressView).getVisibility());

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/kotlinServer", request.getRequestUrl().encodedPath());
        assertEquals("convertToKotlin", request.getRequestUrl().queryParameter("type"));
        assertEquals(((TextView) activity.findViewById(R.id.editText_note)).getText().toString(),
                request.getRequestUrl().queryParameter("text"));

        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
        assertEquals(kotlin, ((TextView) sheet.findViewById(R.id.editText_note)).getText().toString());

        sheet.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(kotlin, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void serverErrorHidesProgressAndShowsNoSheet() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        activity.findViewById(R.id.fabRun).performClick();
        server.takeRequest();
        await(() -> activity.findViewById(R.id.progressView).getVisibility() == View.GONE);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void offlineShowsNoNetworkDialogAndSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        activity.findViewById(R.id.fabRun).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.there_is_no_net),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, server.getRequestCount());
    }
}
