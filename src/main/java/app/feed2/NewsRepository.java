/*
 * Obtains a DAO from NewsRoomDatabase and creates a five-thread fixed pool for callers. Unlike the
 * category repositories, it keeps no NewsApi field, CompositeDisposable or save task.
 */
package app.feed2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NewsRepository {

    public NewsDao2 dao;
    public Executor executor;

    public NewsRepository(Application application) {

        dao = NewsRoomDatabase.getInstance(application).getNewsDao();

        NewsApi newsApi = App.buildRetrofit().create(NewsApi.class);

        // At most five threads run at once; extra tasks wait in the queue.
        executor = Executors.newFixedThreadPool(5);

    }

    public MutableLiveData<String> statusMessage;

}
