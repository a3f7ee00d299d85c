package app.news.listeners;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

import app.news.list.NewsListAdapter3;

/**
 * Keeps the adapter's trailing status row in step with the paging status.
 */
public class PageStateObserver implements b.p.x{

    public final ViewNewsBySourceActivity activity;

    public PageStateObserver(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String status = (String) o;

        // Refresh the list on failure, then update the adapter status.
        if (status.contentEquals("FAILED")) {
            // Notifies a full data-set change before the status row is updated.
            activity.adapter.a.b();
        }

        NewsListAdapter3 adapter = activity.adapter;
        String oldStatus = adapter.status;
        // The status row sits just after the last data item, at position a() + 1.
        boolean hadExtraRow = adapter.hasStatus();
        adapter.status = status;
        boolean hasExtraRow = adapter.hasStatus();
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // The row is being removed.
                adapter.e(adapter.a() + 1);
            } else {
                // The row is being added.
                adapter.d(adapter.a());
            }
        } else if (hasExtraRow && oldStatus != status) {
            // Reference comparison: an equal but distinct status string still refreshes the row.
            adapter.c(adapter.a() + 1);
        }
    }
}
