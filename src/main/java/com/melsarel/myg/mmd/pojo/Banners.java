package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * Banner slides under "data" and the image base URL under "meta_info". Each slide's file name is
 * appended to that base URL as is.
 */
public class Banners extends BasePojo {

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
     * entity_type "category" or "product" routes a tap by entity_id; any other type falls back to
     * the link.
     */
    public class Data {

        @SerializedName("file")
        @Expose
        private String file;
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("link")
        @Expose
        private String link;
        @SerializedName("entity_type")
        @Expose
        private String entity_type;
        @SerializedName("entity_id")
        @Expose
        private String entity_id;

        public String getFile() {
            return file;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        public String getEntity_type() {
            return entity_type;
        }

        public String getEntity_id() {
            return entity_id;
        }
    }

    public class MetaInfo {

        @SerializedName("base_url")
        @Expose
        private String baseUrl;

        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
