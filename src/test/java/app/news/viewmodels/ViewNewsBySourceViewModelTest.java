/*
 * Tests the view model for one source's news. Before each test the chosen source is written to
 * default shared preferences, and the view model is created after that. The three tests cover a
 * first load followed by a load-more page, a refresh that drops a row cached in viewNewsBySource,
 * and a retry after a failed first load. Expected ids come from pageOne, filtered on
 * news_source_name.
 */
package app.news.viewmodels;

import static com.belririo.wulo.JobTestSupport.waitUntil;
import static app.news.viewmodel.VmTestSupport.ids;
import static app.news.viewmodel.VmTestSupport.last;
import static app.news.viewmodel.VmTestSupport.pageOne;
import static app.news.viewmodel.VmTestSupport.record;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.preference.PreferenceManager;

import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.JobTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The news-by-source screen's view model, for the source saved in "source_selected". */
@RunWith(RobolectricTestRunner.class)
public class ViewNewsBySourceViewModelTest extends JobTestSupport {

    /**
     * Must equal news_source_name values in the server's data file, because pageOne filters on it.
     */
    private static final String SOURCE = "Metro Wire";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before any view model in the test is
        // created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("source_selected", SOURCE).commit();
    }

    @Test
    public void firstLoadShowsTheSourceAndPagesToItsEnd() throws InterruptedException {
        ViewNewsBySourceViewModel viewModel = new ViewNewsBySourceViewModel(app);
        List<String> loadState = record(viewModel.getLoadState());
        List<String> pageState = record(viewModel.getPageState());
        viewModel.getNewsList().observeForever(list -> { });
        // At most one page of this source's ids, highest first.
        List<Integer> pageOne = pageOne("news_source_name", SOURCE);

        // loadState records the first load and pageState the load-more, so the two requests can be
        // told apart.
        viewModel.loadNews();
        // Page one, then the load-more request for the rows older than its last one.
        waitUntil("page one and the next page", () -> "LOADED".equals(last(loadState)) && ids(viewModel.getNewsList()).size() > pageOne.size()
                && "LOADED".equals(last(pageState)));

        // The load-more adds nothing to loadState: it stays at two values while pageState has
        // reached LOADED.
        assertEquals(Arrays.asList("LOADING", "LOADED"), loadState);
        assertEquals(pageOne, ids(viewModel.getNewsList()).subList(0, pageOne.size()));
    }

    @Test
    public void refreshReplacesTheSourcesCachedRows() throws InterruptedException {
        // The bound argument fills news_source_name with SOURCE, so the cached row belongs to the
        // selected source.
        inBackground(() -> NewsRoomDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO viewNewsBySource (id, news_headline, news, news_time, news_category, news_read_num,"
                        + " news_source_name, news_source_logo, news_page, news_image)"
                        + " VALUES (9999,'a','b','','','0',?,'','','')", new Object[] {SOURCE}));
        ViewNewsBySourceViewModel viewModel = new ViewNewsBySourceViewModel(app);
        List<String> listState = record(viewModel.getListState());
        viewModel.getNewsList().observeForever(list -> { });
        // The cached row must be on screen first, so its later absence proves the refresh removed
        // it.
        waitUntil("the cached row", () -> ids(viewModel.getNewsList()).contains(9999));
        List<Integer> pageOne = pageOne("news_source_name", SOURCE);

        // refresh reports through getListState, not getLoadState.
        viewModel.refresh();
        waitUntil("page one without the cached row", () -> "LOADED".equals(last(listState)) && !ids(viewModel.getNewsList()).contains(9999)
                && ids(viewModel.getNewsList()).size() >= pageOne.size());

        assertEquals(Arrays.asList("LOADING", "LOADED"), listState);
        assertEquals(pageOne, ids(viewModel.getNewsList()).subList(0, pageOne.size()));
    }

    @Test
    public void retryAfterAFailedFirstLoadLoadsAgain() throws InterruptedException {
        // With the server down, both the first load and the retry fail.
        server.stop();
        ViewNewsBySourceViewModel viewModel = new ViewNewsBySourceViewModel(app);
        List<String> loadState = record(viewModel.getLoadState());

        viewModel.loadNews();
        waitUntil("the failed first load", () -> "FAILED".equals(last(loadState)));
        // The error panel's button.
        viewModel.retry();
        // Size 4 is the first load's two values plus the retry's two.
        waitUntil("the retried first load", () -> loadState.size() == 4);

        assertEquals(Arrays.asList("LOADING", "FAILED", "LOADING", "FAILED"), loadState);
    }
}
