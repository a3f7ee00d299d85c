/*
 * Routes a click on the about screen's bound view to the activity's own back-press handling,
 * giving the same result as the system back key.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.AboutActivity;

public class AboutBackClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
