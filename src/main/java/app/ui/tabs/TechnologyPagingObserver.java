package app.ui.tabs;

import androidx.lifecycle.Observer;

import app.news.list.NewsListAdapter2;

/**
 * Keeps the trailing network-state row in step with the paging status.
 */
public class TechnologyPagingObserver implements Observer<String> {

    public final TechnologyFragment fragment;

    @Override
    public void onChanged(String status) {

        if (status.contentEquals("FAILED")) {
            // Tells the adapter everything changed so bound rows redraw on failure.
            fragment.adapter.notifyDataSetChanged();
        }

        //add, remove or update the network state row at the end of the list
        NewsListAdapter2 adapter = fragment.adapter;
        // Read before loadState is overwritten so the old and new row presence can be compared.
        String previousState = adapter.loadState;
        boolean hadExtraRow = adapter.hasLoadState();
        adapter.loadState = status;
        boolean hasExtraRow = adapter.hasLoadState();
        // If the row appears or disappears it is inserted or removed; otherwise a changed status
        // only updates the existing row.
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                adapter.notifyItemRemoved(adapter.getItemCount());
            } else {
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
        } else if (hasExtraRow && previousState != status) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    public TechnologyPagingObserver(TechnologyFragment fragment) {
        this.fragment = fragment;
    }
}
