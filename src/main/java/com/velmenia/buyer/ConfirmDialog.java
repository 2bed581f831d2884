/*
 * Everything is set up in the constructor, so the dialog is ready to show once built, and nothing
 * is stored beyond what AlertDialog itself keeps.
 */
package com.velmenia.buyer;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A yes/no dialog: confirming passes 1 to the listener, cancelling just closes it.
 */
public class ConfirmDialog extends AlertDialog {
    public interface OnResultListener {
        void onResult(int which);
    }

    public ConfirmDialog(Context context, String title, String message, OnResultListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        // The click's which argument is ignored, so every positive click reports the fixed value
        // 1.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onResult(1));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dialog.dismiss());
    }
}
