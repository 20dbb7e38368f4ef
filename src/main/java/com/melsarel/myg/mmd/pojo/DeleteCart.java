/*
 * Maps the reply to removing a cart item. data carries a message, and meta_info carries the cart
 * figures after the change: total and actual amounts, discount, cart id, quantity and item count.
 * Callers read both through getters once Gson has parsed the reply.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

public class DeleteCart extends BasePojo {
    /**
     * Typed as a single object, so Gson needs meta_info to be a JSON object. An array under that
     * key makes the parse fail with a syntax exception, unlike the models that read meta_info as a
     * list.
     */
    @SerializedName("meta_info")
    @Expose
    private MetaInfo metaInfo;
    @SerializedName("data")
    @Expose
    private Data data;

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }


    public Data getData() {
        return data;
    }


    /**
     * Every amount and count is a String, so a total sent as 1499.50 arrives as "1499.50" and must
     * be parsed before any arithmetic; the setters let callers overwrite figures on the parsed
     * object.
     */
    public class MetaInfo {

        @SerializedName("cart_total_amount")
        @Expose
        private String cartTotalAmount;
        @SerializedName("actual_amount")
        @Expose
        private String actualAmount;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("cart_id")
        @Expose
        private String cartId;
        @SerializedName("cart_qty")
        @Expose
        private String cartQty;
        @SerializedName("items_count")
        @Expose
        private String itemsCount;

        public String getCartTotalAmount() {
            return cartTotalAmount;
        }

        public void setCartTotalAmount(String cartTotalAmount) {
            this.cartTotalAmount = cartTotalAmount;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getCartQty() {
            return cartQty;
        }

        public void setCartQty(String cartQty) {
            this.cartQty = cartQty;
        }

        public String getItemsCount() {
            return itemsCount;
        }

        public void setItemsCount(String itemsCount) {
            this.itemsCount = itemsCount;
        }
    }

    /**
     * Only the message key is mapped, and Gson ignores any other keys inside data.
     */
    public class Data {

        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }


    }

}
