/*
 * Calls NewsListAdapter2.loadAd with the stored adapter and holder on a new thread once start() is
 * invoked; calling run() directly would run it on the caller's thread.
 */
package app.news.list;

public class LoadNewsThread extends Thread {
    public final NewsListAdapter2.NewsViewHolder holder;
    public final NewsListAdapter2 adapter;

    public LoadNewsThread(NewsListAdapter2 adapter, NewsListAdapter2.NewsViewHolder holder) {

        // store the adapter and the holder in the constructor
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        NewsListAdapter2.loadAd(adapter, holder);
    }
}
