/*
 * A Runnable that builds a new RequestScheduler over the repository's executor on each run and
 * schedules one TechFallbackAction at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class TechFallbackTask implements Runnable{
    public final TechRepository repository;

    public TechFallbackTask(TechRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new TechFallbackAction(this));
    }
}
