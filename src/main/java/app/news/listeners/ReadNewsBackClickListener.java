/*
 * Routes a click on the reading screen's bound view to the activity's back-press handling, giving
 * the same result as the system back key.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;

public class ReadNewsBackClickListener implements View.OnClickListener {

    public final ReadNewsActivity activity;

    public ReadNewsBackClickListener(ReadNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
