/*
 * Shares a saved network as plain text through the system chooser, with the app name as subject
 * and a body giving the row's header as the name and its note as the password.
 */
package app.ads.fetch;

import android.content.Intent;
import android.view.View;

import com.Prinemex.WifiPassword.R;

public class ShareClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final NoteListAdapter.NoteViewHolder holder;

    public ShareClickListener(NoteListAdapter adapter, NoteListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any exception from building or starting the intent is swallowed, so a failed share shows
        // nothing.
        try {
            Intent share_intent = new Intent(android.content.Intent.ACTION_SEND);
            share_intent.setType("text/plain");
            share_intent.putExtra(Intent.EXTRA_SUBJECT, adapter.context.getResources().getString(R.string.app_name));
            share_intent.putExtra(Intent.EXTRA_TEXT, "Name :  "+holder.timestampText.getText()+ "\n Password : "+holder.noteText.getText());
            adapter.context.startActivity(Intent.createChooser(share_intent, "Share Via"));
        } catch(Exception e) { }
    }
}
