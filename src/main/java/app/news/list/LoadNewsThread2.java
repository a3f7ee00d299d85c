/*
 * Calls NewsListAdapter.loadAdFor for one adapter and holder on a new thread once start is called,
 * keeping that call off the caller's thread.
 */
package app.news.list;

public class LoadNewsThread2 extends Thread {
    public final NewsListAdapter adapter;
    public final NewsListAdapter.NewsViewHolder holder;

    public LoadNewsThread2(NewsListAdapter adapter, NewsListAdapter.NewsViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        NewsListAdapter.loadAdFor(this.adapter, this.holder);
    }
}
