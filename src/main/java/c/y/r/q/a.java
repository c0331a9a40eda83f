package c.y.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a implements Runnable {

    public final ConstraintTrackingWorker d;
    public final d.e.c.a.a.a c;

    public a(ConstraintTrackingWorker worker, d.e.c.a.a.a completer) {
        this.d = worker;
        this.c = completer;
    }

    @Override
    public void run() {
        // The flag check and the call it selects both run under the same lock, so another holder
        // of that lock cannot interleave between them.
        synchronized (d.h_2) {
            if (d.i_2) {
                d.b();
            } else {
                d.j.m(c);
            }
        }
    }
}
