/*
 * Holds the shared Room database, its NewsDao2 and a LiveData list of normal news taken from that
 * DAO, all set up once in the constructor from the Application.
 */
package app.feed2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.news.db.NewsDao2;
import app.news.model.SponsoredNews;

import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.List;

//Stores the articles
public class ArticleStore {
    public NewsRoomDatabase database;
    public NewsDao2 articleDao;

    public LiveData<List<SponsoredNews>> articles;

    public ArticleStore(Application application){
        database = NewsRoomDatabase.getInstance(application);
        articleDao = database.getNewsDao();

        articles = articleDao.getNormalNewsLive();
    }
}
