package com.baibiantxcam.module.common.dialog;

import android.app.Activity;

/**
 * The home's queue of pop-up dialogs. Nothing in this app queues one, so each round that reset()
 * starts ends at once.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public interface DialogDismissListener {
        void onDismiss();
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }

    public void showDialogs(Activity activity, DialogDismissListener listener) {
        listener.onDismiss();
    }
}
