/*
 * Entry point for a politics fetch. Each run creates a new RequestScheduler on the view model's
 * thread pool and schedules a PoliticsCallback at stage AFTER.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class PoliticsStarter implements Runnable {
    public final NewsViewModel viewModel;

    public PoliticsStarter(NewsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        RequestScheduler requestScheduler = new RequestScheduler(viewModel.executor);
        requestScheduler.schedule(RequestScheduler.TaskStage.AFTER, new PoliticsCallback(this));
    }
}
