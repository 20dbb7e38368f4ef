/*
 * Maps the wishlist contents. data lists the saved products with price, offer, type, SKU, stock
 * quantity and stock status, and meta_info gives the wishlist id and item count. The product
 * record matches the one in ProductOffers without the wishlisted flag, short description and
 * rating. Fields are filled by exact @SerializedName key match and stay null when a key is absent.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class WishlistItems extends BasePojo {
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("meta_info")
    @Expose
    private MetaInfo metaInfo = null;

    public List<Data> getData() {
        return data;
    }

    public MetaInfo getMetaInfo() {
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
        @SerializedName("product_sku")
        @Expose
        private String productSku;
        @SerializedName("product_offer")
        @Expose
        private String productOffer;
        /**
         * Only the key with a capital S, Stock_qty, fills this Integer; it is null when absent.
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

        public String getProductSpPrice() {
            return productSpPrice;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductId() {
            return productId;
        }

        /**
         * The only setter in this record, so productId is the one field a caller can overwrite
         * after parsing.
         */
        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductOffer() {
            return productOffer;
        }

        public String getProductType() {
            return productType;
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

        public String getProductImage() {
            return productImage;
        }
    }

    public class MetaInfo {

        @SerializedName("wishlist_id")
        @Expose
        private String wishlistId;
        /**
         * A String, so comparing it with the size of data needs parsing first, and
         * Integer.parseInt throws on empty or non-numeric text.
         */
        @SerializedName("items_count")
        @Expose
        private String items_count;

        public String getItems_count() {
            return items_count;
        }

        public String getWishlistId() {
            return wishlistId;
        }

    }
}
