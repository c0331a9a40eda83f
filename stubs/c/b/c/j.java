package c.b.c;

import android.app.Activity;

import c.l.b.c0;

// Stand-in for the app-compat activity (AppCompatActivity under its shrunk name): a plain
// framework Activity that owns one fragment-manager stand-in.
public class j extends Activity {
    public c0 fragmentManager;

    // The fragment manager of this screen, made on first use.
    public c0 w() {
        if (fragmentManager == null) {
            fragmentManager = new c0(this);
        }
        return fragmentManager;
    }
}
