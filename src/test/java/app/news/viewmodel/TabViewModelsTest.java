/*
 * Drives the seven category view models through the same scenarios. Each test loops over tabs(),
 * and every assertion is labelled with the tab's category. Tab gathers one view model's LiveData
 * and actions, so the loops need not know which class they hold. Expected ids come from pageOne
 * over the server's data file. cacheStaleRow writes a row with id 9999 straight into a tab's
 * table, which separates cached rows from fetched ones. The server field comes from the
 * JobTestSupport base class.
 */
package app.news.viewmodel;

import static com.belririo.wulo.JobTestSupport.waitUntil;
import static app.news.viewmodel.VmTestSupport.ids;
import static app.news.viewmodel.VmTestSupport.last;
import static app.news.viewmodel.VmTestSupport.pageOne;
import static app.news.viewmodel.VmTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.JobTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import newsserver.NewsServer;

/**
 * The seven category tabs' view models against the stand-in server: first load, refresh, server
 * down and the footer retry, each run for every tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TabViewModelsTest extends JobTestSupport {

    private Application app;

    /** One tab's view model seen through the members its screen uses. */
    private static final class Tab {
        final String category;
        /**
         * table is the SQL table cacheStaleRow writes into. category is both the news_category
         * value pageOne filters on and the assertion label.
         */
        final String table;
        /**
         * The wildcards let one list type hold every tab's paged list, whatever its row class; ids
         * reads each row's id field reflectively.
         */
        final LiveData<? extends PagedList<?>> list;
        /**
         * The three states carry strings such as LOADING, LOADED, FAILED and REFRESH FAILED, for
         * the first load, the refresh and the load-more at the list end.
         */
        final LiveData<String> loading;
        final LiveData<String> refresh;
        final LiveData<String> network;
        /**
         * Method references bound to one view model instance, so running them acts on the same
         * model whose LiveData is held above.
         */
        final Runnable loadNews;
        final Runnable refreshNews;
        final Runnable retry;

        Tab(String category, String table, LiveData<? extends PagedList<?>> list, LiveData<String> loading,
            LiveData<String> refresh, LiveData<String> network, Runnable loadNews, Runnable refreshNews,
            Runnable retry) {
            this.category = category;
            this.table = table;
            this.list = list;
            this.loading = loading;
            this.refresh = refresh;
            this.network = network;
            this.loadNews = loadNews;
            this.refreshNews = refreshNews;
            this.retry = retry;
        }
    }

    /**
     * Each call builds new view models. retryRerunsTheFailedLoadMore calls it once and reuses the
     * list, so its second loop acts on the models whose first load finished.
     */
    private List<Tab> tabs() {
        SportViewModel sport = new SportViewModel(app);
        PoliticsViewModel politics = new PoliticsViewModel(app);
        BusinessViewModel business = new BusinessViewModel(app);
        SocialViewModel social = new SocialViewModel(app);
        HealthViewModel health = new HealthViewModel(app);
        TechnologyViewModel tech = new TechnologyViewModel(app);
        // This model's getters are named getPagedNews and getInitialState, and its table is
        // normal_news. They are mapped onto the same Tab slots as the other six.
        LocalNewsViewModel local = new LocalNewsViewModel(app);
        return Arrays.asList(
                new Tab("Sport", "sport_news", sport.getNewsList(), sport.getLoadingState(), sport.getRefreshState(),
                        sport.getNetworkState(), sport::loadNews, sport::refreshNews, sport::retry),
                new Tab("Politics", "politics_news", politics.getNewsList(), politics.getLoadingState(),
                        politics.getRefreshState(), politics.getNetworkState(), politics::loadNews,
                        politics::refreshNews, politics::retry),
                new Tab("Business", "business_news", business.getNewsList(), business.getLoadingState(),
                        business.getRefreshState(), business.getNetworkState(), business::loadNews,
                        business::refreshNews, business::retry),
                new Tab("Social", "social_news", social.getNewsList(), social.getLoadingState(),
                        social.getRefreshState(), social.getNetworkState(), social::loadNews, social::refreshNews,
                        social::retry),
                new Tab("Health", "health_news", health.getNewsList(), health.getLoadingState(),
                        health.getRefreshState(), health.getNetworkState(), health::loadNews, health::refreshNews,
                        health::retry),
                new Tab("Tech", "technology_news", tech.getNewsList(), tech.getLoadingState(), tech.getRefreshState(),
                        tech.getNetworkState(), tech::loadNews, tech::refreshNews, tech::retry),
                new Tab("News", "normal_news", local.getPagedNews(), local.getInitialState(), local.getRefreshState(),
                        local.getNetworkState(), local::loadNews, local::refreshNews, local::retry));
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** A row the server does not have (id 9999), as left over from an earlier session. */
    private void cacheStaleRow(String table) throws InterruptedException {
        // Raw SQL through the open helper bypasses the DAO. normal_news has an extra news_ads
        // column, filled with 0, which the other category tables lack.
        inBackground(() -> NewsRoomDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO " + table + " (id, news_headline, news, news_time, news_category, news_read_num,"
                        + " news_source_name, news_source_logo, news_page, news_image"
                        + (table.equals("normal_news") ? ", news_ads) VALUES (9999,'a','b','','','0','s','','','',0)"
                        : ") VALUES (9999,'a','b','','','0','s','','','')")));
    }

    @Test
    public void firstLoadFillsTheListFromPageOne() throws InterruptedException {
        for (Tab tab : tabs()) {
            List<String> loading = record(tab.loading);
            // Observing keeps the paged list active so its pages load; the observer itself does
            // nothing.
            tab.list.observeForever(list -> { });
            // At most one page of ids for this category, highest first.
            List<Integer> expected = pageOne("news_category", tab.category);

            tab.loadNews.run();
            // The check is >= because the list can grow past page one; the assertion below
            // compares only the leading part.
            waitUntil("page one", () -> "LOADED".equals(last(loading)) && ids(tab.list).size() >= expected.size());

            // The recording holds exactly LOADING then LOADED, with no earlier value.
            assertEquals(tab.category, Arrays.asList("LOADING", "LOADED"), loading);
            assertEquals(tab.category, expected, ids(tab.list).subList(0, expected.size()));
        }
    }

    @Test
    public void refreshReplacesTheCachedRows() throws InterruptedException {
        for (Tab tab : tabs()) {
            // The stale row is written before the list is observed, so the list first shows cached
            // data.
            cacheStaleRow(tab.table);
            List<String> refresh = record(tab.refresh);
            tab.list.observeForever(list -> { });
            waitUntil("the cached row", () -> ids(tab.list).contains(9999));
            List<Integer> expected = pageOne("news_category", tab.category);

            tab.refreshNews.run();
            // Waiting for 9999 to vanish shows that the refresh removed cached rows the server
            // does not return, not only that it added new ones.
            waitUntil("page one without the cached row", () -> "LOADED".equals(last(refresh)) && !ids(tab.list).contains(9999)
                    && ids(tab.list).size() >= expected.size());

            assertEquals(tab.category, Arrays.asList("LOADING", "LOADED"), refresh);
            assertEquals(tab.category, expected, ids(tab.list).subList(0, expected.size()));
        }
    }

    @Test
    public void serverDownFailsTheLoadAndTheRefresh() throws InterruptedException {
        // The server is stopped before any view model is built, so both requests fail for every
        // tab.
        server.stop();
        for (Tab tab : tabs()) {
            List<String> loading = record(tab.loading);
            List<String> refresh = record(tab.refresh);

            tab.loadNews.run();
            tab.refreshNews.run();
            // Each state ends at two values, LOADING then FAILED, so size 2 means both requests
            // have finished.
            waitUntil("both failures", () -> loading.size() == 2 && refresh.size() == 2);
            assertEquals(tab.category, Arrays.asList("LOADING", "FAILED"), loading);
            assertEquals(tab.category, Arrays.asList("LOADING", "FAILED"), refresh);

            // With rows cached, a failed first load keeps the list and says so.
            cacheStaleRow(tab.table);
            tab.loadNews.run();
            // Size 4 is the two earlier values plus this load's two. With a row cached, the
            // failure is reported as REFRESH FAILED instead of FAILED.
            waitUntil("the second failure", () -> loading.size() == 4);
            assertEquals(tab.category, Arrays.asList("LOADING", "FAILED", "LOADING", "REFRESH FAILED"), loading);
        }
    }

    @Test
    public void retryRerunsTheFailedLoadMore() throws InterruptedException {
        List<Tab> tabs = tabs();
        for (Tab tab : tabs) {
            List<String> loading = record(tab.loading);
            tab.loadNews.run();
            waitUntil("the first load", () -> "LOADED".equals(last(loading)));
        }
        // Kept so the restarted server listens on the same port as before.
        int port = server.port();
        for (Tab tab : tabs) {
            // Stopping only after every first load finished means only the load-more request
            // fails.
            server.stop();
            List<String> network = record(tab.network);
            // Showing the list reaches its end, which asks the server for the next page.
            tab.list.observeForever(list -> { });
            waitUntil("the failed load-more", () -> "FAILED".equals(last(network)));

            server = NewsServer.start(port);
            // Retry runs with the server back up, so the network state moves from FAILED to
            // LOADED.
            tab.retry.run();
            waitUntil("the retried load-more", () -> "LOADED".equals(last(network)));
            assertFalse(tab.category, ids(tab.list).isEmpty());
        }
    }
}
