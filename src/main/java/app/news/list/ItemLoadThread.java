/*
 * Thread that calls loadAd on the owning NewsListAdapter4 for one view holder, so starting it runs
 * loadAd away from the calling thread.
 */
package app.news.list;

public class ItemLoadThread extends Thread {

    public final NewsListAdapter4 owner;
    public final NewsListAdapter4.NewsItemViewHolder holder;
    public ItemLoadThread(NewsListAdapter4 owner, NewsListAdapter4.NewsItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        owner.loadAd(holder);
    }
}
