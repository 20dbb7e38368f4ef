package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Express delivery check for a sku and postcode. It declares its own success flag: 1 means a
 * store can deliver, 0 means it cannot, and both carry a message to show.
 */
public class ExpressDelivery {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /**
     * The message text is nested one level deeper, in an object under "message".
     */
    public class Data {

        @SerializedName("message")
        @Expose
        private Message message;
        @SerializedName("store_id")
        @Expose
        private String storeId;

        public Message getMessage() {
            return message;
        }

        public String getStoreId() {
            return storeId;
        }
    }

    public class Message {

        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage_() {
            return message;
        }
    }
}
