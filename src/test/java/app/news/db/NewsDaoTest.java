/*
 * Tests the news DAO against the app's Room database under Robolectric. Each test writes rows
 * through a single background executor, then reads them back in one of three ways: as the first
 * paged page, as one newest row, or through LiveData. setUp takes the DAO from the shared database
 * instance. tearDown closes that instance, clears the static field and shuts the executor down.
 * pageIds turns a paging factory into a plain id list, so order and filtering can be compared with
 * Arrays.asList.
 */
package app.news.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;

import app.news.model.NewsArticle;
import app.news.model.NewsBrief;
import app.news.model.NewsRow;
import app.news.model.NewsSource;
import app.news.model.SponsoredNews;

import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDaoTest {

    /**
     * One worker thread runs all database work, so the writes and reads inside a test run in
     * submission order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private NewsDao2 dao;

    @Before
    public void setUp() {
        dao = NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getNewsDao();
    }

    @After
    public void tearDown() {
        // The static field is cleared after closing, so the closed database is not left in it.
        NewsRoomDatabase.instance.close();
        NewsRoomDatabase.instance = null;
        // shutdownNow interrupts any task still running; each test instance has its own executor.
        io.shutdownNow();
    }

    // Room refuses queries on the main thread, which is the test thread under Robolectric.
    private <T> T onIo(Callable<T> work) throws Exception {
        // The 10-second bound turns a hung query into a TimeoutException failure. An exception
        // thrown by the work arrives wrapped in an ExecutionException.
        return io.submit(work).get(10, TimeUnit.SECONDS);
    }

    // Loads the first page the way paging does, through the factory's data source.
    private <T> List<Integer> pageIds(DataSource.Factory<Integer, T> factory, Function<T, Integer> id)
            throws Exception {
        // The cast relies on Room building a LimitOffsetDataSource. loadRange(0, 20) reads from
        // offset 0 and returns up to 20 rows, which covers every fixture here, since the largest
        // inserts four rows. It runs on the executor because it queries the database.
        List<T> rows = onIo(() -> ((LimitOffsetDataSource<T>) factory.create()).loadRange(0, 20));
        List<Integer> ids = new ArrayList<>();
        for (T row : rows) {
            // The caller supplies the key, because the row classes differ between tables.
            ids.add(id.apply(row));
        }
        return ids;
    }

    /**
     * Only id and headline are set; every other field keeps its default.
     */
    private static NewsRow sport(int id) {
        NewsRow row = new NewsRow();
        row.id = id;
        row.newsHeadline = "sport " + id;
        return row;
    }

    private static NewsBrief brief(int id, String source) {
        NewsBrief row = new NewsBrief();
        row.id = id;
        row.newsSourceName = source;
        return row;
    }

    @Test
    public void categoryInsertComesBackNewestFirstPagedAndLive() throws Exception {
        // Inserting 1, 3, 2 means the expected 3, 2, 1 can only come from descending id order, not
        // from insertion order.
        onIo(() -> { dao.insertSportNews(Arrays.asList(sport(1), sport(3), sport(2))); return null; });

        assertEquals(Arrays.asList(3, 2, 1), pageIds(dao.getSportNewsPaged(), row -> row.id));
        // The single-row query returns the highest id, 3.
        assertEquals(3, onIo(() -> dao.sportNews()).id);

        LiveData<List<NewsRow>> live = dao.getSportNewsLive();
        // Room's LiveData runs its query only while it has an active observer, so an empty
        // observer is attached.
        live.observeForever(rows -> { });
        // The value is posted to the main looper, which Robolectric runs only when idled. The loop
        // idles it every 10 ms until a value arrives or 10 seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (live.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<NewsRow> latest = live.getValue();
        assertNotNull(latest);
        // Of three rows, the live query yields two, the newest: ids 3 and 2.
        assertEquals(2, latest.size());
        assertEquals(3, latest.get(0).id);
        assertEquals("sport 2", latest.get(1).newsHeadline);
    }

    @Test
    public void deleteExceptKeepsOnlyGivenIds() throws Exception {
        List<SponsoredNews> rows = new ArrayList<>();
        for (int id = 1; id <= 4; id++) {
            SponsoredNews row = new SponsoredNews();
            row.id = id;
            // Only row 4 is flagged as an ad. Reading newsAds back from the newest row checks that
            // the boolean column round-trips.
            row.newsAds = id == 4;
            rows.add(row);
        }
        // Keeping ids 2 and 4 deletes 1 and 3 in the same background task as the insert.
        onIo(() -> { dao.insertNormalNews(rows); dao.deleteNormalNewsExcept(Arrays.asList(2, 4)); return null; });

        assertEquals(Arrays.asList(4, 2), pageIds(dao.getNormalNewsPaged(), row -> row.id));
        SponsoredNews newest = onIo(() -> dao.normalNews());
        assertEquals(4, newest.id);
        assertTrue(newest.newsAds);
    }

    @Test
    public void newsBySourceFiltersOnSourceName() throws Exception {
        onIo(() -> {
            // Source A gets ids 1, 3 and 4; source B gets id 2.
            dao.insertNewsBySource(Arrays.asList(brief(1, "A"), brief(2, "B"), brief(3, "A"), brief(4, "A")));
            return null;
        });

        // Filtering on A gives 4, 3, 1, newest first. The single-row lookup for B gives id 2.
        assertEquals(Arrays.asList(4, 3, 1), pageIds(dao.getNewsBySourcePaged("A"), row -> row.id));
        assertEquals(2, onIo(() -> dao.getNewsBySource("B")).id);

        // Pruning one source leaves the other source's rows alone.
        onIo(() -> { dao.deleteNewsBySourceExcept(Arrays.asList(3), "A"); return null; });
        // Keeping only id 3 for source A removes 1 and 4. B's id 2 survives even though it is not
        // in the keep list.
        assertEquals(Arrays.asList(3), pageIds(dao.getNewsBySourcePaged("A"), row -> row.id));
        assertEquals(Arrays.asList(2), pageIds(dao.getNewsBySourcePaged("B"), row -> row.id));
    }

    @Test
    public void newsSourcesAreSavedOneByOne() throws Exception {
        onIo(() -> {
            for (int id = 1; id <= 2; id++) {
                NewsSource source = new NewsSource();
                source.id = id;
                source.sourceName = "source " + id;
                // Each call inserts one source, so the loop makes two calls inside one background
                // task.
                dao.insertNewsSource(source);
            }
            return null;
        });

        assertEquals(Arrays.asList(2, 1), pageIds(dao.getNewsSourcePaged(), row -> row.id));
    }

    @Test
    public void bookmarkInsertLookUpByHeadlineAndDelete() throws Exception {
        // The two bookmarks differ only in headline. The lookup and the delete below therefore
        // show that both key on it.
        NewsArticle first = new NewsArticle("img", "Headline", "body", "now", "Src", "logo", "page");
        NewsArticle second = new NewsArticle("img", "Other", "body", "now", "Src", "logo", "page");
        onIo(() -> { dao.insertBookmark(first); dao.insertBookmark(second); return null; });

        NewsArticle found = onIo(() -> dao.getBookmarkByHeadline("Headline"));
        assertNotNull(found);
        assertEquals("body", found.news);
        // The constructor is not given a bookmark id, so a positive value means the database
        // generated one on insert.
        assertTrue(found.bookMarkId > 0);
        assertEquals(2, pageIds(dao.getBookmarks(), row -> row.bookMarkId).size());

        onIo(() -> { dao.deleteBookmark("Headline"); return null; });
        assertNull(onIo(() -> dao.getBookmarkByHeadline("Headline")));
        assertNotNull(onIo(() -> dao.getBookmarkByHeadline("Other")));
    }
}
