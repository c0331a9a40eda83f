package d.c.b;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

// Stand-in for Volley's RequestQueue under its shrunk name: hands on to the real Volley queue.
public class n {
    public final RequestQueue queue;

    public n(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    // Sends the request; its answer reaches its listeners on the main thread.
    public void a(Request<?> request) {
        queue.add(request);
    }
}
