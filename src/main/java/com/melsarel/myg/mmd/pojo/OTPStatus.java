/*
 * Maps the reply to an OTP request: data holds the mobile number and a message, and meta_info is
 * kept as a raw list.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class OTPStatus extends BasePojo {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Gson reads the elements as plain objects, turning JSON objects into maps and numbers into
     * Double.
     */
    @SerializedName("meta_info")
    @Expose
    private List<Object> metaInfo = null;

    public Data getData() {
        return data;
    }

    public List<Object> getMetaInfo() {
        return metaInfo;
    }



    public class Data {

        @SerializedName("mobile_number")
        @Expose
        private String mobileNumber;
        @SerializedName("message")
        @Expose
        private String message;

        public String getMobileNumber() {
            return mobileNumber;
        }


        public String getMessage() {
            return message;
        }
    }

}
