/*
 * Shares one static ProgressDialog across all callers. showLoadingDialog creates and shows a
 * non-cancelable dialog only when none is showing, and cancelLoading cancels whichever one is
 * current.
 */
package com.melsarel.myg.mmd.payment.utility;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    /**
     * A single shared instance, so a second show while one is visible keeps the first dialog's
     * message and context.
     */
    static ProgressDialog progressDialog;

    public static void showLoadingDialog(Context context, String message)
    {
        if(progressDialog ==null || !progressDialog.isShowing())
        {
            progressDialog =new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();


        }

    }

    public static void cancelLoading()
    {
        if(progressDialog!=null && progressDialog.isShowing())
        {
            progressDialog.cancel();
        }
    }
}
