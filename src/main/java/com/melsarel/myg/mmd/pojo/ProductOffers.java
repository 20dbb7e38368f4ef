/*
 * Holds the parsed response of a product listing call: a list of product records under the JSON
 * key data and one category object under meta_info. Gson fills each field by matching its
 * @SerializedName key exactly, so a missing key leaves that field null and callers of every getter
 * must allow for null. Prices, ratings and the offer text are returned as the raw strings the
 * server sent. The few setters let a caller overwrite a parsed value in place.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class ProductOffers extends BasePojo{

    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("meta_info")
    @Expose
    private MetaInfo metaInfo;

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A flat product record. Price-like values come back as text, so a caller that needs
     * arithmetic must parse them and handle text that is not a number.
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
        @SerializedName("product_wishlisted")
        @Expose
        private Boolean productWishlisted;
        @SerializedName("product_offer")
        @Expose
        private String productOffer;
        /**
         * The key starts with a capital S and is matched case-sensitively, so a lowercase
         * stock_qty from the server would leave this field null.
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
        @SerializedName("Stock_status")
        @Expose
        private Boolean stockStatus;
        @SerializedName("product_short_description")
        @Expose
        private String productShortDescription;
        /**
         * Kept as a String here, unlike the Integer rating in Search and TopDeals, so the value is
         * read without any numeric conversion.
         */
        @SerializedName("product_rating")
        @Expose
        private String productRating;

        public String getProductShortDescription() {
            return productShortDescription;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductSku() {
            return productSku;
        }

        /**
         * A boxed Boolean that is null when the key is absent, so unboxing it to a boolean without
         * a check throws NullPointerException.
         */
        public Boolean getProductWishlisted() {
            return productWishlisted;
        }

        public void setProductSku(String productSku) {
            this.productSku = productSku;
        }

        public Integer getStockQty() {
            return stockQty;
        }

        public String getProductType() {
            return productType;
        }

        public Boolean getStockStatus() {
            return stockStatus;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductSpPrice() {
            return productSpPrice;
        }

        public void setProductSpPrice(String productSpPrice) {
            this.productSpPrice = productSpPrice;
        }

        public String getProductRating() {
            return productRating;
        }

        public void setProductRating(String productRating) {
            this.productRating = productRating;
        }

        public String getProductOffer() {
            return productOffer;
        }

        public void setProductOffer(String productOffer) {
            this.productOffer = productOffer;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }
    }

    /**
     * The category the listed products belong to; both of its fields stay null if the server omits
     * them.
     */
    public class MetaInfo {

        @SerializedName("category_id")
        @Expose
        private Integer categoryId;
        @Expose
        @SerializedName("category_name")
        private String category_name;

        public String getCategory_name() {
            return category_name;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

    }
}
