package app.news.list;

/**
 * Runs the ad setup off the main thread so binding a row does not wait on it.
 */
public class LoadNewsThread2 extends Thread {
    public final NewsListAdapter loader;
    public final NewsListAdapter.NewsViewHolder request;

    public LoadNewsThread2(NewsListAdapter loader2, NewsListAdapter.NewsViewHolder request2) {
        super();
        this.loader = loader2;
        this.request = request2;
    }

    @Override
    public void run() {
        NewsListAdapter.loadAdFor(this.loader, this.request);
    }
}
