package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import app.news.api.NewsApi;
import app.news.model.NewsCard;
import app.news.model.NewsRow;

import com.belririo.wulo.Api.App;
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
public class BoundaryCallbackTest {

    private NewsServer server;
    private NewsRoomDatabase database;

    @Before
    public void setUp() {
        NewsRoomDatabase.instance = null; // a fresh database file per test
        database = NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
        server = NewsServer.start();
        System.setProperty("wulo.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("wulo.baseUrl");
        server.stop();
    }

    @Test
    public void itemAtEndLoadsAndStoresTheNextPage() {
        SportViewModel callback = new SportViewModel(database.getNewsDao());
        NewsRow last = new NewsRow();
        last.id = 24;

        callback.onItemAtEndLoaded(last);

        await(() -> "LOADED".equals(callback.state.getValue()) && ids("sport_news").size() == 3);
        assertEquals("LOADED", callback.state.getValue());
        assertEquals(Arrays.asList(17, 10, 3), ids("sport_news"));
    }

    @Test
    public void failedRequestRunsAgainOnRetry() {
        server.stop();
        BusinessViewModel callback = new BusinessViewModel(database.getNewsDao());
        NewsCard last = new NewsCard();
        last.id = 25;

        callback.onItemAtEndLoaded(last);
        await(() -> "FAILED".equals(callback.state.getValue()));
        assertEquals("FAILED", callback.state.getValue());

        // The stand-in server comes back on a new port, so the callback's api is pointed at it.
        server = NewsServer.start();
        System.setProperty("wulo.baseUrl", server.baseUrl());
        callback.api = App.buildRetrofit().create(NewsApi.class);
        assertTrue(callback.pipeline.retryAllFailed());

        await(() -> ids("business_news").size() == 3);
        assertEquals("LOADED", callback.state.getValue());
        assertEquals(Arrays.asList(18, 11, 4), ids("business_news"));
    }

    private List<Integer> ids(String table) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = database.getOpenHelper().getWritableDatabase()
                .query("SELECT id FROM " + table + " ORDER BY id DESC")) {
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
