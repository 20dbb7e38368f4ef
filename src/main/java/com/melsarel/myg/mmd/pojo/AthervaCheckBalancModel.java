package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recharge account's balance. It declares its own success flag, and the balance is read from
 * the first entry of "data".
 */
public class AthervaCheckBalancModel {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public Integer getSuccess() {
        return success;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * The balance is text, for example "2500.00", and is parsed with Float.parseFloat.
     */
    public class Data {

        @SerializedName("available_balance")
        @Expose
        private String availableBalance;

        public String getAvailableBalance() {
            return availableBalance;
        }
    }
}
