/*
 * Handles a saved-password row's delete icon by asking for confirmation through the activity's
 * shared dialog builder; the delete itself runs in ConfirmDeleteClickListener only after Yes.
 */
package app.ads.fetch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinemex.WifiPassword.splashexit.Activity.Password_Activity;

public class DeleteClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    /**
     * The tapped row; its adapter position is read at click time.
     */
    public final RecyclerView.ViewHolder holder;

    public DeleteClickListener(NoteListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        NoteListHost host = adapter.host;
        if(host!=null) {
            int position = holder.getAdapterPosition();
            // The cast assumes the adapter's host is the password activity, which owns the dialog
            // builder, entry list, database helper and adapter the delete uses.
            Password_Activity activity = (Password_Activity) host;
            // Ask for confirmation before deleting the entry
            activity.dialogBuilder.setMessage("Are you sure want to delete?").setCancelable(false)
                    .setPositiveButton("Yes", new ConfirmDeleteClickListener(activity, position))
                    .setNegativeButton("No", new CancelClickListener(activity));
            // The builder is reused across taps, so each tap resets its message and buttons before
            // creating a fresh dialog.
            activity.dialogBuilder.create().show();
        }
    }
}
