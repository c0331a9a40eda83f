package d.c.b.u;

import com.android.volley.toolbox.StringRequest;

import d.c.b.o;
import d.c.b.s;

// Stand-in for Volley's StringRequest under its shrunk name: the real StringRequest, its answer
// handed to the shrunk-name listeners.
public class h extends StringRequest {
    public h(int method, String url, o.b_2 listener, o.a errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new s(error)));
    }

    // A static helper the splash screen calls on back; it has no effect to keep here.
    public static void a() {
    }
}
