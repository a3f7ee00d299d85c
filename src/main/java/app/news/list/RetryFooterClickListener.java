package app.news.list;

import android.view.View;

import app.ui.tabs.ThirdTabAdapterCallback;

/**
 * Retry button handler for the NewsListAdapter footer. It switches the footer to loading before
 * asking the fragment to reload.
 */
public class RetryFooterClickListener implements View.OnClickListener {

    private final NewsListAdapter adapter;

    public final NewsListAdapter.FooterViewHolder holder;


    public RetryFooterClickListener(NewsListAdapter.FooterViewHolder holder, NewsListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // Change the visibility state irrespective of its original visibility state
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.GONE);

        //ask the fragment to retry loading
        ((ThirdTabAdapterCallback) NewsListAdapter.getListener(adapter)).fragment.viewModel.retry();

    }
}
