/*
 * Maps the JSON reply to putting an item in the cart. The fields shared with other replies come
 * from BasePojo, and the cart figures sit in Data under the data key. Callers read them through
 * getters once Gson has parsed the reply.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

public class AddCart extends BasePojo {
    @SerializedName("data")
    @Expose
    private Data data;



    public Data getData() {
        return data;
    }


/**
 * Every value is a String, so a count sent as the number 3 arrives as "3" and any arithmetic must
 * parse it first.
 */
public class Data {

    @SerializedName("items_id")
    @Expose
    private String itemsId;
    @SerializedName("items_count")
    @Expose
    private String itemsCount;

    @SerializedName("cart_total_amount")
    @Expose
    private String cartTotalAmount;
    @SerializedName("cart_id")
    @Expose
    private String cartId;

    public String getItemsId() {
        return itemsId;
    }

   public String getItemsCount() {
        return itemsCount;
    }

   public String getCartId() {
        return cartId;
    }


   public String getCartTotalAmount() {
        return cartTotalAmount;
    }



}

}
