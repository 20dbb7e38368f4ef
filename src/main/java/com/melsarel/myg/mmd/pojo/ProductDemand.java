/*
 * Gson model of a product section reply: BasePojo supplies the success flag and error, "data"
 * holds the product entries and "meta_info" names the section's category. Each product keeps its
 * id, image, prices, type, SKU, offer, name, description and rating as text. Only the wishlist
 * flag and the stock count are typed, as a Boolean and an Integer.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * Featured, special and deal products. The shape mirrors ProductOffers: products under "data" and
 * the section's category under "meta_info".
 */
public class ProductDemand extends BasePojo {

    /**
     * Left null when the reply has no "data" key, so callers need a null check before looping.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    /**
     * Null when the reply has no "meta_info"; check it before calling getCategory_name.
     */
    @SerializedName("meta_info")
    @Expose
    private MetaInfo metaInfo;

    public List<Data> getData() {
        return data;
    }

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }

    /**
     * Prices and rating are strings; the rating is parsed with Float.parseFloat.
     */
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
        @SerializedName("product_sku")
        @Expose
        private String productSku;
        /**
         * Boxed Boolean, so a missing key gives null rather than false; unboxing it into a boolean
         * without a check throws.
         */
        @SerializedName("product_wishlisted")
        @Expose
        private Boolean productWishlisted;
        @SerializedName("product_offer")
        @Expose
        private String productOffer;
        /**
         * The JSON key starts with a capital S, and Gson matches keys case-sensitively, so a reply
         * using "stock_qty" would leave this null.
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
        @SerializedName("product_rating")
        @Expose
        private String productRating;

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

        public String getProductOffer() {
            return productOffer;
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

        public String getProductRating() {
            return productRating;
        }
    }

    public class MetaInfo {

        /**
         * The field keeps the key's underscore spelling, and its getter follows it as
         * getCategory_name.
         */
        @SerializedName("category_name")
        @Expose
        private String category_name;

        public String getCategory_name() {
            return category_name;
        }
    }
}
