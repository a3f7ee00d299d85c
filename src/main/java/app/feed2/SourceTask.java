/*
 * A Runnable that makes a new RequestScheduler over the repository's executor on each run and
 * schedules one SourceAction at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class SourceTask implements Runnable{
    public final SourceRepository repository;

    public SourceTask(SourceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new SourceAction(this));
    }
}
