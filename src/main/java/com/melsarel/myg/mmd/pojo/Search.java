/*
 * Carries the result of a product search: data lists the matching products and meta_info keeps
 * untyped values. Gson maps each field by its @SerializedName key and leaves absent keys null.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class Search extends BasePojo{

    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("meta_info")
    @Expose
    private List<Object> metaInfo = null;

    public List<Data> getData() {
        return data;
    }

    public List<Object> getMetaInfo() {
        return metaInfo;
    }

    public class Data {

        @SerializedName("product_id")
        @Expose
        private String productId;
        @SerializedName("product_image")
        @Expose
        private String productImage;
        @SerializedName("product_sp_price")
        @Expose
        private String productSpPrice;
        @SerializedName("product_type")
        @Expose
        private String productType;
        @SerializedName("Stock_qty")
        @Expose
        private Integer StockQty;
        /**
         * The SKU here comes from the upper-case key SKU, not product_sku as in the other product
         * records. Keys are matched case-sensitively.
         */
        @SerializedName("SKU")
        @Expose
        private String productSku;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("product_price")
        @Expose
        private String productPrice;
        /**
         * An Integer, so a whole-number rating parses but a fractional JSON value such as 4.5
         * makes deserialization fail.
         */
        @SerializedName("product_rating")
        @Expose
        private Integer productRating;

        public String getProductId() {
            return productId;
        }

        public String getProductSku() {
            return productSku;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductSpPrice() {
            return productSpPrice;
        }

        public Integer getProductRating() {
            return productRating;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductType() {
            return productType;
        }

        public Integer getStockQty() {
            return StockQty;
        }
    }
}
