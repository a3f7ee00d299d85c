/*
 * Gson model for a full news article, including a bookmark id and the article body in news. It can
 * also be built by hand with the seven-argument constructor.
 */
package app.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsArticle {

    @Expose @SerializedName("id")
    public int id;
    /**
     * Maps book_mark_id. It stays 0 when the JSON lacks the key or when the object comes from the
     * seven-argument constructor.
     */
    @Expose @SerializedName("book_mark_id")
    public int bookMarkId;
    @Expose
    @SerializedName("news_image")
    public String newsImage;
    @Expose
    @SerializedName("news_headline")
    public String newsHeadline;
    @Expose
    @SerializedName("news_time")
    public String newsTime;
    @Expose @SerializedName("news_source_name")
    public String newsSourceName;
    @Expose @SerializedName("news_source_logo")
    public String newsSourceLogo;
    @Expose @SerializedName("news_page")
    public String newsPage;
    @Expose @SerializedName("news_category")
    public String newsCategory;
    @Expose @SerializedName("news")
    public String news;

    public String getNewsCategory() {
        return newsCategory;
    }

    /**
     * Sets only the display fields, so id, bookMarkId and newsCategory keep their defaults of 0
     * and null, and getNewsCategory returns null for such objects. The body argument comes third,
     * between headline and time.
     */
    public NewsArticle(String newsImage, String newsHeadline, String news, String newsTime, String newsSourceName, String newsSourceLogo, String newsPage) {
        this.newsImage = newsImage;
        this.newsHeadline = newsHeadline;
        this.news = news;
        this.newsTime = newsTime;
        this.newsSourceName = newsSourceName;
        this.newsSourceLogo = newsSourceLogo;
        this.newsPage = newsPage;
    }

    /**
     * Gson uses this no-argument constructor when deserializing, so any field missing from the
     * JSON keeps its default.
     */
    public NewsArticle() {
    }
}
