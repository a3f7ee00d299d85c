/*
 * Passes every paged list of news sources the observed data emits to the news source screen's
 * adapter through submitList.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.belririo.wulo.Activity.NewsSourceActivity;

public class NewsSourceObserver implements Observer {

    public final NewsSourceActivity activity;

    public NewsSourceObserver(NewsSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        PagedList pagedList = (PagedList) o;

        activity.adapter.submitList(pagedList);
    }
}
