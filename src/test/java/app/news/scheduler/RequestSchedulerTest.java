/*
 * Checks that the scheduler accepts at most one running request per stage. A second AFTER request
 * is refused while the first runs, but an INITIAL one is still accepted. After the first
 * callback's result reports done, AFTER is accepted again.
 */
package app.news.scheduler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RequestSchedulerTest {

    @Test
    public void oneRunningRequestPerStage() {
        List<RequestScheduler.RequestCallback.RequestResult> running = new ArrayList<>();
        // Passing Runnable::run runs each accepted callback on the calling thread, which the test
        // relies on when reading running.get(0) right away.
        RequestScheduler scheduler = new RequestScheduler(Runnable::run);
        RequestScheduler.RequestCallback callback = running::add;

        assertTrue(scheduler.schedule(RequestScheduler.TaskStage.AFTER, callback));
        assertFalse(scheduler.schedule(RequestScheduler.TaskStage.AFTER, callback));
        assertTrue(scheduler.schedule(RequestScheduler.TaskStage.INITIAL, callback));

        running.get(0).done();
        // Nothing has failed, so there is nothing to retry.
        assertFalse(scheduler.retryAllFailed());
        assertTrue(scheduler.schedule(RequestScheduler.TaskStage.AFTER, callback));
    }
}
