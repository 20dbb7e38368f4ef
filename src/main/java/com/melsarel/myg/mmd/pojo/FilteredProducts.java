/*
 * Gson model of a filtered product list. It extends BasePojo, and "data" holds one Data per
 * product with its id, image, prices, type, sku, wishlist flag, stock and descriptions. The fields
 * are read through getters only.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * Products matching the chosen filters, with the same item keys as ProductOffers.
 */
public class FilteredProducts extends BasePojo {

    /**
     * Null rather than empty when the response has no "data" key, so a caller must check it before
     * showing the list.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public class Data {

        @SerializedName("product_id")
        @Expose
        private String productId;
        @SerializedName("product_image")
        @Expose
        private String productImage;
        /**
         * The special and regular prices are both strings, so any comparison or arithmetic on them
         * needs parsing by the caller first.
         */
        @SerializedName("product_sp_price")
        @Expose
        private String productSpPrice;
        @SerializedName("product_type")
        @Expose
        private String productType;
        @SerializedName("product_sku")
        @Expose
        private String productSku;
        /**
         * A boxed Boolean: it is null when the key is missing, and unboxing it in a condition then
         * throws NullPointerException.
         */
        @SerializedName("product_wishlisted")
        @Expose
        private Boolean productWishlisted;
        /**
         * This JSON key alone starts with a capital S; Gson matches names by exact case, so the
         * annotation must keep it. Being boxed, a missing key gives null, and unboxing that
         * throws.
         */
        @SerializedName("Stock_qty")
        @Expose
        private Integer stockQty;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("product_price")
        @Expose
        private String productPrice;
        @SerializedName("product_short_description")
        @Expose
        private String productShortDescription;

        public String getProductId() {
            return productId;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductSpPrice() {
            return productSpPrice;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductSku() {
            return productSku;
        }

        public Boolean getProductWishlisted() {
            return productWishlisted;
        }

        public Integer getStockQty() {
            return stockQty;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductShortDescription() {
            return productShortDescription;
        }
    }
}
