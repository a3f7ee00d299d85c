package app.news;

import static org.junit.Assert.assertEquals;

import com.belririo.wulo.JobTestSupport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePrefetchTest extends JobTestSupport {

    @Test
    public void refreshStoresTheFourCategories() {
        NewsViewModel viewModel = new NewsViewModel(RuntimeEnvironment.getApplication());

        viewModel.refreshNews();

        waitUntil("the four categories stored", () -> "LOADED".equals(viewModel.getStatusLive().getValue())
                && storedIds("business_news").size() == 5 && storedIds("normal_news").size() == 10
                && storedIds("politics_news").size() == 6 && storedIds("sport_news").size() == 6);
        assertEquals("LOADED", viewModel.getStatusLive().getValue());
        assertEquals(Arrays.asList(41, 40, 39, 38, 37, 36, 33, 29, 22, 15), storedIds("normal_news"));
        assertEquals(Arrays.asList(34, 30, 23, 16, 9, 2), storedIds("politics_news"));
        assertEquals(Arrays.asList(35, 31, 24, 17, 10, 3), storedIds("sport_news"));
        assertEquals(Arrays.asList(32, 25, 18, 11, 4), storedIds("business_news"));
    }
}
