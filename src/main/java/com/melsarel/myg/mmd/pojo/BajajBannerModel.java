package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Partner banner slides. Like PrivilegePointGetModel it declares its own success flag instead of
 * extending BasePojo, and callers read that field directly.
 */
public class BajajBannerModel {

    /**
     * Boxed, so comparing it with an int throws NullPointerException when the key is missing.
     */
    @SerializedName("success")
    @Expose
    public Integer success;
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
     * type "bajaj" opens the link outside the app; other types open it in the in-app browser.
     */
    public class Data {

        @SerializedName("file")
        @Expose
        private String file;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("link")
        @Expose
        private String link;

        public String getFile() {
            return file;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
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
