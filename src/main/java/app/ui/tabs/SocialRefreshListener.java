package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A swipe gesture asks the social view model to refresh.
 */
public class SocialRefreshListener implements SwipeRefreshLayout.b_2 {

    public final SocialFragment fragment;

    public SocialRefreshListener(SocialFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.viewModel.h();
    }
}
