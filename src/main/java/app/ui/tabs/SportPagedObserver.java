package app.ui.tabs;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.news.model.NewsFeedItem;

/**
 * Despite its name, it feeds a PoliticsFragment's adapter with each new paged list.
 */
public class SportPagedObserver implements Observer<PagedList<NewsFeedItem>> {

    public final PoliticsFragment fragment;

    public SportPagedObserver(PoliticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<NewsFeedItem> dataLive) {
        this.fragment.adapter.submitList(dataLive);
    }
}
