/*
 * Gson model of one page of a category listing: BasePojo supplies the success flag and error,
 * "data" holds the page's products and "meta_info" holds the total page count. Besides the shared
 * product keys, each entry carries a from date, a to date, a timer flag and a pre-owned flag, all
 * kept as text. Only the wishlist flag, the stock count and the total page count are typed, as
 * boxed Boolean and Integer values.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * One page of a category's product listing. The items use the same keys as TopDeals, except that
 * product_rating is a String here; "meta_info" carries the page count.
 */
public class Products extends BasePojo {

    /**
     * An empty "data" array gives an empty list, but a missing or null "data" leaves this null, so
     * the two cases differ.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("meta_info")
    @Expose
    private MetaInfo metaInfo;

    public List<Data> getData() {
        return data;
    }

    /**
     * Null when "meta_info" is absent, so read it with a null check before asking for the page
     * count.
     */
    public MetaInfo getMetaInfo() {
        return metaInfo;
    }

    public class Data {

        /**
         * Dates and timer stay raw strings; a timer of "1" shows the countdown.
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
         * "1" marks a pre-owned product.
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
        /**
         * Boxed Boolean: a missing key yields null, and unboxing that into a boolean throws, so
         * compare with Boolean.TRUE or check first.
         */
        @SerializedName("product_wishlisted")
        @Expose
        private Boolean productWishlisted;
        @SerializedName("product_offer")
        @Expose
        private String productOffer;
        /**
         * The key is "Stock_qty" with a capital S, matched case-sensitively; a reply using
         * "stock_qty" leaves this null.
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
        /**
         * Parsed with Float.parseFloat by the list, so it must be numeric text.
         */
        @SerializedName("product_rating")
        @Expose
        private String productRating;

        /**
         * Returns the raw date text; this class neither checks nor parses its format.
         */
        public String getProduct_fromdate() {
            return product_fromdate;
        }

        public String getProduct_timer() {
            return product_timer;
        }

        public String getProduct_todate() {
            return product_todate;
        }

        public String getProductId() {
            return productId;
        }

        /**
         * Compare as text: Gson turns a JSON 1 or "1" into the String "1" here.
         */
        public String getPre_owned() {
            return pre_owned;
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

    /**
     * total_page caps how many pages the list asks for.
     */
    public class MetaInfo {

        /**
         * Boxed Integer that is null when total_page is missing; a check such as page <
         * getTotalPage() unboxes it and throws, for example page 2 against a missing count.
         */
        @SerializedName("total_page")
        @Expose
        private Integer totalPage;

        public Integer getTotalPage() {
            return totalPage;
        }
    }
}
