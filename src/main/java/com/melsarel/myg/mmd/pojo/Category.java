package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

/**
 * A list of categories under "data". The whole response travels between screens as a
 * Serializable extra, and single entries go into fragment arguments, so Data is Serializable too.
 */
public class Category extends BasePojo {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    /**
     * Static so that entries can also be built locally, as the recharge shortcuts are. The id is a
     * string and is sent back to the server as a path value.
     */
    public static class Data implements Serializable {

        @SerializedName("category_id")
        @Expose
        private String categoryId;
        /**
         * The name may hold the HTML entity "&amp;", which the screens replace before showing it.
         */
        @SerializedName("category_name")
        @Expose
        private String categoryName;
        @SerializedName("image")
        @Expose
        private String image;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
