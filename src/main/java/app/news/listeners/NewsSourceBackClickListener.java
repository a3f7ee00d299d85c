/*
 * Routes a click on the news source screen's bound view to the activity's back-press handling,
 * giving the same result as the system back key.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.NewsSourceActivity;

public class NewsSourceBackClickListener implements View.OnClickListener {

    public final NewsSourceActivity activity;

    public NewsSourceBackClickListener(NewsSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
