/*
 * Handles the Tech request's result. Success posts LOADED, completes the scheduler task, then
 * saves the tiles through the view model. Failure posts FAILED and passes the error to fail.
 */
package app.feed;

import app.news.model.NewsTile;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class TechNewsSubscriber extends DisposableSingleObserver<List<NewsTile>> {

	public final TechNewsLoader loader;
	public final RequestScheduler.RequestCallback.RequestResult callback;

	public TechNewsSubscriber(TechNewsLoader loader, RequestScheduler.RequestCallback.RequestResult callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void onSuccess(List<NewsTile> newsTiles) {
		// postValue is needed here, since this callback arrives on an io thread with no switch to
		// the main thread.
		NewsViewModel2.getState(loader.viewModel).postValue(loader.viewModel.stateLoaded);
		callback.done();
		loader.viewModel.saveNews(newsTiles);
	}

	@Override
	public void onError(Throwable e) {
		loader.viewModel.state.postValue(loader.viewModel.stateFailed);
		callback.fail(e);
	}

}
