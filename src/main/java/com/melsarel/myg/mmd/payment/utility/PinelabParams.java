/*
 * Defines the form field names for the payment post built in WebViewPineActivity. That post uses
 * the transaction id, product code, merchant id, amount and access code names here, while its
 * billing fields are written there as plain literals. Each value is the exact key sent in the form
 * body, so changing one changes what the receiving page reads.
 */
package com.melsarel.myg.mmd.payment.utility;

public class PinelabParams {
    public static final String P_TRANSACTION_ID = "ppc_UniqueMerchantTxnID";
    public static final String P_PRODUCT_ID = "ppc_Product_Code";
    public static final String P_MERCHANT_ID = "ppc_MerchantID";
    public static final String P_AMOUNT ="ppc_Amount";
    public static final String P_ACCESS_CODE = "ppc_MerchantAccessCode";
    public static final String P_USER_ID ="ppc_CustomerId";
    public static final String P_MOBILE ="ppc_CustomerMobile";
    public static final String P_EMAIL ="ppc_CustomerEmail";
    public static final String P_ADDRESS ="ppc_CustomerAddress1";
    public static final String P_PINCODE ="ppc_CustomerAddressPIN";
    public static final String P_SECRET_TYPE ="ppc_DIA_SECRET_TYPE";
    public static final String P_DIA_SECRET ="ppc_DIA_SECRET";
    public static final String P_PAYMODE ="ppc_PayModeOnLandingPage";
    public static final String P_NAVIGATION_MODE ="ppc_NavigationMode";
    public static final String P_TRANS_TYPE ="ppc_TransactionType";
    public static final String P_LPC ="ppc_LPC_SEQ";
    public static final String COMMAND ="command";
    public static final String FROM = "from";
}
