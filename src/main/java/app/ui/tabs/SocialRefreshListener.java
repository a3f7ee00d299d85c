/*
 * Forwards a swipe gesture on the social tab to its view model's refreshNews; state observers stop
 * the spinner afterwards.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SocialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SocialFragment fragment;

    public SocialRefreshListener(SocialFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.refreshNews();
    }
}
