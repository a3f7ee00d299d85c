/*
 * Handles the retry button in the feed footer. It swaps the retry button for the spinner at once,
 * then asks the fragment's view model behind the adapter's listener to retry loading.
 */
package app.news.list;

import android.view.View;

import app.ui.tabs.SocialAdapterCallback;

public class NewsFeedRetryListener implements View.OnClickListener {

    public final NewsFeedAdapter2.FeedProgressViewHolder holder;
    public final NewsFeedAdapter2 adapter;

    public NewsFeedRetryListener(NewsFeedAdapter2.FeedProgressViewHolder holder, NewsFeedAdapter2 adapter) {

        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        holder.progressBar.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.GONE);
        // adapter.listener must be a SocialAdapterCallback, or this cast throws before retry is
        // called.
        SocialAdapterCallback listener = (SocialAdapterCallback) adapter.listener;
        listener.fragment.viewModel.retry();
    }
}
