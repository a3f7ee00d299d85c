package app.news.list;

/**
 * Runs the ad request for one holder off the caller's thread.
 */
public class ItemLoadThread extends Thread {

    public final NewsListAdapter4 owner;
    public final NewsListAdapter4.NewsItemViewHolder task;
    public ItemLoadThread(NewsListAdapter4 owner, NewsListAdapter4.NewsItemViewHolder task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.loadAd(task);
    }
}
