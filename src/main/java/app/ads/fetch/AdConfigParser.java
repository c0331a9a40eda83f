/*
 * Volley success callback for the splash screen's ad settings request. It reads the "message"
 * array from the response body, clears the adview table through the screen's dbHelper, and copies
 * each entry's string fields into the shared AdConfig statics. Those statics are the only output,
 * and they are read elsewhere as the current ad settings. A JSONException at any step hands
 * control back to the screen through loadAdData(), with any fields already assigned left in place.
 */
package app.ads.fetch;

import android.database.sqlite.SQLiteOpenHelper;

import com.Prinemex.WifiPassword.splashexit.Activity.SplashScreen;
import com.android.volley.Response;

import app.ads.config.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses like AdConfigResponse, but values only reach the AdConfig statics. Nothing is inserted,
 * so after success the adview table stays empty.
 */
public class AdConfigParser implements Response.Listener<String> {
    /**
     * The screen supplies both the database helper and the fallback called on parse errors, so it
     * must stay usable until the response arrives.
     */
    public final SplashScreen screen;
    /**
     * No null check is made. A null screen fails only once onResponse reaches screen.dbHelper,
     * with a NullPointerException that the JSONException handler does not catch.
     */
    public AdConfigParser(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
    /**
     * The steps run in a fixed order: parse, clear the table, then assign fields. A body such as
     * "{}" fails at the parse step, so no field changes and the table is not cleared.
     */
    @Override
    public void onResponse(String str) {
        try {
            // A missing or non-array "message" throws JSONException before the table is cleared.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("message");
            // The helper is read from the screen at response time rather than when the callback is
            // constructed.
            SQLiteOpenHelper dbHelper = this.screen.dbHelper;
            // Throws NullPointerException when dbHelper is null, before the delete runs.
            dbHelper.getClass();
            // Clear previously stored ad settings
            try {
                // Delete failures are ignored; parsing continues either way.
                dbHelper.getWritableDatabase().execSQL("delete from adview");
            } catch (Exception unused) {
            }
            int i = 0;
            // With several entries the last one wins; an empty array changes no field.
            while (i < jSONArray.length()) {
                // An element that is not a JSON object throws JSONException here, so entries
                // before it have already overwritten the statics.
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // getString throws on an absent key, leaving earlier fields updated and later ones
                // unchanged. A JSON null is stored as "null".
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
                // Every value, links included, is stored exactly as the string the server sent;
                // nothing here checks its format.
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
                // The counts stay strings. getString turns a JSON number into its text form, so 3
                // is stored as "3", and any caller must parse it.
                AdConfig.admobCount = jSONObject.getString("admob_count");
                AdConfig.fbCount = jSONObject.getString("fb_count");
                // show_ads is likewise kept as text, for example "true" or "1" exactly as the
                // server sent it, with no conversion to a boolean.
                AdConfig.showAds = jSONObject.getString("show_ads");
                AdConfig.admobOpen = jSONObject.getString("admob_open");
                AdConfig.admobIntervid1 = jSONObject.getString("admob_intervid1");
                AdConfig.admobReward1 = jSONObject.getString("admob_reward1");
                AdConfig.fbIntervid1 = jSONObject.getString("fb_intervid1");
                AdConfig.fbNativebanner1 = jSONObject.getString("fb_nativebanner1");
                AdConfig.fbReward1 = jSONObject.getString("fb_reward1");
                AdConfig.link = jSONObject.getString("link");
                AdConfig.link1 = jSONObject.getString("link1");
                // The loop index only grows, so each array element is read exactly once, in array
                // order.
                i++;
            }
        } catch (JSONException e) {
            // A parse failure falls back to screen.loadAdData() rather than requesting again.
            this.screen.loadAdData();
            // The stack trace is printed after the fallback, so it is lost if loadAdData() itself
            // throws.
            e.printStackTrace();
        }
    }
}
