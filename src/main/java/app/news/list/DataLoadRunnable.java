package app.news.list;

/**
 * Deletes a bookmark by headline, so every bookmark with that headline is removed.
 */
public class DataLoadRunnable implements Runnable {

    public final BookmarkClickListener loader;
    public DataLoadRunnable(BookmarkClickListener loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.database.getNewsDao().deleteBookmark(loader.news.newsHeadline);
    }
}
