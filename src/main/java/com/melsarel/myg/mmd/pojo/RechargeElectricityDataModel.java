package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An electricity bill fetched for a consumer number. Like the other recharge replies it declares
 * its own success flag. The bill values are the ones the recharge confirmation screen shows and
 * sends on.
 */
public class RechargeElectricityDataModel {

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

    /**
     * All values are text; the dates are not parsed and the due amount is parsed only when paid.
     */
    public class Data {

        @SerializedName("consumer_number")
        @Expose
        private String consumerNumber;
        @SerializedName("consumer_name")
        @Expose
        private String consumerName;
        @SerializedName("bill_no")
        @Expose
        private String billNo;
        @SerializedName("section_name")
        @Expose
        private String sectionName;
        @SerializedName("due_date")
        @Expose
        private String dueDate;
        @SerializedName("disconnection_date")
        @Expose
        private String disconnectionDate;
        @SerializedName("due_amount")
        @Expose
        private String dueAmount;
        @SerializedName("tariff_code")
        @Expose
        private String tariffCode;

        public String getConsumerNumber() {
            return consumerNumber;
        }

        public String getConsumerName() {
            return consumerName;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getDisconnectionDate() {
            return disconnectionDate;
        }

        public String getDueAmount() {
            return dueAmount;
        }

        public String getTariffCode() {
            return tariffCode;
        }
    }
}
