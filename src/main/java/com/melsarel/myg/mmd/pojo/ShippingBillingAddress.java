package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

/**
 * The customer's default shipping and billing addresses under "data", each with the keys of a
 * CustomerAddress entry; a customer without a default gets an object whose address_id is null.
 */
public class ShippingBillingAddress extends BasePojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("shipping_address")
        @Expose
        private CustomerAddress.Data shippingAddress;
        @SerializedName("billing_address")
        @Expose
        private CustomerAddress.Data billingAddress;

        public CustomerAddress.Data getShippingAddress() {
            return shippingAddress;
        }

        public CustomerAddress.Data getBillingAddress() {
            return billingAddress;
        }
    }
}
