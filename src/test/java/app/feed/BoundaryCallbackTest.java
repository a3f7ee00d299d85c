/*
 * Robolectric tests for two boundary callbacks working against the test news server and Room. One
 * checks that reaching the end of a sport list fetches and stores the next page; the other stops
 * the server so a business load-more fails, restarts it and checks that retryAllFailed reruns the
 * stored request. Both poll with waitUntil because the work runs off the test thread.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.news.api.NewsApi;
import app.news.model.NewsCard;
import app.news.model.NewsRow;

import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.JobTestSupport;

import java.util.Arrays;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoundaryCallbackTest extends JobTestSupport {

    @Test
    public void itemAtEndLoadsAndStoresTheNextPage() {
        SportViewModel callback = new SportViewModel(NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getNewsDao());
        NewsRow last = new NewsRow();
        // The callback requests rows older than this id; the expected ids 17, 10 and 3 are all
        // below 24, seven apart.
        last.id = 24;

        callback.onItemAtEndLoaded(last);

        // Polls until both the state and the stored rows are ready, since the request and insert
        // finish on another thread.
        waitUntil("the next page stored",
                () -> "LOADED".equals(callback.state.getValue()) && storedIds("sport_news").size() == 3);
        assertEquals("LOADED", callback.state.getValue());
        assertEquals(Arrays.asList(17, 10, 3), storedIds("sport_news"));
    }

    @Test
    public void failedRequestRunsAgainOnRetry() {
        // Server stopped before the request, so the load-more fails and the scheduler stores it as
        // failed.
        server.stop();
        BusinessViewModel callback =
                new BusinessViewModel(NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getNewsDao());
        NewsCard last = new NewsCard();
        last.id = 25;

        callback.onItemAtEndLoaded(last);
        waitUntil("the failed state", () -> "FAILED".equals(callback.state.getValue()));
        assertEquals("FAILED", callback.state.getValue());

        // The stand-in server comes back on a new port, so the callback's api is pointed at it.
        server = NewsServer.start();
        System.setProperty("wulo.baseUrl", server.baseUrl());
        callback.api = App.buildRetrofit().create(NewsApi.class);
        // Returns true only because a failed request was stored for a stage and could be scheduled
        // again.
        assertTrue(callback.pipeline.retryAllFailed());

        waitUntil("the retried page stored",
                () -> "LOADED".equals(callback.state.getValue()) && storedIds("business_news").size() == 3);
        assertEquals("LOADED", callback.state.getValue());
        assertEquals(Arrays.asList(18, 11, 4), storedIds("business_news"));
    }
}
