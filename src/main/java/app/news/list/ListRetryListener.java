/*
 * Retry handler for the by-source list footer: it shows the spinner, hides the button and asks the
 * hosting activity's view model to retry loading.
 */
package app.news.list;

import android.view.View;

import app.news.listeners.ViewNewsBySourceCallback;

public class ListRetryListener implements View.OnClickListener {

    private final NewsListAdapter3 adapter;
    public final NewsListAdapter3.ListProgressViewHolder holder;
    public ListRetryListener(NewsListAdapter3.ListProgressViewHolder holder, NewsListAdapter3 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.GONE);
        // The listener is cast to ViewNewsBySourceCallback, so NewsListAdapter3 must hold that
        // type before retry is tapped.
        ViewNewsBySourceCallback listener = (ViewNewsBySourceCallback) NewsListAdapter3.getListener(adapter);
        listener.activity.viewModel.retry();
    }
}
