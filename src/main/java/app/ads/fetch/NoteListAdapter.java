/*
 * Binds saved password entries to rows showing the entry's header and note and wires each row's
 * copy, share and delete icons. The adapter reads the list it was given directly, so the owner
 * changes that same list and then notifies the adapter; deletes go through host, which
 * DeleteClickListener casts to the password activity.
 */
package app.ads.fetch;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinemex.WifiPassword.R;

import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter {
    public List<PasswordEntry> notes;
    public NoteListHost host;
    public Context context;

    public NoteListAdapter(Context context, List<PasswordEntry> notes, NoteListHost host) {
        this.context = context;
        this.notes = notes;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, since RecyclerView adds them itself.
        return new NoteViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.note_list_row,
                                parent,
                                false
                        )
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        WifiDatabaseHelper dbHelper = new WifiDatabaseHelper(context);
        PasswordEntry entry = notes.get(position);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // The note view holds what copy and share read back as the password, and the header fills
        // the timestamp view, which share labels as the name.
        viewHolder.noteText.setText(entry.note);
        viewHolder.timestampText.setText(entry.header);
        // Fresh listeners replace those from the row's previous entry on each bind; copy and share
        // read the row's views at tap time.
        viewHolder.copyIcon.setOnClickListener(new CopyClickListener(this, viewHolder));
        viewHolder.shareIcon.setOnClickListener(new ShareClickListener(this, viewHolder));
        // Delete reads the holder's position when tapped, so earlier removals are accounted for.
        viewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this, viewHolder));


    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView noteText;
        public TextView timestampText;
        public ImageView deleteIcon,shareIcon,copyIcon;
        public NoteViewHolder(View view) {
            super(view);
            noteText = (TextView) view.findViewById(R.id.note);
            timestampText = view.findViewById(R.id.timestamp);
            deleteIcon = view.findViewById(R.id.delete);
            shareIcon = view.findViewById(R.id.share);
            copyIcon = view.findViewById(R.id.copy);
        }
    }



}
