package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

/**
 * Plain acknowledgement shared by many endpoints: the success flag and error from BasePojo, plus a
 * message under "data". Callers match text in that message, so it must stay as the server sends
 * it.
 */
public class Generic extends BasePojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
