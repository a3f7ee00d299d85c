/*
 * Scheduler task that requests news for the tile's id under the fixed topic "Tech" on the io
 * scheduler, and passes the result to a TechNewsSubscriber that reports back through
 * RequestResult.
 */
package app.feed;

import app.news.model.NewsTile;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TechNewsLoader implements RequestScheduler.RequestCallback {

	public final NewsViewModel2 viewModel;
	public final NewsTile source;

	public TechNewsLoader(NewsViewModel2 viewModel, NewsTile source) {
		this.viewModel = viewModel;
		this.source = source;
	}

	@Override
	public void execute(RequestResult result) {
		Single<List<NewsTile>> request = viewModel.api.getAllNewsList(source.id, "Tech").subscribeOn(Schedulers.io());
		TechNewsSubscriber subscriber = new TechNewsSubscriber(TechNewsLoader.this, result);
		request.subscribe(subscriber);
		// Disposing the view model's container cancels this request.
		viewModel.disposables.add(subscriber);
	}
}
