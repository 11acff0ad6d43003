/*
 * Shows an AlertDialog with the app icon and reports the button pressed through an AdCallback, as
 * "ok" or "cancel", both with code 0. A null callback is allowed, and then no result is sent.
 */
package com.daltalor.CaptureScreen.Common;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Ads.AdCallback;

public class AlertDialogHelper {

    private static void onPositiveClicked(AdCallback callback, DialogInterface dialog, int id) {
        if (callback != null) {
            callback.onResult("ok", 0);
        }
    }

    private static void onNegativeClicked(AdCallback callback, DialogInterface dialog, int id) {
        if (callback != null) {
            callback.onResult("cancel", 0);
        }
    }

    /**
     * title and cancelText must not be null, since equals is called on them. An empty title leaves
     * the title out, and an empty cancelText leaves out the negative button. No cancel listener is
     * set, so closing a cancelable dialog by back or by an outside touch sends nothing to the
     * callback.
     */
    public static void showAlertDialog(Activity activity, String title, String message, String okText, String cancelText, boolean isCancelable, AdCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!title.equals(new String())) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(isCancelable);
        builder.setIcon(R.drawable.ic_launcher512);
        builder.setPositiveButton(okText, (dialog, id) -> {
            onPositiveClicked(callback, dialog, id);
        });
        if (!cancelText.equals("")) {
            builder.setNegativeButton(cancelText, (dialog, id) -> {
                onNegativeClicked(callback, dialog, id);
            });
        }
        builder.show();
    }
}
