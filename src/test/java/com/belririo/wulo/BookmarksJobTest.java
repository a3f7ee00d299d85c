/*
 * Stores two bookmarks, reaches the bookmarks screen through the main screen's navigation drawer,
 * then checks the list order, what a card opens and what a delete removes. Robolectric records
 * started activities instead of launching them. The drawer's intent is therefore read from main's
 * shadow and used to build BookMarksActivity directly. One headline holds an HTML entity: the list
 * must show it decoded, while the check after deletion looks it up in its raw form.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belririo.wulo.Activity.BookMarksActivity;
import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.Activity.ReadNewsActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.news.db.NewsDao2;
import app.news.model.NewsArticle;

/** The bookmarks screen from the drawer: lists stored bookmarks, opens one, deletes one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookmarksJobTest extends JobTestSupport {

    @Test
    public void bookmarksAreListedOpenedAndDeleted() throws Exception {
        // Inserted first; the list below shows it second.
        NewsArticle older = new NewsArticle("https://img.example/news/1.jpg", "Bus routes approved",
                "Three new routes.", "2026-12-01 06:00", "Daily Ledger", "https://img.example/logos/daily-ledger.png",
                "https://dailyledger.example/articles/1");
        NewsArticle newer = new NewsArticle("", "Harbour &amp; ferry reopen", "The harbour is open again.", "2026-12-02 08:00",
                "Coastal Times", "https://img.example/logos/coastal-times.png", "https://coastaltimes.example/articles/2");
        // Both inserts run in one block, older first.
        inBackground(() -> {
            NewsDao2 dao = NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getNewsDao();
            dao.insertBookmark(older);
            dao.insertBookmark(newer);
        });
        skipFirstTimeScreen();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the drawer item's action the way tapping the entry would.
        main.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_bookmarks, 0);
        // Advances the main looper by 300 ms, so posted or delayed work from the drawer action
        // runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent drawerIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookMarksActivity.class.getName(), drawerIntent.getComponent().getClassName());

        // Built from the drawer's own intent, so any extras it carries reach the screen.
        BookMarksActivity screen = Robolectric.buildActivity(BookMarksActivity.class, drawerIntent).setup().get();
        RecyclerView list = screen.findViewById(R.id.book_mark_recycler_view);
        // The list fills asynchronously, so the test waits for two rows before reading them.
        waitUntil("both bookmarks listed", () -> headlines(list).size() == 2);
        // The entity in the stored headline is shown decoded as an ampersand, and the newer
        // bookmark comes first.
        assertEquals(Arrays.asList("Harbour & ferry reopen", "Bus routes approved"), headlines(list));
        assertEquals("Coastal Times", list.getLayoutManager().findViewByPosition(0).<TextView>findViewById(R.id.news_bookmark_list_view_bookmark_name)
                .getText().toString());

        // Position 1 is the older bookmark. Its card opens ReadNewsActivity, with the stored
        // fields passed as extras.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.book_mark_card_view).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReadNewsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Bus routes approved", open.getStringExtra("news_headline"));
        assertEquals("Three new routes.", open.getStringExtra("main_news"));
        assertEquals("https://dailyledger.example/articles/1", open.getStringExtra("news_page"));
        assertEquals("https://img.example/news/1.jpg", open.getStringExtra("image_url"));

        // Deletes the bookmark at position 0, the newer one.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.news_bookmark_list_view_delete).performClick();
        waitUntil("the deleted bookmark gone from the list", () -> headlines(list).equals(Arrays.asList("Bus routes approved")));
        assertNull(bookmarked("Harbour &amp; ferry reopen"));
    }

    /**
     * findViewByPosition returns null past the last laid-out row, which ends the loop. Only rows
     * laid out on the configured 360x640dp screen are counted.
     */
    private static List<String> headlines(RecyclerView list) {
        List<String> headlines = new ArrayList<>();
        for (int i = 0; list.getLayoutManager().findViewByPosition(i) != null; i++) {
            headlines.add(list.getLayoutManager().findViewByPosition(i)
                    .<TextView>findViewById(R.id.news_bookmark_list_view_headline).getText().toString());
        }
        return headlines;
    }
}
