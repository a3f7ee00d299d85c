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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit API; every POST method sends form fields named by the string in each annotation.
 */
public interface NewsApi {

    /**
     * Registers the user for a wulo account
     * @param username the user's desired username.
     * @param password the user's password
     * @return AuthResponse
     */
    @FormUrlEncoded
    @POST("userRegister.php")
    Call<AuthResponse> registerUser(
            @Field("user_name") String username,
            @Field("password") String password
    );

    /**
     * Log's in the user.
     * @param username the user's username
     * @param password the user's password
     * @return the user's details
     */
    @FormUrlEncoded
    @POST("userLogin.php")
    Call<LoginResult> loginUser(
            @Field("user_name") String username,
            @Field("password") String password
    );

    /*
        Fetches news feed for app.
     */
    @FormUrlEncoded
    @POST("getAllNews.php")
    Single<List<NewsFeedItem>> getAllNews(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    /*
    Fetches news related to a particular source
     */
    @FormUrlEncoded
    @POST("getAllNewsBySource.php")
    Single<List<NewsBrief>> getNewsBySource(
        @Field("page") Integer page,
        @Field("source_name") String sourceName
    );

    /**
     * The news id goes as a string form field, as in the read-news intent extra.
     */
    @FormUrlEncoded
    @POST("submitReadNewsCountNumber.php")
    Call<Object> submitReadCount(
            @Field("news_id") String newsId
    );

    /*
        Fetches news that contain news list items
     */

    @FormUrlEncoded
    @POST("getAllNews.php")
    Single<List<NewsListItem>> getAllNewsHeadlines(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    /*
        Fetches news that contain news rows
     */
    @FormUrlEncoded
    @POST("getAllNews.php")
    Single<List<NewsRow>> getAllNewsDetails(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    /*
        Fetches news that contain news cards
     */


    @FormUrlEncoded
    @POST("getAllNews.php")
    Single<List<NewsCard>> getAllNewsArticles(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    /*
        Fetches news that contain sponsored news
     */

    @FormUrlEncoded
    @POST("getAllNews.php")
    Single<List<SponsoredNews>> getAllNewsSummaries(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    /*
        Fetches news that contain news tiles
     */

    @FormUrlEncoded
    @POST("getAllNews.php")
    Single<List<NewsTile>> getAllNewsList(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    /*
        Fetches news that contain news entries
     */

    @FormUrlEncoded
    @POST("getAllNews.php")
    Single<List<NewsEntry>> getAllNewsFeeds(
            @Field("page") Integer page,
            @Field("news_category") String category
    );


    /**
     * The Observable variants post the same page and category to getAllNews.php as the single-shot
     * calls but emit through a stream.
     */
    @FormUrlEncoded
    @POST("getAllNews.php")
    Observable<List<NewsCard>> getAllNewsArticlesObservable(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    @FormUrlEncoded
    @POST("getAllNews.php")
    Observable<List<NewsRow>> getAllNewsDetailsObservable(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    @FormUrlEncoded
    @POST("getAllNews.php")
    Observable<List<NewsListItem>> getAllNewsObservable(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    @FormUrlEncoded
    @POST("getAllNews.php")
    Observable<List<SponsoredNews>> getAllNewsSummariesObservable(
            @Field("page") Integer page,
            @Field("news_category") String category
    );

    /**
     * This is the only call sent without form fields.
     */
    @POST("getNewsSource.php")
    Single<List<NewsSource>> getNewsSources();
}
