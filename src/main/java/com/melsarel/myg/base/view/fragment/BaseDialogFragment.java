/*
 * Dialog fragment base that, once its activity is created, binds views and calls overridable hooks
 * in a fixed order: callWebservice, initActionbar, setData, setAdapter, then registerUiEvents.
 * Subclasses build their view with getViewWithErrorView, which places their layout inside a shared
 * retry layout so the loading and error overlays can be toggled by id. Pressing retry hides the
 * error overlay and passes the tag stored on it to onRetryClicked, which by default calls
 * callWebservice again.
 */
package com.melsarel.myg.base.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.base.webservice.WebClient;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding comes first so that bound fields and the overlays already exist when
        // callWebservice starts a request.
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

    public void showErrorView() {
        // Needs the fragment view to exist; the null check only covers a layout that has no error
        // overlay.
        if (getErrorView() != null)
            getErrorView().setVisibility(View.VISIBLE);
    }

    private View getErrorView() {
        return getView().findViewById(R.id.rl_error_view);
    }

    private View getLoadingView() {
        // Returns null once the view is gone, which turns the show and hide loading methods into
        // no-ops after the view is destroyed.
        if (getView() == null) {
            return null;
        } else {
            return getView().findViewById(R.id.rl_loading_view);
        }
    }

    private void showErrorView(String tag) {
        getErrorView().setTag(tag);
    }

    public View getViewWithErrorView(int inflateLayoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View errorView = inflater.inflate(R.layout.base_retry_view, container, false);
        RelativeLayout containerLayout = (RelativeLayout) errorView.findViewById(R.id.fl_container);
        // It is inflated without a parent, so the root's layout attributes are not applied before
        // it is added to the container.
        View inflatedView = LayoutInflater.from(getActivity()).inflate(inflateLayoutId, null);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getErrorView().setVisibility(View.GONE);
                // The tag is whatever was last stored on the overlay, or null if nothing was
                // stored.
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

    /**
     * Pass true after a failed request to replace the loading overlay with the error overlay.
     */
    public void hideLoadingView(boolean showError) {
        hideLoadingView();
        if (showError)
            showErrorView();
    }

    /**
     * Only shows the loading overlay when asked; it sends no request.
     */
    public void callWebservice(boolean showLoading) {
        if (showLoading) {
            showLoadingView();
        }
    }

    public WebClient.WebServiceAPI getWebservice() {
        // A new WebClient is built on every call.
        return new WebClient().getService();
    }

}
