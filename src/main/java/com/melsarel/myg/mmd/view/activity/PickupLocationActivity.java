/*
 * Lets the user pick a pickup location, either on a map picker or through a country-filtered
 * autocomplete search, and then checks whether that place's postcode is served. Each button shows
 * the loading dialog and starts a Places activity for a result. onActivityResult hides the dialog,
 * tells the two flows apart by request code, turns the place's coordinates into a postcode with
 * the Geocoder and passes it to callCheckPincode. That method posts the postcode to the
 * checkPincode service; on a delivery-available reply it stores the place and moves on to
 * MainActivity, and every other outcome shows a Snackbar or a retry alert.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.utils.MakeLog;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Generic;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickupLocationActivity extends BaseActivity {


    /**
     * Anchor for every Snackbar in this activity; it is set in onCreate, before any click or
     * result can arrive.
     */
    private View layoutView;

    /**
     * Request codes that onActivityResult compares to tell an autocomplete result (1) from a
     * map-picker result (9); they only need to differ.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    int PLACE_PICKER_REQUEST = 9;

    /**
     * Limits autocomplete suggestions to the country code IN; only onClickManual uses it.
     */
    AutocompleteFilter typeFilter = new AutocompleteFilter.Builder().setCountry("IN").build();


    /**
     * Southwest and northeast corners of a box that sets the map picker's viewport and biases
     * autocomplete results without restricting them.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_location);

        layoutView = findViewById(R.id.layout_activity_pickup_location);

    }


    @OnClick(R.id.btn_gps)
    public void onClickGPS() {
        // The dialog stays up until onActivityResult hides it, or is hidden right away below if
        // Play services cannot build the picker intent.
        showLoadingDialog();
        try {
            PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
            builder.setLatLngBounds(BOUNDS_INDIA);

            Intent intent = builder.build(this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            hideLoadingDialog();
            Snackbar.make(layoutView, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            hideLoadingDialog();
            Snackbar.make(layoutView, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_manual_location)
    public void onClickManual() {
        // Follows the same pattern as onClickGPS, but opens the full-screen autocomplete search
        // filtered by typeFilter.
        showLoadingDialog();
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .setBoundsBias(BOUNDS_INDIA)
                    .setFilter(typeFilter)
                    .build(this);

            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            hideLoadingDialog();
            Snackbar.make(layoutView, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            hideLoadingDialog();
            Snackbar.make(layoutView, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Hidden on every result, including a cancellation, since each launch showed the dialog
        // before starting the activity.
        hideLoadingDialog();
        // The two request checks are separate ifs, but the codes differ, so at most one branch
        // runs for each result.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                MakeLog.i("My Place Manual: " + place.getName());
                // The place's postcode is checked for delivery; callCheckPincode saves the place
                // and returns to MainActivity only when it is served.
                try {
                    callCheckPincode(getPostcodeByCoordinates(place.getLatLng().latitude, place.getLatLng().longitude), place);
                } catch (IOException e) {
                    // A Geocoder I/O failure stops the flow before any service call, and the user
                    // sees only the generic error.
                    Snackbar.make(layoutView, R.string.error_message_something_wrong, Snackbar.LENGTH_SHORT).show();
                }


            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // An error result may arrive without an intent, and in that case nothing is shown.
                if (data != null) {
                    Status status = PlaceAutocomplete.getStatus(this, data);
                    Snackbar.make(layoutView, status.getStatusMessage(), Snackbar.LENGTH_SHORT).show();
                }
            } else if (resultCode == RESULT_CANCELED) {
                Snackbar.make(layoutView, "we require your location to continue", Snackbar.LENGTH_SHORT).show();
            }
        }
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(data, this);
                Log.d("responce", "My Place GPS: " + place.getName());
                try {
                    callCheckPincode(getPostcodeByCoordinates(place.getLatLng().latitude, place.getLatLng().longitude), place);
                } catch (IOException e) {
                    Snackbar.make(layoutView, R.string.error_message_something_wrong, Snackbar.LENGTH_SHORT).show();
                }
            } else if (resultCode == PlacePicker.RESULT_ERROR) {
                if (data != null) {
                    Status status = PlacePicker.getStatus(this, data);
                    Snackbar.make(layoutView, status.getStatusMessage(), Snackbar.LENGTH_SHORT).show();
                }
            } else if (resultCode == RESULT_CANCELED) {
                Snackbar.make(layoutView, "we require your location to continue", Snackbar.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Sends the postcode to the checkPincode endpoint asynchronously; the dialog shown here is
     * hidden in both callbacks. place is final so the callback can store its name once the reply
     * arrives.
     */
    private void callCheckPincode(String pincode, final Place place){
        showLoadingDialog();

        new WebClient().getService().checkPincode(getParamsJSON(pincode)).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                hideLoadingDialog();
                if (Generic.isSuccess(PickupLocationActivity.this, response.body())) {
                    // A successful reply is not enough on its own: the data message must contain
                    // the exact, case-sensitive text Delivery available, or the user stays here
                    // with a not-served Snackbar.
                    if (response.body().getData().getMessage().contains("Delivery available")) {
                        // Saves the place name under my_location and the value 1 under
                        // lacation_stat, creating a new PreferencesManager for each write.
                        new PreferencesManager(PickupLocationActivity.this).setString("my_location", String.valueOf(place.getName()));
                        new PreferencesManager(PickupLocationActivity.this).setString("lacation_stat", "1");
                        Intent i = new Intent(PickupLocationActivity.this, MainActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is
                        // reused and the activities above it are closed; finish also removes this
                        // one.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }
                    else {
                        Snackbar.make(layoutView, "Sorry currently we don't serve here", Snackbar.LENGTH_LONG).show();

                    }

                } else {
                    // A missing body or a null or empty error falls back to the generic string
                    // resource.
                    if (response.body() == null || response.body().getError()==null || response.body().getError().equalsIgnoreCase("")){
                        Snackbar.make(layoutView, R.string.error_message_something_wrong , Snackbar.LENGTH_LONG).show();
                    }
                    else {
                        Snackbar.make(layoutView, response.body().getError() , Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                // Reached when the call itself fails, such as a network or conversion error,
                // rather than on an error reply, so the user is offered a retry instead of a
                // message.
                hideLoadingDialog();
                showRetryAlert();
            }
        });
    }

    /**
     * Builds the request body as a JSON object with one property, pincode.
     */
    private JsonObject getParamsJSON(String pincode){
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("pincode", pincode);

        return jsonObject;
    }


    /**
     * Replaced on every lookup by a new Geocoder in the user's default locale.
     */
    private Geocoder mGeocoder;

    /**
     * Reverse-geocodes the coordinates, asking for at most one address, and returns that address's
     * postal code. It returns null when no address comes back, and the postal code itself can also
     * be null. An IOException from the geocoder is caught in onActivityResult.
     */
    private String getPostcodeByCoordinates (double latitude, double longitude) throws IOException {
        List<Address> mAddressList = null;
        mGeocoder = new Geocoder(this, Locale.getDefault());
        mAddressList = mGeocoder.getFromLocation(latitude,longitude,1);
        if (mAddressList != null && mAddressList.size() > 0 ) {
            return mAddressList.get(0).getPostalCode();
        }
        return null;
    }
}
