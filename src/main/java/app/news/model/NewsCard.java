/*
 * Gson model for a news card, with its fields filled from the news_* JSON keys through
 * @SerializedName.
 */
package app.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsCard {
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
    /**
     * news_read_num is stored as text rather than a number, and a key missing from the JSON leaves
     * its field null, or 0 for id.
     */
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
