/*
 * Copies the text of a note row's main view to the system clipboard and confirms with a toast; the
 * row holder is captured when the row is bound.
 */
package app.ads.fetch;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

// On click of copy icon copy the password to clipboard
public class CopyClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final NoteListAdapter.NoteViewHolder holder;

    public CopyClickListener(NoteListAdapter adapter, NoteListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (holder.noteText.getText() != null) {
            // The adapter's context supplies the clipboard service, so the adapter must hold a
            // live context.
            ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(holder.noteText.getText());
            Toast toast = Toast.makeText(adapter.context,"Copied!",Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
