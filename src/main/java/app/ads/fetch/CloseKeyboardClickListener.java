/*
 * Close handler for the add-entry dialog: it hides the soft keyboard tied to the input field's
 * window, then dismisses the dialog without saving anything.
 */
package app.ads.fetch;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.Prinemex.WifiPassword.splashexit.Activity.Password_Activity;

public class CloseKeyboardClickListener implements View.OnClickListener {
    public final Password_Activity activity;
    public final EditText input;
    public final Dialog dialog;

    public CloseKeyboardClickListener(Password_Activity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //Hide KeyBoard
        Log.e("closebtm","show");
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the input field, so the field must still be attached when
        // tapped; no flags are passed.
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        dialog.dismiss();

    }
}
