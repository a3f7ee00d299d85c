/*
 * Sends the row's source name and the adapter's context to NewsListAdapter.openSourceNews when the
 * name is tapped; the row is fixed when the listener is created.
 */
package app.news.list;

import android.view.View;

import app.news.model.NewsRow;

public class NewsSourceNameClickListener implements View.OnClickListener {
    public final NewsListAdapter adapter;
    public final NewsRow news;

    public NewsSourceNameClickListener(NewsListAdapter adapter, NewsRow row) {
        this.adapter = adapter;
        this.news = row;
    }

    @Override
    public void onClick(View view) {
        NewsListAdapter adapter = this.adapter;
        adapter.openSourceNews(adapter, news.newsSourceName, adapter.context);
    }
}
