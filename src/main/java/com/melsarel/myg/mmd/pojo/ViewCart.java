/*
 * Models the cart view: data lists one record per cart line and meta_info carries the cart-wide
 * totals and identifiers. Every amount, count and identifier in meta_info is a String, and line
 * prices are strings too, so totals are taken as the server computed them rather than recalculated
 * here. Quantity is the only numeric value in a line. Gson fills fields by exact key match and
 * leaves missing keys null.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class ViewCart extends BasePojo {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;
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
     * One cart line, with its own identifier, cart_item_id, kept separately from product_id.
     */
    public class Data {

        @SerializedName("cart_item_id")
        @Expose
        private String cartItemId;
        @SerializedName("product_id")
        @Expose
        private String productId;
        @SerializedName("preorder_percentage")
        @Expose
        private String preorder_percentage;
        @SerializedName("sku")
        @Expose
        private String sku;
        @SerializedName("product_price")
        @Expose
        private String productPrice;
        /**
         * Keys here are matched exactly as written, including the capitalised
         * Pre_order_Availability and the keys produt_name and orginal_price, so changing a key
         * string breaks the mapping for that field.
         */
        @SerializedName("Pre_order_Availability")
        @Expose
        private String preorder_availability;
        @SerializedName("pre_order_status")
        @Expose
        private String pre_order_status;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * The only numeric value in a cart line. Null means the key was absent, and unboxing it
         * without a check throws.
         */
        @SerializedName("quantity")
        @Expose
        private Integer quantity;
        @SerializedName("product_rating")
        @Expose
        private String productRating;
        @SerializedName("produt_name")
        @Expose
        private String produtName;
        @SerializedName("product_type")
        @Expose
        private String product_type;
        /**
         * Both this and product_price are text, so comparing them needs parsing. String order is
         * not numeric order: "999" sorts after "1000".
         */
        @SerializedName("orginal_price")
        @Expose
        private String orginal_price;

        public String getProduct_type() {
            return product_type;
        }

        public String getSku() {
            return sku;
        }

        public String getCartItemId() {
            return cartItemId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductRating() {
            return productRating;
        }

        public String getProdutName() {
            return produtName;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getOrginal_price() {
            return orginal_price;
        }

        public String getPreorder_percentage() {
            return preorder_percentage;
        }

        public String getPreorder_availability() {
            return preorder_availability;
        }

        public String getPre_order_status() {
            return pre_order_status;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * The cart totals as sent by the server. cart_qty and items_count are separate keys with
     * separate getters, and both are strings.
     */
    public class MetaInfo {
        @SerializedName("actual_amount")
        @Expose
        private String actualAmount;
        @SerializedName("cart_total_amount")
        @Expose
        private String cartTotalAmount;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("cart_id")
        @Expose
        private String cartId;
        @SerializedName("cart_qty")
        @Expose
        private String cart_qty;
        @SerializedName("items_count")
        @Expose
        private String items_count;

        public String getItems_count() {
            return items_count;
        }

        public String getCart_qty() {
            return cart_qty;
        }

        public String getCartId() {
            return cartId;
        }

        public String getDiscount() {
            return discount;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getCartTotalAmount() {
            return cartTotalAmount;
        }
    }
}
