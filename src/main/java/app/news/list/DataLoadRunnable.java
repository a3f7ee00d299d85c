/*
 * Background task that deletes the bookmark whose headline matches the listener's news item,
 * through the news DAO of the listener's database.
 */
package app.news.list;

public class DataLoadRunnable implements Runnable {

    public final BookmarkClickListener listener;
    public DataLoadRunnable(BookmarkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.database.getNewsDao().deleteBookmark(listener.news.newsHeadline);
    }
}
