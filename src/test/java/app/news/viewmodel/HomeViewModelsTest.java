package app.news.viewmodel;

import static com.belririo.wulo.JobTestSupport.waitUntil;
import static app.news.viewmodel.VmTestSupport.last;
import static app.news.viewmodel.VmTestSupport.pageOne;
import static app.news.viewmodel.VmTestSupport.record;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.belririo.wulo.JobTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home screen's lists: the slider and the politics, sport and business sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelsTest extends JobTestSupport {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static List<Integer> ids(LiveData<? extends List<?>> live) {
        List<Integer> ids = new ArrayList<>();
        if (live.getValue() != null) {
            for (Object item : live.getValue()) {
                try {
                    ids.add(item.getClass().getField("id").getInt(item));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return ids;
    }

    @Test
    public void homeListsShowTheNewestStoredRows() throws InterruptedException {
        HomeSliderViewModel slider = new HomeSliderViewModel(app);
        PoliticsViewModel politics = new PoliticsViewModel(app);
        SportViewModel sport = new SportViewModel(app);
        BusinessViewModel business = new BusinessViewModel(app);
        LiveData<? extends List<?>>[] lists = new LiveData[] {
                slider.getSliderNews(), politics.getPoliticsNews(), sport.getSportNews(), business.getBusinessNews()};
        for (LiveData<? extends List<?>> list : lists) {
            list.observeForever(value -> { });
        }
        List<String> politicsState = record(politics.getLoadingState());
        List<String> sportState = record(sport.getLoadingState());
        List<String> businessState = record(business.getLoadingState());

        // The slider shows the "News" table, which the local news tab fills.
        new LocalNewsViewModel(app).loadNews();
        politics.loadNews();
        sport.loadNews();
        business.loadNews();
        waitUntil("the home lists", () -> "LOADED".equals(last(politicsState)) && "LOADED".equals(last(sportState))
                && "LOADED".equals(last(businessState)) && ids(lists[0]).size() == 3 && ids(lists[1]).size() == 2
                && ids(lists[2]).size() == 2 && ids(lists[3]).size() == 2);

        assertEquals(pageOne("news_category", "News").subList(0, 3), ids(lists[0]));
        assertEquals(pageOne("news_category", "Politics").subList(0, 2), ids(lists[1]));
        assertEquals(pageOne("news_category", "Sport").subList(0, 2), ids(lists[2]));
        assertEquals(pageOne("news_category", "Business").subList(0, 2), ids(lists[3]));
    }
}
