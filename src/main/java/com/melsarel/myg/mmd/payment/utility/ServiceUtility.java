package com.melsarel.myg.mmd.payment.utility;

/**
 * Helpers for building the plain "key=value&" text that is RSA-encrypted for the payment page.
 */
public class ServiceUtility {

    /**
     * Returns "" for null, otherwise the value itself.
     */
    public static String chkNull(String pData) {
        return pData == null ? "" : pData;
    }

    /**
     * Returns key=value followed by the separator, or "" when the value is null. Callers strip the
     * trailing separator after the last pair.
     */
    public static String addToPostParams(String paramKey, String paramValue) {
        if (paramValue != null) {
            return paramKey + Constants.PARAMETER_EQUALS + paramValue + Constants.PARAMETER_SEP;
        }
        return "";
    }
}
