/*
 * Background thread that calls NewsFeedAdapter2.loadAd for one row. loadAd builds the ad request
 * on this thread and posts the view changes back to the UI thread.
 */
package app.news.list;

public class NewsAdLoadThread extends Thread {

    public final NewsFeedAdapter2 adapter;
    public final NewsFeedAdapter2.FeedViewHolder holder;

   public NewsAdLoadThread(NewsFeedAdapter2 adapter, NewsFeedAdapter2.FeedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        adapter.loadAd(holder);
    }
}
