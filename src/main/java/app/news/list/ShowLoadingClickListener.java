package app.news.list;

import android.view.View;

import app.ui.tabs.HealthFragmentCallback;

/**
 * Footer retry handler for NewsAdapter. It flips the footer to its loading look before asking the
 * view model to retry, so the user sees progress at once.
 */
public class ShowLoadingClickListener implements View.OnClickListener {

    private final NewsAdapter adapter;

    public final NewsAdapter.LoadingViewHolder holder;

    public ShowLoadingClickListener(NewsAdapter.LoadingViewHolder holder, NewsAdapter adapter) {

        // store the holder and the adapter in the constructor
        this.holder = holder;
        this.adapter = adapter;

    }

    //override the onClick method
    @Override
    public void onClick(View view) {

        // Change the visibility state irrespective of its original visibility state
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.GONE);

        //notify the HealthFragmentCallback Listener
        ((HealthFragmentCallback) NewsAdapter.getListener(adapter)).healthFragment.viewModel.retry();

    }
}
