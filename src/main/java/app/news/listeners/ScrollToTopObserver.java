/*
 * One-shot adapter observer that ListStateObserver registers after a load; it scrolls the list
 * back to the top when rows arrive at the start.
 */
package app.news.listeners;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {

    public final ListStateObserver owner;

    public ScrollToTopObserver(ListStateObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Jump to the top once, then stop listening.
        if (positionStart == 0) {
            // Inserts at other positions are ignored and leave the observer registered.
            // Unregistering after the first insert at the top stops later pages from jumping the
            // list.
            owner.activity.recyclerView.scrollToPosition(0);
            owner.activity.adapter.unregisterAdapterDataObserver(this);
        }
    }
}
