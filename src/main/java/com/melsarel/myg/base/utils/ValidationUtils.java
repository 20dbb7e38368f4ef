/*
 * Empty-text checks for strings and EditText fields, with variants that focus the field and toast
 * a message when it is empty.
 */
package com.melsarel.myg.base.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.EditText;
import android.widget.Toast;

public class ValidationUtils {

    public static boolean isEmpty(String val) {

        // Text made only of whitespace counts as non-empty.
        return val == null || val.length() == 0;
    }

    public static boolean isEmpty(EditText editText) {
        return isEmpty(editText.getText().toString());
    }

    public static boolean isEmpty(EditText editText, Context context, String message){
        if(isEmpty(editText)){
            editText.requestFocus();
            Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            // Returns false for an empty field and true otherwise, so true means the check passed.
            return false;
        }
        return true;
    }

    public static boolean isEmpty(EditText editText,Context context,@StringRes int res){
        // Resolves the string resource, then behaves exactly like the message variant.
        return isEmpty(editText,context, context.getResources().getText(res).toString());
    }
}
