/*
 * Tests the splash screen's timed move to StartActivity, its offline dialog and back handling, and
 * how ad settings reach AdConfig from a server body, from the adview table or from both. Settings
 * are checked by reflection: every public field of AdConfig is static and should hold its
 * snake_case key plus a suffix, so each suffix shows which source a value came from. store fakes a
 * saved row of 50 column-name-plus-suffix values. clear nulls every field, so a later check proves
 * the values were reloaded. An after-test hook cancels every request left on requestQueue(splash).
 */
package com.Prinemex.WifiPassword.splashexit.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.Prinemex.WifiPassword.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.ads.config.AdConfig;
import app.ads.fetch.AdConfigParser;
import app.ads.fetch.AdConfigResponse;
import app.ads.fetch.SplashErrorListener;
import app.ads.manager.AdDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * The four-second timer checked below counts from this setup().
     */
    private final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

    @After
    public void cancelRequests() {
        c.u.a.requestQueue(splash).cancelAll(request -> true);
    }

    private String next() {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // null means no activity was started since the last call; each call consumes one started
        // intent.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String key(Field f) {
        // Turns a field name into its JSON key by putting an underscore before each capital letter
        // and lowering the case. For example, admobBanner becomes admob_banner and link1 stays
        // link1.
        return f.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    // Every AdConfig field holds its JSON key + suffix.
    private static void check(String suffix) throws Exception {
        for (Field f : AdConfig.class.getFields()) assertEquals(f.getName(), key(f) + suffix, f.get(null));
    }

    private static void clear() throws Exception {
        // set(null, ...) needs static fields; nulling them makes any stale value fail check.
        for (Field f : AdConfig.class.getFields()) f.set(null, null);
    }

    private static String body(String suffix, String drop) throws Exception {
        JSONObject entry = new JSONObject();
        // drop names a key to leave out, which fakes a body missing one setting; every other key
        // gets its key plus the suffix.
        for (Field f : AdConfig.class.getFields()) if (!key(f).equals(drop)) entry.put(key(f), key(f) + suffix);
        // The settings sit as one object inside a message array.
        return "{\"message\":[" + entry + "]}";
    }

    private void store(String suffix) {
        String[] values = new String[50];
        // Builds one value per column, in COLUMNS order; for example, the first becomes COLUMNS[0]
        // + "old".
        for (int i = 0; i < 50; i++) values[i] = AdDatabaseHelper.COLUMNS[i] + suffix;
        splash.dbHelper.insertAdData(values);
    }

    private long rows() {
        return DatabaseUtils.queryNumEntries(splash.dbHelper.getReadableDatabase(), "adview");
    }

    private int requests() {
        return c.u.a.requestQueue(splash).getSequenceNumber();
    }

    @Test
    public void opensStartActivityAfterFourSecondsWhenOnline() {
        // Nothing has started at three seconds and StartActivity has started by four, so the delay
        // falls between the two.
        idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(next());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(StartActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineDialogRechecksTheNetwork() {
        ShadowConnectivityManager cm = shadowOf(splash.getSystemService(ConnectivityManager.class));
        // No active network counts as offline, so after the delay a dialog appears instead of the
        // next screen.
        cm.setActiveNetworkInfo(null);
        idleMainLooper(4, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The retry button has the id exit.
        View retry = dialog.findViewById(R.id.exit);
        retry.performClick();
        assertEquals("Please Turn On Internet", ShadowToast.getTextOfLatestToast());
        // While the device is still offline, a retry only shows a toast and leaves the dialog up.
        assertTrue(dialog.isShowing());
        assertNull(next());
        // Once a connected network is reported, the same button moves on and closes the dialog.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        retry.performClick();
        assertEquals(StartActivity.class.getName(), next());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backCancelsThePendingStepAndLeaves() {
        // Pressing back before the delay ends finishes the splash, and nothing starts later.
        splash.onBackPressed();
        idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void responseFillsConfigAndReplacesStoredRowReadBackByPosition() throws Exception {
        // A good body replaces the stored row instead of adding one. Loading after clear brings
        // back the same new values, so saving and loading agree on column order.
        store("old");
        new AdConfigResponse(splash).onResponse(body("new", ""));
        check("new");
        assertEquals(1, rows());
        clear();
        splash.loadAdData();
        check("new");
    }

    @Test
    public void responseWithBadBodyOrMissingKeyRequestsAgain() throws Exception {
        store("s");
        int before = requests();
        // Text that is not JSON, and a message that is an object rather than an array, leave the
        // stored row alone.
        new AdConfigResponse(splash).onResponse("oops");
        new AdConfigResponse(splash).onResponse("{\"message\":{}}");
        assertEquals(1, rows());
        // A body missing link1 empties the table.
        new AdConfigResponse(splash).onResponse(body("x", "link1"));
        assertEquals(0, rows());
        // The higher counter shows that new requests were queued after these bad responses.
        assertEquals(before + 4, requests());
    }

    @Test
    public void parserFillsConfigOnly() throws Exception {
        store("old");
        // The parser sets AdConfig from the body; afterwards the old stored row is gone and no new
        // row is written.
        new AdConfigParser(splash).onResponse(body("p", ""));
        check("p");
        assertEquals(0, rows());
    }

    @Test
    public void parserAndErrorListenerFallBackToStoredSettings() throws Exception {
        store("s");
        int before = requests();
        // Each bad body leaves AdConfig refilled from the stored row, and the error listener does
        // the same when given a null error.
        for (String bad : new String[]{"oops", "{}"}) {
            clear();
            new AdConfigParser(splash).onResponse(bad);
            check("s");
        }
        clear();
        new SplashErrorListener(splash).onErrorResponse(null);
        check("s");
        // With link1 missing, the other fields take the body's values while link1 keeps the stored
        // one; for example, admob_bannerx sits beside link1s.
        new AdConfigParser(splash).onResponse(body("x", "link1"));
        assertEquals("admob_bannerx", AdConfig.admobBanner);
        assertEquals("link1s", AdConfig.link1);
        assertEquals(before + 1, requests());
    }
}
