package app.feed;

import app.news.model.NewsBrief;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Scheduler task that fetches news for one source under the factory's current topic.
 */
public class SourceLoader implements RequestScheduler.RequestCallback {
	public final NewsBrief source;
	public final HomeViewModel factory;

	public SourceLoader(HomeViewModel factory, NewsBrief source) {
		this.factory = factory;
		this.source = source;
	}

	@Override
	public void execute(RequestScheduler.RequestCallback.RequestResult result) {
		//Call factory api
		Single<List<NewsBrief>> request = factory.api.getNewsBySource(source.id, factory.topic).subscribeOn(Schedulers.io());
		SourceSubscriber subscriber = new SourceSubscriber(SourceLoader.this, result);
		request.subscribe(subscriber);
		// Tracked so disposing the factory's disposables cancels the pending request.
		factory.disposables.add(subscriber);
	}
}
