package app.feed;

import app.news.model.NewsBrief;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Scheduler task that fetches news for one source under the view model's current topic.
 */
public class SourceLoader implements RequestScheduler.RequestCallback {
	public final NewsBrief source;
	public final HomeViewModel viewModel;

	public SourceLoader(HomeViewModel viewModel, NewsBrief source) {
		this.viewModel = viewModel;
		this.source = source;
	}

	@Override
	public void execute(RequestScheduler.RequestCallback.RequestResult result) {
		//Call viewModel api
		Single<List<NewsBrief>> request = viewModel.api.getNewsBySource(source.id, viewModel.topic).subscribeOn(Schedulers.io());
		SourceSubscriber subscriber = new SourceSubscriber(SourceLoader.this, result);
		request.subscribe(subscriber);
		// Tracked so disposing the view model's disposables cancels the pending request.
		viewModel.disposables.add(subscriber);
	}
}
