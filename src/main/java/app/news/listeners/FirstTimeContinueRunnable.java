/*
 * Runnable that calls triggerLoad on the first-run screen, the same action a click performs
 * through FirstTimeContinueClickListener.
 */
package app.news.listeners;

import com.belririo.wulo.Activity.FirstTimeScreenActivity;

public class FirstTimeContinueRunnable implements Runnable {

    public final FirstTimeScreenActivity activity;

    public FirstTimeContinueRunnable(FirstTimeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FirstTimeScreenActivity.triggerLoad(activity);
    }
}
