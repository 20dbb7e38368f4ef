package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge plans of an operator and circle. "data" is a list of groups, and each group holds its
 * plans in its own "data" list, hence the name Datum_ for a plan.
 */
public class PlanList extends BasePojo {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public class Datum {

        @SerializedName("data")
        @Expose
        private ArrayList<Datum_> data = null;

        public ArrayList<Datum_> getData() {
            return data;
        }
    }

    /**
     * One plan. The amount is text, for example "199", and is handed on as picked.
     */
    public class Datum_ {

        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("recharge_type")
        @Expose
        private String rechargeType;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("validity")
        @Expose
        private String validity;

        public String getAmount() {
            return amount;
        }

        public String getRechargeType() {
            return rechargeType;
        }

        public String getDescription() {
            return description;
        }

        public String getValidity() {
            return validity;
        }
    }
}
