package app.news;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.news.api.NewsApi;
import app.news.model.NewsCard;
import app.news.model.NewsListItem;
import app.news.model.NewsRow;
import app.news.model.SponsoredNews;

import b.p.a_2;
import b.p.w;

import d.d.b.b.l.L;

import java.util.List;

@SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
public class NewsViewModel extends a_2 {

    public NewsRepository repository;

    public LiveData<String> statusLive;

    public NewsViewModel(@NonNull Application application) {
        super(application);

        repository = new NewsRepository(application);

        // Exposes the repository's status holder read-only, so the UI watches the same value the
        // repository posts.
        statusLive = repository.status;
    }

    public void loadAllNews() {
        final w<String> status = repository.status;
        // LOADING is set before any request starts, so observers see it before the result arrives.
        status.a(repository.loadingState);
        String apiKey = "News";
        int bookmark = 1;
        NewsApi api = repository.api;
        String country = apiKey;
        // Each request is made on a background scheduler and its results are delivered on the main
        // thread, so the LiveData updates happen there.
        e.a.e_2<List<SponsoredNews>> news = api.getAllNewsSummariesObservable(bookmark, country)
                .b(e.a.g.b_2.b()).a(e.a.a.a.b_2.a());

        String apiKey1 = "Politics";
        int bookmark1 = 1;
        e.a.e_2<List<NewsListItem>> politics = api.getAllNewsObservable(bookmark1, apiKey1)
                .b(e.a.g.b_2.b()).a(e.a.a.a.b_2.a());

        String apiKey2 = "Sport";
        int bookmark2 = 1;
        e.a.e_2<List<NewsRow>> sport = api.getAllNewsDetailsObservable(bookmark2, apiKey2)
                .b(e.a.g.b_2.b()).a(e.a.a.a.b_2.a());

        String apiKey3 = "Business";
        int bookmark3 = 1;
        e.a.e_2<List<NewsCard>> business = api.getAllNewsList(bookmark3, apiKey3)
                .b(e.a.g.b_2.b()).a(e.a.a.a.b_2.a());

        // zip the four sources into one combined result
        NewsCombiner combiner = new NewsCombiner(repository);
        // Fails fast with a labelled error if any of the four sources is null.
        e.a.e.b.b_2.a(news, "source1 is null");
        e.a.e.b.b_2.a(politics, "source2 is null");
        e.a.e.b.b_2.a(sport, "source3 is null");
        e.a.e.b.b_2.a(business, "source4 is null");
        e.a.d.d_2 zipper = e.a.e.b.a_2.a(combiner);
        int bufferSize = e.a.e_2.a();
        e.a.f_2[] sources = {news, politics, sport, business};
        e.a.e_2 loadAll;
        // The array always has four entries, so the empty branch never runs here.
        if (sources.length == 0) {
            loadAll = L.a(e.a.e.e.b.b_2.a);
        } else {
            e.a.e.b.b_2.a(zipper, "zipper is null");
            e.a.e.b.b_2.a(bufferSize, "bufferSize");
            // Zips the four sources with the combiner, so one result comes only after all four
            // have emitted.
            loadAll = L.a(new e.a.e.e.b.i_2(sources, null, zipper, bufferSize, false));
        }
        // The error handler comes before the consumer, so a failure becomes an empty result and
        // the consumer reports it as FAILED.
        loadAll.a(new NewsErrorHandler(repository)).a(new NewsResultConsumer(repository));
    }

    public LiveData<String> getStatusLive() {
        return statusLive;
    }
}
