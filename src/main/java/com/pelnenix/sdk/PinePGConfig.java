/*
 * Turns the SDK's payment parameters into an HTML page that posts them to a gateway endpoint.
 * `createRequestForPinePG` takes the parameter map from the `PinePGSDK` singleton and picks the
 * payment and return URLs by environment number. It adds the return URL and request-agent entries,
 * writes every entry as an escaped hidden input of a POST form, and appends a script that submits
 * that form by name. `PaymentParamsConstants` holds the form field names the entries use.
 */
package com.pelnenix.sdk;

import android.text.TextUtils;

import java.util.Map;

public class PinePGConfig {

    public static final String PINE_PG_PAYMENT_URL_SANDBOX = "https://uat.pinepg.in/PinePGRedirect";
    public static final String PINE_PG_RETURN_URL_SANDBOX = "https://uat.pinepg.in/mobileapp/index";

    public static final String PINE_PG_PAYMENT_URL_TEST_SANDBOX = "https://test.pinepg.in/PinePGRedirect";
    public static final String PINE_PG_RETURN_URL_TEST_SANDBOX = "https://test.pinepg.in/mobileapp/index";

    public static final String PINE_PG_PAYMENT_URL_PRODUCTION = "https://pinepg.in/PinePGRedirect";
    public static final String PINE_PG_RETURN_URL_PRODUCTION = "https://pinepg.in/mobileapp/index";

    public static final String IS_REQUEST_FROM_APP = "1";
    /**
     * Reassigned on every call, so it holds only the form text from the most recent call.
     */
    static StringBuilder strForm = null;


    /**
     * The result is meant to be loaded as HTML so its script submits the form immediately; with
     * pinePG 1 the form posts to the production URL.
     */
    public static String createRequestForPinePG(int pinePG) {
        Map<String, String> data = getDictionaryFromPaymentParam();
        String pinePGURL;
        String merchantReturnUrl;
        // 0 = sandbox, 1 = production, anything else = test sandbox
        if (pinePG == 0) {
            pinePGURL = PINE_PG_PAYMENT_URL_SANDBOX;
            merchantReturnUrl = PINE_PG_RETURN_URL_SANDBOX;
        } else if (pinePG == 1) {
            pinePGURL = PINE_PG_PAYMENT_URL_PRODUCTION;
            merchantReturnUrl = PINE_PG_RETURN_URL_PRODUCTION;
        } else {
            pinePGURL = PINE_PG_PAYMENT_URL_TEST_SANDBOX;
            merchantReturnUrl = PINE_PG_RETURN_URL_TEST_SANDBOX;
        }

        // `put` overwrites any entry already in the map under these keys, so the return URL and
        // request agent always come from here and not from the caller.
        data.put(PaymentParamsConstants.MERCHANT_RETURN_URL,merchantReturnUrl);
        data.put(PaymentParamsConstants.REQUEST_AGENT,IS_REQUEST_FROM_APP);
        strForm = new StringBuilder();
        strForm.append("<form id=\"PostForm\" name=\"PostForm\" action=\"" + pinePGURL + "\"" + " method=\"POST\">");
        // Inputs appear in the map's iteration order; an entry "ppc_Amount" mapped to "15000"
        // becomes a hidden input named ppc_Amount with value 15000.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // escape so that quotes or markup in the values cannot break out of the attribute
            strForm.append("<input type=\"hidden\" name=\"" + TextUtils.htmlEncode(String.valueOf(entry.getKey()))
                    + "\" value=\"" + TextUtils.htmlEncode(String.valueOf(entry.getValue())) + "\">");

        }
        strForm.append("</form>");


        StringBuilder script = new StringBuilder();

        script.append("<script language='javascript'>");
        // Looks the form up by its name, so the `name` attribute written above must stay
        // "PostForm" or the submit call finds nothing.
        script.append("var v" + "PostForm" + " = document." + "PostForm" + ";");
        script.append("v" + "PostForm" + ".submit();");
        script.append("</script>");

        // Both builders are converted to text and joined with the form first, so the form already
        // exists when the script runs.
        return strForm + "" + script;
    }

    private static Map<String, String> getDictionaryFromPaymentParam() {
       return PinePGSDK.getInstance().getPaymentParam();
    }



    /**
     * Returns false for `null`, for "" and for whitespace-only strings such as "   ", because the
     * trimmed length is then 0; " a " gives true.
     */
    public static boolean checkNullAndEmpty(final String value) {
        return (value != null && value != "" && value.trim().length() > 0) ? true : false;
    }


    /**
     * The request field names the gateway form uses; `createRequestForPinePG` itself reads only
     * the return-URL and request-agent keys.
     */
    public class PaymentParamsConstants {
        public static final String MERCHANT_ID = "ppc_MerchantID";
        public static final String UNIQUE_MERCHANT_TXN_ID = "ppc_UniqueMerchantTxnID";
        public static final String MERCHANT_ACCESS_CODE = "ppc_MerchantAccessCode";

        public static final String SEQUENCE_ID = "ppc_LPC_SEQ";
        public static final String TRANSACTION_TYPE = "ppc_TransactionType";
        public static final String AMOUNT = "ppc_Amount";
        public static final String NAVIGATION_MODE = "ppc_NavigationMode";
        public static final String MERCHANT_RETURN_URL = "ppc_MerchantReturnURL";
        public static final String PRODUCT_CODE = "ppc_Product_Code";
        public static final String PAYMENT_MODE_LKANDING_PAGE = "ppc_PayModeOnLandingPage";

        public static final String CUSTOMER_EMAIL = "ppc_CustomerEmail";
        public static final String CUSTOMER_MOBILE_NO = "ppc_CustomerMobile";
        public static final String CUSTOMER_ID = "ppc_CustomerId";
        public static final String CUSTOMER_ADDRESS = "ppc_CustomerAddress1";
        public static final String CUSTOMER_ADDRESS_PIN = "ppc_CustomerAddressPIN";

        public static final String UDF_FIELD1 = "ppc_UdfField1";
        public static final String UDF_FIELD2 = "ppc_UdfField2";
        public static final String UDF_FIELD3 = "ppc_UdfField3";
        public static final String UDF_FIELD4 = "ppc_UdfField4";
        public static final String DIA_SECRET = "ppc_DIA_SECRET";
        public static final String DIA_SECRET_TYPE = "ppc_DIA_SECRET_TYPE";
        public static final String REQUEST_AGENT = "ppc_request_agent_app";
    }
}
