// Stand-in for the bigkoo dialogs (alertview, pickerview), which no registry serves.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A list of choices with a cancel button; the choice reaches the listener. */
public class AlertView {

    public enum Style {
        ActionSheet
    }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        // The msg, destructive and style arguments are ignored and a plain system dialog shows,
        // where bigkoo draws its own sheet with them.
        builder = new AlertDialog.Builder(context).setTitle(title);
        if (others != null) {
            builder.setItems(others, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onItemClick(AlertView.this, which);
                }
            });
        }
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onItemClick(AlertView.this, -1);
            }
        });
    }

    public void show() {
        builder.show();
    }
}
