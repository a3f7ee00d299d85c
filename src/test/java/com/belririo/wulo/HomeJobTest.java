/*
 * Drives the home tab of the main screen against the news server that JobTestSupport starts for
 * each test. It checks that the slider and the politics, sport and business sections show what the
 * app stored in its database from that server. Views are compared with database rows read through
 * headlines() and with view texts from texts(), while waitUntil() advances the main looper until
 * background loads have posted back. The test then empties the politics table, fires the
 * swipe-refresh listener directly and waits for politics to be stored and shown again. Last, each
 * section header is clicked and must switch the pager to its tab.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Home tab: slider and sections filled from the server, header jumps, pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobTest extends JobTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    /** Closes Main, so its tabs stop loading once the test is over. */
    @After
    public void closeMain() {
        // JUnit runs a subclass's @After before the base class's @After, so Main is destroyed
        // while the server is still up.
        controller.pause().stop().destroy();
    }

    @Test
    public void homeShowsServerNewsJumpsToTabsAndRefreshes() throws Exception {
        skipFirstTimeScreen();
        // Built from the launcher intent, as a tap on the app icon would open it; with first_time
        // set to false it lands on the main screen.
        controller = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        // Index 0 is the home tab, so the home fragment's views can be found from the activity.
        assertEquals(0, pager.getCurrentItem());

        View slider = main.findViewById(R.id.home_imageSlider);
        View politics = main.findViewById(R.id.home_politics_recyclerview);
        View sport = main.findViewById(R.id.home_sport_recyclerview);
        View business = main.findViewById(R.id.home_business_recyclerview);
        // Holds only once normal_news has a row, the slider's first headline is the newest
        // normal_news headline, and each section shows its table's two newest rows; the tables are
        // re-read on each step because rows may still be arriving.
        waitUntil("the home sections filled from the server", () -> !headlines("normal_news", 1).isEmpty()
                && texts(slider, R.id.home_slide_news_headline).indexOf(headlines("normal_news", 1).get(0)) == 0
                && shows(politics, "politics_news") && shows(sport, "sport_news") && shows(business, "business_news"));
        // Fixed texts pin down which row ends up newest in each table after the first load.
        assertEquals("Ministers meet union leaders over transport wages", headlines("politics_news", 1).get(0));
        assertEquals("Sailing regatta postponed because of strong winds", headlines("sport_news", 1).get(0));
        assertEquals("Fuel prices fall for the third week in a row", headlines("business_news", 1).get(0));
        assertEquals("Regional hospital opens a new maternity ward", texts(slider, R.id.home_slide_news_headline).get(0));
        // The slider pages through the three newest stored News rows.
        assertEquals(3, ((ViewPager) ((ViewGroup) slider).getChildAt(0)).getAdapter().getCount());

        SwipeRefreshLayout swipe = main.findViewById(R.id.home_fragment_swipe_refresh);
        // The first load's spinner must stop first, so the refresh below starts from an idle state
        // and its own end can be told apart.
        waitUntil("the spinner to stop", () -> !swipe.isRefreshing());
        // Deleting the rows straight through SQLite means only the refresh below can put politics
        // rows back.
        NewsRoomDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM politics_news");
        swipe.setRefreshing(true); // what the pull itself does before calling the listener
        // The listener is taken from the layout's private field because the pull gesture itself is
        // not performed here.
        onRefreshListener(swipe).onRefresh();
        waitUntil("the refresh to stop the spinner and store politics again",
                () -> !swipe.isRefreshing() && headlines("politics_news", 6).size() == 6);
        // The section redraws after the rows are stored, so it is awaited on its own.
        waitUntil("politics shown again", () -> shows(politics, "politics_news"));

        // Each pair is a header view id and the pager index its click must select: politics 3,
        // sport 2, business 4.
        int[][] jumps = {{R.id.home_politics_header_text, 3}, {R.id.home_sport_header_text, 2},
                {R.id.home_business_header_text, 4}};
        for (int[] jump : jumps) {
            View header = main.findViewById(jump[0]);
            assertEquals(View.VISIBLE, header.getVisibility());
            // The index is checked with no idling, so the switch must happen inside the click
            // handling.
            header.performClick();
            assertEquals(jump[1], pager.getCurrentItem());
        }
        assertFalse(main.isFinishing());
    }

    /** The section shows the headlines of the two newest rows of its table. */
    private boolean shows(View section, String table) {
        // Exactly two rows are required, so a table with fewer than two rows never counts as
        // shown.
        List<String> newest = headlines(table, 2);
        return newest.size() == 2 && newest.equals(texts(section, R.id.home_news_list_view_image_headline));
    }

    /** Headlines of the newest rows of a table, newest first. */
    private List<String> headlines(String table, int limit) {
        List<String> headlines = new ArrayList<>();
        // Highest id counts as newest; before the first load the query yields an empty list.
        try (Cursor c = NewsRoomDatabase.getInstance(app).getOpenHelper().getWritableDatabase()
                .query("SELECT news_headline FROM " + table + " ORDER BY id DESC LIMIT " + limit)) {
            while (c.moveToNext()) {
                headlines.add(c.getString(0));
            }
        }
        return headlines;
    }
}
