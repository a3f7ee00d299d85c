package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;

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
public class CategoryRepositoryTest {

    private NewsServer server;
    private Application app;

    @Before
    public void setUp() {
        NewsRoomDatabase.instance = null; // a fresh database file per test
        app = RuntimeEnvironment.getApplication();
        server = NewsServer.start();
        System.setProperty("wulo.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("wulo.baseUrl");
        server.stop();
    }

    @Test
    public void firstPageIsStoredOldRowsPrunedAndLoadedPosted() {
        sql("INSERT INTO health_news (id, news_headline) VALUES (99, 'gone')");
        HealthRepository repository = new HealthRepository(app);

        new HealthLoadRunnable(repository).run();

        awaitValue(repository.articlesLive, "LOADED");
        awaitIds("health_news", 27, 20, 13, 6);
    }

    @Test
    public void serverDownGivesFailedWhenEmptyAndRefreshFailedWhenCached() {
        server.stop();
        BusinessRepository repository = new BusinessRepository(app);

        new BusinessFallbackTask(repository).run();
        awaitValue(repository.statusMessage, "FAILED");

        sql("INSERT INTO business_news (id, news_headline) VALUES (4, 'cached')");
        new BusinessFallbackTask(repository).run();
        awaitValue(repository.statusMessage, "REFRESH FAILED");
        awaitIds("business_news", 4);
    }

    private void sql(String statement) {
        NewsRoomDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(statement);
    }

    private List<Integer> ids(String table) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = NewsRoomDatabase.getInstance(app).getOpenHelper().getWritableDatabase()
                .query("SELECT id FROM " + table + " ORDER BY id DESC")) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    private void awaitIds(String table, Integer... expected) {
        await(() -> ids(table).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), ids(table));
    }

    private static void awaitValue(LiveData<String> live, String expected) {
        await(() -> expected.equals(live.getValue()));
        assertEquals(expected, live.getValue());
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
