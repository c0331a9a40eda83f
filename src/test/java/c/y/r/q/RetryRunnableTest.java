package c.y.r.q;

import static org.junit.Assert.*;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

public class RetryRunnableTest {
    private final ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
    private final ConstraintTrackingWorker.SettableFuture inner = new ConstraintTrackingWorker.SettableFuture();

    @Test
    public void retriesWhenConstraintsAreUnmet() {
        worker.i_2 = true;
        new a(worker, inner).run();
        assertEquals(ConstraintTrackingWorker.RESULT_RETRY, worker.j.getNow(null));
    }

    @Test
    public void otherwiseFollowsTheInnerFuture() {
        new a(worker, inner).run();
        assertFalse(worker.j.isDone());
        inner.complete("done");
        assertEquals("done", worker.j.getNow(null));
    }
}
