/*
 * Supplies the local news adapter with a FeedCallback that keeps a reference to its
 * LocalNewsFragment.
 */
package app.ui.tabs;

import app.news.list.NewsFeedAdapter;

public class LocalNewsAdapterListener implements NewsFeedAdapter.FeedCallback {
    public final LocalNewsFragment fragment;

    public LocalNewsAdapterListener(LocalNewsFragment fragment) {
        this.fragment = fragment;
    }

}
