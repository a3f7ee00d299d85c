package app.news.viewmodels;

import static com.belririo.wulo.JobTestSupport.waitUntil;
import static app.news.viewmodel.VmTestSupport.ids;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.belririo.wulo.JobTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The news sources screen's view model. */
@RunWith(RobolectricTestRunner.class)
public class NewsSourceViewModelTest extends JobTestSupport {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void sourcesAreFetchedWhenNoneAreStored() throws InterruptedException {
        NewsSourceViewModel viewModel = new NewsSourceViewModel(app);
        viewModel.getNewsSources().observeForever(list -> { });

        waitUntil("the sources", () -> ids(viewModel.getNewsSources()).size() == 4);

        assertEquals(Arrays.asList(4, 3, 2, 1), ids(viewModel.getNewsSources()));
    }
}
