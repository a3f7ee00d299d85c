/*
 * Passes each paged list of news for the chosen source to the news-by-source adapter, whose
 * submitList compares it with the rows already shown.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

public class NewsPagedListObserver implements Observer {

    public final ViewNewsBySourceActivity activity;

    public NewsPagedListObserver(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        PagedList pagedList = (PagedList) o;

        activity.adapter.submitList(pagedList);
    }
}
