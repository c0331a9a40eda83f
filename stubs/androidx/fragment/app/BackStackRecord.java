package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the fragment library's BackStackRecord, a fragment transaction. Only adding a
// bottom-sheet dialog fragment is used: commit shows the sheet's dialog.
public class BackStackRecord {
    public final FragmentManager manager;
    public final List<BottomSheetDialogFragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    // Records that the sheet is added under the tag (op 1 is "add").
    public void doAddOp(int containerViewId, BottomSheetDialogFragment sheet, String tag, int op) {
        // containerViewId and op are ignored; the sheet is only queued for commit.
        sheet.mTag = tag;
        added.add(sheet);
    }

    // Commits: like the real transaction, the work runs later on the main thread, so fields that
    // the caller sets right after the commit are in place when the sheet builds its view.
    public void commitInternal(boolean allowStateLoss) {
        final List<BottomSheetDialogFragment> sheets = new ArrayList<>(added);
        added.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BottomSheetDialogFragment sheet : sheets) {
                sheet.context = manager.activity;
                // Only onCreate and setupDialog run; the library's other lifecycle calls, such as
                // onStart, never happen here.
                sheet.onCreate(null);
                BottomSheetDialog dialog = new BottomSheetDialog(sheet.context);
                sheet.setupDialog(dialog, 0);
                dialog.show();
            }
        });
    }
}
