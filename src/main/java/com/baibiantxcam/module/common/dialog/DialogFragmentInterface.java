package com.baibiantxcam.module.common.dialog;

import android.view.View;

public interface DialogFragmentInterface {

    /**
     * A click on a dialog's button; which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    interface OnDialogClickListener {
        void onDialogClick(DialogView dialogView, View view, int which);
    }
}
