/*
 * Holds one app-wide ForbiddenDialog and tracks whether it is up in the static showing flag. show
 * builds the dialog lazily as an overlay window and reuses it while it exists. dismiss closes it
 * and drops the reference, so the next show builds a fresh dialog with the new context.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.telritra.android.maker.widget.settings.ForbiddenDialog;

public class ForbiddenDialogManager {
    private static ForbiddenDialogManager instance = new ForbiddenDialogManager();
    private ForbiddenDialog dialog;
    public static boolean showing = false;

    public static ForbiddenDialogManager getInstance() {
        return instance;
    }

    public void show(Context context, boolean unlockable) {
        if (dialog == null) {
            dialog = new ForbiddenDialog(context);

            // From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlay windows, so
            // TYPE_SYSTEM_ERROR is kept for older releases only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
            }

        }
        dialog.show();

        // Applied on every call, including when an existing dialog is reused, so a later show can
        // change the flag.
        dialog.setUnlocked(unlockable);

        showing = true;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            showing = false;
            dialog = null;
        }
    }
}
