/*
 * ProgressDialog whose constructor sets it up as a blocking, untitled, full-screen-styled overlay
 * with a transparent background, centred on screen. Neither the back key nor a tap outside it can
 * close it.
 */
package com.melsarel.myg.base.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

import com.melsarel.myg.R;

public class LoadingDialog extends ProgressDialog {
    private String tag;

    public LoadingDialog(Context context) {
        super(context, R.style.full_screen_dialog);
        setCancelable(false);
        // A window feature has to be requested before any content is added, which is why this runs
        // in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
