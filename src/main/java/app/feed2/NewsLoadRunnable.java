package app.feed2;

import app.news.scheduler.RequestScheduler;

/**
 * Runnable that, when run, creates a RequestScheduler on the repository's executor and schedules a
 * NewsLoadCallback at the AFTER stage.
 */
public class NewsLoadRunnable implements Runnable {
    public final NewsRepository2 repository;

    public NewsLoadRunnable(NewsRepository2 repository) {
        this.repository = repository;
    }

    @Override
    public void run() {

        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new NewsLoadCallback(this));

    }
}
