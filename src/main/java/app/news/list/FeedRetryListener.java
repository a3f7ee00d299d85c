/*
 * Retry handler for the feed footer: it shows the spinner, hides the button and asks the hosting
 * fragment's view model to retry loading.
 */
package app.news.list;

import android.view.View;

import app.ui.tabs.LocalNewsAdapterListener;

public class FeedRetryListener implements View.OnClickListener {

    private final NewsFeedAdapter adapter;
    public final NewsFeedAdapter.FeedProgressViewHolder holder;
    public FeedRetryListener(NewsFeedAdapter.FeedProgressViewHolder holder, NewsFeedAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.GONE);
        // The adapter's listener is cast to LocalNewsAdapterListener, so the feed adapter must
        // hold that listener type before retry is tapped.
        LocalNewsAdapterListener listener = (LocalNewsAdapterListener) NewsFeedAdapter.getListener(adapter);
        listener.fragment.viewModel.retry();
    }
}
