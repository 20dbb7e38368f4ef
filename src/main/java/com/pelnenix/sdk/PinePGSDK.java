/*
 * Holds one payment session shared by PinePGPaymentManager and PinePGPaymentActivity: the
 * parameter map, the merchant callback and the application context. The manager fills it through
 * intializePinePGSDK before launching the activity. The activity's onDestroy empties it with
 * destroy, after which getInstance returns null until the next initialisation.
 */
package com.pelnenix.sdk;

import android.content.Context;

import java.util.Map;

class PinePGSDK {

    private Context context = null;
    private static volatile PinePGSDK objPinePGSDK;
    private Map<String,String> pinePGPaymentParam = null;
    private IPinePGResponseCallback merchantResponseCallback = null;

    private PinePGSDK(){

    }

    public static PinePGSDK getInstance(){

        return objPinePGSDK;
    }

    /**
     * Creates the instance on first use and overwrites all three fields on each call, so a second
     * payment replaces the first session. The application context is stored so that the singleton
     * never keeps an activity. A null context throws before any field is set, and the exception is
     * swallowed.
     */
    public synchronized static void intializePinePGSDK(Map<String,String> pinePGPaymentParam, Context context,IPinePGResponseCallback merchantResponseCallback) {

        try{

            if(objPinePGSDK == null){
                objPinePGSDK = new PinePGSDK();
            }
            objPinePGSDK.setContext(context.getApplicationContext());
            objPinePGSDK.setPaymentParam(pinePGPaymentParam);
            objPinePGSDK.setMerchantResponseCallback(merchantResponseCallback);


        }
        catch (Exception e){
        }

    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setPaymentParam(Map<String, String> pinePGPaymentParam) {

        this.pinePGPaymentParam = pinePGPaymentParam;
    }
    private void setMerchantResponseCallback(IPinePGResponseCallback merchantResponseCallback) {

        this.merchantResponseCallback = merchantResponseCallback;
    }

    public Map<String, String> getPaymentParam() {
        return pinePGPaymentParam;
    }

    public IPinePGResponseCallback getMerchantResponseCallback() {
        return merchantResponseCallback;
    }

    /**
     * Clears the fields before dropping the instance, so code still holding the old reference sees
     * nulls.
     */
    public void destroy(){

        objPinePGSDK.setContext(null);
        objPinePGSDK.setPaymentParam(null);
        objPinePGSDK.setMerchantResponseCallback(null);
        objPinePGSDK = null;
    }

}
