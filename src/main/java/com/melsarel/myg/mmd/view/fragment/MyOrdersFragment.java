/*
 * Shows the signed-in customer's orders in a vertical list. callWebservice checks connectivity and
 * then either starts the request or shows the error view. The request sends the customer id and
 * login token stored in preferences, and its callback either fills the list or reveals the empty
 * panel. The view field holds the inflated layout so the callbacks can pass it to showErrorView.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.fragment.BaseFragment;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.ViewOrders;
import com.melsarel.myg.mmd.view.adapter.recyclerview.MyOrdersAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrdersFragment extends BaseFragment {

    View view;

    @BindView(R.id.rv_myorders)
    RecyclerView rv_myorders;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    private View container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = container;
        view = getViewWithErrorView(R.layout.fragment_my_orders, inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void callWebservice() {
        // The network check comes before super.callWebservice(true), so when offline no request is
        // made and only the error view is shown.
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callMyOrders();
        } else {
            showErrorView(view);
        }
    }

    private void callMyOrders() {
        Call<ViewOrders> viewOrdersCall = new WebClient().getService().viewOrders(
                new PreferencesManager(getActivity()).getString("cus_id"),
                new PreferencesManager(getActivity()).getString("login_token"));
        viewOrdersCall.enqueue(new Callback<ViewOrders>() {
            @Override
            public void onResponse(Call<ViewOrders> call, Response<ViewOrders> response) {
                // The loading view is hidden on both outcomes. A body that fails isSuccess is
                // treated as having no orders, so it shows the empty panel rather than the error
                // view.
                hideLoadingView();

                if (ViewOrders.isSuccess(getActivity(), response.body())) {
                    // Each successful response sets the layout manager and builds a new adapter
                    // over the whole response body.
                    rv_myorders.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_myorders.setAdapter(new MyOrdersAdapter(getActivity(), response.body()));

                } else {
                    ll_no_products.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ViewOrders> call, Throwable t) {
                hideLoadingView();
                showErrorView(view);
            }
        });


    }
}
