/*
 * Maps a customer's saved preferences. data is a single object, not a list, holding selectable
 * category and brand lists plus gender, dates, offers, price range and a dreamphone value as
 * strings. Each category and brand entry pairs a label with a selected flag, so the full option
 * list and the customer's picks arrive together. meta_info is read into a list of objects with no
 * fields.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class ViewCustomerChoice extends BasePojo{

    @SerializedName("data")
    @Expose
    private Data data;
    @Expose
    @SerializedName("meta_info")
    private List<ViewCustomerChoice.MetaInfo> meta_info = null;

    public Data getData() {
        return data;
    }

    /**
     * Has no fields, so keys inside each meta_info element are skipped, but the value must still
     * be an array.
     */
    public class MetaInfo {

    }

    public class Data {
        @SerializedName("categories")
        @Expose
        private List<Categories> categories = null;
        @SerializedName("brands")
        @Expose
        private List<Brands> brands = null;
        @SerializedName("gender")
        @Expose
        private String gender;
        /**
         * Dates stay as strings in whatever format the server uses; nothing here parses them.
         */
        @SerializedName("birthdate")
        @Expose
        private String birthdate;
        @SerializedName("anniversarydate")
        @Expose
        private String anniversarydate;
        @SerializedName("offers")
        @Expose
        private String offers;
        @SerializedName("pricerange")
        @Expose
        private String pricerange;
        @SerializedName("dreamphone")
        @Expose
        private String dreamphone;

        public List<Brands> getBrands() {
            return brands;
        }

        public List<Categories> getCategories() {
            return categories;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getAnniversarydate() {
            return anniversarydate;
        }

        public String getOffers() {
            return offers;
        }

        public String getPricerange() {
            return pricerange;
        }

        public String getDreamphone() {
            return dreamphone;
        }
    }

    public class Brands {

        @SerializedName("brand")
        @Expose
        private String brand;
        /**
         * A boxed Boolean: null when the key is absent, which is distinct from false.
         */
        @SerializedName("selected")
        @Expose
        private Boolean selected;

        public String getBrand() {
            return brand;
        }

        public Boolean getSelected() {
            return selected;
        }
    }

    public class Categories {

        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("selected")
        @Expose
        private Boolean selected;

        public String getCategory() {
            return category;
        }

        public Boolean getSelected() {
            return selected;
        }
    }
}
