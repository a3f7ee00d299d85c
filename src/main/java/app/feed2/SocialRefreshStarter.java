/*
 * Runnable that starts a Social refresh. Each run creates a new RequestScheduler on the view
 * model's executor and schedules a SocialRefreshCallback at stage AFTER.
 */
package app.feed2;

import app.news.scheduler.RequestScheduler;

public class SocialRefreshStarter implements Runnable {
    public final SocialViewModel viewModel;

    public SocialRefreshStarter(SocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        RequestScheduler requestScheduler = new RequestScheduler(viewModel.executor);
        requestScheduler.schedule(RequestScheduler.TaskStage.AFTER, new SocialRefreshCallback(this));
    }
}
