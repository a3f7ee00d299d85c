package app.ui.tabs;

import androidx.lifecycle.Observer;

/**
 * Keeps the adapter's extra load-state row in step with the paging status.
 */
public class FourthTabStatusObserver implements Observer {

    public final HealthFragment fragment;

    public FourthTabStatusObserver(HealthFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        String status = (String) t;
        if(status.contentEquals("FAILED")){
            fragment.adapter.notifyDataSetChanged();
        }

        //update the adapter's load state row
        String oldStatus = fragment.adapter.loadState;
        // The row count is read before and after the change so the right insert, remove or change
        // notice is sent.
        boolean hadExtraRow = fragment.adapter.showsFooter();
        fragment.adapter.loadState = status;
        boolean hasExtraRow = fragment.adapter.showsFooter();
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // For example, with 10 articles the state row was at index 10, which the count
                // without it gives on its removal.
                fragment.adapter.notifyItemRemoved(fragment.adapter.getItemCount());
            } else {
                fragment.adapter.notifyItemInserted(fragment.adapter.getItemCount() - 1);
            }
        } else if (hasExtraRow && oldStatus != status){
            fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1);
        }
    }
}
