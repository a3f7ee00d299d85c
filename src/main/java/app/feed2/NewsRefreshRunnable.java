package app.feed2;

import app.news.scheduler.RequestScheduler;

/**
 * Runnable that starts a news refresh by building a RequestScheduler on the repository's executor
 * and scheduling a NewsRefreshCallback at the AFTER stage.
 */
public class NewsRefreshRunnable implements Runnable {
    public final NewsRepository2 repository;

    public NewsRefreshRunnable(NewsRepository2 repository) {
        this.repository = repository;
    }

    @Override
    public void run() {

        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new NewsRefreshCallback(this));

    }
}
