/*
 * One-shot adapter observer that scrolls the local news list to the top and unregisters itself
 * when items are inserted starting at position 0. Insertions anywhere else leave it registered.
 */
package app.ui.tabs;

import androidx.recyclerview.widget.RecyclerView;

public class LocalNewsScrollObserver extends RecyclerView.AdapterDataObserver {
    public final LocalNewsLoadStateObserver observer;

    public LocalNewsScrollObserver(LocalNewsLoadStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (positionStart == 0) {
            observer.fragment.recyclerView.scrollToPosition(0);
            observer.fragment.adapter.unregisterAdapterDataObserver(this);
        }
    }

}
