package app.news.listeners;

import app.news.model.NewsArticle;

/**
 * Background toggle of a bookmark, keyed by the headline.
 */
public class SaveBookmarkRunnable implements Runnable {
    public final BookmarkClickListener owner;
    public final NewsArticle article;

    public SaveBookmarkRunnable(BookmarkClickListener owner, NewsArticle article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public void run() {
        // Toggle: save when not bookmarked yet, otherwise remove.
        if (owner.database.getNewsDao().getBookmarkByHeadline(owner.newsHeadline) == null) {
            owner.database.getNewsDao().insertBookmark(article);
            // The UI update is posted to the UI thread because this runs in a background task.
            owner.activity.runOnUiThread(new ShowSavedRunnable(this));
        } else {
            owner.database.getNewsDao().deleteBookmark(owner.newsHeadline);
            owner.activity.runOnUiThread(new ShowRemovedRunnable(this));
        }
    }
}
