/*
 * One-shot adapter observer for the PoliticsFragment: an insertion starting at position 0 scrolls
 * the list to the top and unregisters this observer, and other insertions are ignored.
 */
package app.ui.tabs;

import androidx.recyclerview.widget.RecyclerView;

public class SportScrollObserver extends RecyclerView.AdapterDataObserver {
    public final SportLoadStateObserver observer;

    public SportScrollObserver(SportLoadStateObserver observer) {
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
