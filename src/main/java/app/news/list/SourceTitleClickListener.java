/*
 * Handles a tap on a NewsAdapter row's source title the same way, passing the item's source name
 * and the adapter's context to saveSourceAndOpen.
 */
package app.news.list;

import android.view.View;

import app.news.model.NewsFeedItem;

public class SourceTitleClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final NewsFeedItem item;

    public SourceTitleClickListener(NewsAdapter adapter, NewsFeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // adapter.context is read when the click happens, not when this listener was created.
        adapter.saveSourceAndOpen(item.newsSourceName, adapter.context);
    }
}
