/*
 * Volley success listener for the ad-config request. It parses the body as a JSON object whose
 * "message" array holds one settings object per element. It empties the adview table through the
 * screen's database helper. Then, for each element, it copies fifty string keys into the static
 * AdConfig fields and inserts that same set as a row via insertAdData. A malformed body or a
 * missing key stops parsing and calls SplashScreen.requestAppConfig, as the error listener does.
 */
package app.ads.fetch;

import android.database.sqlite.SQLiteOpenHelper;

import com.Prinemex.WifiPassword.splashexit.Activity.SplashScreen;
import com.android.volley.Response;

import app.ads.config.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigResponse implements Response.Listener<String> {
    /**
     * The splash screen supplies the database helper and is passed back to requestAppConfig on a
     * parse failure.
     */
    public final SplashScreen screen;
    public AdConfigResponse(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }


    @Override
    public void onResponse(String str) {
        try {
            // Throws JSONException if the body is not a JSON object or has no "message" array;
            // nothing has been cleared yet in that case, so stored settings survive.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("message");
            SQLiteOpenHelper dbHelper = screen.dbHelper;
            // Dereferences the helper, so a null helper fails with NullPointerException here,
            // before the delete; that exception is not a JSONException and is not caught below.
            dbHelper.getClass();
            // Clear previously stored ad settings
            try {
                // The delete runs before any insert so the table ends up holding only this
                // response's rows; a failing delete is swallowed and the inserts still run.
                dbHelper.getWritableDatabase().execSQL("delete from adview");
            } catch (Exception unused) {
            }
            int i = 0;
            // An empty array leaves the table cleared, AdConfig untouched and no rows inserted.
            // With several elements, each one overwrites every AdConfig field, so AdConfig ends
            // with the last element's values while the table gets one row per element.
            while (i < jSONArray.length()) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // getString throws JSONException on a missing key; earlier elements then stay
                // inserted, and this element's fields up to that key are already overwritten in
                // AdConfig.
                AdConfig.admobBanner = jSONObject.getString("admob_banner");
                AdConfig.admobInter = jSONObject.getString("admob_inter");
                AdConfig.admobBanner1 = jSONObject.getString("admob_banner1");
                AdConfig.admobInter1 = jSONObject.getString("admob_inter1");
                AdConfig.admobIntervid = jSONObject.getString("admob_intervid");
                AdConfig.admobNative = jSONObject.getString("admob_native");
                AdConfig.admobReward = jSONObject.getString("admob_reward");
                AdConfig.fbBanner = jSONObject.getString("fb_banner");
                AdConfig.fbInter = jSONObject.getString("fb_inter");
                AdConfig.fbBanner1 = jSONObject.getString("fb_banner1");
                AdConfig.fbInter1 = jSONObject.getString("fb_inter1");
                AdConfig.fbReward = jSONObject.getString("fb_reward");
                AdConfig.fbNative = jSONObject.getString("fb_native");
                AdConfig.fbNativebanner = jSONObject.getString("fb_nativebanner");
                AdConfig.webLink = jSONObject.getString("web_link");
                AdConfig.startapp = jSONObject.getString("startapp");
                AdConfig.isupdate = jSONObject.getString("isupdate");
                AdConfig.console = jSONObject.getString("console");
                AdConfig.loadersec = jSONObject.getString("loadersec");
                AdConfig.admobInter2 = jSONObject.getString("admob_inter2");
                AdConfig.admobInter3 = jSONObject.getString("admob_inter3");
                AdConfig.admobInter4 = jSONObject.getString("admob_inter4");
                AdConfig.admobBanner2 = jSONObject.getString("admob_banner2");
                AdConfig.admobBanner3 = jSONObject.getString("admob_banner3");
                AdConfig.admobBanner4 = jSONObject.getString("admob_banner4");
                AdConfig.admobNative1 = jSONObject.getString("admob_native1");
                AdConfig.admobNative2 = jSONObject.getString("admob_native2");
                AdConfig.admobNative3 = jSONObject.getString("admob_native3");
                AdConfig.admobNative4 = jSONObject.getString("admob_native4");
                AdConfig.fbInter2 = jSONObject.getString("fb_inter2");
                AdConfig.fbInter3 = jSONObject.getString("fb_inter3");
                AdConfig.fbInter4 = jSONObject.getString("fb_inter4");
                AdConfig.fbBanner2 = jSONObject.getString("fb_banner2");
                AdConfig.fbBanner3 = jSONObject.getString("fb_banner3");
                AdConfig.fbBanner4 = jSONObject.getString("fb_banner4");
                AdConfig.fbNative1 = jSONObject.getString("fb_native1");
                AdConfig.fbNative2 = jSONObject.getString("fb_native2");
                AdConfig.fbNative3 = jSONObject.getString("fb_native3");
                AdConfig.fbNative4 = jSONObject.getString("fb_native4");
                AdConfig.admobCount = jSONObject.getString("admob_count");
                AdConfig.fbCount = jSONObject.getString("fb_count");
                AdConfig.showAds = jSONObject.getString("show_ads");
                AdConfig.admobOpen = jSONObject.getString("admob_open");
                AdConfig.admobIntervid1 = jSONObject.getString("admob_intervid1");
                AdConfig.admobReward1 = jSONObject.getString("admob_reward1");
                AdConfig.fbIntervid1 = jSONObject.getString("fb_intervid1");
                AdConfig.fbNativebanner1 = jSONObject.getString("fb_nativebanner1");
                AdConfig.fbReward1 = jSONObject.getString("fb_reward1");
                AdConfig.link = jSONObject.getString("link");
                AdConfig.link1 = jSONObject.getString("link1");
                // Passes the fifty values in the order they were read, so this argument order must
                // match insertAdData's parameter order.
                screen.dbHelper.insertAdData(AdConfig.admobBanner, AdConfig.admobInter, AdConfig.admobBanner1, AdConfig.admobInter1, AdConfig.admobIntervid, AdConfig.admobNative, AdConfig.admobReward, AdConfig.fbBanner, AdConfig.fbInter, AdConfig.fbBanner1, AdConfig.fbInter1, AdConfig.fbReward, AdConfig.fbNative, AdConfig.fbNativebanner, AdConfig.webLink, AdConfig.startapp, AdConfig.isupdate, AdConfig.console, AdConfig.loadersec, AdConfig.admobInter2, AdConfig.admobInter3, AdConfig.admobInter4, AdConfig.admobBanner2, AdConfig.admobBanner3, AdConfig.admobBanner4, AdConfig.admobNative1, AdConfig.admobNative2, AdConfig.admobNative3, AdConfig.admobNative4, AdConfig.fbInter2, AdConfig.fbInter3, AdConfig.fbInter4, AdConfig.fbBanner2, AdConfig.fbBanner3, AdConfig.fbBanner4, AdConfig.fbNative1, AdConfig.fbNative2, AdConfig.fbNative3, AdConfig.fbNative4, AdConfig.admobCount, AdConfig.fbCount, AdConfig.showAds, AdConfig.admobOpen, AdConfig.admobIntervid1, AdConfig.admobReward1, AdConfig.fbIntervid1, AdConfig.fbNativebanner1, AdConfig.fbReward1, AdConfig.link, AdConfig.link1);
                i++;
            }
        } catch (JSONException e) {
            // Reached on any parse failure, including after rows from earlier elements were
            // already written.
            SplashScreen.requestAppConfig(screen);
            e.printStackTrace();
        }
    }
}
