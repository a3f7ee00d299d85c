/*
 * Watches the social adapter until an insertion starts at position 0, then scrolls the list to the
 * top and unregisters itself; later-position insertions are ignored.
 */
package app.ui.tabs;

import androidx.recyclerview.widget.RecyclerView;

public class SocialScrollObserver extends RecyclerView.AdapterDataObserver {

    public final SocialContentStateObserver owner;

    public SocialScrollObserver(SocialContentStateObserver owner){
        this.owner = owner;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if(positionStart==0){
            owner.fragment.recyclerView.scrollToPosition(0);
            owner.fragment.adapter.unregisterAdapterDataObserver(this);
        }
    }
}
