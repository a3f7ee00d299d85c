/*
 * Robolectric tests for the category repositories against the test server and Room. One runs the
 * health refresh and checks that the first page replaces a preexisting row and posts LOADED; the
 * other runs the business first load with the server down, first on an empty table, then with one
 * cached row, and checks the status it posts.
 */
package app.feed2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.JobTestSupport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryRepositoryTest extends JobTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstPageIsStoredOldRowsPrunedAndLoadedPosted() {
        // Id 99 is not in the server's first page, so its absence later shows old rows are pruned.
        sql("INSERT INTO health_news (id, news_headline) VALUES (99, 'gone')");
        HealthRepository repository = new HealthRepository(app);

        new HealthLoadRunnable(repository).run();

        awaitValue(repository.loadStateLive, "LOADED");
        // Only the four fetched ids remain, newest first; 99 is gone.
        awaitIds("health_news", 27, 20, 13, 6);
    }

    @Test
    public void serverDownGivesFailedWhenEmptyAndRefreshFailedWhenCached() {
        server.stop();
        BusinessRepository repository = new BusinessRepository(app);

        // Table empty and server down, so the first load posts FAILED.
        new BusinessFallbackTask(repository).run();
        awaitValue(repository.statusMessage, "FAILED");

        sql("INSERT INTO business_news (id, news_headline) VALUES (4, 'cached')");
        new BusinessFallbackTask(repository).run();
        // With a cached row present the same failure posts REFRESH FAILED, and the cached row with
        // id 4 is kept.
        awaitValue(repository.statusMessage, "REFRESH FAILED");
        awaitIds("business_news", 4);
    }

    private void sql(String statement) {
        NewsRoomDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(statement);
    }

    private void awaitIds(String table, Integer... expected) {
        waitUntil(table + " ids", () -> storedIds(table).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), storedIds(table));
    }

    private static void awaitValue(LiveData<String> live, String expected) {
        waitUntil(expected, () -> expected.equals(live.getValue()));
        assertEquals(expected, live.getValue());
    }
}
