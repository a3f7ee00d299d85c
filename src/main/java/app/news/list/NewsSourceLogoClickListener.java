package app.news.list;

import android.view.View;

import app.news.model.NewsRow;

/**
 * Tapping the source logo opens the same per-source list as tapping the name.
 */
public class NewsSourceLogoClickListener implements View.OnClickListener {
    public final NewsListAdapter loader;
    public final NewsRow newsSource;

    public NewsSourceLogoClickListener(NewsListAdapter adapter, NewsRow row) {
        this.loader = adapter;
        this.newsSource = row;
    }

    @Override
    public void onClick(View view) {
        NewsListAdapter loader2 = this.loader;
        loader2.openSourceNews(loader2, newsSource.newsSourceName, loader2.context);
    }
}
