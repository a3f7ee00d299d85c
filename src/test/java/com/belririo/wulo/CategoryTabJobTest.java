package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A category tab, "News" (tab 1, Local news): the one category the stand-in server has more than a
 * page of, so loading more at the end brings rows that page 1 lacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoryTabJobTest extends JobTestSupport {

    /**
     * NEWEST is the first row of page 1, and OLDEST appears only after the next page loads.
     */
    private static final String NEWEST = "Regional hospital opens a new maternity ward"; // id 41, page 1
    private static final String OLDEST = "Heavy rain expected across the region this weekend"; // id 8, page 2

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;

    @Test
    public void listLoadsMoreAtTheEndAndRefreshes() throws Exception {
        openNewsTab();
        waitUntil("page 1 shown", () -> atTop().indexOf(NEWEST) == 0);

        waitUntil("the next page at the end of the list", () -> atEnd().contains(OLDEST));

        SwipeRefreshLayout swipe = main.findViewById(R.id.local_news_swipe_refresh);
        // Removing row 41 directly means has(41) becomes true again only once the refresh has
        // stored page 1.
        db().execSQL("DELETE FROM normal_news WHERE id = 41");
        swipe.setRefreshing(true); // what the pull itself does before calling the listener
        onRefreshListener(swipe).onRefresh();
        waitUntil("the refresh to store page 1 again and stop the spinner",
                () -> !swipe.isRefreshing() && has(41));
        waitUntil("page 1 shown after the refresh", () -> atTop().indexOf(NEWEST) == 0);
    }

    @Test
    public void serverDownShowsErrorPanelAndRetriesAndFooterRetries() throws Exception {
        // The port is saved so the restarted server listens where the app already sends requests.
        int port = server.port();
        server.stop();
        openNewsTab();
        View errorPanel = main.findViewById(R.id.news_error_loading);
        waitUntil("the error panel", () -> errorPanel.getVisibility() == View.VISIBLE);
        // When the load fails, the progress bar is hidden and the list stays empty.
        assertEquals(View.GONE, main.findViewById(R.id.news_progressbar).getVisibility());
        assertTrue(headlines().isEmpty());

        server = NewsServer.start(port);
        main.findViewById(R.id.news_try_again_btn).performClick();
        // The error panel is hidden at once by the click, before any reload result.
        assertEquals(View.GONE, errorPanel.getVisibility());
        // Page 1 is stored in the background; the list binds (and asks for more) only when the main
        // looper runs, so the server can go down in between and the load-more fails.
        long end = System.currentTimeMillis() + 20000;
        // This polls the database and never runs the main looper, so the list has not yet bound
        // when the server is stopped below.
        while (!has(15) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Stopping the server now makes the list's load-more fail once the main looper runs.
        server.stop();
        waitUntil("page 1 shown", () -> atTop().indexOf(NEWEST) == 0);
        waitUntil("the footer retry button", () -> {
            // The test scrolls to the last position on every attempt, so the footer gets laid out
            // and can be found.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return footerRetry() != null;
        });
        // OLDEST is still missing, which confirms that the load-more failed.
        assertFalse(atEnd().contains(OLDEST));

        server = NewsServer.start(port);
        footerRetry().performClick();
        waitUntil("the next page after the footer retry", () -> atEnd().contains(OLDEST));
    }

    @Test
    public void everyCategoryListReusesHiddenCardsAndSettlesItsFooter() {
        String[] tables = {"normal_news", "sport_news", "politics_news", "business_news", "social_news", "health_news",
                "technology_news"};
        int[] lists = {R.id.local_news_recycler_view, R.id.local_sport_recycler_view, R.id.local_politics_recycler_view,
                R.id.local_business_recycler_view, R.id.local_social_recycler_view, R.id.local_health_recycler_view,
                R.id.local_technology_recycler_view};
        openNewsTab();
        // Tabs 1 to 7 map to tables[tab - 1] and lists[tab - 1]. Tab 0 is not covered.
        for (int tab = 1; tab <= tables.length; tab++) {
            main.<TabLayout>findViewById(R.id.activity_main_tablayout).getTabAt(tab).select();
            list = main.findViewById(lists[tab - 1]);
            // The test waits for more than one headline so the list holds real rows.
            waitUntil(tables[tab - 1] + " page 1 shown", () -> atTop().size() > 1);
            assertCardsReusedAndFooterSettles(list, tables[tab - 1]);
        }
    }

    /** Closes Main, so its tabs stop loading once the test is over. */
    @After
    public void closeMain() {
        // Every test calls openNewsTab, so controller is set by the time this runs.
        controller.pause().stop().destroy();
    }

    /** Main as a returning user opens it, then the "News" tab picked in the tab strip. */
    private void openNewsTab() {
        skipFirstTimeScreen();
        controller = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        main = controller.get();
        TabLayout tabs = main.findViewById(R.id.activity_main_tablayout);
        tabs.getTabAt(1).select();
        // Tab 1 must map to pager item 1, or the list found below belongs to another tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.activity_main_viewpager)).getCurrentItem());
        list = main.findViewById(R.id.local_news_recycler_view);
    }

    private List<String> headlines() {
        return texts(list, R.id.news_list_view_headline);
    }

    /** The headlines shown at the top of the list. */
    private List<String> atTop() {
        // headlines() only reads laid-out rows, so the list is scrolled first.
        list.scrollToPosition(0);
        return headlines();
    }

    /** The headlines shown at the end of the list, where its boundary callback asks for more. */
    private List<String> atEnd() {
        // The last position is laid out, so its rows are read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return headlines();
    }

    /** The footer's retry button if it is shown. */
    private View footerRetry() {
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.news_list_retry_btn);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }

    private boolean has(int id) {
        // id is an int, so the concatenated query holds only digits.
        try (Cursor c = db().query("SELECT id FROM normal_news WHERE id = " + id)) {
            return c.moveToFirst();
        }
    }

    private androidx.sqlite.db.SupportSQLiteDatabase db() {
        return NewsRoomDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
    }
}
