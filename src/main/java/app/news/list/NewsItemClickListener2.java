/*
 * Opens ReadNewsActivity for the news item captured at bind time, passing its fields as intent
 * extras; it relies on the adapter's context, which onBindViewHolder sets before it attaches this
 * listener.
 */
package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsFeedItem;
import app.util.AppUtils;

import com.belririo.wulo.Activity.ReadNewsActivity;

public class NewsItemClickListener2 implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final NewsFeedItem newsItem;

    public NewsItemClickListener2(NewsAdapter mAdapter, NewsFeedItem row) {
        this.adapter = mAdapter;
        this.newsItem = row;
    }

    @Override
    public void onClick(View v) {
        Intent readIntent = new Intent(this.adapter.context, ReadNewsActivity.class);
        // The id goes through a string builder, so the receiving screen must read news_id as a
        // String.
        readIntent.putExtra("news_id", AppUtils.newStringBuilder("").append(newsItem.id).toString());
        readIntent.putExtra("image_url", newsItem.newsImage);
        readIntent.putExtra("news_headline", newsItem.newsHeadline);
        readIntent.putExtra("main_news", newsItem.news);
        readIntent.putExtra("news_time", newsItem.newsTime);
        readIntent.putExtra("news_source_name", newsItem.newsSourceName);
        readIntent.putExtra("news_source_logo", newsItem.newsSourceLogo);
        readIntent.putExtra("news_page", newsItem.newsPage);

        adapter.context.startActivity(readIntent);
    }
}
