package d.e.b.b.g;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

// Stand-in for material's BottomSheetDialogFragment under its shrunk name. A c.l.b.a transaction
// gives it its screen, runs S(null), makes a BottomSheetDialog, runs D0(dialog, 0) and shows it.
public class e_2 {
    // The tag the sheet was added under.
    public String z;
    // Dismissed flag, set again by E0().
    public boolean i0;
    // Shown-by-caller flag.
    public boolean j0;
    public Context context;
    public Dialog dialog;

    // The screen the sheet is shown on.
    public Context m() {
        return context;
    }

    // Creation step; a sheet with no saved state has nothing to restore.
    public void S(Bundle savedInstanceState) {
    }

    // Set-up step: the sheet keeps its dialog, which E0() dismisses.
    public void D0(Dialog dialog, int style) {
        this.dialog = dialog;
    }

    public void E0() {
        i0 = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
