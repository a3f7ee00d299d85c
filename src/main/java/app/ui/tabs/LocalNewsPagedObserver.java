/*
 * Forwards each paged list of sponsored news from the view model to the local news fragment's
 * adapter.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.news.model.SponsoredNews;

public class LocalNewsPagedObserver implements Observer<PagedList<SponsoredNews>> {

    public final LocalNewsFragment fragment;

    public LocalNewsPagedObserver(LocalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<SponsoredNews> articles) {
        this.fragment.adapter.submitList(articles);
    }
}
