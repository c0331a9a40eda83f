/*
 * Checks what running a with a worker and an inner future leaves in worker.mFuture, both with
 * constraints unmet and otherwise.
 */
package c.y.r.q;

import static org.junit.Assert.*;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

public class RetryRunnableTest {
    private final ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
    private final ConstraintTrackingWorker.SettableFuture inner = new ConstraintTrackingWorker.SettableFuture();

    @Test
    public void retriesWhenConstraintsAreUnmet() {
        worker.mAreConstraintsUnmet = true;
        new a(worker, inner).run();
        // With constraints unmet, the worker's future must already hold RESULT_RETRY.
        assertEquals(ConstraintTrackingWorker.RESULT_RETRY, worker.mFuture.getNow(null));
    }

    @Test
    public void otherwiseFollowsTheInnerFuture() {
        new a(worker, inner).run();
        // Otherwise the future stays pending until inner completes, then carries the same value.
        assertFalse(worker.mFuture.isDone());
        inner.complete("done");
        assertEquals("done", worker.mFuture.getNow(null));
    }
}
