/*
 * Opens version 1 of the password_db database, whose single table password_tb holds an
 * autoincrement id, a note and a header per saved entry.
 */
package app.ads.fetch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Database holding the saved wifi passwords
public class WifiDatabaseHelper extends SQLiteOpenHelper {
    public WifiDatabaseHelper(Context context) {
        super(context, "password_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE password_tb(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "note TEXT," + "header TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table with all saved entries, then recreates the same
        // schema.
        db.execSQL("DROP TABLE IF EXISTS " + "password_tb");
        db.execSQL("CREATE TABLE " + "password_tb(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "note TEXT," + "header TEXT)");
    }
}
