/*
 * A Runnable that builds a new RequestScheduler over the repository's executor on each run and
 * schedules one SourceFallbackAction at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class SourceFallbackTask implements Runnable{
    public final SourceRepository repository;

    public SourceFallbackTask(SourceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new SourceFallbackAction(this));
    }
}
