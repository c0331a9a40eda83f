/*
 * Drives the password screen through Robolectric and checks both what the user would see and what
 * ends up in password_tb. Helpers work by view id: generate taps the generate button and reads
 * resulttext. save opens the latest dialog, types a name into its note field and taps okbtn. row
 * reads a view inside a child of recycler_view, counted from the top. Each saved entry shows its
 * name in the timestamp view and its password in the note view, while the table keeps the name in
 * header and the password in note. Rows saved by one screen are read by a second screen opened
 * later in the same test.
 */
package com.Prinemex.WifiPassword.splashexit.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Prinemex.WifiPassword.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.fetch.WifiDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from its own freshly
     * set-up screen.
     */
    private final Password_Activity screen = open();

    private static Password_Activity open() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // any click.
        return Robolectric.buildActivity(Password_Activity.class).setup().get();
    }

    private String generate() {
        // The click handler must fill resulttext synchronously, since the text is read straight
        // after the click.
        screen.findViewById(R.id.generatepass_ll).performClick();
        return ((TextView) screen.findViewById(R.id.resulttext)).getText().toString();
    }

    private String clipboard() {
        return screen.getSystemService(ClipboardManager.class).getText().toString();
    }

    private Dialog save(String name) {
        screen.findViewById(R.id.savepassword_ll).performClick();
        // The latest dialog is the save dialog opened by the click just above. It is returned so
        // callers can check whether okbtn closed it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.note)).setText(name);
        dialog.findViewById(R.id.okbtn).performClick();
        return dialog;
    }

    private static View row(Password_Activity activity, int index, int id) {
        // index is a child index of the list view, so 0 is the top row as laid out, not a database
        // position.
        return ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(index).findViewById(id);
    }

    private static String text(Password_Activity activity, int index, int id) {
        return ((TextView) row(activity, index, id)).getText().toString();
    }

    private int rows() {
        return ((ViewGroup) screen.findViewById(R.id.recycler_view)).getChildCount();
    }

    private String stored() {
        StringBuilder out = new StringBuilder();
        // Rows come back in id order, which is save order, as name=password pairs. For example,
        // saving home and then work gives "home=<first>;work=<second>;" however the list sorts
        // them.
        Cursor c = new WifiDatabaseHelper(screen).getReadableDatabase().rawQuery("SELECT header, note FROM password_tb ORDER BY id", null);
        while (c.moveToNext()) out.append(c.getString(0)).append('=').append(c.getString(1)).append(';');
        c.close();
        return out.toString();
    }

    private int emptyView() {
        return screen.findViewById(R.id.empty_notes_view).getVisibility();
    }

    private void answer(int button) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The message check makes sure the pressed button belongs to the delete confirmation and
        // not to some other alert.
        assertEquals("Are you sure want to delete?", shadowOf(ask).getMessage().toString());
        ask.getButton(button).performClick();
        // Runs work that the click posted to the main thread, so the list and table are updated
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void generatesTwentyCharsFromTheChosenSetAndCopies() {
        // With the default set, thirty runs must each give exactly 20 letters or digits.
        for (int i = 0; i < 30; i++) assertTrue(generate().matches("[A-Za-z0-9]{20}"));
        // After tapping withtxt, passwords may use any printable ASCII character except space, and
        // at least one of thirty must contain a non-alphanumeric character.
        screen.findViewById(R.id.withtxt).performClick();
        boolean symbol = false;
        for (int i = 0; i < 30; i++) {
            String password = generate();
            assertTrue(password, password.matches("[!-~]{20}"));
            symbol |= !password.matches("[A-Za-z0-9]*");
        }
        assertTrue(symbol);
        String shown = generate();
        screen.findViewById(R.id.copy).performClick();
        assertEquals(shown, clipboard());
    }

    @Test
    public void savesNamedPasswordOnTop() {
        // With nothing saved the empty view shows; after the first save it is gone.
        assertEquals(View.VISIBLE, emptyView());
        String first = generate();
        Dialog dialog = save("home");
        assertFalse(dialog.isShowing());
        String second = generate();
        // The save dialog shows the password being saved, so it must match the one just generated.
        assertEquals(second, ((TextView) save("work").findViewById(R.id.passworddia)).getText().toString());
        // The newest save is row 0, so work sits above home.
        assertEquals("work", text(screen, 0, R.id.timestamp));
        assertEquals(second, text(screen, 0, R.id.note));
        assertEquals("home", text(screen, 1, R.id.timestamp));
        // The table keeps save order even though the list shows the newest entry first.
        assertEquals("home=" + first + ";work=" + second + ";", stored());
        assertEquals(View.GONE, emptyView());
    }

    @Test
    public void emptyNameIsRefusedAndTheDialogStays() {
        generate();
        // A blank name only shows a toast: the dialog stays open and neither the table nor the
        // list gets a row.
        Dialog dialog = save("");
        assertEquals("Please enter text!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", stored());
        assertEquals(0, rows());
    }

    @Test
    public void reopenedListIsOrderedByNameDescending() {
        // Saved as b, c, a; after reopening, the list reads c, b, a. That is neither save order
        // nor newest first, which would be a, c, b.
        for (String name : new String[]{"b", "c", "a"}) save(name);
        Password_Activity again = open();
        assertEquals("c", text(again, 0, R.id.timestamp));
        assertEquals("b", text(again, 1, R.id.timestamp));
        assertEquals("a", text(again, 2, R.id.timestamp));
    }

    @Test
    public void rowCopiesSharesAndDeletesOnlyAfterYes() {
        String home = generate();
        save("home");
        String work = generate();
        save("work");
        // Row 1 is home, since work was saved later and sits on top.
        row(screen, 1, R.id.copy).performClick();
        assertEquals(home, clipboard());
        row(screen, 1, R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The shared text joins the name and the password in this exact layout, spaces included.
        assertEquals("Name :  home\n Password : " + home, send.getStringExtra(Intent.EXTRA_TEXT));
        row(screen, 1, R.id.delete).performClick();
        // Cancelling keeps both rows.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows());
        row(screen, 1, R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, rows());
        assertEquals("work", text(screen, 0, R.id.timestamp));
        assertEquals("work=" + work + ";", stored());
        assertEquals(View.GONE, emptyView());
        row(screen, 0, R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, rows());
        assertEquals("", stored());
        assertEquals(View.VISIBLE, emptyView());
    }

    @Test
    public void deleteAfterAnEarlierDeleteRemovesTheTappedRow() {
        for (String name : new String[]{"a", "b", "c"}) save(name);
        // Saved as a, b, c, the list reads c, b, a. Deleting row 0 leaves b, a. Deleting row 1
        // must then remove a, the row now at index 1, leaving only b.
        row(screen, 0, R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        row(screen, 1, R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, rows());
        assertEquals("b", text(screen, 0, R.id.timestamp));
        assertTrue(stored().startsWith("b="));
    }
}
