/*
 * Runnable that, when run, creates a RequestScheduler on the repository's executor and schedules a
 * HealthLoadCallback at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class HealthLoadRunnable implements Runnable {
    public final HealthRepository repository;

    public HealthLoadRunnable(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {

        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new HealthLoadCallback(this));

    }
}
