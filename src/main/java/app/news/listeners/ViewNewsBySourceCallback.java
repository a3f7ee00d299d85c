/*
 * Adapter callback for the news-by-source list that only holds the activity and declares no
 * methods of its own.
 */
package app.news.listeners;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

import app.news.list.NewsListAdapter3;

public class ViewNewsBySourceCallback implements NewsListAdapter3.ListCallback {

    public final ViewNewsBySourceActivity activity;

    public ViewNewsBySourceCallback(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }
}
