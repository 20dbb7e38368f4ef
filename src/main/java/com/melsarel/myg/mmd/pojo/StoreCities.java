package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * Reply of the store city list: the cities that have stores, under "data".
 */
public class StoreCities extends BasePojo {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public class Data {

        @SerializedName("city")
        @Expose
        private String city;

        public String getCity() {
            return city;
        }
    }
}
