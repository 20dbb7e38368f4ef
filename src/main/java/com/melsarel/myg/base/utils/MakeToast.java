/*
 * Toast wrapper with a false flag and a short duration; show has an empty body and displays
 * nothing.
 */
package com.melsarel.myg.base.utils;

import android.content.Context;
import android.widget.Toast;

public class MakeToast {
    private static final boolean isEnabled = false;
    private static final int LENGTH = Toast.LENGTH_SHORT;

    public static void show(Context context, String msg) {
    }
}
