/*
 * Checks under Robolectric that choosing the drawer's About item starts the about screen. That
 * screen shows the app name and the version as the first two text views of its layout, and its
 * home item finishes it.
 */
package coders.hub.android.master;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import coders.hub.android.master.activity.AboutActivity;
import coders.hub.android.master.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's About item opens the about screen, and its home arrow leaves it. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheNameAndVersionAndHomeLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_about));
        // The about screen is built from the intent that MainActivity tried to start, so the test
        // follows the real navigation.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // The content frame's first child is the inflated layout, and the title and version are
        // read by their positions inside it.
        ViewGroup screen = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Programming Companion", ((TextView) screen.getChildAt(0)).getText().toString());
        assertEquals("Version 4.0", ((TextView) screen.getChildAt(1)).getText().toString());
        // Selecting android.R.id.home must finish the activity; isFinishing shows this without
        // running further lifecycle steps.
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }
}
