package com.baibiantxcam.module.common.dialog;

import android.view.View;

public interface DialogFragmentInterface {

    /**
     * A click on a dialog's button; type is the dialog's type, as given to DialogUtils.show.
     */
    interface OnDialogClickListener {
        void onDialogClick(DialogView dialogView, View view, int type);
    }
}
