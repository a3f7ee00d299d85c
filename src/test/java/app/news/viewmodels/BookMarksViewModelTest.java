package app.news.viewmodels;

import static com.belririo.wulo.JobTestSupport.waitUntil;
import static app.news.viewmodel.VmTestSupport.inBackground;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.paging.PagedList;

import app.news.model.NewsArticle;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.JobTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The bookmarks screen's view model. */
@RunWith(RobolectricTestRunner.class)
public class BookMarksViewModelTest extends JobTestSupport {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static List<String> headlines(PagedList<NewsArticle> list) {
        List<String> headlines = new ArrayList<>();
        if (list != null) {
            for (NewsArticle article : list.snapshot()) {
                headlines.add(article.newsHeadline);
            }
        }
        return headlines;
    }

    @Test
    public void bookmarksAreListedNewestFirst() throws InterruptedException {
        BookMarksViewModel viewModel = new BookMarksViewModel(app);
        viewModel.getBookMarks().observeForever(list -> { });

        inBackground(() -> {
            NewsRoomDatabase.getInstance(app).getNewsDao().insertBookmark(new NewsArticle("", "First", "a", "", "s", "", ""));
            NewsRoomDatabase.getInstance(app).getNewsDao().insertBookmark(new NewsArticle("", "Second", "b", "", "s", "", ""));
        });
        waitUntil("both bookmarks", () -> headlines(viewModel.getBookMarks().getValue()).size() == 2);

        assertEquals(Arrays.asList("Second", "First"), headlines(viewModel.getBookMarks().getValue()));
    }
}
