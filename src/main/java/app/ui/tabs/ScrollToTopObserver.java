/*
 * A one-shot adapter observer that jumps the technology list to the top when items are inserted at
 * position zero, and then unregisters itself.
 */
package app.ui.tabs;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {

    public final TechnologyScrollObserver parent;

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Inserts further down, such as appended pages, are ignored, and the observer stays
        // registered.
        if (positionStart == 0) {
            parent.fragment.recyclerView.scrollToPosition(0);
            parent.fragment.adapter.unregisterAdapterDataObserver(this);
        }
    }

    public ScrollToTopObserver(TechnologyScrollObserver parent) {
        this.parent = parent;
    }
}
