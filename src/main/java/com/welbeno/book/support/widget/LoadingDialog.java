/*
 * A plain Dialog holding only an indeterminate ProgressBar. Every static factory builds one, shows
 * it at once and returns it, so the caller can dismiss it when its request ends.
 */
package com.welbeno.book.support.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown over the screen while a request runs; each factory shows it. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // A tap outside does not dismiss it; cancelable is left at its Dialog default, so the back
        // key still cancels.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog show(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }

    public static LoadingDialog showDialog(Context context) {
        return show(context);
    }

    public static LoadingDialog showLoading(Context context) {
        return show(context);
    }

    public static LoadingDialog create(Context context) {
        return show(context);
    }
}
