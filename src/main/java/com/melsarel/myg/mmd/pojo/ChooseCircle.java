/*
 * Parses a list of states from the data array, each one a code and name pair. meta_info is read
 * into entries of the MetaInfo class, which declares no fields.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.ArrayList;
import java.util.List;

public class ChooseCircle extends BasePojo {
    /**
     * Public and also returned by getData. It is null when the reply has no data array, so check
     * it before iterating.
     */
    @SerializedName("data")
    @Expose
    public ArrayList<Data> data = null;

    @SerializedName("meta_info")
    @Expose
    private List<MetaInfo> meta_info = null;

    public ArrayList<Data> getData() {
        return data;
    }



    public class Data {

        @SerializedName("state_code")
        @Expose
        public String stateCode;
        @SerializedName("state_name")
        @Expose
        public String stateName;

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }
    }
    public class MetaInfo {

    }

}
