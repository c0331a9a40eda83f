package d.c.b;

// Stand-in for Volley's Response under its shrunk name: the two listeners of a request.
public class o {
    // Told of a failed request.
    public interface a {
        void a(s error);
    }

    // Told of the response.
    public interface b_2 {
        void a(Object response);
    }
}
