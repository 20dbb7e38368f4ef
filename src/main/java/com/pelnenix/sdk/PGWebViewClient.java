package com.pelnenix.sdk;

/**
 * Marks the WebViewClient of the payment page (PinePGPaymentActivity.PGWebViewClient), which
 * reports the page's outcome through {@link CallbackMessages}. It declares no members.
 */
public interface PGWebViewClient {
}
