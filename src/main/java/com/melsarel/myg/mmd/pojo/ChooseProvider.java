/*
 * Parses the data array into operator entries, each an id and a display name, for choosing a
 * provider.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.ArrayList;
import java.util.List;

public class ChooseProvider extends BasePojo {
    @SerializedName("data")
    @Expose
    public ArrayList<Data> data = null;

    /**
     * MetaInfo declares no fields, so Gson drops the keys inside each meta_info entry and keeps
     * only the number of entries.
     */
    @SerializedName("meta_info")
    @Expose
    private List<MetaInfo> meta_info = null;

    public ArrayList<Data> getData() {
        return data;
    }




    public class Data {

        /**
         * The JSON key is company_name, but the field and its getter are named operatorName.
         */
        @SerializedName("company_name")
        @Expose
        public String operatorName;
        @SerializedName("operator_id")
        @Expose
        public String operatorId;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }
    }
    public class MetaInfo {

    }

}
