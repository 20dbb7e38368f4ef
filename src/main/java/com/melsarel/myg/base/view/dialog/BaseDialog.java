/*
 * Base dialog that runs a fixed setup sequence whenever a layout resource is set: the layout is
 * inflated, views are bound with ButterKnife, and the setData, setAdapter and registerUiEvents
 * hooks run in that order for subclasses to override. It also creates one LoadingDialog on the
 * stored context the first time it is needed and reuses it for later show and hide calls.
 */
package com.melsarel.myg.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

public class BaseDialog extends Dialog {

    private final Context context;
    LoadingDialog loadingDialog;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Multiplies by the display density and truncates, so 10dp at density 1.5 gives 15px.
     */
    public static int pxFromDp(final float dp, final Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout must exist before init, because the ButterKnife.bind call in initUi looks the
        // views up in it; only this resource-id overload triggers init.
        super.setContentView(layoutResID);
        init();
    }

    public void initUi() {
        ButterKnife.bind(this);
    }

    public void init() {
        initUi();
        setData();
        setAdapter();
        registerUiEvents();
    }

    public void setData() {
    }

    public void setAdapter() {
    }

    public void registerUiEvents() {
    }

    public void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never shown; hide keeps the instance so a later show can
        // reuse it.
        if (loadingDialog != null)
            loadingDialog.hide();
    }
}
