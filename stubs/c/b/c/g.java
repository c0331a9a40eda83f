package c.b.c;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertController;

// Stand-in for the app-compat alert dialog (androidx.appcompat.app.AlertDialog under its shrunk
// name): a framework Dialog that shows the custom view held by its AlertController.
public class g extends Dialog {
    public final AlertController e = new AlertController();

    public g(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (e.h != null) {
            setContentView(e.h);
        } else if (e.i != 0) {
            setContentView(e.i);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
