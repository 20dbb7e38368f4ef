/*
 * Non-cancelable dialog with retry and cancel buttons for a failed web-service call; each button
 * passes the stored tag to the RetryEvents callback and then dismisses the dialog. The constructor
 * inflates the layout through BaseDialog.setContentView, which binds the click handlers, and then
 * sizes the window to the screen width minus 32dp.
 */
package com.melsarel.myg.base.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.melsarel.myg.R;

public class RetryDialog extends BaseDialog {

    String tag;
    RetryEvents retryEvents;

    public RetryDialog(@NonNull Context context, RetryEvents retryEvents) {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.retryEvents = retryEvents;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.base_dialog_retry);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // On a 1080px-wide display at density 3, 32dp is 96px, so the window is 984px wide.
        int width = wm.getDefaultDisplay().getWidth() - pxFromDp(32, getContext());
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * With the two-argument constructor the tag stays null unless setTag is called later, and it
     * reaches the callbacks as it is.
     */
    public RetryDialog(@NonNull Context context, RetryEvents retryEvents, String tag) {
        this(context, retryEvents);
        this.tag = tag;
    }

    @OnClick(R.id.btn_retry)
    public void onClickRetry() {
        // The callback runs before dismiss and gets the current tag, which may be null.
        retryEvents.onRetryWebservice(tag);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {
        retryEvents.onCancelWebservice(tag);
        dismiss();
    }

    public interface RetryEvents {
        void onRetryWebservice(@Nullable String tag);

        void onCancelWebservice(@Nullable String tag);
    }
}
