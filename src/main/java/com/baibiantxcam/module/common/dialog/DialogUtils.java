package com.baibiantxcam.module.common.dialog;

import android.app.Activity;
import android.view.View;

import com.baibiantxcam.studio.R;

public class DialogUtils {
    /**
     * The exit confirmation, the only type that the app shows.
     */
    public static final int TYPE_EXIT = 6;

    /**
     * Shows the dialog of the type; its buttons call the activity's onDialogClick when the activity
     * is an OnDialogClickListener.
     */
    public static DialogView show(Activity activity, int type) {
        if (type != TYPE_EXIT) {
            return null;
        }
        DialogView dialog = new DialogView(activity);
        dialog.setContentView(R.layout.dialog_exit);
        View.OnClickListener onClick = v -> {
            if (activity instanceof DialogFragmentInterface.OnDialogClickListener) {
                ((DialogFragmentInterface.OnDialogClickListener) activity).onDialogClick(dialog, v, type);
            }
        };
        dialog.findViewById(R.id.dialog_positive).setOnClickListener(onClick);
        dialog.findViewById(R.id.dialog_negative).setOnClickListener(onClick);
        dialog.show();
        return dialog;
    }
}
