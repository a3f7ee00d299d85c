/*
 * Forwards a pull-to-refresh gesture on the technology tab to refreshNews. The spinner is stopped
 * later by TechnologyScrollObserver or TechnologyStatusObserver when a state arrives.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TechnologyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TechnologyFragment fragment;

    @Override
    public void onRefresh() {
        //refresh technology news when pull top is refreshed
        fragment.viewModel.refreshNews();
    }

    public TechnologyRefreshListener(TechnologyFragment fragment) {
        this.fragment = fragment;
    }
}
