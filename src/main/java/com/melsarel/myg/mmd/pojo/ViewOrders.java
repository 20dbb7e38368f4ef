package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * The customer's orders under "data", one summary per order.
 */
public class ViewOrders extends BasePojo {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    /**
     * All values are strings. quantity is a decimal string such as "2.0000", and the date is read
     * by DateUtils.getBeautifulDate.
     */
    public class Data {

        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("last_updated_date")
        @Expose
        private String lastUpdatedDate;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("total_amount")
        @Expose
        private String totalAmount;

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getLastUpdatedDate() {
            return lastUpdatedDate;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
