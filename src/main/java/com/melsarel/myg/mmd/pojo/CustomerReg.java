package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

/**
 * Reply to an OTP check or resend. A verified OTP carries the new customer's id under "data".
 */
public class CustomerReg extends BasePojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The id stays null when the account was not created.
     */
    public class Data {

        @SerializedName("customer_id")
        @Expose
        private String customerId;

        public String getCustomerId() {
            return customerId;
        }
    }
}
