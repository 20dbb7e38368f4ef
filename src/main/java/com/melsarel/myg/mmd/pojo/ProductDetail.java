/*
 * Maps the full product page reply. Data holds names, descriptions, prices, stock, rating, images,
 * the warr_ and protection_ fields, preorder settings and wishlist state, plus three nested lists.
 * ProductOption lists configurable choices, each with option_data strings and Value entries that
 * carry a product id and sku. ChildProduct repeats many of the product fields for each child item,
 * and Specification holds label and value pairs. Gson fills the whole tree in one parse, and
 * callers walk it through getters, since most fields have no setters.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class ProductDetail extends BasePojo {

    /**
     * Null when the reply has no data object, so any chain of getters below needs a null check at
     * its start.
     */
    @SerializedName("data")
    @Expose
    private Data data;



    public Data getData() {
        return data;
    }


    /**
     * Boolean, Integer and Float fields are boxed, so a missing key reads as null rather than
     * false or 0, and unboxing such a null throws NullPointerException.
     */
    public class Data {

        /**
         * The raw type string as sent; nothing here checks it against the lists below.
         */
        @SerializedName("product_type")
        @Expose
        private String productType;
        @SerializedName("Child_product")
        @Expose
        private List<ChildProduct> childProduct = null;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("product_short_description")
        @Expose
        private String productShortDescription;
        @SerializedName("product_description")
        @Expose
        private String productDescription;
        /**
         * The price, special price, savings and offer are all Strings, so a JSON number such as
         * 999 arrives as "999" and must be parsed before prices can be compared.
         */
        @SerializedName("product_price")
        @Expose
        private String productPrice;
        @SerializedName("product_sp_price")
        @Expose
        private String productSpPrice;
        @SerializedName("savings")
        @Expose
        private String savings;
        @SerializedName("product_offer")
        @Expose
        private String productOffer;
        @SerializedName("product_sku")
        @Expose
        private String productSku;
        /**
         * The key is capitalised, like Stock_qty below, and the Boolean wrapper keeps an absent
         * status as null, distinct from false.
         */
        @SerializedName("Stock_status")
        @Expose
        private Boolean stockStatus;
        /**
         * Gson accepts a quoted number such as "5" for this Integer, but a non-numeric string
         * makes the whole parse fail.
         */
        @SerializedName("Stock_qty")
        @Expose
        private Integer stockQty;
        /**
         * A rating sent as 4.5 or as "4.5" reads as 4.5f either way.
         */
        @SerializedName("product_rating")
        @Expose
        private Float productRating;
        /**
         * Image entries are plain strings kept in JSON order, and the list is null if the key is
         * missing.
         */
        @SerializedName("product_image")
        @Expose
        private List<String> productImage = null;
        @SerializedName("specifications")
        @Expose
        private List<Specification> specifications = null;
        @SerializedName("product_options")
        @Expose
        private List<ProductOption> productOptions = null;
        /**
         * The warr_ and protection_ groups each carry an id, a type and a price, all Strings and
         * null when their keys are absent.
         */
        @SerializedName("warr_proid")
        @Expose
        private String warr_proid;
        @SerializedName("warr_type")
        @Expose
        private String warr_type;
        @SerializedName("warr_price")
        @Expose
        private String warr_price;
        @SerializedName("protection_proid")
        @Expose
        private String protection_proid;
        @SerializedName("protection_type")
        @Expose
        private String protection_type;
        @SerializedName("protection_price")
        @Expose
        private String protection_price;
        /**
         * The preorder flags and the percentage are Strings rather than Boolean or number, so
         * callers compare text.
         */
        @SerializedName("preorder_percentage")
        @Expose
        private String preorder_percentage;
        @SerializedName("pre_owned")
        @Expose
        private String pre_owned;
        @SerializedName("preorder")
        @Expose
        private String preorder;
        @SerializedName("preorder_availability")
        @Expose
        private String preorder_availability;
        /**
         * The Boolean wrapper stays null when the key is absent.
         */
        @SerializedName("product_wishlisted")
        @Expose
        private Boolean productWishlisted;
        @SerializedName("msg")
        @Expose
        private String msg;
        /**
         * category is an Integer id, while category_name carries its text.
         */
        @SerializedName("category")
        @Expose
        private Integer category;
        @SerializedName("category_name")
        @Expose
        private String categoryName;
        @SerializedName("product_url")
        @Expose
        private String productUrl;

        public String getProtection_proid() {
            return protection_proid;
        }
        public  String getWarr_proid() {
            return warr_proid;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public Integer getCategory() {
            return category;
        }

        public String getProtection_price() {
            return protection_price;
        }


        public String getProtection_type() {
            return protection_type;
        }


        public String getWarr_price() {
            return warr_price;
        }

        public String getWarr_type() {
            return warr_type;
        }

        public String getMsg() {
            return msg;
        }


        public String getPreorder_availability() {
            return preorder_availability;
        }



        public String getPreorder() {
            return preorder;
        }


        public String getPre_owned() {
            return pre_owned;
        }


        public String getPreorder_percentage() {
            return preorder_percentage;
        }





        public String getProductUrl() {
            return productUrl;
        }



        public String getProductType() {
            return productType;
        }




        /**
         * Returns the list itself rather than a copy, so changes a caller makes show up in this
         * object.
         */
        public List<ProductOption> getProductOptions() {

            return productOptions;

        }



        public List<ChildProduct> getChildProduct() {
            return childProduct;
        }




        public List<Specification> getSpecifications() {
            return specifications;
        }




        public Boolean getProductWishlisted() {
            return productWishlisted;
        }


        public String getProductName() {
            return productName;
        }



        public String getProductShortDescription() {
            return productShortDescription;
        }



        public String getProductDescription() {
            return productDescription;
        }



        public String getProductPrice() {
            return productPrice;
        }



        public String getProductSpPrice() {
            return productSpPrice;
        }


        public String getSavings() {
            return savings;
        }



        public String getProductOffer() {
            return productOffer;
        }


        public String getProductSku() {
            return productSku;
        }




        public Boolean getStockStatus() {
            return stockStatus;
        }



        public Integer getStockQty() {
            return stockQty;
        }




        public Float getProductRating() {
            return productRating;
        }



        public List<String> getProductImage() {
            return productImage;
        }




        /**
         * One configurable attribute: label names it, option_data gives its choices as strings,
         * and value holds fuller Value entries; option_id and value have setters, so they can be
         * changed after parsing.
         */
        public class ProductOption {

            @SerializedName("option_id")
            @Expose
            private Integer optionId;
            @SerializedName("label")
            @Expose
            private String label;

            /**
             * The blank line between the annotations changes nothing, and both apply to
             * optionData.
             */
            @SerializedName("option_data")

            @Expose
            private List<String> optionData = null;

            @SerializedName("value")
            @Expose
            private List<Value> value = null;



            public String getLabel() {
                return label;
            }



            public List<String> getOptionData() {
                return optionData;
            }



            public Integer getOptionId() {
                return optionId;
            }

            public void setOptionId(Integer optionId) {
                this.optionId = optionId;
            }

            public List<Value> getValue() {
                return value;
            }

            public void setValue(List<Value> value) {
                this.value = value;
            }



            /**
             * Each Value ties an option choice to a product_id and a sku; every field is a String
             * and has a setter.
             */
            public class Value {

                @SerializedName("option_title")
                @Expose
                private String optionTitle;
                @SerializedName("super_attribute_label")
                @Expose
                private String superAttributeLabel;
                @SerializedName("default_title")
                @Expose
                private String defaultTitle;
                /**
                 * value_index arrives as a String even when it is sent as a number, for example 12
                 * becomes "12".
                 */
                @SerializedName("value_index")
                @Expose
                private String valueIndex;
                @SerializedName("attribute_code")
                @Expose
                private String attributeCode;
                @SerializedName("product_id")
                @Expose
                private String productId;
                @SerializedName("sku")
                @Expose
                private String sku;

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getAttributeCode() {
                    return attributeCode;
                }

                public void setAttributeCode(String attributeCode) {
                    this.attributeCode = attributeCode;
                }

                public String getValueIndex() {
                    return valueIndex;
                }

                public void setValueIndex(String valueIndex) {
                    this.valueIndex = valueIndex;
                }

                public String getSuperAttributeLabel() {
                    return superAttributeLabel;
                }

                public void setSuperAttributeLabel(String superAttributeLabel) {
                    this.superAttributeLabel = superAttributeLabel;
                }

                public String getDefaultTitle() {
                    return defaultTitle;
                }

                public void setDefaultTitle(String defaultTitle) {
                    this.defaultTitle = defaultTitle;
                }

                public String getOptionTitle() {
                    return optionTitle;
                }

                public void setOptionTitle(String optionTitle) {
                    this.optionTitle = optionTitle;
                }

            }
            }






        /**
         * Mirrors part of the Data fields for one child item under Child_product, using the same
         * keys, including the capitalised Stock_qty; it has no stock status, rating, options or
         * specifications.
         */
        public class ChildProduct {

            @SerializedName("product_id")
            @Expose
            private String productId;
            @SerializedName("product_name")
            @Expose
            private String productName;
            @SerializedName("product_short_description")
            @Expose
            private String productShortDescription;
            @SerializedName("product_description")
            @Expose
            private String productDescription;
            @SerializedName("product_sku")
            @Expose
            private String productSku;
            @SerializedName("product_price")
            @Expose
            private String productPrice;
            @SerializedName("product_image")
            @Expose
            private List<String> productImage = null;
            @SerializedName("product_wishlisted")
            @Expose
            private Boolean productWishlisted;
            @SerializedName("product_sp_price")
            @Expose
            private String productSpPrice;
            @SerializedName("product_offer")
            @Expose
            private String productOffer;
            @SerializedName("savings")
            @Expose
            private String savings;
            /**
             * Integer, null when absent, so unboxing it without a check throws.
             */
            @SerializedName("Stock_qty")
            @Expose
            private Integer stockQty;

            /**
             * Repeats the parent's warr_ and protection_ ids, types and prices, so each child
             * carries its own values.
             */
            @SerializedName("warr_proid")
            @Expose
            private String warr_proid;
            @SerializedName("warr_type")
            @Expose
            private String warr_type;
            @SerializedName("warr_price")
            @Expose
            private String warr_price;
            @SerializedName("protection_proid")
            @Expose
            private String protection_proid;
            @SerializedName("protection_type")
            @Expose
            private String protection_type;
            @SerializedName("protection_price")
            @Expose
            private String protection_price;
            /**
             * The preorder fields repeat for each child as Strings.
             */
            @SerializedName("preorder")
            @Expose
            private String preorder;
            @SerializedName("preorder_availability")
            @Expose
            private String preorder_availability;


            public String getPreorder() {
                return preorder;
            }

            public String getPreorder_availability() {
                return preorder_availability;
            }




            public String getProtection_proid() {
                return protection_proid;
            }

            public String getWarr_proid() {
                return warr_proid;
            }

            public String getProtection_price() {
                return protection_price;
            }


            public String getProtection_type() {
                return protection_type;
            }


            public String getWarr_price() {
                return warr_price;
            }

            public String getWarr_type() {
                return warr_type;
            }

            public Integer getStockQty() {
                return stockQty;
            }

            public String getProductId() {
                return productId;
            }

            /**
             * Of ChildProduct's fields, only the id, name, sku and special price have setters.
             */
            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductShortDescription() {
                return productShortDescription;
            }



            public String getProductDescription() {
                return productDescription;
            }

            public String getProductSku() {
                return productSku;
            }

            public void setProductSku(String productSku) {
                this.productSku = productSku;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public List<String> getProductImage() {
                return productImage;
            }

            public Boolean getProductWishlisted() {
                return productWishlisted;
            }


            public String getProductSpPrice() {
                return productSpPrice;
            }


            public void setProductSpPrice(String productSpPrice) {
                this.productSpPrice = productSpPrice;
            }


            public String getProductOffer() {
                return productOffer;
            }


            public String getSavings() {
                return savings;
            }




        }




        /**
         * A plain label and value pair, both Strings, kept in JSON order within the specifications
         * list.
         */
        public class Specification {

            @SerializedName("label")
            @Expose
            private String label;
            @SerializedName("value")
            @Expose
            private String value;



            public String getLabel() {
                return label;
            }



            public String getValue() {
                return value;
            }



        }

    }
}
