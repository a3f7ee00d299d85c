/*
 * Retries a failed page load from the footer's retry button.
 */
package app.news.list;

import android.view.View;

import app.ui.tabs.SportAdapterListener;

public class RetryClickListener2 implements View.OnClickListener {

    public final NewsListAdapter4.LoadingViewHolder holder;
    private final NewsListAdapter4 outer;



    public RetryClickListener2(NewsListAdapter4.LoadingViewHolder holder, NewsListAdapter4 newsListAdapter4){
        this.holder = holder;
        this.outer = newsListAdapter4;

    }
    @Override
    public void onClick(View view) {
        // The spinner shows and retry hides immediately, before any later loadState change rebinds
        // the footer.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.GONE);

        NewsListAdapter4.Listener listener = NewsListAdapter4.getListener(outer);
        // The adapter's listener must be a SportAdapterListener whose fragment holds the view
        // model; any other listener type makes this cast throw.
        SportAdapterListener sportListener = (SportAdapterListener) listener;
        sportListener.fragment.viewModel.retry();
    }
}
