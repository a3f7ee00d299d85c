/*
 * Runnable that builds a RequestScheduler on the view model's executor each time it runs, then
 * schedules a SocialListCallback at stage AFTER.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class SocialListStarter implements Runnable {
    public final SocialViewModel viewModel;

    public SocialListStarter(SocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        RequestScheduler requestScheduler = new RequestScheduler(viewModel.executor);
        requestScheduler.schedule(RequestScheduler.TaskStage.AFTER, new SocialListCallback(this));
    }
}
