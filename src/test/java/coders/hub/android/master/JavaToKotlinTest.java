/*
 * Drives the Java-to-Kotlin screen under Robolectric against a local MockWebServer, with a fresh
 * server and activity for each test. setUp starts the server and publishes its URL in the
 * androidnetworking.server system property before building the activity. tearDown clears the
 * property and stops the server. The conversion test checks the outgoing GET itself. The
 * result-sheet checks, and the whole of the error and offline tests, come from the static helpers
 * in RunKotlinTest.
 */
package coders.hub.android.master;

import android.view.View;
import android.widget.TextView;

import coders.hub.android.master.activity.JavaToKotlinActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static coders.hub.android.master.RunKotlinTest.offlineShowsNoNetworkDialog;
import static coders.hub.android.master.RunKotlinTest.serverErrorHidesProgress;
import static coders.hub.android.master.RunKotlinTest.sheetShowsCopiesAndCloses;
import static org.junit.Assert.assertEquals;

/** The Java-to-Kotlin converter, answered by a local server as the Kotlin service answers. */
@RunWith(RobolectricTestRunner.class)
public class JavaToKotlinTest {
    private MockWebServer server;
    private JavaToKotlinActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The property is set before the activity is built, and the request assertions below
        // expect the app's calls to land on this server.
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
        // One queued response answers the first request, and its body is the Kotlin text that the
        // sheet must show verbatim.
        server.enqueue(new MockResponse().setBody(kotlin));
        activity.findViewById(R.id.fabRun).performClick();
        // This is asserted straight after the click, while the request may still be in flight.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressView).getVisibility());

        // takeRequest blocks until the app's call reaches the server, so the asserts below see the
        // request that was sent.
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/kotlinServer", request.getRequestUrl().encodedPath());
        assertEquals("convertToKotlin", request.getRequestUrl().queryParameter("type"));
        // The Java that is sent is whatever the editor shows, so the text query parameter must
        // equal it exactly.
        assertEquals(((TextView) activity.findViewById(R.id.editText_note)).getText().toString(),
                request.getRequestUrl().queryParameter("text"));

        sheetShowsCopiesAndCloses(activity, kotlin);
    }

    @Test
    public void serverErrorHidesProgressAndShowsNoSheet() throws Exception {
        serverErrorHidesProgress(activity, server);
    }

    @Test
    public void offlineShowsNoNetworkDialogAndSendsNothing() {
        offlineShowsNoNetworkDialog(activity, server);
    }
}
