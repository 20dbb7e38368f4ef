/*
 * Starts a payment: startPayment runs validation and checks connectivity. It then stores the
 * parameters and merchant callback in the PinePGSDK singleton and launches PinePGPaymentActivity
 * with theme, header and environment extras. Results reach the merchant through the callback
 * rather than an activity result, and any exception is swallowed.
 */
package com.pelnenix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.Map;

public class PinePGPaymentManager {

    public static final int REQUEST_CODE_PAYMENT = 786;
    public static IPinePGResponseCallback merchantCallback;

    /**
     * Since validation returns 1, the only paths are the no-internet callback or the launch.
     */
    public void startPayment(Map<String, String> pinePGPaymentParam, Activity context, int themeId, boolean isHeaderToBeShown,int environment, IPinePGResponseCallback merchantResponseCodeback){
        try{
            int validationResponeCode = validatePaymentParam(pinePGPaymentParam);

            if(validationResponeCode == 1){
                if(!InternetConnection.checkInternetConnection(context)){
                    merchantResponseCodeback.internetNotAvailable(-1,"INTERNET NOT CONNECTED");
                }else{
                    Intent intent = getIntentToStartPayment(pinePGPaymentParam,context,themeId,isHeaderToBeShown,environment,merchantResponseCodeback);
                    context.startActivity(intent);
                }
            }else{
                String validationMsg = GetValidationResponseMsg(validationResponeCode);
                Toast.makeText(context,validationMsg,Toast.LENGTH_LONG).show();
                merchantResponseCodeback.onErrorOccured(-1,validationMsg);
            }
        }
        catch (Exception e){
        }


    }

    /**
     * The SDK session is initialised before the intent is built, because the activity reads it and
     * its onDestroy clears it. The extra keys must match those read in onCreate and
     * setThemeForApp.
     */
    private Intent getIntentToStartPayment(Map<String, String> pinePGPaymentParam, Activity context, int themeId, boolean isHeaderToBeShown,int environment, IPinePGResponseCallback merchantResponseCallback) {
        PinePGSDK.intializePinePGSDK(pinePGPaymentParam,context,merchantResponseCallback);
        Intent intent = new Intent(context,PinePGPaymentActivity.class);
        intent.putExtra("THEME_ID",themeId);
        intent.putExtra("IS_HEADER_TO_BE_SHOW",isHeaderToBeShown);
        intent.putExtra("ENVIRONMENT",environment);
        return intent;
    }



    /**
     * Reached only when validation returns a code other than 1, and every code gives the same
     * text.
     */
    private String GetValidationResponseMsg(int validationResponeCode) {
        return "NO RESPONSE";
    }
    private int validatePaymentParam(Map<String, String> pinePGPaymentParam) {


        // No validation is performed; every parameter set is accepted.
        return  1;
    }

}
