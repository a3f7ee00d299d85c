/*
 * Keeps the local news adapter's status footer in step with the network state. It stores the new
 * status on the adapter and compares hasStatus before and after the change to decide whether the
 * last row was removed, inserted or only redrawn. Only that one position is notified.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import app.news.list.NewsFeedAdapter;

public class LocalNewsListObserver implements Observer<String> {
    public final LocalNewsFragment fragment;

    public LocalNewsListObserver(LocalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String status) {
        // FAILED first redraws the whole list and then still goes through the footer logic below.
        if (status.contentEquals("FAILED")) {
            fragment.adapter.notifyDataSetChanged();
        }

        NewsFeedAdapter adapter = fragment.adapter;
        String prevState = adapter.status;
        boolean prevExtraRow = adapter.hasStatus();
        adapter.status = status;
        boolean newExtraRow = adapter.hasStatus();

        // The footer sits at the last index, getItemCount() - 1, and is removed when it disappears,
        // inserted when it appears.
        if (prevExtraRow != newExtraRow) {
            if (prevExtraRow) {
                // Example: with 10 items and the footer gone, getItemCount() returns 10, so
                // position 10, where the footer was, is removed. When a footer appears, the count
                // becomes 11 and it is inserted at 10.
                adapter.notifyItemRemoved(adapter.getItemCount());
            } else {
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
        } else if (newExtraRow && prevState != status) {
            // If the footer is shown both before and after, only a differing status redraws that
            // last row.
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }
}
