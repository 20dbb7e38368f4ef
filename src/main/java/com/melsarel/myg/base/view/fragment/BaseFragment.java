/*
 * Fragment base that binds views and runs overridable setup hooks in a fixed order once the
 * activity is created. It offers two ways to show progress and failure: inline loading and error
 * overlays inside the wrapping layout from getViewWithErrorView, or a LoadingDialog plus a
 * RetryDialog that calls back into this fragment's RetryEvents methods. It also has form helpers
 * for trimmed, case-insensitive text checks and toasts. Both dialogs are dismissed when the view
 * is destroyed, and the retry dialog is cancelled when the fragment is destroyed.
 */
package com.melsarel.myg.base.view.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.dialog.LoadingDialog;
import com.melsarel.myg.base.view.dialog.RetryDialog;
import com.melsarel.myg.base.webservice.WebClient;

public class BaseFragment extends Fragment implements RetryDialog.RetryEvents {
    /**
     * Created by the first showRetryAlert and reused afterwards; hideLoadingDialog(boolean,
     * String) updates its tag.
     */
    RetryDialog retryDialog;
    LoadingDialog loadingDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUi();
        callWebservice();
        initActionbar();
        setData();
        setAdapter();
        registerUiEvents();
    }

    public void initUi() {
        ButterKnife.bind(this, getView());
    }

    public void callWebservice() {
    }

    public void setData() {
    }

    public void setAdapter() {
    }

    public void registerUiEvents() {
    }

    public void initActionbar() {
    }

    public void showErrorView(View view) {
        if (getErrorView(view) != null)
            getErrorView(view).setVisibility(View.VISIBLE);
    }

    /**
     * Every lookup hides the cancel button and centres the remaining retry button; the fragment
     * view must exist.
     */
    private View getErrorView() {
        View view= getView().findViewById(R.id.rl_error_view);
        view.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        LinearLayout llButtons=(LinearLayout) view.findViewById(R.id.ll_buttons);
        llButtons.setGravity(Gravity.CENTER);
        return view;
    }
    /**
     * Makes the same button adjustment as getErrorView() but searches the given view instead of
     * the fragment's own.
     */
    private View getErrorView(View view) {
        View errorView= view.findViewById(R.id.rl_error_view);
        errorView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        LinearLayout llButtons=(LinearLayout) errorView.findViewById(R.id.ll_buttons);
        llButtons.setGravity(Gravity.CENTER);
        return errorView;
    }

    private View getLoadingView() {
        if (getView() == null) {
            return null;
        } else {
            return getView().findViewById(R.id.rl_loading_view);
        }
    }

    /**
     * Only stores the tag on the error overlay; it does not make the overlay visible.
     */
    private void showErrorView(String tag) {
        getErrorView().setTag(tag);
    }

    public View getViewWithErrorView(int inflateLayoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View errorView = inflater.inflate(R.layout.base_retry_view, container, false);
        RelativeLayout containerLayout = (RelativeLayout) errorView.findViewById(R.id.fl_container);
        View inflatedView = LayoutInflater.from(getActivity()).inflate(inflateLayoutId, null);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is hidden before the retry so that the retry can show loading again,
                // or show the error again.
                getErrorView().setVisibility(View.GONE);
                onRetryClicked((String) getErrorView().getTag());
            }
        });
        containerLayout.addView(inflatedView);

        return errorView;
    }

    public void onRetryClicked(String tag) {
        callWebservice();
    }

    public void showLoadingView() {
        if (getLoadingView() != null)
            getLoadingView().setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (getLoadingView() != null)
            getLoadingView().setVisibility(View.GONE);
    }

    public void hideLoadingView(boolean showError) {
        hideLoadingView();
        // Unlike the loading lookup, this path expects both the view and its error overlay to
        // exist.
        if (showError)
            showErrorView(getView());
    }

    public void callWebservice(boolean showLoading) {
        if (showLoading) {
            showLoadingView();
        }
    }

    public boolean notNullValidation(EditText editText, String errorMessage) {
        // Whitespace-only input counts as empty; the error is shown on the field and focus moves
        // to it so the failing field is visible.
        if (editText.getText().toString().trim().length() == 0) {
            editText.setError(errorMessage);
            editText.requestFocus();
            return false;
        }
        return true;
    }


    public boolean compare(EditText editText, String compareValue) {
        // Both sides are trimmed and compared ignoring case, so " Yes" matches "yes".
        return editText.getText().toString().trim().equalsIgnoreCase(compareValue.trim());
    }

    public boolean compareString(String editTextStr, String compareValue) {
        return editTextStr.trim().equalsIgnoreCase(compareValue.trim());
    }

    public boolean compareInt(int integerNumber, String compareValue) {
        // parseInt throws NumberFormatException for text such as "" or "1.5".
        return integerNumber == Integer.parseInt(compareValue);
    }
    public boolean notNullIntValidation(int number, String errorMessage) {
        // Zero counts as missing and is reported with a toast instead of on a field.
        if (number == 0) {
            showToaster(errorMessage);
            return false;
        }
        return true;
    }

    public void showLoadingDialog() {
        // Needs an attached activity; the dialog is built on it once and then reused.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // hide keeps the instance for reuse; onDestroyView is where it gets dismissed.
        if (loadingDialog != null)
            loadingDialog.hide();
    }


    @Override
    public void onCancelWebservice(@Nullable String tag) {

    }

    @Override
    public void onRetryWebservice(@Nullable String tag) {

    }

    public void hideLoadingDialog(boolean showError) {
        hideLoadingDialog();
        if (showError) {
            showRetryAlert();
        }
    }

    public void hideLoadingDialog(boolean showError, String tag) {
        hideLoadingDialog(showError);
        // If showError is false and no retry dialog has been created yet, the tag is dropped.
        // Otherwise it is set after show, which still works because the dialog reads the tag only
        // when a button is pressed.
        if (retryDialog != null) {
            retryDialog.setTag(tag);
        }
    }

    public void showRetryAlert() {
        if (retryDialog == null) {
            // This fragment receives the retry and cancel callbacks, and its default
            // implementations do nothing.
            retryDialog = new RetryDialog(getActivity(), this);
        }
        retryDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fields keep the dismissed instances, so later show calls display the same dialogs
        // again.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (retryDialog != null)
            retryDialog.dismiss();
    }

    public WebClient.WebServiceAPI getWebservice() {
        return new WebClient().getService();
    }

    public void showToaster(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling cancel from code still closes a non-cancelable dialog, because setCancelable
        // only blocks the back key.
        if (retryDialog != null) retryDialog.cancel();
    }

    /**
     * Needs an attached activity to read the display metrics.
     */
    public int convertDpToPixels(float dp) {
        // 10dp at density 2.75 gives 27.5, which is truncated to 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
