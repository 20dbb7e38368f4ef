/*
 * Maps a two-level JSON response. data is a list of groups, and each group has a type label and
 * its own list of recharge plans, with validity, description and amount all kept as strings.
 * Unlike the other response classes, this one does not extend BasePojo, so data is the only key it
 * maps.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeType {
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        @SerializedName("type")
        @Expose
        private String type;
        /**
         * The key is the camel-case dataRecharge, matched exactly.
         */
        @SerializedName("dataRecharge")
        @Expose
        private List<DataRecharge> dataRecharge = null;

        public String getType() {
            return type;
        }

        public List<DataRecharge> getDataRecharge() {
            return dataRecharge;
        }
    }

    public class DataRecharge {
        @SerializedName("validity")
        @Expose
        private String validity;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("amount")
        @Expose
        private String amount;

        public String getAmount() {
            return amount;
        }

        public String getValidity() {
            return validity;
        }

        public String getDescription() {
            return description;
        }
    }
}
