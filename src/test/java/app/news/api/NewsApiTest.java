/*
 * Plain JUnit tests of the Retrofit NewsApi against a news server started for each test, whose
 * base URL reaches App.buildRetrofit through a system property. They check descending id paging by
 * last id, filtering by source name, and the numeric success codes of login and registration.
 */
package app.news.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.news.model.AuthResponse;
import app.news.model.LoginResult;
import app.news.model.NewsBrief;
import app.news.model.SponsoredNews;

import com.belririo.wulo.Api.App;

import java.util.List;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NewsApiTest {

    private NewsServer server;
    private NewsApi api;

    @Before
    public void setUp() {
        server = NewsServer.start();
        System.setProperty("wulo.baseUrl", server.baseUrl());
        // Must follow setProperty, since the base URL is read when Retrofit is built.
        api = App.buildRetrofit().create(NewsApi.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("wulo.baseUrl");
        server.stop();
    }

    @Test
    public void categoryFirstPageThenNextPageByLastId() {
        List<SponsoredNews> first = api.getAllNewsSummaries(1, "News").blockingGet();
        assertEquals(NewsServer.PAGE_SIZE, first.size());
        for (int i = 1; i < first.size(); i++) {
            // Ids strictly descend through the first page.
            assertTrue(first.get(i).id < first.get(i - 1).id);
        }
        // The smallest id on the page becomes the cursor; every row of the next page must be older
        // than it.
        int lastId = first.get(first.size() - 1).id;
        List<SponsoredNews> next = api.getAllNewsSummaries(lastId, "News").blockingGet();
        assertFalse(next.isEmpty());
        for (SponsoredNews item : next) {
            assertTrue(item.id < lastId);
            assertEquals("News", item.newsCategory);
        }
    }

    @Test
    public void newsBySourceGivesOnlyThatSource() {
        // Source name taken from the newest "News" row, so it exists on the server.
        String source = api.getAllNewsSummaries(1, "News").blockingGet().get(0).newsSourceName;
        List<NewsBrief> items = api.getNewsBySource(1, source).blockingGet();
        assertFalse(items.isEmpty());
        for (NewsBrief item : items) {
            assertEquals(source, item.newsSourceName);
        }
    }

    @Test
    public void loginRightAndWrong() throws Exception {
        api.registerUser("abebe", "secret").execute();
        LoginResult right = api.loginUser("abebe", "secret").execute().body();
        // 0 for a correct login, while the same user with a wrong password gets 1 below.
        assertEquals(0, right.success);
        assertEquals("abebe", right.userName);
        assertEquals(1, api.loginUser("abebe", "wrong").execute().body().success);
    }

    @Test
    public void registerNewThenTaken() throws Exception {
        AuthResponse created = api.registerUser("selam", "pw").execute().body();
        assertEquals(0, created.success);
        assertEquals("selam", created.userName);
        AuthResponse taken = api.registerUser("selam", "other").execute().body();
        // A second registration of a taken name gets 2 and a non-empty message.
        assertEquals(2, taken.success);
        assertFalse(taken.message.isEmpty());
    }
}
