/*
 * Shows a customer's saved addresses as a list of radio buttons, and lets the user make one the
 * default, edit it or delete it. Each ViewHolder keeps the address data it was last bound with.
 * Selecting a row stores its position in lastCheckedPosition and redraws the list so only that row
 * stays checked. It then sends an update request that marks that address as default according to
 * type. Editing opens AddAddressActivity for a result. Deleting calls the service and, on success,
 * removes the entry from the shared address list and notifies the reloadAdapter listener.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.model.CustomerAddressModel;
import com.melsarel.myg.mmd.pojo.CustomerAddress;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.view.activity.AddAddressActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAddressAdapter extends RecyclerView.Adapter<ChangeAddressAdapter.ViewHolder> {

    /**
     * The holders read and delete entries of getData() on this object, so the adapter's count
     * changes with it.
     */
    public CustomerAddress address;
    private Context context;
    /**
     * Set in onCreateViewHolder to the RecyclerView, and used only as the anchor for Snackbar
     * messages.
     */
    private View parentView;
    /**
     * -1 means no row is selected; onBindViewHolder checks only the row at this position.
     */
    private int lastCheckedPosition = -1;
    /**
     * Chooses which default flags getParamsJSON sends, and is also passed on to
     * AddAddressActivity.
     */
    private String type = "0";
    public reloadAdapter reloadAdapter;

    private static final int EDIT_ADDRESS = 2;


    /**
     * context must be a BaseActivity that can also be cast to Activity, because the click handlers
     * use those casts to show the loading dialog and to start the edit screen.
     */
    public ChangeAddressAdapter(Context context, CustomerAddress address, String type, reloadAdapter reloadAdapter) {
        this.context = context;
        this.address = address;
        this.type = type;
        this.reloadAdapter = reloadAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentView = parent;
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_change_address_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused, so the checked state is set again on each bind; otherwise a recycled
        // row would keep a stale check.
        holder.bind(address.getData().get(position));
        holder.rd_btn.setChecked(position == lastCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return address.getData().size();
    }


    // Each item shows one address as the text of the radio button rd_btn.
    // Selecting it makes the address the default (onClick);
    // img_edit_item and img_delete_item edit (onClickEdit) and delete (onClickDelete) it.
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rd_btn)
        RadioButton rd_btn;

        CustomerAddress.Data data;
        String address_id = null;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rd_btn)
        public void onClick() {
            // The row is checked right away and stays checked whatever the update request returns.
            lastCheckedPosition = getAdapterPosition();
            notifyDataSetChanged();
            ((BaseActivity) context).showLoadingDialog();
            callSetDefaultAddress();
        }

        @OnClick(R.id.img_edit_item)
        public void onClickEdit() {
            Intent intent = new Intent(context, AddAddressActivity.class);
            // The edit screen gets a CustomerAddressModel built from the bound data, plus type and
            // a title string.
            intent.putExtra("address", address_model(data));
            intent.putExtra("type", type);
            intent.putExtra("type_name", "Edit Address");
            ((Activity) (context)).startActivityForResult(intent, EDIT_ADDRESS);
        }

        @OnClick(R.id.img_delete_item)
        public void onClickDelete() {
            ((BaseActivity) context).showLoadingDialog();
            callDeleteAddress();
        }


        /**
         * address_id is refreshed here together with data, because callDeleteAddress sends
         * address_id and not data.
         */
        public void bind(CustomerAddress.Data data) {
            this.data = data;
            rd_btn.setText(getAddress(data));
            address_id = data.getAddressId();
        }

        /**
         * Builds six lines of text: the name, the company, only the first street line, "city ,
         * state , postcode", the country id and the telephone.
         */
        public String getAddress(CustomerAddress.Data data) {
            Log.d("tag", "getAddress: " + data.getAddressId());
            return data.getFirstname() + " " + data.getLastname() +
                    "\n" + data.getCompany() + "\n" + data.getStreet().get(0) + "\n" +
                    data.getCity() + " , " + data.getState() + " , " +
                    data.getPostcode() + "\n" + data.getCountryId() + "\n" +
                    data.getTelephone();
        }

        //this method is used to delete the address
        public void callDeleteAddress() {
            // Retrofit on Android runs these callbacks on the main thread, which is why they can
            // update views and the adapter directly.
            new WebClient().getService().deleteAddress(address_id, new PreferencesManager(context).getString("login_token")).enqueue(new Callback<Generic>() {
                @Override
                public void onResponse(Call<Generic> call, Response<Generic> response) {
                    ((BaseActivity) context).hideLoadingDialog();
                    if (CustomerAddress.isSuccess(context, response.body())) {
                        // getAdapterPosition is read when the response arrives, so the entry
                        // removed is the one at this holder's current position, not at the
                        // position it had when tapped.
                        address.getData().remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                        reloadAdapter.isReloaded();
                    } else {
                        // The error text is read from body(); a reply without a body shows the
                        // general message.
                        Snackbar.make(parentView, response.body() != null ? response.body().getError() : context.getString(R.string.error_message_unable_to_process), Snackbar.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Generic> call, Throwable t) {
                    ((BaseActivity) context).hideLoadingDialog();
                    // Reached on network errors or when the reply can't be converted.
                    Snackbar.make(parentView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
                }
            });
        }


        //this method is hit on selection of an address. This is used to
        //set an address as default billing and/or shipping address, depending on type
        public void callSetDefaultAddress() {
            // The body carries every address field, not only the default flags.
            new WebClient().getService().updateAddress(new PreferencesManager(context).getString("cus_id"),
                    new PreferencesManager(context).getString("login_token"), getParamsJSON(data)).
                    enqueue(new Callback<Generic>() {
                        @Override
                        public void onResponse(Call<Generic> call, Response<Generic> response) {
                            ((BaseActivity) context).hideLoadingDialog();
                            if (Generic.isSuccess(context, response.body())) {
                                Snackbar.make(parentView, "default address changed", Snackbar.LENGTH_LONG).show();
                            } else {
                                Snackbar.make(parentView, response.body() != null ? response.body().getError() : context.getString(R.string.error_message_unable_to_process), Snackbar.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Generic> call, Throwable t) {
                            ((BaseActivity) context).hideLoadingDialog();
                            Snackbar.make(parentView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
                        }
                    });
        }

        //this method is used to convert the data to parameters to a json object
        private JsonObject getParamsJSON(CustomerAddress.Data data) {
            // Builds the update body from the bound address; fax is always sent empty.
            JsonObject object = new JsonObject();
            object.addProperty("address_id", data.getAddressId());
            object.addProperty("firstname", data.getFirstname());
            object.addProperty("lastname", data.getLastname());
            object.addProperty("countryid", data.getCountryId());
            object.addProperty("postcode", data.getPostcode());
            object.addProperty("city", data.getCity());
            object.addProperty("state", data.getState());
            object.addProperty("telephone", data.getTelephone());
            object.addProperty("fax", "");
            object.addProperty("company", data.getCompany());
            // All street lines are joined one per line, e.g. ["12 Main St", "Apt 4"] gives
            // "12 Main St\nApt 4".
            String street = "";
            for (String str : data.getStreet()) {
                street = street.isEmpty() ? str : street.concat("\n").concat(str);
            }
            object.addProperty("street", street);
            // For example, type "1" sends defaultbilling 1 and defaultshipping 0. Any type other
            // than "0", "1" or "2" sends neither flag.
            if (type.equalsIgnoreCase("0")) {
                object.addProperty("defaultbilling", 1);
                object.addProperty("defaultshipping", 1);
            } else if (type.equalsIgnoreCase("1")) {
                object.addProperty("defaultbilling", 1);
                object.addProperty("defaultshipping", 0);
            } else if (type.equalsIgnoreCase("2")) {
                object.addProperty("defaultbilling", 0);
                object.addProperty("defaultshipping", 1);
            }
            return object;
        }

        /**
         * Carries every street line and the company to the edit screen, while getAddress shows
         * only the first street line.
         */
        private CustomerAddressModel address_model(CustomerAddress.Data data) {
            CustomerAddressModel model = new CustomerAddressModel();
            model.setAddressId(data.getAddressId());
            model.setCity(data.getCity());
            model.setCompany(data.getCompany());
            model.setCountryId(data.getCountryId());
            model.setFirstname(data.getFirstname());
            model.setLastname(data.getLastname());
            model.setPostcode(data.getPostcode());
            model.setState(data.getState());
            model.setStreet(data.getStreet());
            model.setTelephone(data.getTelephone());

            return model;
        }

    }

    //this interface is called once an item is deleted so the adapter can be reloaded
    public interface reloadAdapter {
        /**
         * Called from callDeleteAddress only after a successful delete, once the row has been
         * removed.
         */
        void isReloaded();
    }


}
