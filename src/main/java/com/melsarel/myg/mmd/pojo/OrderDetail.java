package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * One order under "data": its id and its products. Creating an order answers with the same shape,
 * and the id it carries is the new order's.
 */
public class OrderDetail extends BasePojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("products")
        @Expose
        private List<Product> products = null;

        public String getOrderId() {
            return orderId;
        }

        public List<Product> getProducts() {
            return products;
        }

        /**
         * Price and quantity are numeric strings, for example "1499.00" and "2".
         */
        public class Product {

            @SerializedName("product_id")
            @Expose
            private String productId;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("price")
            @Expose
            private String price;
            @SerializedName("qty")
            @Expose
            private String qty;
            @SerializedName("image")
            @Expose
            private String image;

            public String getProductId() {
                return productId;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getQty() {
                return qty;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
