/*
 * Static helpers that convert between timestamps, Date objects and date strings using
 * SimpleDateFormat patterns, building a new formatter on each call.
 */
package com.melsarel.myg.base.utils;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getFormattedDate(long timeStamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeStamp);
        // Day, abbreviated month and four-digit year, then 12-hour time with an AM/PM marker after
        // the second colon.
        return DateFormat.format("dd-MMM-yyyy hh:mm:a", cal).toString();
    }

    public static String getFormattedDate(String originalDate,String inputFormat,String outputFormat){
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(inputFormat);
            Date date = formatter.parse(originalDate);
            SimpleDateFormat newFormat = new SimpleDateFormat(outputFormat);
            return newFormat.format(date);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Unparseable input or an invalid pattern yields null rather than an exception.
            return null;
        }
    }

    public static String getFormattedDate(Date originalDate,String outputFormat){
            // There is no try here, so an invalid pattern throws IllegalArgumentException to the
            // caller.
            SimpleDateFormat newFormat = new SimpleDateFormat(outputFormat);
            return newFormat.format(originalDate);
    }

    public static String getBeautifulDate(String date) {
        try {
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date newDate = spf.parse(date);
            spf = new SimpleDateFormat("dd MMM, yyyy");
            date = spf.format(newDate);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, so callers get an empty string, not null.
        return "";
    }
}
