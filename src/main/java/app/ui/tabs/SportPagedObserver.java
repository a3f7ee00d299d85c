/*
 * Hands each paged list of NewsListItem from the view model to the PoliticsFragment's adapter.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.news.model.NewsListItem;

public class SportPagedObserver implements Observer<PagedList<NewsListItem>> {

    public final PoliticsFragment fragment;

    public SportPagedObserver(PoliticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<NewsListItem> articles) {
        this.fragment.adapter.submitList(articles);
    }
}
