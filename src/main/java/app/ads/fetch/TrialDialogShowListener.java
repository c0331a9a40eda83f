/*
 * Runs when the trial dialog appears, since the dialog's content view can be looked up by id only
 * once it is shown; it renders the raw trial HTML resource into that view, with images drawn from
 * app resources through the fragment.
 */
package app.ads.fetch;

import android.content.DialogInterface;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import com.Prinemex.WifiPassword.R;
import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

// Fills the HTML view of the trial dialog once it is shown
public class TrialDialogShowListener implements DialogInterface.OnShowListener {
    public final ListWifiFragment fragment;
    public final AlertDialog dialog;

    public TrialDialogShowListener(ListWifiFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        HtmlTextView html = (HtmlTextView) dialog.findViewById(R.id.htmlTextView);
        DisplayMetrics metrics = new DisplayMetrics();
        fragment.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The list indent is 10 dp converted by the screen density, e.g. 25 px at density 2.5.
        html.setListIndentPx(10 * metrics.density);
        html.setHtml(R.raw.trial, new HtmlResImageGetter(fragment));
    }
}
