/*
 * A Runnable that makes a new RequestScheduler over the repository's executor on each run and
 * schedules one TechAction at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class TechTask implements Runnable{
    public final TechRepository repository;

    public TechTask(TechRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new TechAction(this));
    }
}
