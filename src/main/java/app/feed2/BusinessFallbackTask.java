/*
 * A Runnable that, on each run, builds a new RequestScheduler over the repository's thread pool
 * and schedules one BusinessFallbackAction at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class BusinessFallbackTask implements Runnable{
    public final BusinessRepository repository;

    public BusinessFallbackTask(BusinessRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new BusinessFallbackAction(this));
    }
}
