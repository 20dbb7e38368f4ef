/*
 * Maps a list of states, each a code and name pair, plus a meta_info array whose elements have no
 * mapped fields.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.ArrayList;
import java.util.List;

public class StateList extends BasePojo{
    @SerializedName("data")
    @Expose
    public ArrayList<Data> data;
    @Expose
    @SerializedName("meta_info")
    private List<StateList.MetaInfo> meta_info = null;

    public ArrayList<Data> getData() {
        return data;
    }

    public List<MetaInfo> getMeta_info() {
        return meta_info;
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

    /**
     * Has no fields, so every key inside each meta_info element is skipped. The value itself must
     * still be a JSON array, or parsing fails.
     */
    public class MetaInfo {

    }
}
