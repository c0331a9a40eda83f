package app.ads.fetch;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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
        Password_Activity mainActivity = activity;
        int position = this.position;
        // position must still be within notes, or get throws IndexOutOfBoundsException.
        if(mainActivity.notes.get(position)!=null) {
            SQLiteOpenHelper dbHelper = mainActivity.dbHelper;
            PasswordEntry entry = mainActivity.notes.get(position);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Deletes by the entry's database id, not by its list position.
            db.delete("password_tb",
                    "id = ?",
                    new String[]{String.valueOf(entry.id)});
            db.close();
            // The row is removed from the database first, then from the list at the same position,
            // so both stay in step.
            mainActivity.notes.remove(position);
            mainActivity.adapter.mObservable.notifyItemRangeRemoved(position, 1);
            mainActivity.updateEmptyView();

        }
    }
}
