/*
 * Holds the reply to a recharge payment. success, error and meta_info sit at the top level, and
 * the transaction details sit in Data. The class does not extend BasePojo, so it declares success
 * and error itself. Gson fills each field from the JSON key named in its @SerializedName, and the
 * setters let code build or change an instance by hand.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class AthervaRechargePayModel {

    /**
     * Boxed Integer, so a missing or null success stays null rather than 0, and unboxing it
     * without a null check throws NullPointerException.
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

    /**
     * Elements are untyped, so Gson turns JSON objects into maps and numbers into Double, and
     * readers must cast them.
     */
    @SerializedName("meta_info")
    @Expose
    private List<Object> metaInfo = null;

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public List<Object> getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(List<Object> metaInfo) {
        this.metaInfo = metaInfo;
    }



    /**
     * Transaction record: status is a boxed Integer like success, while the ids, mobile number,
     * operator and amount are Strings taken as sent.
     */
    public class Data {

        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("adharva_trans_id")
        @Expose
        private String adharvaTransId;
        @SerializedName("client_trans_id")
        @Expose
        private String clientTransId;
        @SerializedName("mobile_no")
        @Expose
        private String mobileNo;
        @SerializedName("operator_name")
        @Expose
        private String operatorName;
        /**
         * The amount stays a String, so a JSON number such as 100 arrives as "100".
         */
        @SerializedName("trans_amount")
        @Expose
        private String transAmount;
        @SerializedName("message")
        @Expose
        private String message;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getAdharvaTransId() {
            return adharvaTransId;
        }

        public void setAdharvaTransId(String adharvaTransId) {
            this.adharvaTransId = adharvaTransId;
        }

        public String getClientTransId() {
            return clientTransId;
        }

        public void setClientTransId(String clientTransId) {
            this.clientTransId = clientTransId;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }


}
