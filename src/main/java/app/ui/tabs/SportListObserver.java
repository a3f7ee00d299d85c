/*
 * Updates the load-more footer of the PoliticsFragment's adapter from the network state. It sets
 * loadState and compares hasLoadMoreFooter before and after, then notifies a removal, an insertion
 * or a redraw of the last row.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import app.news.list.NewsListAdapter4;

public class SportListObserver implements Observer<String> {
    public final PoliticsFragment fragment;

    public SportListObserver(PoliticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String status) {
        // FAILED redraws every row first, and the footer update below still runs.
        if (status.contentEquals("FAILED")) {
            fragment.adapter.notifyDataSetChanged();
        }

        NewsListAdapter4 adapter = fragment.adapter;
        String prevState = adapter.loadState;
        boolean prevExtraRow = adapter.hasLoadMoreFooter();
        adapter.loadState = status;
        boolean newExtraRow = adapter.hasLoadMoreFooter();

        if (prevExtraRow != newExtraRow) {
            if (prevExtraRow) {
                // The footer index is getItemCount() without it, just past the items.
                adapter.notifyItemRemoved(adapter.getItemCount());
            } else {
                // Example: 10 items plus a newly shown footer give getItemCount() 11, so the
                // insertion is reported at 10.
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
        } else if (newExtraRow && prevState != status) {
            // If the footer is kept, a differing state redraws just the last row.
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }
}
