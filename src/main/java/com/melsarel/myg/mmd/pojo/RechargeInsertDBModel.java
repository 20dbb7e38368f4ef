package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to storing or updating a recharge row. It declares its own success flag. On insert, "data"
 * carries the new row's order id; on failure it carries a message.
 */
public class RechargeInsertDBModel {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Used as the payment's order id.
         */
        @SerializedName("orderid")
        @Expose
        private String orderid;
        @SerializedName("message")
        @Expose
        private String message;

        public String getOrderid() {
            return orderid;
        }

        public String getMessage() {
            return message;
        }
    }
}
