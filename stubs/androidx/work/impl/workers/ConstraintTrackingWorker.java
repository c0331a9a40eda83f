package androidx.work.impl.workers;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

// Stand-in for WorkManager's ConstraintTrackingWorker: the state that c.y.r.q.a reads and the
// future its work ends in.
public class ConstraintTrackingWorker {
    // The value j completes with when the work is to be retried.
    public static final String RESULT_RETRY = "retry";

    // Lock guarding i_2 and j.
    public final Object h_2 = new Object();
    // True when the work's constraints are not met.
    public volatile boolean i_2;
    // The result of the work.
    public final SettableFuture j = new SettableFuture();

    // Ends the work asking for a retry.
    public void b() {
        j.complete(RESULT_RETRY);
    }

    // Stand-in for WorkManager's SettableFuture: completes by hand or follows another future.
    public static class SettableFuture extends CompletableFuture<Object> implements d.e.c.a.a.a<Object> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, error) -> executor.execute(listener));
        }

        // Completes as the inner future completes.
        public void m(d.e.c.a.a.a<?> inner) {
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
