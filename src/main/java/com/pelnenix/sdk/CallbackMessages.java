/*
 * Relays payment outcomes to the merchant's callback and then closes the payment screen. Each
 * callback looks up the merchant's handler from the `PinePGSDK` singleton, forwards the same code
 * and message, and then finishes the `PinePGPaymentActivity` instance. `internetNotAvailable`
 * forwards nothing and closes nothing.
 */
package com.pelnenix.sdk;

public class CallbackMessages implements IPinePGResponseCallback {


    public CallbackMessages() {

    }

    /**
     * Fetched again on every call rather than cached, so it always uses whichever callback the SDK
     * holds at that moment.
     */
    private IPinePGResponseCallback getMerchantResponseCallback(){
     return   PinePGSDK.getInstance().getMerchantResponseCallback();
    }
    @Override
    public void internetNotAvailable(int code, String errorMessage) {

    }

    @Override
    public void onErrorOccured(int code, String errorMessage) {
        getMerchantResponseCallback().onErrorOccured(code,errorMessage);

        // The merchant is notified before the activity is finished, so the merchant handler still
        // runs while the payment screen is open.
        PinePGPaymentActivity.getInstance().finish();
    }

    @Override
    public void onTransactionResponse() {

        getMerchantResponseCallback().onTransactionResponse();
        PinePGPaymentActivity.getInstance().finish();
    }

    @Override
    public void onCancelTxn(int code, String declinedMessage) {

        getMerchantResponseCallback().onCancelTxn(code,declinedMessage);

        PinePGPaymentActivity.getInstance().finish();
    }


    @Override
    public void onPressedBackButton(int code, String declinedMessage) {

        getMerchantResponseCallback().onPressedBackButton(code,declinedMessage);

        PinePGPaymentActivity.getInstance().finish();
    }
}
