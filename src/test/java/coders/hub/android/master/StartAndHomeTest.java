/*
 * Covers the way into the app and the home screen under Robolectric: the splash hand-off,
 * redirects to the store, home cards, the navigation drawer and back handling. Each test builds
 * activities and acts on them. It then reads the intents they started through next, which consumes
 * the shadow's next started intent. Drawer tests open the drawer without animation, but need
 * settle to run its closing slide before checking its state.
 */
package coders.hub.android.master;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.Gravity;


import coders.hub.android.master.activity.AboutActivity;
import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.activity.JavaToKotlinActivity;
import coders.hub.android.master.activity.LinksActivity;
import coders.hub.android.master.activity.MainActivity;
import coders.hub.android.master.activity.RunKotlinActivity;
import coders.hub.android.master.activity.SplashActivity;
import coders.hub.android.master.activity.TutorialsActivity;
import coders.hub.android.master.activity.WebviewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the home cards, the drawer and back. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    /**
     * Each call consumes one started intent, so a test calls it once per start it expects; null
     * means that none is left.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the drawer's slide, which Robolectric's windows never draw, to its end. */
    private static void settle(MainActivity main) {
        for (int i = 0; i < 50; i++) {
            // Fifty steps of 20 ms advance the looper one second in all, and computeScroll after
            // each step moves the drawer on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void launcherOpensHomeWithTheNotificationUrlWhichOpensOnResume() {
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("url", "https://example.com/page");
        // Splash must pass its url extra on to MainActivity and then finish.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent home = next(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertFalse(main.isFinishing());
        // An ordinary web url opens in WebviewActivity, passed as file_name with ads turned off.
        Intent page = next(main);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/page", page.getStringExtra("file_name"));
        assertTrue(page.getBooleanExtra("disable_ads", false));
        // The url is held in pendingUrl until resume, and the test expects it to be cleared once
        // the page has opened.
        assertEquals(null, main.pendingUrl);

        // A Play Store url is not loaded in the web view but is sent out as an ACTION_VIEW intent
        // with the url as its data.
        Intent store = new Intent().putExtra("url", "https://play.google.com/store/apps/details?id=x");
        Intent view = next(Robolectric.buildActivity(MainActivity.class, store).setup().get());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=x", view.getDataString());
    }

    @Test
    public void aBuildSignedWithAnotherKeyIsSentToTheStore() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("coders.hub.android.master", 0);
        // Replaces the package's signatures with a single different one before MainActivity is
        // built.
        info.signatures = new Signature[]{new Signature("0102030405")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent store = next(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market scheme and the package name, and the home screen finishes
        // instead of staying open.
        assertEquals("market://details?id=coders.hub.android.master", store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cardsOpenTheirScreensAndToolPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // screens and opened are parallel arrays: the card at index i must start the activity at
        // index i.
        int[] screens = {R.id.cv_tutorials, R.id.cv_links, R.id.cv_quiz, R.id.cv_editor, R.id.cv_kotlin};
        Class<?>[] opened = {TutorialsActivity.class, LinksActivity.class, WebviewActivity.class, File_Editor.class, RunKotlinActivity.class};
        for (int i = 0; i < screens.length; i++) {
            main.findViewById(screens[i]).performClick();
            assertEquals(opened[i].getName(), next(main).getComponent().getClassName());
        }
        // tools and pages are parallel too, twelve entries each. Each page is appended to the site
        // root, and the empty entries for the view-all and more-tools cards open the root itself.
        int[] tools = {R.id.ll_view_all_tools, R.id.cv_tool_json, R.id.cv_tool_apk, R.id.cv_tool_base64, R.id.cv_tool_jwt,
                R.id.cv_tool_hash, R.id.cv_tool_regex, R.id.cv_tool_http, R.id.cv_tool_sql, R.id.cv_color_picker,
                R.id.cv_tool_uuid, R.id.cv_more_tools};
        String[] pages = {"", "tools/json/json-formatter", "tools/dev-utils/apk-analyzer", "tools/crypto/base64-encoder",
                "tools/crypto/jwt-decoder", "tools/crypto/hash-generator", "tools/dev-utils/regex-tester",
                "tools/api/http-request-builder", "tools/dev-utils/sql-formatter", "tools/images/color-picker-from-image",
                "tools/generators/uuid-generator", ""};
        for (int i = 0; i < tools.length; i++) {
            main.findViewById(tools[i]).performClick();
            Intent view = next(main);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://devtools.example/" + pages[i], view.getDataString());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] items = {R.id.nav_about, R.id.nav_java_to_kotlin};
        Class<?>[] opened = {AboutActivity.class, JavaToKotlinActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Because animate is false, the drawer is fully open before the item is chosen.
            main.drawerLayout.openDrawer(Gravity.START, false);
            main.onNavigationItemSelected(new RoboMenuItem(items[i]));
            // Settle runs before the check because the drawer closes by its slide.
            settle(main);
            assertEquals(opened[i].getName(), next(main).getComponent().getClassName());
            assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenLeaves() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.drawerLayout.openDrawer(Gravity.START, false);
        // With the drawer open, the first back only closes it and the activity stays.
        main.getOnBackPressedDispatcher().onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        // With the drawer closed, the second back finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
