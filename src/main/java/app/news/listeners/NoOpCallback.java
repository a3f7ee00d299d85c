package app.news.listeners;

import com.belririo.wulo.Activity.ReadNewsActivity;

/**
 * Network callback that ignores both the response and the failure; the activity is not kept.
 */
public class NoOpCallback implements i.d_2<Object> {

    public NoOpCallback(ReadNewsActivity activity) {
    }

    @Override
    public void a(i.b_2<Object> call, i.u<Object> response) {
        // Nothing to do here!!
    }

    @Override
    public void a(i.b_2<Object> call, Throwable t) {
        // Nothing to do here!!
    }
}
