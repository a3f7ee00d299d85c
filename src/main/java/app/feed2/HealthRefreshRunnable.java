/*
 * Runnable that starts a Health refresh by building a RequestScheduler on the repository's
 * executor and scheduling a HealthRefreshCallback at the AFTER stage.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class HealthRefreshRunnable implements Runnable {
    public final HealthRepository repository;

    public HealthRefreshRunnable(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {

        RequestScheduler scheduler = new RequestScheduler(repository.executor);

        scheduler.schedule(RequestScheduler.TaskStage.AFTER, new HealthRefreshCallback(this));

    }
}
