package d.e.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// Stand-in for Guava's ListenableFuture under its shrunk name: a future that runs listeners when
// it completes.
public interface a<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
