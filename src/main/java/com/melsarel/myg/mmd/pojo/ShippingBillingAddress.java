package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * The customer's default shipping and billing addresses. Both objects are expected under "data";
 * a customer without a default gets an object whose address_id is null.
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
        private Address shippingAddress;
        @SerializedName("billing_address")
        @Expose
        private Address billingAddress;

        public Address getShippingAddress() {
            return shippingAddress;
        }

        public Address getBillingAddress() {
            return billingAddress;
        }
    }

    /**
     * Same keys as an entry of CustomerAddress.
     */
    public class Address {

        @SerializedName("address_id")
        @Expose
        private String addressId;
        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        @SerializedName("company")
        @Expose
        private String company;
        @SerializedName("street")
        @Expose
        private List<String> street = null;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("postcode")
        @Expose
        private String postcode;
        @SerializedName("country_id")
        @Expose
        private String countryId;
        @SerializedName("telephone")
        @Expose
        private String telephone;

        public String getAddressId() {
            return addressId;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getCompany() {
            return company;
        }

        public List<String> getStreet() {
            return street;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
