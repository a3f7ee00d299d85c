package app.news.listeners;

import com.belririo.wulo.Activity.NewsSourceActivity;

/**
 * Passes each new news-source paged list to the activity's adapter.
 */
public class NewsSourceObserver implements b.p.x {

    public final NewsSourceActivity activity;

    public NewsSourceObserver(NewsSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        b.s.q pagedList = (b.s.q) o;

        activity.adapter.b(pagedList);
    }
}
