/*
 * RxJava observer for one source request. On success it posts the loaded text, marks the scheduler
 * task done and saves the list. On error it posts the failed text and hands the throwable to the
 * scheduler's fail.
 */
package app.feed;

import app.news.model.NewsBrief;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class SourceSubscriber extends DisposableSingleObserver<List<NewsBrief>> {

	public final SourceLoader loader;
	public final RequestScheduler.RequestCallback.RequestResult callback;

	public SourceSubscriber(SourceLoader loader, RequestScheduler.RequestCallback.RequestResult callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void onSuccess(List<NewsBrief> news) {
		HomeViewModel.stateOf(loader.viewModel).postValue(loader.viewModel.loadedText);
		callback.done();
		loader.viewModel.save(news);
	}

	@Override
	public void onError(Throwable e) {
		loader.viewModel.state.postValue(loader.viewModel.failedText);
		callback.fail(e);
	}

}
