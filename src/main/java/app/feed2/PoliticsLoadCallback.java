package app.feed2;

import app.news.model.NewsListItem;
import app.util.RequestScheduler;

import java.util.List;

/**
 * Network request(s) to remote API in order to retrieve news items
 */
public class PoliticsLoadCallback implements RequestScheduler.RequestCallback {

    /**
     * The view model, with its API service and subscriptions, is reached through this host.
     */
    public final PoliticsLoader host;

    public PoliticsLoadCallback(PoliticsLoader host) {
        this.host = host;
    }

    @Override
    public void onResult(RequestResult listener) {
        NewsViewModel viewModel = host.viewModel;
        e.a.b.a_2 disposables = viewModel.disposables;
        e.a.i_2<List<NewsListItem>> request = viewModel.apiService
                .getAllNewsHeadlines(1, "Politics")
                .a(e.a.g.b_2.a());
        PoliticsLoadObserver observer = new PoliticsLoadObserver(PoliticsLoadCallback.this, listener);
        request.a(observer);
        // The observer is tracked in the view model's container so that it is disposed with it.
        disposables.b(observer);
    }
}
