/*
 * A background thread made for one NewsListAdapter5 row; it keeps the adapter and holder so run
 * can pass that holder to the adapter.
 */
package app.news.list;

public class SaveNewsThread extends Thread {
    public final NewsListAdapter5 owner;
    public final NewsListAdapter5.NewsViewHolder item;

    public SaveNewsThread(NewsListAdapter5 owner, NewsListAdapter5.NewsViewHolder item) {
        this.owner = owner;
        this.item = item;

    }

    @Override
    public void run() {
        // The ad loads through the adapter's loadAd.
        owner.loadAd(item);
    }
}
