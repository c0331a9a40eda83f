package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

// Stand-in for WorkManager's ConstraintTrackingWorker: the state that c.y.r.q.a reads and the
// future its work ends in.
public class ConstraintTrackingWorker {
    // The value mFuture completes with when the work is to be retried.
    public static final String RESULT_RETRY = "retry";

    // Lock guarding mAreConstraintsUnmet and mFuture.
    public final Object mLock = new Object();
    // True when the work's constraints are not met.
    public volatile boolean mAreConstraintsUnmet;
    // The result of the work.
    public final SettableFuture mFuture = new SettableFuture();

    // Ends the work asking for a retry.
    public void setFutureRetry() {
        // Completes with the plain string RESULT_RETRY, where WorkManager's worker sets
        // ListenableWorker.Result.retry().
        mFuture.complete(RESULT_RETRY);
    }

    // Stand-in for WorkManager's SettableFuture: completes by hand or follows another future.
    public static class SettableFuture extends CompletableFuture<Object> implements ListenableFuture<Object> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, error) -> executor.execute(listener));
        }

        // Completes as the inner future completes.
        public void setFuture(ListenableFuture<?> inner) {
            inner.addListener(() -> {
                try {
                    complete(inner.get());
                } catch (ExecutionException e) {
                    completeExceptionally(e.getCause());
                } catch (CancellationException e) {
                    cancel(false);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    completeExceptionally(e);
                }
            }, Runnable::run);
        }
    }
}
