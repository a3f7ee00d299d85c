package app.feed2;

import app.news.db.NewsDao;
import app.news.model.NewsEntry;
import app.news.request.RequestScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a social refresh and reports through refreshStatus rather than loadingStatus.
 */
public class SocialRefreshSubscriber extends e.a.f.a_2 {
    public final RequestScheduler.RequestCallback.RequestResult handle;
    public final SocialRefreshCallback callback;

    public SocialRefreshSubscriber(SocialRefreshCallback callback, RequestScheduler.RequestCallback.RequestResult handle) {
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void a(Object newsList) {
        b.p.w<String> status = callback.starter.viewModel.refreshStatus;
        // Sets LOADED before the async save, so observers may see it ahead of the new rows.
        status.a(SocialViewModel.getLoadedLabel(callback.starter.viewModel));

        List<Integer> ids = new ArrayList<>();
        for (NewsEntry news : (List<NewsEntry>) newsList){
            ids.add(news.id);
        }
        // Saves, then removes every cached social row whose id is not in this response.
        callback.starter.viewModel.saveNews((List<NewsEntry>) newsList);

        ((NewsDao) SocialViewModel.getDatabase(callback.starter.viewModel).getNewsDao()).deleteSocialNewsExcept(ids);
        handle.complete();
    }

    @Override
    public void a(Throwable e) {
        // Fails the handle before updating status.
        handle.fail(e);
        b.p.w<String> status = callback.starter.viewModel.refreshStatus;

        // FAILED means no cached social news; REFRESH FAILED means old rows are still shown.
        if (((NewsDao) callback.starter.viewModel.newsDao).getSocialNews() == null) {
            status.a(callback.starter.viewModel.failedLabel);
        }else{
            status.a(callback.starter.viewModel.refreshFailedLabel);
        }


    }
}
