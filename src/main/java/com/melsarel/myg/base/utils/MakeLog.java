/*
 * Static logging entry points with a fixed tag and a false enable flag; every method body is
 * empty, so calls have no effect.
 */
package com.melsarel.myg.base.utils;

public class MakeLog {
    private static final boolean isEnabled = false;
    private static final String TAG = "meatmd";

    public static void t(String test) {

    }

    public static void d(String msg) {
    }
    public static void e(String msg) {
    }
    public static void i(String msg) {
    }
    public static void f(String msg) {
    }
    public static void w(String msg) {
    }
}
