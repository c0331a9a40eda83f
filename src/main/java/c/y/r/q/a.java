/*
 * Runnable that, while holding the worker's mLock, either calls setFutureRetry when
 * mAreConstraintsUnmet is set or chains innerFuture into the worker's mFuture, so that future
 * settles with innerFuture's result.
 */
package c.y.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<?> innerFuture;

    public a(ConstraintTrackingWorker worker, ListenableFuture<?> innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        // Taking mLock makes the flag check and the future update one step relative to other code
        // that takes the same lock.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(innerFuture);
            }
        }
    }
}
