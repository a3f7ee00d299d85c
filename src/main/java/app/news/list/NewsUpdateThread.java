/*
 * Calls NewsFeedAdapter.loadAd for one holder on a new thread once start is called. Calling run
 * directly would make that call on the current thread instead.
 */
package app.news.list;

public class NewsUpdateThread extends Thread {

    public final NewsFeedAdapter.FeedViewHolder holder;
    public final NewsFeedAdapter adapter;

    public NewsUpdateThread(NewsFeedAdapter adapter, NewsFeedAdapter.FeedViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        adapter.loadAd(holder);
    }
}
