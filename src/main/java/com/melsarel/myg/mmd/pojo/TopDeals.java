/*
 * Maps a deals listing. data is a list of product records that carry price, stock and rating plus
 * a from-date, to-date, timer and pre-owned value, and meta_info is a single category object. The
 * date and timer values are kept as raw strings, so any time arithmetic is left to the caller.
 * Fields are filled by exact @SerializedName key match, and absent keys stay null.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class TopDeals extends BasePojo{


    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    /**
     * Read as one JSON object, so the server must not send an array under meta_info.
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

    public class Data {

        /**
         * Kept as unparsed text in whatever format the server sends, so a caller comparing it with
         * the to-date or the timer must parse all three the same way.
         */
        @SerializedName("product_fromdate")
        @Expose
        private String product_fromdate;
        @SerializedName("product_timer")
        @Expose
        private String product_timer;
        @SerializedName("product_todate")
        @Expose
        private String product_todate;
        @SerializedName("product_id")
        @Expose
        private String productId;
        /**
         * A String rather than a Boolean, so a caller testing it must compare the text itself.
         */
        @SerializedName("pre_owned")
        @Expose
        private String pre_owned;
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
         * The capital S in the key matters; only Stock_qty fills this field.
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
        /**
         * A nullable Boolean; a missing key gives null rather than false.
         */
        @SerializedName("Stock_status")
        @Expose
        private Boolean stockStatus;
        @SerializedName("product_short_description")
        @Expose
        private String productShortDescription;
        /**
         * An Integer here, while ProductOffers keeps the same key as a String, so a fractional
         * rating fails to parse in this class.
         */
        @SerializedName("product_rating")
        @Expose
        private Integer productRating;

        public String getPre_owned() {
            return pre_owned;
        }

        public String getProduct_todate() {
            return product_todate;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductId() {
            return productId;
        }

        public Boolean getProductWishlisted() {
            return productWishlisted;
        }

        public String getProductShortDescription() {
            return productShortDescription;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductSpPrice() {
            return productSpPrice;
        }

        public String getProductOffer() {
            return productOffer;
        }

        public String getProductSku() {
            return productSku;
        }

        public Integer getStockQty() {
            return stockQty;
        }

        public Boolean getStockStatus() {
            return stockStatus;
        }

        public String getProduct_fromdate() {
            return product_fromdate;
        }

        public String getProduct_timer() {
            return product_timer;
        }

        public Integer getProductRating() {
            return productRating;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductImage() {
            return productImage;
        }
    }

    /**
     * Has the same mapping as ProductOffers.MetaInfo but is a separate type, so the two are not
     * interchangeable.
     */
    public class MetaInfo {

        @SerializedName("category_id")
        @Expose
        private Integer categoryId;
        @SerializedName("category_name")
        @Expose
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
