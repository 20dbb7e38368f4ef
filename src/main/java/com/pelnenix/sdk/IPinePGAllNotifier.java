package com.pelnenix.sdk;

import android.app.Activity;

/**
 * Messages and dialogs the SDK shows to the user during a payment.
 */
public interface IPinePGAllNotifier {

    void TimeoutSnackbar();

    void showToast();

    void ShowAlertBoxPowerLow();

    void ShowAlertBackPress(Activity activity);

    void chromeDialog(Activity activity);
}
