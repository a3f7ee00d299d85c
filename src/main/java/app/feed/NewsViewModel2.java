/*
 * Paging boundary callback for the Tech tile list: when paging reaches the last loaded tile, it
 * fetches more tiles and stores them. onItemAtEndLoaded posts LOADING and hands a TechNewsLoader
 * to the scheduler. The loader's subscriber then posts LOADED or FAILED to state, and on success
 * calls saveNews, which inserts off the main thread. The loader and subscriber read api, dao,
 * disposables and the state strings directly from this object's public fields.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsTile;
import app.news.scheduler.RequestScheduler;

import com.belririo.wulo.Api.App;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NewsViewModel2 extends PagedList.BoundaryCallback<NewsTile> {

	public RequestScheduler loadChain;

	public NewsApi api;
	public Executor executor;

	public String stateLoading = "LOADING";
	public String stateFailed = "FAILED";
	public String stateLoaded = "LOADED";

	/**
	 * Written only with postValue, because the subscriber's callbacks run on the io thread and
	 * have no observeOn.
	 */
	public MutableLiveData<String> state = new MutableLiveData<>();
	public CompositeDisposable disposables = new CompositeDisposable();

	public NewsDao2 dao;

	public NewsViewModel2(NewsDao2 dao) {
		this.dao = dao;
		// Two worker threads serve the one scheduler this object creates.
		executor = Executors.newFixedThreadPool(2 );
		loadChain = new RequestScheduler(executor);
	}

	/**
	 * Each call builds a new API instance, then queues one loader for the tile that was shown
	 * last, unless one is still running.
	 */
	@Override
	public void onItemAtEndLoaded(NewsTile source) {
		state.postValue(stateLoading);
		// Must be assigned before schedule, because TechNewsLoader.execute reads viewModel.api
		// when it runs.
		api = App.buildRetrofit().create(NewsApi.class);
		loadChain.schedule(RequestScheduler.TaskStage.AFTER, new TechNewsLoader(this, source));
	}

	/**
	 * Returns the same state field that TechNewsSubscriber.onError writes directly, so LOADED and
	 * FAILED reach one LiveData.
	 */
	public static MutableLiveData getState(NewsViewModel2 viewModel) {
		return viewModel.state;
	}

	public void saveNews(List<NewsTile> newsTiles) {
		new SaveNewsTask(dao).execute(newsTiles);
	}

	/**
	 * doInBackground inserts only newsItems[0]; saveNews always passes exactly one list.
	 */
	private class SaveNewsTask extends AsyncTask<List<NewsTile>, Integer, Void> {

		public NewsDao2 dao;

		public SaveNewsTask(NewsDao2 dao) {
			this.dao = dao;
		}

		@Override
		public Void doInBackground(List<NewsTile>... newsItems) {
			dao.insertTechnologyNews(newsItems[0]);
			return null;
		}
	}

	@Override
	public void onZeroItemsLoaded() {
	}
}
