/*
 * Reads privilege points from a reply whose data is an array, each Datum holding one point value
 * as a String; success and error are declared here rather than inherited.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivilegePointGetModel {

    @SerializedName("success")
    @Expose
    private Integer success;

    @SerializedName("error")
    @Expose
    private String error;

    /**
     * A list even when one value is sent, so reading it means indexing, which needs a null and
     * size check first.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;



    public Integer getSuccess() {
        return success;
    }


    public String getError() {
        return error;
    }



    public List<Datum> getData() {
        return data;
    }




    public class Datum {

        @SerializedName("privilege_point")
        @Expose
        private String privilegePoint;

        public String getPrivilegePoint() {
            return privilegePoint;
        }
    }
}
