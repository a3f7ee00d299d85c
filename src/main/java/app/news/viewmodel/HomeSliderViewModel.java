/*
 * Hands the home slider the LiveData of an ArticleStore created for this view model; getSliderNews
 * returns it as is, with no paging, status strings or load calls.
 */
package app.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.feed2.ArticleStore;
import app.news.model.SponsoredNews;

import java.util.List;

/**
 * Home slider: the three newest stored "News" rows.
 */
public class HomeSliderViewModel extends AndroidViewModel {

    public ArticleStore store;

    public HomeSliderViewModel(Application application) {
        super(application);
        store = new ArticleStore(application);
    }

    public LiveData<List<SponsoredNews>> getSliderNews() {
        return store.articles;
    }
}
