/*
 * Stores the received ad settings in the adview table of the ad_db database, where every column is
 * TEXT and named after a JSON key. insertAdData adds one row per call from values given in COLUMNS
 * order, and readers rely on that same order of positions.
 */
package app.ads.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Database holding the last ad settings received, one row per entry of the "message" array
public class AdDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The columns of adview, named as the JSON keys and in insertAdData's order. SplashScreen
     * reads them back by position, so nothing comes before them.
     */
    public static final String[] COLUMNS = {
            "admob_banner", "admob_inter", "admob_banner1", "admob_inter1", "admob_intervid",
            "admob_native", "admob_reward", "fb_banner", "fb_inter", "fb_banner1",
            "fb_inter1", "fb_reward", "fb_native", "fb_nativebanner", "web_link",
            "startapp", "isupdate", "console", "loadersec", "admob_inter2",
            "admob_inter3", "admob_inter4", "admob_banner2", "admob_banner3", "admob_banner4",
            "admob_native1", "admob_native2", "admob_native3", "admob_native4", "fb_inter2",
            "fb_inter3", "fb_inter4", "fb_banner2", "fb_banner3", "fb_banner4",
            "fb_native1", "fb_native2", "fb_native3", "fb_native4", "admob_count",
            "fb_count", "show_ads", "admob_open", "admob_intervid1", "admob_reward1",
            "fb_intervid1", "fb_nativebanner1", "fb_reward1", "link", "link1"
    };

    public AdDatabaseHelper(Context context) {
        // Version 1; raising it runs onUpgrade, which drops adview and creates it again.
        super(context, "ad_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With the first two columns the statement starts "CREATE TABLE adview(admob_banner
        // TEXT,admob_inter TEXT,", and the last column gets the closing " TEXT)".
        db.execSQL("CREATE TABLE adview(" + String.join(" TEXT,", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored settings are only a fallback for the next request, so an upgrade starts afresh.
        db.execSQL("DROP TABLE IF EXISTS adview");
        onCreate(db);
    }

    // Inserts one row; values[i] goes to COLUMNS[i].
    public void insertAdData(String... values) {
        // values needs at least COLUMNS.length (50) entries, or the loop throws
        // ArrayIndexOutOfBoundsException. Extra entries are ignored, and a null entry is stored as
        // NULL.
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        // Each call appends a row and never replaces earlier ones; the table is created on the
        // first getWritableDatabase call.
        getWritableDatabase().insert("adview", null, row);
    }
}
