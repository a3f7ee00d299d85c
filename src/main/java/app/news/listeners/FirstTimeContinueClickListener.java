/*
 * Click handler on the first-run screen that calls triggerLoad, the same step
 * FirstTimeContinueRunnable runs, to start the initial load.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.FirstTimeScreenActivity;

public class FirstTimeContinueClickListener implements View.OnClickListener {

    public final FirstTimeScreenActivity activity;

    public FirstTimeContinueClickListener(FirstTimeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FirstTimeScreenActivity.triggerLoad(activity);
    }
}
