package com.pelnenix.sdk;

/**
 * Outcomes of a payment, reported to the merchant app and, inside the SDK, by
 * {@link CallbackMessages}.
 */
public interface IPinePGResponseCallback {

    void internetNotAvailable(int code, String errorMessage);

    void onErrorOccured(int code, String errorMessage);

    void onTransactionResponse();

    void onCancelTxn(int code, String declinedMessage);

    void onPressedBackButton(int code, String declinedMessage);
}
