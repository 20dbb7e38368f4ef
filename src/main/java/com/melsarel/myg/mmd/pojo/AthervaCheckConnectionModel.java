package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the recharge provider can be reached. Like AthervaRechargePayModel it declares its own
 * success flag; 1 lets the payment chain go on.
 */
public class AthervaCheckConnectionModel {

    /**
     * Boxed, so comparing it with an int throws NullPointerException when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private Integer success;

    public Integer getSuccess() {
        return success;
    }
}
