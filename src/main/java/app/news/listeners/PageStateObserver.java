/*
 * Keeps the extra status row at the end of the news-by-source list in step with the paging status.
 * It sends RecyclerView the insert, remove or change event that matches how the row changed.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

import app.news.list.NewsListAdapter3;

public class PageStateObserver implements Observer{

    public final ViewNewsBySourceActivity activity;

    public PageStateObserver(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String status = (String) o;

        // Refresh the list on failure, then update the adapter status.
        if (status.contentEquals("FAILED")) {
            activity.adapter.notifyDataSetChanged();
        }

        NewsListAdapter3 adapter = activity.adapter;
        String oldStatus = adapter.status;
        // The status row sits just after the last data item, at position getItemCount() - 1.
        boolean hadExtraRow = adapter.hasStatus();
        adapter.status = status;
        boolean hasExtraRow = adapter.hasStatus();
        // These positions assume getItemCount counts the status row only while hasStatus is true.
        // For example, with 10 articles an added row is inserted at 10, and a removed row is
        // reported at 10, which is the count after removal.
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                adapter.notifyItemRemoved(adapter.getItemCount());
            } else {
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
        } else if (hasExtraRow && oldStatus != status) {
            // When the row stays, it is redrawn in place only if the new status object differs
            // from the old one.
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }
}
