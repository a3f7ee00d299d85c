package app.news.listeners;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

/**
 * Closes the activity when the callback fires.
 */
public class BackPressCallback extends d.d.b.a.a.b_2 {

    public final ViewNewsBySourceActivity activity;

    public BackPressCallback(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }
}
