package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to redeeming privilege points with the OTP.
 * Like PrivilegePointGetModel, success and error are declared here rather than inherited
 * from BasePojo.
 */
public class PrevilegePointOtpVerifysModel {

    @SerializedName("success")
    @Expose
    private Integer success;

    @SerializedName("error")
    @Expose
    private String error;

    public Integer getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
