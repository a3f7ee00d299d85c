/*
 * A Runnable that makes a new RequestScheduler over the repository's executor on each run and
 * schedules one SportAction at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class SportTask implements Runnable{
    public final SportRepository repository;

    public SportTask(SportRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new SportAction(this));
    }
}
