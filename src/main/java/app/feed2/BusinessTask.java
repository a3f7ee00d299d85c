/*
 * A Runnable that creates a fresh RequestScheduler over the repository's executor on every run and
 * schedules one BusinessAction at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class BusinessTask implements Runnable{
    public final BusinessRepository repository;

    public BusinessTask(BusinessRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new BusinessAction(this));
    }
}
