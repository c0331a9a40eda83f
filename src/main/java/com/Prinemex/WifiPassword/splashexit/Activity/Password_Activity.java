/*
 * Generates random 20-character passwords, lets the user copy one to the clipboard or save it with
 * a note, and lists the saved passwords from the password_tb table. onCreate registers this
 * activity as the click listener for the generate, copy and save views, loads the saved rows into
 * notes, and hands that same list to a NoteListAdapter, which also gets this activity as its
 * NoteListHost. onClick branches on the tapped view's id. Generating writes into resultText, and
 * copying and saving both read back from resultText, so the save dialog shows whatever the field
 * holds at that moment. updateEmptyView keeps the empty-state label in step with the row count in
 * the table.
 */
package com.Prinemex.WifiPassword.splashexit.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinemex.WifiPassword.R;

import app.ads.fetch.CloseKeyboardClickListener;
import app.ads.fetch.DividerItemDecoration;
import app.ads.fetch.NoteListAdapter;
import app.ads.fetch.NoteListHost;
import app.ads.fetch.PasswordEntry;
import app.ads.fetch.SaveNoteClickListener;
import app.ads.fetch.WifiDatabaseHelper;
import wifi.router.common.ads.AdBannerLoader;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Password_Activity extends AppCompatActivity implements View.OnClickListener, NoteListHost {

    public RadioGroup optionGroup;
    public RadioButton withoutTextRadio;
    public RadioButton withTextRadio;
    /**
     * Starts at 0 (the int default) until the radio group reports a change. 0 chooses letters and
     * digits; any other value, including -1 for a view not found in the group, adds the symbol
     * set.
     */
    public int selectedOption;

    /**
     * The same list instance is given to the adapter, so its contents are what the RecyclerView
     * shows.
     */
    public List<PasswordEntry> notes = new ArrayList<>();
    public NoteListAdapter adapter;

    public TextView resultText, emptyNotesView;

    public ImageView savePasswordButton, copyButton;
    public LinearLayout generatePassLayout;
    public String generatedPassword;
    public RecyclerView recyclerView;

    public WifiDatabaseHelper dbHelper;

    public InputMethodManager inputMethodManager;
    public AlertDialog.Builder dialogBuilder;

    /**
     * Counts rows with a full SELECT instead of reading the in-memory notes list, so the label
     * follows the table itself: 0 rows shows emptyNotesView, and 3 rows hides it.
     */
    public final void updateEmptyView() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM password_tb", null);
        int count = cursor.getCount();
        cursor.close();

        emptyNotesView.setVisibility((count > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.generatepass_ll) {
            String gen_password;
            // For each of the 20 positions a character set is picked first and then a character
            // inside it, so the sets are chosen equally whatever their size. With three sets, one
            // digit has a chance of 1/3 × 1/10 = 1/30 per position, and one letter 1/3 × 1/26 =
            // 1/78.
            if (selectedOption == 0) {
                Log.e("radio", "checkselected true: " + false);
                StringBuilder password = new StringBuilder(20);
                // SecureRandom draws from a cryptographically strong source, unlike a plain
                // java.util.Random.
                Random rnd = new SecureRandom();
                String[] chars = new String[]{
                        "abcdefghijklmnopqrstuvwxyz",
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                        "0123456789"
                };
                List<String> list = new ArrayList<>(4);
                Collections.addAll(list, chars);
                for (int i = 0; i < 20; i++) {
                    String charset = list.get(rnd.nextInt(list.size()));
                    password.append(charset.charAt(rnd.nextInt(charset.length())));
                }
                gen_password = new String(password);
            } else {
                Log.e("radio", "checkselected false: " + false);
                StringBuilder password = new StringBuilder(20);
                Random rnd = new SecureRandom();
                String[] chars = new String[]{
                        "abcdefghijklmnopqrstuvwxyz",
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                        "0123456789",
                        "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~"
                };
                List<String> list = new ArrayList<>(4);
                Collections.addAll(list, chars);
                for (int i = 0; i < 20; i++) {
                    String charset = list.get(rnd.nextInt(list.size()));
                    password.append(charset.charAt(rnd.nextInt(charset.length())));
                }
                gen_password = new String(password);

            }

            // generatedPassword keeps the last result and stays null until the first tap; the copy
            // and save paths read resultText rather than this field.
            generatedPassword = gen_password;
            resultText.setText(generatedPassword);
        } else if (view.getId() == R.id.copy) {
            // Copies the text currently shown, which before the first generation is whatever the
            // view got from the layout.
            if (resultText != null) {

                resultText.setTextIsSelectable(true);

                // The legacy android.content.ClipboardManager setText(CharSequence) puts plain
                // text on the system clipboard, replacing what was there.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
                clipboard.setText(resultText.getText());

                Toast.makeText(Password_Activity.this, "Copied!", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.savepassword_ll) {
            showSaveDialog();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, which return null without
        // an inflated layout.
        setContentView(R.layout.activity_password);


        RelativeLayout bannerAdRelLayout = findViewById(R.id.adMobView11);
        AdBannerLoader adBannerLoader = new AdBannerLoader(this, bannerAdRelLayout);
        adBannerLoader.load();

        copyButton = findViewById(R.id.copy);
        copyButton.setOnClickListener(this);

        resultText = findViewById(R.id.resulttext);
        emptyNotesView = findViewById(R.id.empty_notes_view);

        recyclerView = findViewById(R.id.recycler_view);
        generatePassLayout = findViewById(R.id.generatepass_ll);
        generatePassLayout.setOnClickListener(this);

        savePasswordButton = findViewById(R.id.savepassword_ll);
        savePasswordButton.setOnClickListener(this);

        optionGroup = findViewById(R.id.rdgrp);
        withoutTextRadio = findViewById(R.id.withouttxt);
        withTextRadio = findViewById(R.id.withtxt);


        // Looks up the checked button and stores its child index, then colours its label
        // colorPrimary and the other radiocolour. Generation reads selectedOption only at tap
        // time.
        optionGroup.setOnCheckedChangeListener((group, checkedId) -> {

            View radioButton = group.findViewById(group.getCheckedRadioButtonId());
            selectedOption = optionGroup.indexOfChild(radioButton);

            if (selectedOption == 0) {

                withoutTextRadio.setTextColor(getResources().getColor(R.color.colorPrimary));
                withTextRadio.setTextColor(getResources().getColor(R.color.radiocolour));

            } else {
                withoutTextRadio.setTextColor(getResources().getColor(R.color.radiocolour));
                withTextRadio.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            Log.e("radio", "pos : " + selectedOption);
        });

        dbHelper = new WifiDatabaseHelper(this);
        dialogBuilder = new AlertDialog.Builder(this);

        if (!notes.isEmpty()) {
            notes.clear();
        }

        // Load the saved passwords, newest header first
        List<PasswordEntry> savedNotes = new ArrayList<>();
        // Column indexes are looked up by name, so the column order in the table does not matter.
        // Sorting is by header text descending, which is string order.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM password_tb ORDER BY header DESC", null);
        if (cursor.moveToFirst()) {
            do {
                PasswordEntry entry = new PasswordEntry();
                entry.id = cursor.getInt(cursor.getColumnIndex("id"));
                entry.note = cursor.getString(cursor.getColumnIndex("note"));
                entry.header = cursor.getString(cursor.getColumnIndex("header"));
                savedNotes.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The database is closed before the adapter is built; updateEmptyView later opens it again
        // through the helper.
        db.close();
        // Entries are collected into a local list and appended in one step, and from then on the
        // adapter sees them.
        notes.addAll(savedNotes);

        adapter = new NoteListAdapter(this, notes, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 16));
        recyclerView.setAdapter(adapter);

        // Runs after the list is set up so the empty label matches the table on first show.
        updateEmptyView();
    }

    /**
     * Builds a new dialog on each save tap. Because setCancelable(false) blocks both the back key
     * and outside touches, closing is left to the close image and OK card listeners, which both
     * receive the dialog.
     */
    public final void showSaveDialog() {
        final Dialog dialog = new Dialog(Password_Activity.this);

        dialog.setContentView(R.layout.note_dialog);

        // Full width, with height fitting the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.show();

        final EditText note = (EditText) dialog.findViewById(R.id.note);
        final TextView passwordtxt = (TextView) dialog.findViewById(R.id.passworddia);

        CardView okbutton = (CardView) dialog.findViewById(R.id.okbtn);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.closebtn);
        imageView.setOnClickListener(new CloseKeyboardClickListener(this, note, dialog));

        // The dialog displays the current resultText content as the password being saved. The note
        // EditText is passed to both listeners along with the activity and the dialog.
        if (resultText.getText() != null) {
            passwordtxt.setText(resultText.getText());
        }

        okbutton.setOnClickListener(new SaveNoteClickListener(this, note, dialog));


    }


}
