/*
 * Positive-button handler of the delete confirmation: it removes the saved entry at a fixed list
 * position from the password table, then from the activity's list, and updates the list view.
 */
package app.ads.fetch;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.Prinemex.WifiPassword.splashexit.Activity.Password_Activity;

public class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final Password_Activity activity;
    public final int position;

    public ConfirmDeleteClickListener(Password_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(activity.notes.get(position)!=null) {
            PasswordEntry entry = activity.notes.get(position);
            SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
            // The row is matched by the entry's database id rather than its list position, so list
            // order and table order need not agree.
            db.delete("password_tb",
                    "id = ?",
                    new String[]{String.valueOf(entry.id)});
            db.close();
            // The list removal follows the database delete so both stay in step; the adapter is
            // told of one removed item and the empty view is rechecked.
            activity.notes.remove(position);
            activity.adapter.mObservable.notifyItemRangeRemoved(position, 1);
            activity.updateEmptyView();

        }
    }
}
