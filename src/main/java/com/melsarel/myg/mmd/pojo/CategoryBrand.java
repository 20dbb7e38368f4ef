package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * Every category and brand a customer can pick as a preference. "data" is one object holding the
 * two lists; the names are what the choice screen sends back.
 */
public class CategoryBrand extends BasePojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("categories")
        @Expose
        private List<Category> categories = null;
        @SerializedName("brands")
        @Expose
        private List<Brand> brands = null;

        public List<Category> getCategories() {
            return categories;
        }

        public List<Brand> getBrands() {
            return brands;
        }
    }

    /**
     * Not the Category response class: only a name to pick.
     */
    public class Category {

        @SerializedName("category_name")
        @Expose
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }

    public class Brand {

        @SerializedName("brand_name")
        @Expose
        private String brandName;

        public String getBrandName() {
            return brandName;
        }
    }
}
