/*
 * Runnable that builds a RequestScheduler on the view model's executor each time it runs, then
 * schedules a PoliticsLoadCallback at stage AFTER.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class PoliticsLoader implements Runnable {
    public final NewsViewModel viewModel;

    public PoliticsLoader(NewsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        RequestScheduler requestScheduler = new RequestScheduler(viewModel.executor);
        requestScheduler.schedule(RequestScheduler.TaskStage.AFTER, new PoliticsLoadCallback(this));
    }
}
