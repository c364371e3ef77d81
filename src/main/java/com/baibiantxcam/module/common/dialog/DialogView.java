package com.baibiantxcam.module.common.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that DialogUtils shows.
 */
public class DialogView extends Dialog {

    public DialogView(Context context) {
        super(context);
    }
}
