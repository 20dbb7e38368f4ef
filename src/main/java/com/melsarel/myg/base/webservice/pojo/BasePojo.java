/*
 * Carries the success code and error text that Gson maps from a web service reply, and turns that
 * pair into a yes-or-no check that shows the error as a short toast on failure. The static
 * isSuccess returns false at once for a null context or reply, so no toast is shown then;
 * otherwise it defers to the instance check and calls showMessage only when that check fails.
 */
package com.melsarel.myg.base.webservice.pojo;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasePojo implements Serializable {

    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("error")
    private String error;

    public BasePojo() {

    }

    public static boolean isSuccess(Context context, BasePojo base) {
        if (context == null) {
            return false;
        }
        if (base == null) {
            return false;
        }

        if (base.isSuccess()) {
            return true;
        } else {
            showMessage(context, base);
            return false;
        }
    }

    public static void showMessage(Context context, BasePojo basePojo) {
        if (basePojo == null) {
            return;
        }
        basePojo.showMessage(context);
    }

    public Integer getSuccess() {
        return success;
    }

    public String getError() {
        // Unlike getMessage, this maps a missing error to an empty string, so callers never get
        // null from it.
        return error != null ? error : "";
    }

    public boolean isSuccess() {
        Log.e("ddddddddddd", "DDDDDDDDDDDDD" + success);
        // Only a success value of exactly 1 counts as success. Any other number, or none, is a failure.
        return success != null && success == 1;
    }

    public String getMessage() {
        return error;
    }

    public int get_status() {
        return success;
    }

    public void showMessage(Context context) {
        if (getMessage() != null && !getMessage().equalsIgnoreCase("")) {
            Toast.makeText(context, getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
