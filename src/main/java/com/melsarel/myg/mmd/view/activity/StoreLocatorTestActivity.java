/*
 * callWebservice starts the cities request, which fills both the list and the spinner from the
 * same strings. Selecting a city requests that city's stores and replaces the list adapter with a
 * new one. This includes the first row, which the spinner selects when its adapter is set. Each
 * request hides the loading dialog in both of its callbacks.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.StoreCities;
import com.melsarel.myg.mmd.pojo.StoreMarkers;
import com.melsarel.myg.mmd.view.adapter.recyclerview.StoreLocatorAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Store locator without a map: the store cities fill a spinner, and picking one lists that city's
 * stores with name and address.
 */
public class StoreLocatorTestActivity extends BaseActivity {

    @BindView(R.id.spinner_city)
    Spinner spinner_city;

    @BindView(R.id.rv_stores)
    RecyclerView rv_stores;

    /**
     * Null until the first successful cities reply; the listener can index it by position because
     * the spinner's rows come from this same list.
     */
    private ArrayList<String> cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_locator);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle(getString(R.string.store_locator_title));
    }

    @Override
    public void callWebservice() {
        // The base call runs first with true, then the cities request; callStoreCities never shows
        // the dialog itself but hides it in both callbacks.
        super.callWebservice(true);
        callStoreCities();
    }

    @Override
    public void setAdapter() {
        rv_stores.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void registerUiEvents() {
        spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position comes from an adapter built over cities, so it is always a valid index
                // into it.
                callStores(cities.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void callStoreCities() {
        new WebClient().getService().getStoreCities().enqueue(new Callback<StoreCities>() {
            @Override
            public void onResponse(Call<StoreCities> call, Response<StoreCities> response) {
                hideLoadingDialog();
                if (StoreCities.isSuccess(StoreLocatorTestActivity.this, response.body())) {
                    // Spinner row i is cities.get(i).
                    cities = new ArrayList<>();
                    // A reply with no cities gives an empty spinner, so no row is selected and no
                    // store request is sent.
                    for (StoreCities.Data data : response.body().getData()) {
                        cities.add(data.getCity());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(StoreLocatorTestActivity.this, android.R.layout.simple_spinner_item, cities);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_city.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<StoreCities> call, Throwable t) {
                hideLoadingDialog(true);
            }
        });
    }

    private void callStores(String city) {
        showLoadingDialog();
        new WebClient().getService().getMapMarkers(city).enqueue(new Callback<StoreMarkers>() {
            @Override
            public void onResponse(Call<StoreMarkers> call, Response<StoreMarkers> response) {
                hideLoadingDialog();
                if (StoreMarkers.isSuccess(StoreLocatorTestActivity.this, response.body())) {
                    // Each selection builds a new adapter over the reply's list, which drops the
                    // previous city's stores; when isSuccess is false, the previous city's stores
                    // stay shown.
                    rv_stores.setAdapter(new StoreLocatorAdapter(StoreLocatorTestActivity.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<StoreMarkers> call, Throwable t) {
                hideLoadingDialog();
                // Only transport failures reach this toast; an unsuccessful reply is left to
                // isSuccess.
                Toast.makeText(StoreLocatorTestActivity.this, R.string.error_message_unable_to_process, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
