/*
 * Background thread that calls NewsAdapter.loadAd for one of that adapter's rows, so the call runs
 * off the thread that started it.
 */
package app.news.list;

public class SourceAdLoadThread extends Thread {

    public final NewsAdapter adapter;
    public final NewsAdapter.NewsViewHolder holder;

    public SourceAdLoadThread(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        adapter.loadAd(holder);
    }
}
