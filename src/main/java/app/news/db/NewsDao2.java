/*
 * Contract for the news database. It covers bookmarks keyed by headline, list inserts and
 * except-deletes for each category, and single-row, live and paged reads. The element types match
 * the inserter entities in this package: SponsoredNews, NewsListItem, NewsRow, NewsCard, NewsTile,
 * NewsEntry, NewsFeedItem, NewsBrief and NewsSource. NewsViewModel2 calls insertTechnologyNews
 * from an AsyncTask's doInBackground, off the main thread.
 */
package app.news.db;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import app.news.model.NewsArticle;
import app.news.model.NewsBrief;
import app.news.model.NewsCard;
import app.news.model.NewsEntry;
import app.news.model.NewsFeedItem;
import app.news.model.NewsListItem;
import app.news.model.NewsRow;
import app.news.model.NewsSource;
import app.news.model.NewsTile;
import app.news.model.SponsoredNews;

import java.util.List;

/**
 * The DAO methods callers use, under NewsDao's names; NewsDao implements them.
 */
public interface NewsDao2 {
    /**
     * Lookup and delete take the headline string as their key, the same key BookmarkDeleter's
     * statement binds.
     */
    void insertBookmark(NewsArticle newsArticle);
    NewsArticle getBookmarkByHeadline(String headline);
    void deleteBookmark(String headline);
    DataSource.Factory<Integer, NewsArticle> getBookmarks();

    /**
     * Each category insert takes a whole list; insertNewsSource is the only one that takes a
     * single item.
     */
    void insertNormalNews(List<SponsoredNews> list);
    void insertPoliticsNews(List<NewsListItem> list);
    void insertSportNews(List<NewsRow> list);
    void insertBusinessNews(List<NewsCard> list);
    void insertTechnologyNews(List<NewsTile> list);
    void insertSocialNews(List<NewsEntry> list);
    void insertHealthNews(List<NewsFeedItem> list);
    void insertNewsBySource(List<NewsBrief> list);
    void insertNewsSource(NewsSource newsSource);

    /**
     * Each takes a list of integer ids. The source variant also takes a source string that narrows
     * it.
     */
    void deleteNormalNewsExcept(List<Integer> list);
    void deletePoliticsNewsExcept(List<Integer> ids);
    void deleteSportNewsExcept(List<Integer> ids);
    void deleteBusinessNewsExcept(List<Integer> ids);
    void deleteTechnologyNewsExcept(List<Integer> ids);
    void deleteSocialNewsExcept(List<Integer> ids);
    void deleteHealthNewsExcept(List<Integer> ids);
    void deleteNewsBySourceExcept(List<Integer> ids, String source);

    /**
     * Only four categories have LiveData list getters: normal, politics, sport and business.
     */
    LiveData<List<SponsoredNews>> getNormalNewsLive();
    LiveData<List<NewsListItem>> getPoliticsNewsLive();
    LiveData<List<NewsRow>> getSportNewsLive();
    LiveData<List<NewsCard>> getBusinessNewsLive();

    /**
     * Each returns a single entity. getNewsBySource takes a source string.
     */
    SponsoredNews normalNews();
    NewsListItem politicsNews();
    NewsEntry socialNews();
    NewsRow sportNews();
    NewsTile technologyNews();
    NewsCard businessNews();
    NewsFeedItem healthNews();
    NewsBrief getNewsBySource(String source);

    /**
     * Paged factories exist for every category, for sources, and for news filtered by a source
     * string.
     */
    DataSource.Factory<Integer, SponsoredNews> getNormalNewsPaged();
    DataSource.Factory<Integer, NewsListItem> getPoliticsNewsPaged();
    DataSource.Factory<Integer, NewsRow> getSportNewsPaged();
    DataSource.Factory<Integer, NewsCard> getBusinessNewsPaged();
    DataSource.Factory<Integer, NewsTile> getTechnologyNewsPaged();
    DataSource.Factory<Integer, NewsEntry> getSocialNewsPaged();
    DataSource.Factory<Integer, NewsFeedItem> getHealthNewsPaged();
    DataSource.Factory<Integer, NewsSource> getNewsSourcePaged();
    DataSource.Factory<Integer, NewsBrief> getNewsBySourcePaged(String source);
}
