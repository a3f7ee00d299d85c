package app.news.listeners;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

/**
 * Receives each new paged list and hands it to the activity's adapter, which replaces what the
 * list shows.
 */
public class NewsPagedListObserver implements b.p.x {

    public final ViewNewsBySourceActivity activity;

    public NewsPagedListObserver(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        b.s.q pagedList = (b.s.q) o;

        activity.adapter.b(pagedList);
    }
}
