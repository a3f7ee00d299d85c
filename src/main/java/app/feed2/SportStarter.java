/*
 * Runnable around a SportRepository. Each run builds a RequestScheduler on the repository's
 * executor and schedules a SportCallback at stage AFTER.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class SportStarter implements Runnable {
    public final SportRepository repository;

    public SportStarter(SportRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RequestScheduler requestScheduler = new RequestScheduler(repository.executor);
        requestScheduler.schedule(RequestScheduler.TaskStage.AFTER, new SportCallback(this));
    }
}
