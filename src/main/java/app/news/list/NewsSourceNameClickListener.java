package app.news.list;

import android.view.View;

import app.news.model.NewsRow;

/**
 * Tapping the source name opens the news list for that source.
 */
public class NewsSourceNameClickListener implements View.OnClickListener {
    public final NewsListAdapter loader;
    public final NewsRow newsSource;

    public NewsSourceNameClickListener(NewsListAdapter adapter, NewsRow row) {
        this.loader = adapter;
        this.newsSource = row;
    }

    @Override
    public void onClick(View view) {
        NewsListAdapter loader2 = this.loader;
        loader2.openSourceNews(loader2, newsSource.newsSourceName, loader2.context);
    }
}
