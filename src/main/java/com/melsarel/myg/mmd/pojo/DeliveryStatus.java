/*
 * Reads two integer flags from the data object of a delivery check reply.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

public class DeliveryStatus extends BasePojo {

    @SerializedName("data")
    @Expose
    public Data data;



    public Data getData() {
        return data;
    }



    public class Data {

        /**
         * Primitive ints, so a missing or null key leaves 0 and callers cannot tell an absent flag
         * from a zero.
         */
        @SerializedName("pinepg")
        @Expose
        public int pinepg;
        @SerializedName("free_shipping")
        @Expose
        public int free_shipping;

        public int getPinepg() {
            return pinepg;
        }

        public int getFree_shipping() {
            return free_shipping;
        }
    }

}
