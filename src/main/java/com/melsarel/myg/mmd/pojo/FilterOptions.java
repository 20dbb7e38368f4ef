package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * Filter groups of a category. Each group has a display key, an attribute code and its values.
 */
public class FilterOptions extends BasePojo {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    /**
     * The code is sent back as the filter's key and a value's id as the filter's value.
     */
    public class Data {

        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("values")
        @Expose
        private List<Value> values = null;

        public String getKey() {
            return key;
        }

        public String getCode() {
            return code;
        }

        public List<Value> getValues() {
            return values;
        }
    }

    public class Value {

        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("value_id")
        @Expose
        private String valueId;

        public String getLabel() {
            return label;
        }

        public String getValueId() {
            return valueId;
        }
    }
}
