/*
 * Opens ReadNewsActivity for a tapped home-feed item. Each field travels as a string-keyed intent
 * extra, and the reading screen must read them back under the same keys.
 */
package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.SponsoredNews;
import app.util.AppUtils;
import com.belririo.wulo.Activity.ReadNewsActivity;

public class HomeOpenNewsClickListener implements View.OnClickListener {
    public final NewsFeedAdapter adapter;

    public final SponsoredNews item;

    public HomeOpenNewsClickListener(NewsFeedAdapter adapter, SponsoredNews item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        Intent mIntent = new Intent(adapter.context, ReadNewsActivity.class);
        // Appending the id to an empty builder yields a String whatever type the id has, so
        // news_id is read back as a string.
        mIntent.putExtra("news_id", AppUtils.newStringBuilder("").append(item.id).toString());  /* Print the id of the news to string*/
        mIntent.putExtra("image_url", item.newsImage);
        mIntent.putExtra("news_headline", item.newsHeadline);
        mIntent.putExtra("main_news", item.news);
        mIntent.putExtra("news_time", item.newsTime);
        mIntent.putExtra("news_source_name", item.newsSourceName);
        mIntent.putExtra("news_source_logo", item.newsSourceLogo);
        mIntent.putExtra("news_page", item.newsPage);
        adapter.context.startActivity(mIntent);
    }
}
