/*
 * Saves the activity's current result text as a new password entry named by the dialog input.
 * After checking the name is not empty it closes the dialog, inserts a row, reads it back by its
 * new id into a PasswordEntry, puts that first in the activity's list and refreshes the adapter
 * and empty view.
 */
package app.ads.fetch;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.Prinemex.WifiPassword.splashexit.Activity.Password_Activity;

public class SaveNoteClickListener implements View.OnClickListener {
    public final Password_Activity activity;
    public final EditText input;
    public final Dialog dialog;

    public SaveNoteClickListener(Password_Activity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty name keeps the dialog open with a toast, so nothing is written.
        if (TextUtils.isEmpty(input.getText().toString())) {
            Toast.makeText(activity, "Please enter text!",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        activity.inputMethodManager =  (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The toggle flips the keyboard's current state once the dialog is gone.
        activity.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED,0);
        Password_Activity mainActivity = activity;
        String header = input.getText().toString();
        // The password comes from the activity's result view, not from the dialog.
        String note = activity.resultText.getText().toString();
        // Store the entry, then read it back by its new id
        SQLiteOpenHelper dbHelper = mainActivity.dbHelper;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("header", header);
        values.put("note", note);
        // insert returns the new row id, or -1 if the insert fails.
        long id = db.insert("password_tb", null, values);
        db.close();
        // Reading back gives the entry the id the table assigned, so a later delete by id hits
        // this row.
        Cursor cursor = dbHelper.getReadableDatabase()
                .query("password_tb", new String[]{"id", "note", "header"}, "id=?",
                        new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        PasswordEntry entry = new PasswordEntry(cursor.getInt(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("note")),
                cursor.getString(cursor.getColumnIndex("header")));
        cursor.close();
        // Inserting at index 0 with a full data-set change shows the newest entry first.
        mainActivity.notes.add(0, entry);
        mainActivity.adapter.mObservable.notifyChanged();
        mainActivity.updateEmptyView();
    }
}
