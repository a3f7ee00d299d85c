/*
 * Passes each new PagedList from the technology view model straight to the fragment's adapter via
 * submitList.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public class TechnologyDataObserver implements Observer<PagedList> {

    public final TechnologyFragment fragment;

    @Override
    public void onChanged(PagedList result) {
        fragment.adapter.submitList(result);
    }

    public TechnologyDataObserver(TechnologyFragment fragment) {
        this.fragment = fragment;
    }
}
