/*
 * Holds a currency symbol string and a price formatter.
 */
package com.melsarel.myg.base.utils;

import java.text.DecimalFormat;

public class Settings {

    public static final String CURRENCY_SYMBOL = "\u20B9";

    public static String priceFormat(double price) {
        // Two fixed decimals and no required integer digit: 5 gives "5.00", while 0.5 gives ".50".
        DecimalFormat decimalFormat = new DecimalFormat("##.00");
        return decimalFormat.format(price);
    }
}
