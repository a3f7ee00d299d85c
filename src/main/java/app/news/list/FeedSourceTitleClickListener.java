/*
 * Handles a tap on a feed row's source name exactly as the logo listener does. It saves the
 * entry's source name and opens ViewNewsBySourceActivity through saveSource.
 */
package app.news.list;

import android.view.View;

import app.news.model.NewsEntry;

public class FeedSourceTitleClickListener implements View.OnClickListener {

    public final NewsFeedAdapter2 adapter;
    public final NewsEntry item;

    public FeedSourceTitleClickListener(NewsFeedAdapter2 adapter, NewsEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.saveSource(item.newsSourceName, adapter.context);
    }
}
