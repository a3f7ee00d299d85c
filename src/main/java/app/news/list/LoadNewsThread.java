package app.news.list;

/**
 * Background thread that builds the ad request off the UI thread for NewsListAdapter2. The adapter
 * then posts the ad load back to the UI thread.
 */
public class LoadNewsThread extends Thread {
    public final NewsListAdapter2.NewsViewHolder holder;
    public final NewsListAdapter2 adapter;

    public LoadNewsThread(NewsListAdapter2 adapter_, NewsListAdapter2.NewsViewHolder holder_) {

        // store the adapter and the holder in the constructor
        super();
        this.adapter = adapter_;
        this.holder = holder_;
    }

    @Override
    public void run() {
        NewsListAdapter2.loadAd(adapter, holder);
    }
}
