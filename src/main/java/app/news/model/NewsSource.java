/*
 * Gson model for a news source, holding its id, name, logo and website as mapped from the source_*
 * JSON keys.
 */
package app.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsSource {
    @Expose @SerializedName("id")
    public int id;
    @Expose @SerializedName("source_name")
    public String sourceName;
    @Expose @SerializedName("source_logo")
    public String sourceLogo;
    @Expose @SerializedName("source_website")
    public String sourceWebsite;
}
