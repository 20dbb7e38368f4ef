/*
 * Maps a reply that gives a provider and a circle for a recharge. It declares its own success and
 * error instead of inheriting from BasePojo, and it has only getters, so only Gson writes its
 * fields.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoProviderRecharge {


    /**
     * Null when the key is absent, so check it before unboxing.
     */
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public Data getData() {
        return data;
    }


    public class Data {

        @SerializedName("provider")
        @Expose
        private String provider;
        @SerializedName("circle")
        @Expose
        private String circle;

        public String getProvider() {
            return provider;
        }

        public String getCircle() {
            return circle;
        }
    }


}
