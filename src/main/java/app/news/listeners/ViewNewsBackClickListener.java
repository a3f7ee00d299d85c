/*
 * Routes a click on the news-by-source screen's bound view to the activity's back-press handling,
 * giving the same result as the system back key.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

public class ViewNewsBackClickListener implements View.OnClickListener {

    public final ViewNewsBySourceActivity activity;

    public ViewNewsBackClickListener(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
