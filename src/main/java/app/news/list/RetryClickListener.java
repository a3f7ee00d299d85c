/*
 * Handles the footer's retry button. It switches the footer to its loading look at once, then asks
 * the fragment's view model to retry.
 */
package app.news.list;

import android.view.View;

import app.ui.tabs.TechnologyAdapterCallback;

public class RetryClickListener implements View.OnClickListener {

    public final NewsListAdapter2.ProgressViewHolder holder;
    private final NewsListAdapter2 adapter;

    public RetryClickListener(NewsListAdapter2.ProgressViewHolder holder,
                              NewsListAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.GONE);
        // The adapter's listener is cast to TechnologyAdapterCallback, so a null or differently
        // typed listener makes the tap throw before retry is reached.
        NewsListAdapter2.TechnologyAdapterListener listener = NewsListAdapter2.getListener(adapter);
        ((TechnologyAdapterCallback)listener).fragment.viewModel.retry();
    }
}
