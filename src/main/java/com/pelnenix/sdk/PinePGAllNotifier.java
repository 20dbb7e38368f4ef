/*
 * Supplies the SDK's user-facing notices. Most of its hooks have empty bodies.
 * `ShowAlertBackPress` asks the user to confirm leaving the payment. `chromeDialog` shows a
 * blocking progress dialog over the given activity.
 */
package com.pelnenix.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;

/**
 * {@link PinePGAllNotifier} implements {@link IPinePGAllNotifier} with the SDK's dialogs.
 */
public class PinePGAllNotifier implements IPinePGAllNotifier {

    Snackbar snackbar = null;
    public static boolean flag = false;


    @Override
    public void TimeoutSnackbar() {

    }



    @Override
    public void showToast() {

    }

    @Override
    public void ShowAlertBoxPowerLow() {

    }

    /**
     * The dialog cannot be dismissed by tapping outside it or pressing back, so the user has to
     * choose one of the two buttons.
     */
    @Override
    public void ShowAlertBackPress(final Activity activity) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setTitle(R.string.PinePG_CANCEL_TRANSACTION);
            builder.setMessage(R.string.PinePG_ALERT_BOX_BACK_BUTTON);
            builder.setPositiveButton(R.string.PinePG_ACTION_OF_BACK_BUTTON_YES, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Confirming reports a cancellation with code -1 through a new
                    // `CallbackMessages`, which notifies the merchant callback and then finishes
                    // the payment activity.
                    new CallbackMessages().onCancelTxn(-1, activity.getString(R.string.PinePG_BackButtonPressed));
                }
            })
                    .setNegativeButton(R.string.PinePG_ACTION_OF_BACK_BUTTON, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Declining only closes the dialog and leaves the payment in progress.
                            dialog.cancel();

                        }
                    }).show();
        } catch (Exception e) {
        }

    }

    @Override
    public void chromeDialog(Activity activity) {
        try {
            // The dialog is non-cancellable, with a horizontal bar that runs from 0 to 100 and
            // starts at 0.
            ProgressDialog progressBar = new ProgressDialog(activity);
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setMessage("Please wait...");
            progressBar.setCancelable(false);
            progressBar.setMax(100);

            progressBar.show();
        } catch (Exception e) {

        }
    }
}
