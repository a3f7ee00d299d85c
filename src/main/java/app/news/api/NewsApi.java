package app.news.api;

import app.news.model.SponsoredNews;
import app.news.model.NewsSource;
import app.news.model.NewsListItem;
import app.news.model.NewsEntry;
import app.news.model.NewsRow;
import app.news.model.NewsTile;
import app.news.model.NewsBrief;
import app.news.model.NewsCard;
import app.news.model.NewsFeedItem;
import app.news.model.LoginResult;
import app.news.model.AuthResponse;

import e.a.e_2;
import e.a.i_2;

import i.b.b_2;
import i.b.d_2;
import i.b.l;

import java.util.List;

/**
 * Retrofit-style API; every POST method sends form fields named by the string in each annotation.
 */
public interface NewsApi {

    /**
     * Registers the user for a wulo account
     * @param username the user's desired username.
     * @param password the user's password
     * @return AuthResponse
     */
    @d_2
    @l("userRegister.php")
    i.b_2<AuthResponse> registerUser(
            @b_2("user_name") String username,
            @b_2("password") String password
    );

    /**
     * Log's in the user.
     * @param username the user's username
     * @param password the user's password
     * @return the user's details
     */
    @d_2
    @l("userLogin.php")
    i.b_2<LoginResult> loginUser(
            @b_2("user_name") String username,
            @b_2("password") String password
    );

    /*
        Fetches news feed for app.
     */
    @d_2
    @l("getAllNews.php")
    i_2<List<NewsFeedItem>> getAllNews(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    /*
    Fetches news related to a particular source
     */
    @d_2
    @l("getAllNewsBySource.php")
    i_2<List<NewsBrief>> getNewsBySource(
        @b_2("page") Integer page,
        @b_2("source_name") String sourceName
    );

    /**
     * The news id goes as a string form field, as in the read-news intent extra.
     */
    @d_2
    @l("submitReadNewsCountNumber.php")
    i.b_2<Object> submitReadCount(
            @b_2("news_id") String newsId
    );

    /*
        Fetches news that contain news list items
     */

    @d_2
    @l("getAllNews.php")
    i_2<List<NewsListItem>> getAllNewsHeadlines(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    /*
        Fetches news that contain news rows
     */
    @d_2
    @l("getAllNews.php")
    i_2<List<NewsRow>> getAllNewsDetails(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    /*
        Fetches news that contain news cards
     */


    @d_2
    @l("getAllNews.php")
    i_2<List<NewsCard>> getAllNewsArticles(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    /*
        Fetches news that contain sponsored news
     */

    @d_2
    @l("getAllNews.php")
    i_2<List<SponsoredNews>> getAllNewsSummaries(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    /*
        Fetches news that contain news tiles
     */

    @d_2
    @l("getAllNews.php")
    i_2<List<NewsTile>> getAllNewsList(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    /*
        Fetches news that contain news entries
     */

    @d_2
    @l("getAllNews.php")
    i_2<List<NewsEntry>> getAllNewsFeeds(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );


    /**
     * The Observable variants post the same page and category to getAllNews.php as the single-shot
     * calls but emit through a stream.
     */
    @d_2
    @l("getAllNews.php")
    e_2<List<NewsCard>> getAllNewsArticlesObservable(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    @d_2
    @l("getAllNews.php")
    e_2<List<NewsRow>> getAllNewsDetailsObservable(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    @d_2
    @l("getAllNews.php")
    e_2<List<NewsListItem>> getAllNewsObservable(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    @d_2
    @l("getAllNews.php")
    e_2<List<SponsoredNews>> getAllNewsSummariesObservable(
            @b_2("page") Integer page,
            @b_2("news_category") String category
    );

    /**
     * This is the only call sent without form fields.
     */
    @l("getNewsSource.php")
    i_2<List<NewsSource>> getNewsSources();
}
