package app.ads.fetch;

import android.view.View;

import com.Prinemex.WifiPassword.splashexit.Activity.Password_Activity;

public class DeleteClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    /**
     * Fixed when the row is bound. It matches the intended entry only while notes keeps that
     * order.
     */
    public final int position;

    public DeleteClickListener(NoteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        NoteListHost host = adapter.host;
        // Without a host nothing happens. A host must be a Password_Activity, or the cast throws.
        if(host!=null) {
            int position = this.position;
            Password_Activity activity = (Password_Activity) host;
            // Ask for confirmation before deleting the entry
            activity.dialogBuilder.setMessage("Are you sure want to delete?").setCancelable(false)
                    .setPositiveButton("Yes", new ConfirmDeleteClickListener(activity, position))
                    .setNegativeButton("No", new CancelClickListener(activity));
            activity.dialogBuilder.create().show();
        }
    }
}
