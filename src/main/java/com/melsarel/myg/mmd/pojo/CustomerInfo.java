/*
 * Gson model of the profile response. Each entry under "data" holds the customer's first and last
 * name, email and mobile as strings, read through getters only.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * Profile of the logged-in customer. "data" is a list, and the profile screen reads only its first
 * entry.
 */
public class CustomerInfo extends BasePojo {

    /**
     * Null when the key is missing and possibly empty when present, so both cases need checking
     * before the first entry is read.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public class Data {

        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Text rather than a number, so any leading zeros or formatting in the mobile number are
         * kept.
         */
        @SerializedName("mobile")
        @Expose
        private String mobile;

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
