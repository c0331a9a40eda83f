package d.c.b;

import com.android.volley.VolleyError;

// Stand-in for Volley's VolleyError under its shrunk name: the error of a request, wrapping the
// real Volley error as its cause.
public class s extends VolleyError {
    public s(Throwable cause) {
        super(cause);
    }
}
