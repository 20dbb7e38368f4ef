/*
 * Holds string constants for a form-post payment flow: the separators for key=value pairs, and
 * URLs built on WebClient.BASE_URL for fetching an RSA key and receiving the payment response.
 */
package com.melsarel.myg.mmd.payment.utility;

import com.melsarel.myg.base.webservice.WebClient;

public class Constants {
    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";
    /**
     * Ends in "orderId=", so callers append the order id directly.
     */
    public static final String RSA_URL = WebClient.BASE_URL + "rest/V1/getrsa?orderId=";
    public static final String RECHARGE_REDIRECT = WebClient.BASE_URL + "paymentkit/ccavResponseHandler.php";
    public static final String REDIRECT_URL = WebClient.BASE_URL + "paymentkit/ccavResponseHandler.php";

    public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";

    public static final String ENDPOINT = "/ccavResponseHandler.php";
}
