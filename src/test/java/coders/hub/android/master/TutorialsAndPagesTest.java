/*
 * Robolectric tests drive the tutorials, main, links and web-page activities through their real
 * views and check the titles, menus, asset URLs and intents that result. Each started intent is
 * taken from the shadow activity and used to build a fresh WebviewActivity, so a test follows the
 * same path from tapped item to loaded page that the app does. WebviewActivity keeps its section
 * and page list in static fields, so the tests depend on the reset after each test. Several checks
 * drain the main looper first so that posted work has already run.
 */
package coders.hub.android.master;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import coders.hub.android.master.activity.LinksActivity;
import coders.hub.android.master.activity.MainActivity;
import coders.hub.android.master.activity.TutorialsActivity;
import coders.hub.android.master.activity.WebviewActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.TutorialsPagerAdapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialsAndPagesTest {

    /**
     * Runs after every test because WebviewActivity.section and pageFiles are static and outlive
     * the activity; without the reset a tapped quiz tab would leave "qz" and its page list behind,
     * and the missing-page-list test would no longer start from a null list.
     */
    @After
    public void resetStatics() {
        WebviewActivity.section = "";
        WebviewActivity.pageFiles = null;
    }

    /**
     * Runs every task queued on the main looper, such as pager setup, toolbar menu inflation and
     * dialog fragment transactions, so the assertions see their results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the title at position on the tutorials tab; returns the intent the tap starts. */
    private static Intent tapTitle(TutorialsActivity activity, int tab, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Jumps straight to the tab without a scroll animation, then idles so the pager has
        // created that tab's page before it is looked up.
        pager.setCurrentItem(tab, false);
        idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        ListView list = (ListView) page.getView();
        // The row view is built from the list's own adapter, so the click reaches the same item
        // listener a real tap would; id and position are both the row index.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Takes the next intent the activity started, or null if the tap started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks each ImageButton child of the toolbar, which is how the up (navigation) icon is
     * reached.
     */
    private static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Reads the last URL handed to the WebView through its shadow, so it reflects loadUrl calls
     * although nothing is rendered.
     */
    private static String url(WebviewActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void tutorialsShowSixTitledTabsWhosePagesAllExist() throws Exception {
        TutorialsActivity activity = Robolectric.buildActivity(TutorialsActivity.class).setup().get();
        idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Expected tab order; index 1 is the Java tab and index 5 the quiz tab used by the next
        // test.
        String[] titles = {"KOTLIN", "JAVA", "ANDROID", "SQLITE", "ANDROID EXAMPLES", "QUIZ PAPERS"};
        assertEquals(titles.length, tabs.getTabCount());
        TutorialsPagerAdapter adapter = (TutorialsPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // Each page fragment carries parallel "files" and "titles" arrays in its arguments;
            // equal lengths keep every title paired with an asset.
            Bundle page = adapter.getItem(i).getArguments();
            String[] files = page.getStringArray("files");
            assertEquals(files.length, page.getStringArray("titles").length);
            for (String file : files) {
                // Opening an absent asset throws IOException and fails the test, so every listed
                // page must ship in assets.
                activity.getAssets().open(file).close();
            }
        }
        // A seventh page is refused with IllegalStateException rather than returned.
        assertThrows(IllegalStateException.class, () -> adapter.getItem(6));
        clickNavigation(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTappedPageOpensAndNextPreviousReloadWrapThroughItsTab() {
        TutorialsActivity tutorials = Robolectric.buildActivity(TutorialsActivity.class).setup().get();
        Intent java = tapTitle(tutorials, 1, 0);
        assertEquals("", WebviewActivity.section);
        assertEquals(WebviewActivity.class.getName(), java.getComponent().getClassName());
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, java).setup().get();
        assertEquals("file:///android_asset/Java Overview.md", url(page));

        // Row 31 of the quiz tab is its last page: section "qz", position 31, and the loaded file
        // is position plus one, qz/32.html.
        Intent quiz = tapTitle(tutorials, 5, 31);
        assertEquals("qz", WebviewActivity.section);
        assertEquals(31, quiz.getIntExtra("position", -1));
        page = Robolectric.buildActivity(WebviewActivity.class, quiz).setup().get();
        assertEquals("Quiz papers", page.getSupportActionBar().getTitle().toString());
        assertEquals("file:///android_asset/qz/32.html", url(page));
        // Idle so the toolbar menu has been inflated before its next item is looked up.
        idle();
        assertNotNull(page.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(R.id.next));
        // Next from the last page wraps to the first: position 31 becomes 0, loading qz/1.html.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.next));
        assertEquals("file:///android_asset/qz/1.html", url(page));
        // Two prev steps go from 0 back to 31 (qz/32.html) and then to 30, loading qz/31.html.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.prev));
        page.onOptionsItemSelected(new RoboMenuItem(R.id.prev));
        assertEquals("file:///android_asset/qz/31.html", url(page));
        // After about:blank, reload brings back qz/31.html, so reload goes by the stored position
        // rather than the WebView's current URL.
        page.webView.loadUrl("about:blank");
        page.onOptionsItemSelected(new RoboMenuItem(R.id.reload));
        assertEquals("file:///android_asset/qz/31.html", url(page));
        // Signals the end of loading, after which the progress view is hidden.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, url(page));
        assertEquals(View.GONE, page.progressView.getVisibility());
    }

    @Test
    public void theQuizCardOpensThePlayQuizPageWithoutStepping() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cv_quiz).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("Play quiz", page.getSupportActionBar().getTitle().toString());
        assertEquals("file:///android_asset/" + page.getString(R.string.quiz_link), url(page));
        idle();
        // The quiz card opens a single page, so there is no next item and the floating button is
        // not shown.
        assertNull(page.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(R.id.next));
        assertNotEquals(View.VISIBLE, page.floatingButton.getVisibility());
    }

    @Test
    public void backStepsBackInThePageThenLeaves() {
        // Sets the page list directly and builds the activity with no intent.
        WebviewActivity.pageFiles = new String[] {"qz/1.html"};
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // While the WebView reports history, both a back press and the up button step back inside
        // the page, giving two goBack calls and leaving the activity open.
        shadowOf(page.webView).setCanGoBack(true);
        page.getOnBackPressedDispatcher().onBackPressed();
        clickNavigation(page.findViewById(R.id.toolbar));
        assertEquals(2, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(page.webView).setCanGoBack(false);
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMissingPageListShowsAnError() {
        // With no intent and, after the reset, a null page list, creation shows the error toast;
        // next shows it again instead of stepping.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        assertEquals("Some error occurred", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        page.onOptionsItemSelected(new RoboMenuItem(R.id.next));
        assertEquals("Some error occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkOpensOnTheWebWithTheSheetAndDownloadsGoToAnApp() {
        LinksActivity links = Robolectric.buildActivity(LinksActivity.class).setup().get();
        ListView list = links.findViewById(R.id.links);
        // Taps the second link; its URL is read from the same link_urls array for comparison.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(links).getNextStartedActivity();
        String link = links.getResources().getStringArray(R.array.link_urls)[1];
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("Important links", page.getSupportActionBar().getTitle().toString());
        assertEquals(link, url(page));

        // The floating button shows a bottom sheet fragment tagged themeBottomDialog; idling
        // commits its transaction so the fragment can be found.
        page.floatingButton.performClick();
        idle();
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) page.getSupportFragmentManager().findFragmentByTag("themeBottomDialog");
        sheet.getView().findViewById(R.id.open_in_browser).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        // The sheet is shown again and looked up afresh before the share option is tapped.
        page.floatingButton.performClick();
        idle();
        sheet = (BottomSheetDialogFragment) page.getSupportFragmentManager().findFragmentByTag("themeBottomDialog");
        sheet.getView().findViewById(R.id.share_link).performClick();
        // Sharing starts a chooser whose wrapped EXTRA_INTENT carries the link as EXTRA_TEXT.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        // A download started in the page is passed to another app as an intent whose data is the
        // download URL.
        shadowOf(page.webView).getDownloadListener().onDownloadStart("https://example.com/a.zip", "", "", "", 0);
        assertEquals("https://example.com/a.zip", shadowOf(page).getNextStartedActivity().getDataString());

        clickNavigation(links.findViewById(R.id.toolbar));
        assertTrue(links.isFinishing());
    }
}
