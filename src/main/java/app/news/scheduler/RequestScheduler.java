package app.news.scheduler;

import java.util.concurrent.Executor;

/**
 * Runs request callbacks on an executor, at most one running per stage, and remembers the failed
 * ones so they can be run again.
 */
public class RequestScheduler {

    public enum TaskStage { INITIAL, BEFORE, AFTER }

    public interface RequestCallback {
        void execute(RequestResult result);

        /**
         * Handed to the callback; it reports the outcome of its request through done() or fail().
         */
        class RequestResult {
            private final RequestScheduler scheduler;
            private final TaskStage stage;
            private final RequestCallback callback;

            RequestResult(RequestScheduler scheduler, TaskStage stage, RequestCallback callback) {
                this.scheduler = scheduler;
                this.stage = stage;
                this.callback = callback;
            }

            public void done() {
                scheduler.finish(stage, null);
            }

            public void fail(Throwable throwable) {
                scheduler.finish(stage, callback);
            }
        }
    }

    private final Executor executor;
    /**
     * One slot per stage, indexed by ordinal. A non-null slot blocks schedule() for that stage
     * until done() or fail() clears it.
     */
    private final RequestCallback[] running = new RequestCallback[TaskStage.values().length];
    private final RequestCallback[] failed = new RequestCallback[TaskStage.values().length];

    public RequestScheduler(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs the callback on the executor unless a request of that stage is still running; returns
     * whether it ran.
     */
    public synchronized boolean schedule(TaskStage stage, final RequestCallback callback) {
        if (running[stage.ordinal()] != null) {
            return false;
        }
        running[stage.ordinal()] = callback;
        // Starting a new request for a stage drops that stage's remembered failure, so
        // retryAllFailed() will not rerun it.
        failed[stage.ordinal()] = null;
        final RequestCallback.RequestResult result = new RequestCallback.RequestResult(this, stage, callback);
        // The callback runs outside the lock. It must call done() or fail() at some point, or its
        // stage stays blocked for good.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.execute(result);
            }
        });
        return true;
    }

    /**
     * Runs the last failed callback of every stage again; returns whether any was run.
     */
    public boolean retryAllFailed() {
        RequestCallback[] toRetry;
        synchronized (this) {
            // Takes a snapshot under the lock, so a failure recorded during the loop waits for the
            // next retry.
            toRetry = failed.clone();
        }
        boolean retried = false;
        for (TaskStage stage : TaskStage.values()) {
            if (toRetry[stage.ordinal()] != null) {
                // Returns false if the stage is busy again; that failure is then left for a later
                // retry.
                retried |= schedule(stage, toRetry[stage.ordinal()]);
            }
        }
        return retried;
    }

    private synchronized void finish(TaskStage stage, RequestCallback failedCallback) {
        running[stage.ordinal()] = null;
        // On success this is null, which clears the stage's failure. On fail() the callback itself
        // is kept so it can run again.
        failed[stage.ordinal()] = failedCallback;
    }
}
