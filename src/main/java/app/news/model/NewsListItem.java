/*
 * Gson model for a politics headline. NewsViewModel saves lists of it, and its DAO exposes them as
 * LiveData.
 */
package app.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsListItem {
    /**
     * PoliticsSubscriber collects this id from every fetched item. Stored politics rows with other
     * ids are deleted.
     */
    @Expose @SerializedName("id")
    public int id;
    @Expose @SerializedName("news_image")
    public String newsImage;
    @Expose @SerializedName("news_headline")
    public String newsHeadline;
    @Expose @SerializedName("news_time")
    public String newsTime;
    @Expose @SerializedName("news_category")
    public String newsCategory;
    @Expose @SerializedName("news_read_num")
    public String newsReadNum;
    @Expose @SerializedName("news_source_name")
    public String newsSourceName;
    @Expose @SerializedName("news_source_logo")
    public String newsSourceLogo;
    @Expose @SerializedName("news_page")
    public String newsPage;
    @Expose @SerializedName("news")
    public String news;

    public String getNewsCategory() {
        return newsCategory;
    }
}
