package c.l.b;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import d.e.b.b.g.e_2;

// Stand-in for a fragment transaction (androidx.fragment.app.BackStackRecord under its shrunk
// name). Only adding a bottom-sheet dialog fragment is used: commit shows the sheet's dialog.
public class a {
    public final c0 manager;
    public final List<e_2> added = new ArrayList<>();

    public a(c0 manager) {
        this.manager = manager;
    }

    // Records that the sheet is added under the tag (op 1 is "add").
    public void e(int containerViewId, e_2 sheet, String tag, int op) {
        sheet.z = tag;
        added.add(sheet);
    }

    // Commits: like the real transaction, the work runs later on the main thread, so fields that
    // the caller sets right after the commit are in place when the sheet builds its view.
    public void d(boolean allowStateLoss) {
        final List<e_2> sheets = new ArrayList<>(added);
        added.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (e_2 sheet : sheets) {
                sheet.context = manager.activity;
                sheet.S(null);
                BottomSheetDialog dialog = new BottomSheetDialog(sheet.context);
                sheet.D0(dialog, 0);
                dialog.show();
            }
        });
    }
}
