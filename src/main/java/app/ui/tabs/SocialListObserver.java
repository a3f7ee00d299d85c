package app.ui.tabs;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

/**
 * Hands each new article list from the social view model to the adapter.
 */
public class SocialListObserver implements Observer {

    public final SocialFragment fragment;

    public SocialListObserver(SocialFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        // The cast fails if the live data ever posts anything other than a PagedList.
        PagedList articles = (PagedList) t;
        fragment.adapter.submitList(articles);
    }
}
