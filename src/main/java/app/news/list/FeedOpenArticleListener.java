/*
 * Opens ReadNewsActivity for a tapped feed entry and passes the entry's fields as string-keyed
 * intent extras.
 */
package app.news.list;

import android.content.Intent;
import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;

import app.news.model.NewsEntry;

public class FeedOpenArticleListener implements View.OnClickListener {

    public final NewsFeedAdapter2 adapter;
    public final NewsEntry item;

    public FeedOpenArticleListener(NewsFeedAdapter2 adapter, NewsEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.context, ReadNewsActivity.class);
        // The id is sent as text, so an id of 42 arrives as the string "42" and must be read as a
        // string extra.
        intent.putExtra("news_id", "" + item.id);
        intent.putExtra("image_url", item.newsImage);
        intent.putExtra("news_headline", item.newsHeadline);
        intent.putExtra("main_news", item.news);
        intent.putExtra("news_time", item.newsTime);
        intent.putExtra("news_source_name", item.newsSourceName);
        intent.putExtra("news_source_logo", item.newsSourceLogo);
        intent.putExtra("news_page", item.newsPage);
        // adapter.context is the context stored at the most recent bind, not this view's own
        // context.
        adapter.context.startActivity(intent);
    }
}
