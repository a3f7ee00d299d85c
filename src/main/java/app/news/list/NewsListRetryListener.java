/*
 * Handles the retry button in a NewsListAdapter5 footer. It shows the spinner and hides the button
 * immediately, then calls retry on the view model held by the adapter listener's fragment.
 */
package app.news.list;

import android.view.View;

import app.ui.tabs.BusinessAdapterCallback;

public class NewsListRetryListener implements View.OnClickListener {

    public final NewsListAdapter5.NewsProgressViewHolder holder;
    public final NewsListAdapter5 adapter;

    public NewsListRetryListener(NewsListAdapter5.NewsProgressViewHolder holder, NewsListAdapter5 adapter) {

        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        holder.progressBar.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.GONE);
        // The adapter's listener must be a BusinessAdapterCallback, otherwise this cast throws and
        // retry is never reached.
        BusinessAdapterCallback listener = (BusinessAdapterCallback) adapter.listener;
        listener.fragment.viewModel.retry();
    }
}
