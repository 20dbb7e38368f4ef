package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

/**
 * Reply to adding or removing a wishlist item. It carries the new item count, which callers store
 * as text.
 */
public class WishList extends BasePojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("items_count")
        @Expose
        private String itemsCount;

        public String getItemsCount() {
            return itemsCount;
        }
    }
}
