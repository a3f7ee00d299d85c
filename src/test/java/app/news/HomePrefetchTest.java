package app.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePrefetchTest {

    private NewsServer server;

    @Before
    public void setUp() {
        NewsRoomDatabase.instance = null; // a fresh database file per test
        server = NewsServer.start();
        System.setProperty("wulo.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("wulo.baseUrl");
        server.stop();
    }

    @Test
    public void refreshStoresTheFourCategories() {
        NewsViewModel viewModel = new NewsViewModel(RuntimeEnvironment.getApplication());

        viewModel.refreshNews();

        await(() -> ids("business_news").size() == 5 && ids("normal_news").size() == 10
                && ids("politics_news").size() == 6 && ids("sport_news").size() == 6);
        assertEquals("LOADED", viewModel.getStatusLive().getValue());
        assertEquals(Arrays.asList(41, 40, 39, 38, 37, 36, 33, 29, 22, 15), ids("normal_news"));
        assertEquals(Arrays.asList(34, 30, 23, 16, 9, 2), ids("politics_news"));
        assertEquals(Arrays.asList(35, 31, 24, 17, 10, 3), ids("sport_news"));
        assertEquals(Arrays.asList(32, 25, 18, 11, 4), ids("business_news"));
    }

    private static List<Integer> ids(String table) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getWritableDatabase().query("SELECT id FROM " + table + " ORDER BY id DESC")) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    /** Polls (idling the paused main looper) until the condition holds or 10 s pass. */
    private static void await(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !condition.get()) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
