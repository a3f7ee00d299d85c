/*
 * Gathers the news data sources behind one object: the shared Room database and its DAO, a
 * Retrofit API built per repository, and a LiveData status string. Each insert method hands one
 * list to its own AsyncTask, which writes it through the DAO off the main thread. CombinedResult
 * is the value the view model's zip produces and the consumer reads. The view model, error handler
 * and consumer post loadingState, loadedState or failedState into status.
 */
package app.news;

import android.app.Application;
import android.os.AsyncTask;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsCard;
import app.news.model.NewsListItem;
import app.news.model.NewsRow;
import app.news.model.SponsoredNews;

import androidx.lifecycle.MutableLiveData;

import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.List;

public class NewsRepository {

    /**
     * Retrofit service built in the constructor from a fresh App.buildRetrofit(), which also
     * replaces App's static retrofit field.
     */
    public NewsApi api;

    public NewsRoomDatabase database;

    /**
     * A MutableLiveData carrying one of the three state strings below; the view model
     * exposes it.
     */
    public MutableLiveData<String> status = new MutableLiveData<>();

    public String loadingState = "LOADING";
    public String failedState = "FAILED";
    public String loadedState = "LOADED";

    public NewsDao2 dao;







    public NewsRepository(Application application) {

        // getInstance returns the process-wide database, so every repository shares one Room
        // instance and, through its cached getNewsDao, one DAO.
        database = NewsRoomDatabase.getInstance(application);

        dao = database.getNewsDao();

        api = App.buildRetrofit().create(NewsApi.class);
    }

    public void insertNews(List<SponsoredNews> list) {
        // AsyncTask.execute runs tasks one at a time on a shared serial executor, so the four
        // inserts started by NewsResultConsumer reach the DAO in call order.
        new NewsInsertTask(dao).execute(list);
    }

    public void insertPolitics(List<NewsListItem> list) {
        new PoliticsInsertTask(dao).execute(list);
    }


    public void insertSport(List<NewsRow> list) {
        new SportInsertTask(dao).execute(list);
    }

    public void insertBusiness(List<NewsCard> list) {
        new BusinessInsertTask(dao).execute(list);
    }





    /**
     * Non-static inner class, so instances need an enclosing repository, as in repository.new
     * CombinedResult(...); the no-argument constructor leaves all four lists null, which marks a
     * failed load.
     */
    class CombinedResult {
        public List<SponsoredNews> newsList;
        public List<NewsListItem> politicsList;
        public List<NewsRow> sportList;
        public List<NewsCard> businessList;

        public CombinedResult() {
        }

        public CombinedResult(List<SponsoredNews> newsList, List<NewsListItem> politicsList, List<NewsRow> sportList, List<NewsCard> businessList) {
            this.newsList = newsList;
            this.politicsList = politicsList;
            this.sportList = sportList;
            this.businessList = businessList;

        }
    }


    private class NewsInsertTask extends AsyncTask<List<SponsoredNews>, Void, Void> {
        public NewsDao2 dao;

        public NewsInsertTask(NewsDao2 dao) {
            this.dao = dao;
        }

        @SafeVarargs
        @Override
        public final Void doInBackground(final List<SponsoredNews>... params) {
            // Only the first argument is written; the insert methods call execute with exactly one
            // list.
            dao.insertNormalNews(params[0]);
            return null;
        }
    }

    private class PoliticsInsertTask extends AsyncTask<List<NewsListItem>, Void, Void> {
        public NewsDao2 dao;

        public PoliticsInsertTask(NewsDao2 dao) {
            this.dao = dao;
        }

        @SafeVarargs
        @Override
        public final Void doInBackground(final List<NewsListItem>... params) {
            dao.insertPoliticsNews(params[0]);
            return null;
        }
    }


    private class SportInsertTask extends AsyncTask<List<NewsRow>, Void, Void> {
        public NewsDao2 dao;

        public SportInsertTask(NewsDao2 dao) {
            this.dao = dao;
        }

        @SafeVarargs
        @Override
        public final Void doInBackground(final List<NewsRow>... params) {
            dao.insertSportNews(params[0]);
            return null;
        }
    }

    private class BusinessInsertTask extends AsyncTask<List<NewsCard>, Void, Void> {
        public NewsDao2 dao;

        public BusinessInsertTask(NewsDao2 dao) {
            this.dao = dao;
        }

        @SafeVarargs
        @Override
        public final Void doInBackground(final List<NewsCard>... params) {
            dao.insertBusinessNews(params[0]);
            return null;
        }
    }

    /**
     * Static accessor for failedState, used by the error handler and the consumer.
     */
    public static String getFailedState(NewsRepository repository) {
        return repository.failedState;
    }

}
